/*
 * Callback that either opens the main screen or closes the given BetaGateActivity, depending on
 * mode.
 */
package beta;

import com.quaratix.tv.beta.BetaGateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BetaGateAction implements Function0 {

    public final BetaGateActivity activity;

    public final int mode;

    public BetaGateAction(BetaGateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Mode 0 calls launchMain, and every other value finishes the activity.
        switch (mode) {
            case 0:
                BetaGateActivity.launchMain(activity);
                break;
            default:
                activity.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
