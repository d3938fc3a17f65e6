package app.playback2;

import androidx.lifecycle.T_2;

import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

/**
 * Returns an activity value chosen by kind.
 */
public final class ActivityProviderLambda extends e4.k_2 implements d4.a_2 {
    public final int kind;
    public final FullscreenPlayerActivity activity;

    public ActivityProviderLambda(FullscreenPlayerActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override public Object b() {
        switch (kind) {
            case 0: { // Kind 0
                // Kind 0 reads the value held in w, cast to T_2; kinds 1 and other return f() and
                // e().
                T_2 value = (T_2) activity.w.getValue();
                return value;
            }
            case 1: // Kind 1
                return activity.f();
            default:
                return activity.e();
        }
    }
}
