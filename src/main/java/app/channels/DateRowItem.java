/*
 * Renders one guide row for an event: a cell with the text formatEventTime gives, a cell with the
 * day label from formatRelativeDate, and a NOW badge when the event is running. The row node is
 * set up first and the cells are emitted after it in statement order. All three cells share one
 * shape and the 14-by-7 padding. The time and day cells take backgroundColor as their border
 * colour, while the badge has its own fill and a fixed border.
 */
package app.channels;

import app.epg.AppHelpersKt;
import app.epg.EpgEvent;

public final class DateRowItem implements d4.f_2 {
   /**
    * Event shown in the row; its time fills the first cell and its isNow flag decides whether the
    * badge appears.
    */
   public final EpgEvent date;
   /**
    * Used only as the border colour of the time and day cells, never as a fill.
    */
   public final long backgroundColor;
   /**
    * May be null; a null day, or a null label for its date, shows an em dash instead.
    */
   public final MiniEpgDay day;
   /**
    * Text colour of the day cell only; the time cell and the badge use d0.x_2.d.
    */
   public final long textColor;
   /**
    * Fill colour of the NOW badge.
    */
   public final long nowColor;

   public DateRowItem(EpgEvent date, long backgroundColor, MiniEpgDay day, long textColor, long nowColor) {
      this.date = date;
      this.backgroundColor = backgroundColor;
      this.day = day;
      this.textColor = textColor;
      this.nowColor = nowColor;
   }

   @Override
   public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
      y.c_2 scope = (y.c_2) scopeArg;
      K.p_2 composer = (K.p_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      e4.j_2.e(scope, "$this$item");
      // When the changed bits masked with 0x11 equal 16 and composer.C() returns true,
      // composer.Q() is called and no cell is emitted; e.g. changed 16 can skip, while 0 or 17
      // always draws.
      if ((changed & 0x11) == 16 && composer.C()) {
         composer.Q();
      } else {
         x.a_2 horizontalArrangement = x.i.a;
         // Row layout node holding the cells
         x.I_2 rowPolicy = x.H_2.a(new x.f_2(10), W.b_2.p, composer, 6);
         int compoundKey = composer.P;
         K.l0_2 localMap = composer.m();
         W.l_2 modifierCompanion = W.l_2.g;
         W.o_2 rowModifier = W.a_2.c(composer, modifierCompanion);
         v0.k_2 nodeFactory = v0.f_2.b;
         composer.Z();
         if (composer.O) {
            composer.l(nodeFactory);
         } else {
            composer.i0();
         }
         K.d_2.V(composer, v0.f_2.e, rowPolicy);
         K.d_2.V(composer, v0.f_2.d, localMap);
         v0.e_2 keyHashSetter = v0.f_2.f;
         if (composer.O || !e4.j_2.a(composer.L(), compoundKey)) {
            U.v.s(compoundKey, composer, compoundKey, keyHashSetter);
         }
         K.d_2.V(composer, v0.f_2.c, rowModifier);
         EpgEvent event = this.date;
         String timeText = AppHelpersKt.formatEventTime(event);
         long primaryTextColor = d0.x_2.d;
         K.N0_2 localTypography = I.j1_2.b;
         E0.J_2 timeStyle = ((I.i1_2) composer.k(localTypography)).i;
         J0.k_2 timeWeight = J0.k_2.m;
         long cellBackground = d0.P_2.d(4280298298L);
         S1.n_2 shape = d0.P_2.a;
         W.o_2 backgroundModifier = androidx.compose.foundation.a_2.b(modifierCompanion, cellBackground, shape);
         // These width and padding values are reused by all three cells, so changing them here
         // restyles the whole row.
         float borderWidth = 1;
         long borderColor = this.backgroundColor;
         W.o_2 borderedModifier = b4.a_2.j(backgroundModifier, borderWidth, borderColor, shape);
         float horizontalPadding = 14;
         float verticalPadding = 7;
         I.h1_2.b(timeText, androidx.compose.foundation.layout.a_2.h(borderedModifier, horizontalPadding, verticalPadding), primaryTextColor, 0L, timeWeight, 0L, null, 0L, 0, false, 0, 0,
               timeStyle, composer, 197040, 0, 65496);
         MiniEpgDay day = this.day;
         String dayText;
         // The assignment inside the condition runs only for a non-null day; if it yields null,
         // the fallback also applies.
         if (day == null || (dayText = AppHelpersKt.formatRelativeDate(day.date)) == null) {
            dayText = "\u2014";
         }
         E0.J_2 dayStyle = ((I.i1_2) composer.k(localTypography)).i;
         J0.k_2 dayWeight = J0.k_2.l;
         I.h1_2.b(dayText,
               androidx.compose.foundation.layout.a_2.h(b4.a_2.j(androidx.compose.foundation.a_2.b(modifierCompanion,
               d0.P_2.d(4279640108L), shape), borderWidth, borderColor, shape), horizontalPadding, verticalPadding), textColor, 0L, dayWeight, 0L, null, 0L, 0, false, 0, 0, dayStyle, composer,
               197040, 0, 65496);
         composer.V(-1991856927);
         // Badge for the event that is currently running
         if (event.isNow) {
            E0.J_2 badgeStyle = ((I.i1_2) composer.k(localTypography)).i;
            // The badge text is a fixed literal, not a resource string, and it reuses the time
            // cell's weight and text colour.
            I.h1_2.b("NOW",
                  androidx.compose.foundation.layout.a_2.h(b4.a_2.j(androidx.compose.foundation.a_2.b(modifierCompanion, nowColor, shape),
                  borderWidth, d0.P_2.d(4287416319L), shape), horizontalPadding, verticalPadding), primaryTextColor, 0L, timeWeight, 0L, null, 0L, 0, false, 0, 0, badgeStyle, composer, 197046,
                  0, 65496);
         }
         composer.p(false);
         composer.p(true);
      }
      return Q3.o_2.a;
   }
}
