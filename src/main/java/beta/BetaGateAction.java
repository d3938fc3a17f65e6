package beta;

import com.quaratix.tv.beta.BetaGateActivity;

import d4.Function0;

import Q3.Unit;

public final class BetaGateAction implements Function0 {

    public final BetaGateActivity activity;

    public final int mode;

    public BetaGateAction(BetaGateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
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
