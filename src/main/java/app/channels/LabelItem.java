/*
 * Draws one of three fixed labels as a lazy list item, chosen by variant. Variant 0 shows resource
 * string 2131755232 in a boxed cell with a fixed background, 16-by-8 padding and labelColor text.
 * Variant 1 and the default hand resource strings 2131755315 and 2131755314 to
 * SectionHeaders.sectionHeader, along with labelSize and labelColor. Every variant skips drawing
 * under the same changed-bit test.
 */
package app.channels;

import app.ui.SectionHeaders;

public final class LabelItem implements d4.f_2 {
   /**
    * 0 and 1 pick their own branches; any other value takes the default branch.
    */
   public final int variant;
   /**
    * In variant 0 this value goes in the third argument of b4.a_2.j, the same slot DateRowItem
    * fills with its border colour; the other variants pass it to sectionHeader.
    */
   public final long labelSize;
   public final long labelColor;

   public LabelItem(int variant, long labelSize, long labelColor) {
      this.variant = variant;
      this.labelSize = labelSize;
      this.labelColor = labelColor;
   }

   @Override
   public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0:
            {
               y.c_2 scope = (y.c_2) scopeArg;
               K.p_2 composer = (K.p_2) composerArg;
               int changed = ((Number) changedArg).intValue();
               e4.j_2.e(scope, "$this$item");
               // Drawing is skipped only when changed & 17 equals 16 and composer.C() returns
               // true; e.g. changed 16 may skip, while 0 or 17 always draws.
               if ((changed & 17) != 16 || !composer.C()) {
                  String text = E4.l_2.a0(2131755232, composer);
                  E0.J_2 style = ((I.i1_2) composer.k(I.j1_2.b)).j;
                  J0.k_2 weight = J0.k_2.l;
                  long background = d0.P_2.d(4280298298L);
                  W.l_2 modifier = W.l_2.g;
                  S1.n_2 shape = d0.P_2.a;
                  I.h1_2.b(text,
                        androidx.compose.foundation.layout.a_2.h(b4.a_2.j(androidx.compose.foundation.a_2.b(modifier,
                        background, shape), 1, this.labelSize, shape), 16, 8), this.labelColor, 0L, weight, 0L, null, 0L, 0, false, 1, 0, style, composer, 197040,
                        3072, 57304);
               } else {
                  composer.Q();
               }
               return Q3.o_2.a;
            }
         case 1:
            {
               y.c_2 scope = (y.c_2) scopeArg;
               K.p_2 composer = (K.p_2) composerArg;
               int changed = ((Number) changedArg).intValue();
               e4.j_2.e(scope, "$this$item");
               if ((changed & 17) != 16 || !composer.C()) {
                  // Variant 1 and the default differ only in the resource id they load.
                  String text = E4.l_2.a0(2131755315, composer);
                  SectionHeaders.sectionHeader(text, this.labelSize, this.labelColor, composer, 3456);
               } else {
                  composer.Q();
               }
               return Q3.o_2.a;
            }
         default:
            {
               y.c_2 scope = (y.c_2) scopeArg;
               K.p_2 composer = (K.p_2) composerArg;
               int changed = ((Number) changedArg).intValue();
               e4.j_2.e(scope, "$this$item");
               if ((changed & 17) != 16 || !composer.C()) {
                  String text = E4.l_2.a0(2131755314, composer);
                  SectionHeaders.sectionHeader(text, this.labelSize, this.labelColor, composer, 3456);
               } else {
                  composer.Q();
               }
               return Q3.o_2.a;
            }
      }
   }
}
