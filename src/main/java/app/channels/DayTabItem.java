package app.channels;

import app.epg.AppHelpersKt;
import java.util.List;

/**
 * Draws the day tab at a given index of days. Both variants run the same body and differ only in
 * the group key passed to V.
 */
public final class DayTabItem extends e4.k_2 implements d4.g_2 {
   public final int variant;
   public final List days;
   public final int selectedIndex;
   public final long selectedColor;
   public final long normalColor;
   public final long accentColor;

   public DayTabItem(List days, int selectedIndex, long selectedColor, long normalColor, long accentColor, int variant) {
      // The arity of 4 matches l's arguments: the scope, the index, the composer and the changed
      // bits.
      super(4);
      this.variant = variant;
      this.days = days;
      this.selectedIndex = selectedIndex;
      this.selectedColor = selectedColor;
      this.normalColor = normalColor;
      this.accentColor = accentColor;
   }

   @Override
   public final Object l(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0:
            {
               y.c_2 scope = (y.c_2) scopeArg;
               int index = ((Number) indexArg).intValue();
               K.p_2 composer = (K.p_2) composerArg;
               int changed = ((Number) changedArg).intValue();
               int flags;
               // If the caller has not already settled the scope bits, flags gets 4 when the
               // composer reports the scope as changed and 2 otherwise.
               if ((changed & 6) == 0) {
                  if (composer.f(scope)) {
                     flags = 4;
                  } else {
                     flags = 2;
                  }

                  flags |= changed;
               } else {
                  flags = changed;
               }

               // This tests the caller's changed bits, not flags. The index then adds 32 when it
               // changed and 16 when it did not.
               if ((changed & 48) == 0) {
                  if (composer.d(index)) {
                     flags |= 32;
                  } else {
                     flags |= 16;
                  }
               }

               // 147 is 128|16|2|1 and 146 is 128|16|2, so the tab is skipped only when both the
               // scope and the index are unchanged and C() agrees. For example, a changed index
               // sets 32 rather than 16, and the tab redraws.
               if ((flags & 147) != 146 || !composer.C()) {
                  // Throws when index is outside days, so the item count given to the list must
                  // equal days.size(). A null element throws when its date is read.
                  MiniEpgDay day = (MiniEpgDay) this.days.get(index);
                  composer.V(237248536);
                  // flags now marks whether this tab is the selected one
                  if (index == this.selectedIndex) {
                     flags = 1;
                  } else {
                     flags = 0;
                  }

                  String label = AppHelpersKt.formatRelativeDate(day.date);
                  // selectedColor colors the text only of tabs that are not selected. The selected
                  // tab always uses d0.x_2.d.
                  long unselectedTextColor = this.selectedColor;
                  long textColor;
                  if (flags != 0) {
                     textColor = d0.x_2.d;
                  } else {
                     textColor = unselectedTextColor;
                  }

                  J0.k_2 weight;
                  if (flags != 0) {
                     weight = J0.k_2.m;
                  } else {
                     weight = J0.k_2.l;
                  }

                  long background;
                  if (flags != 0) {
                     // normalColor fills the selected tab, and accentColor borders the unselected
                     // ones. The other fill and border are fixed constants.
                     background = this.normalColor;
                  } else {
                     background = d0.P_2.d(4280298298L);
                  }

                  long borderColor;
                  if (flags != 0) {
                     borderColor = d0.P_2.d(4287416319L);
                  } else {
                     borderColor = this.accentColor;
                  }

                  W.o_2 backgroundModifier = androidx.compose.foundation.a_2.b(W.l_2.g, background, d0.P_2.a);
                  I.h1_2.b(label, androidx.compose.foundation.layout.a_2.h(b4.a_2.j(backgroundModifier, (float) 1, borderColor, d0.P_2.a), 16, 8), textColor, 0L, weight, 0L, null, 0L, 0, false, 1, 0, ((I.i1_2) composer.k(I.j1_2.b)).j, composer, 0, 3072, 57304);
                  // Closes the group opened by V. It is reached only on the drawing path, which
                  // matches the only path that opens the group.
                  composer.p(false);
               } else {
                  composer.Q();
               }

               return Q3.o_2.a;
            }
         default:
            {
               // Any variant other than 0 runs this body.
               y.c_2 scope = (y.c_2) scopeArg;
               int index = ((Number) indexArg).intValue();
               K.p_2 composer = (K.p_2) composerArg;
               int changed = ((Number) changedArg).intValue();
               int flags;
               if ((changed & 6) == 0) {
                  if (composer.f(scope)) {
                     flags = 4;
                  } else {
                     flags = 2;
                  }

                  flags |= changed;
               } else {
                  flags = changed;
               }

               if ((changed & 48) == 0) {
                  if (composer.d(index)) {
                     flags |= 32;
                  } else {
                     flags |= 16;
                  }
               }

               if ((flags & 147) != 146 || !composer.C()) {
                  MiniEpgDay day = (MiniEpgDay) this.days.get(index);
                  composer.V(261530092);
                  // flags now marks whether this tab is the selected one
                  if (index == this.selectedIndex) {
                     flags = 1;
                  } else {
                     flags = 0;
                  }

                  String label = AppHelpersKt.formatRelativeDate(day.date);
                  long unselectedTextColor = this.selectedColor;
                  long textColor;
                  if (flags != 0) {
                     textColor = d0.x_2.d;
                  } else {
                     textColor = unselectedTextColor;
                  }

                  J0.k_2 weight;
                  if (flags != 0) {
                     weight = J0.k_2.m;
                  } else {
                     weight = J0.k_2.l;
                  }

                  long background;
                  if (flags != 0) {
                     background = this.normalColor;
                  } else {
                     background = d0.P_2.d(4280298298L);
                  }

                  long borderColor;
                  if (flags != 0) {
                     borderColor = d0.P_2.d(4287416319L);
                  } else {
                     borderColor = this.accentColor;
                  }

                  W.o_2 backgroundModifier = androidx.compose.foundation.a_2.b(W.l_2.g, background, d0.P_2.a);
                  I.h1_2.b(label, androidx.compose.foundation.layout.a_2.h(b4.a_2.j(backgroundModifier, (float) 1, borderColor, d0.P_2.a), 16, 8), textColor, 0L, weight, 0L, null, 0L, 0, false, 1, 0, ((I.i1_2) composer.k(I.j1_2.b)).j, composer, 0, 3072, 57304);
                  composer.p(false);
               } else {
                  composer.Q();
               }

               return Q3.o_2.a;
            }
      }
   }
}
