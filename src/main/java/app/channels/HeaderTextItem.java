/*
 * Draws one line of styled text in the given color, with variant choosing the content and style.
 * Variant 0 treats data as a String, swapping in a string resource when it is blank, and uses the
 * bodyLarge style. Any other variant treats data as an EpgEvent and draws its title in bold with
 * headlineMedium. Both leave the previous output in place when the composer can skip.
 */
package app.channels;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.epg.EpgEvent;
import app.util.ComposeCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class HeaderTextItem implements Function3 {
    public final int variant;
    public final long color;
    public final Object data;

    /**
     * Parameter order is variant, color, data. data must be a String for variant 0 and an EpgEvent
     * otherwise, or the cast in invoke throws.
     */
    public HeaderTextItem(int i, long j, Object obj) {
        this.variant = i;
        this.data = obj;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Composer composer = (Composer) obj2;
        switch (i) {
            case 0:
                int intValue = ((Number) obj3).intValue();
                // The third argument holds change flags. When masking with 17 leaves exactly 16
                // and the composer reports skipping, skipToGroupEnd keeps the last output.
                // Example: flags 16 with skipping true skips; flags 17 always draws.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    composer.startReplaceGroup(-406914549);
                    String str = (String) this.data;
                    // When the text is blank, a string resource is shown instead.
                    if (StringsKt.isBlank(str)) {
                        str = StringResources_androidKt.stringResource(2131755227, composer, 0);
                    }
                    composer.endReplaceGroup();
                    TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
                    ComposeCalls.StyledText(str, this.color, null, null, textStyle, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Number) obj3).intValue();
                if ((intValue2 & 17) != 16 || !composer.getSkipping()) {
                    String str2 = ((EpgEvent) this.data).getTitle();
                    // When the EPG title is blank, a dash is shown instead, so the row is
                    // never left without text.
                    String str3 = StringsKt.isBlank(str2) ? "—" : str2;
                    TextStyle textStyle2 = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineMedium();
                    ComposeCalls.StyledText(str3, this.color, null, FontWeight.Companion.getBold(), textStyle2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
