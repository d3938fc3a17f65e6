/*
 * Adapts BetaGateScreen to a Compose content lambda that takes a composer and a changed mask, and
 * always returns Unit.
 */
package beta;

import androidx.compose.runtime.Composer;

import com.quaratix.tv.beta.BetaGateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * BetaGateActivity's content: the gate screens (ScreenContent2 kind 4's part, over BetaGateScreen.kt).
 */
public final class BetaGateScreenContent implements Function2 {
    public final BetaGateActivity activity;

    public BetaGateScreenContent(BetaGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // A masked value of 2 means nothing changed, so with skipping allowed the group is skipped
        // and the screen is not recomposed.
        if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            BetaGateScreenKt.BetaGateScreen(activity, c, 0);
        }
        return Unit.INSTANCE;
    }
}
