package app.series;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.util.ComposeCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuIconContent implements Function2 {
    public final int kind;
    public final long color;

    /**
     * Both kinds draw the same icon in color.
     */
    public MenuIconContent(long j, int i) {
        this.kind = i;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When obj2's low two bits equal 2 and composer.C() is true, drawing is skipped
                // through composer.Q(). Any other value redraws the icon.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String icon = "☰";
                    TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineMedium();
                    FontWeight weight = FontWeight.Companion.getBold();
                    ComposeCalls.StyledText(icon, this.color, null, weight, style, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String icon2 = "☰";
                    TextStyle style2 = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getHeadlineMedium();
                    FontWeight weight2 = FontWeight.Companion.getBold();
                    ComposeCalls.StyledText(icon2, this.color, null, weight2, style2, composer2, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
