/*
 * Renders the osd_now_btn string in bold as button content, behind the usual skip check on the
 * change flags; the single shared instance holds no state.
 */
package app.home;

import app.playback.Composer;
import app.tv.workers.TextKt;
import com.quaratix.tv.R;
import core.Unit;
import font.FontWeight;
import functions.Callback3;
import uiutil.ComparatorFactory;

public final class ButtonTextContent implements Callback3 {

    /**
     * Stateless, so this one instance serves every caller.
     */
    public static final ButtonTextContent INSTANCE = new ButtonTextContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text(ComparatorFactory.stringResource(R.string.osd_now_btn, composer), null, 0L, 0L, FontWeight.BOLD, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0,
                    131038);
        }
        return Unit.INSTANCE;
    }
}
