/*
 * Draws one day tab in a lazy list of days, choosing colours and weight by whether the item index
 * equals selectedIndex. Each call reads days.get(index) as a MiniEpgDay and labels it with
 * formatRelativeDate. It wraps the text in a background, a 1-unit border and 16-by-8 padding,
 * built in that order. The two variants run the same code and differ only in the replace-group key
 * they open. The changed bits decide whether the body may be skipped on recomposition.
 */
package app.channels;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.text.font.FontWeight;
import app.epg.AppHelpersKt;
import app.util.ComposeCalls;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * The four invoke arguments are, in order, the item scope, the item index, the composer and the
 * changed bit mask.
 */
public final class DayTabItem extends Lambda implements Function4 {
   /**
    * Chooses which switch branch runs: 0 selects the first, and any other value selects the
    * default.
    */
   public final int variant;
   /**
    * Must hold MiniEpgDay elements and cover every index the list asks for; otherwise get or the
    * cast throws.
    */
   public final List days;
   /**
    * Index of the highlighted tab; a value outside the list leaves every tab unselected.
    */
   public final int selectedIndex;
   public final long selectedColor;
   /**
    * Fills the background of the selected tab only.
    */
   public final long normalColor;
   /**
    * Borders only the tabs that are not selected.
    */
   public final long accentColor;

   public DayTabItem(List days, int selectedIndex, long selectedColor, long normalColor, long accentColor, int variant) {
      super(4);
      this.variant = variant;
      this.days = days;
      this.selectedIndex = selectedIndex;
      this.selectedColor = selectedColor;
      this.normalColor = normalColor;
      this.accentColor = accentColor;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      switch (this.variant) {
         case 0:
            {
               LazyItemScope scope = (LazyItemScope) scopeArg;
               int index = ((Number) indexArg).intValue();
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               int flags;
               // If the caller set neither bit in mask 6, the scope is compared here, and the
               // result is recorded as 4 when it changed or 2 when it did not.
               if ((changed & 6) == 0) {
                  if (composer.changed(scope)) {
                     flags = 4;
                  } else {
                     flags = 2;
                  }

                  flags |= changed;
               } else {
                  flags = changed;
               }

               // The index is handled the same way under mask 48: 32 when it changed, 16 when it
               // did not.
               if ((changed & 48) == 0) {
                  if (composer.changed(index)) {
                     flags |= 32;
                  } else {
                     flags |= 16;
                  }
               }

               // The body is skipped only when the masked bits equal 146, meaning bits 128, 16 and
               // 2 are set and bit 1 is clear, and the composer is skipping. With changed 0 and
               // nothing changed, flags becomes 2 | 16 = 18, and 18 & 147 is 18, so the tab is
               // still drawn.
               if ((flags & 147) != 146 || !composer.getSkipping()) {
                  MiniEpgDay day = (MiniEpgDay) this.days.get(index);
                  // This startReplaceGroup is paired with the endReplaceGroup below; the skip
                  // branch opens no group.
                  composer.startReplaceGroup(237248536);
                  // flags now marks whether this tab is the selected one
                  if (index == this.selectedIndex) {
                     flags = 1;
                  } else {
                     flags = 0;
                  }

                  String label = AppHelpersKt.formatRelativeDate(day.date);
                  // selectedColor colors the text only of tabs that are not selected. The selected
                  // tab always uses white.
                  long unselectedTextColor = this.selectedColor;
                  long textColor;
                  if (flags != 0) {
                     textColor = ColorKt.Color(4294967295L);
                  } else {
                     textColor = unselectedTextColor;
                  }

                  FontWeight weight;
                  if (flags != 0) {
                     weight = FontWeight.Companion.getBold();
                  } else {
                     weight = FontWeight.Companion.getSemiBold();
                  }

                  long background;
                  if (flags != 0) {
                     background = this.normalColor;
                  } else {
                     background = ColorKt.Color(4280298298L);
                  }

                  long borderColor;
                  if (flags != 0) {
                     borderColor = ColorKt.Color(4287416319L);
                  } else {
                     borderColor = this.accentColor;
                  }

                  // The chain is built as background, then border, then padding, in the same order
                  // in both variants.
                  Modifier backgroundModifier = ComposeCalls.shapeBackground(Modifier.Companion, background, RectangleShapeKt.getRectangleShape());
                  ComposeCalls.LimitedText(label, ComposeCalls.padding(ComposeCalls.border(backgroundModifier, (float) 1, borderColor, RectangleShapeKt.getRectangleShape()), 16, 8), textColor, weight, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge(), 1, false, composer, 0);
                  composer.endReplaceGroup();
               } else {
                  composer.skipToGroupEnd();
               }

               return Unit.INSTANCE;
            }
         default:
            {
               LazyItemScope scope = (LazyItemScope) scopeArg;
               int index = ((Number) indexArg).intValue();
               Composer composer = (Composer) composerArg;
               int changed = ((Number) changedArg).intValue();
               int flags;
               if ((changed & 6) == 0) {
                  if (composer.changed(scope)) {
                     flags = 4;
                  } else {
                     flags = 2;
                  }

                  flags |= changed;
               } else {
                  flags = changed;
               }

               if ((changed & 48) == 0) {
                  if (composer.changed(index)) {
                     flags |= 32;
                  } else {
                     flags |= 16;
                  }
               }

               // Same skip rule as above: only flags with bits 128, 16 and 2 set and bit 1 clear,
               // on a skipping composer, bypass the body.
               if ((flags & 147) != 146 || !composer.getSkipping()) {
                  MiniEpgDay day = (MiniEpgDay) this.days.get(index);
                  composer.startReplaceGroup(261530092);
                  // flags now marks whether this tab is the selected one
                  if (index == this.selectedIndex) {
                     flags = 1;
                  } else {
                     flags = 0;
                  }

                  String label = AppHelpersKt.formatRelativeDate(day.date);
                  // As in case 0, selectedColor is the text colour of unselected tabs; a selected
                  // tab's text comes from the fixed constant.
                  long unselectedTextColor = this.selectedColor;
                  long textColor;
                  if (flags != 0) {
                     textColor = ColorKt.Color(4294967295L);
                  } else {
                     textColor = unselectedTextColor;
                  }

                  FontWeight weight;
                  if (flags != 0) {
                     weight = FontWeight.Companion.getBold();
                  } else {
                     weight = FontWeight.Companion.getSemiBold();
                  }

                  long background;
                  if (flags != 0) {
                     background = this.normalColor;
                  } else {
                     background = ColorKt.Color(4280298298L);
                  }

                  long borderColor;
                  if (flags != 0) {
                     borderColor = ColorKt.Color(4287416319L);
                  } else {
                     borderColor = this.accentColor;
                  }

                  Modifier backgroundModifier = ComposeCalls.shapeBackground(Modifier.Companion, background, RectangleShapeKt.getRectangleShape());
                  ComposeCalls.LimitedText(label, ComposeCalls.padding(ComposeCalls.border(backgroundModifier, (float) 1, borderColor, RectangleShapeKt.getRectangleShape()), 16, 8), textColor, weight, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge(), 1, false, composer, 0);
                  // Closes the group opened with key 261530092 and must stay on the same path as
                  // its start call.
                  composer.endReplaceGroup();
               } else {
                  composer.skipToGroupEnd();
               }

               return Unit.INSTANCE;
            }
      }
   }
}
