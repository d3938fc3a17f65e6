/*
 * Runs one of two actions when a() is called, chosen by kind. With 0, it calls
 * handleBack("dispatcher") on the VodPlayerActivity held in target; with any other value, it
 * passes itself to target's a method.
 */
package app.vod;

import com.quaratix.tv.ui.vod.VodPlayerActivity;

public final class ResumeTask extends b.n_2 {
    public final int kind;
    public final Object target;

    public ResumeTask(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0: {
                VodPlayerActivity activity = (VodPlayerActivity) this.target;
                m4.f_2 pattern = VodPlayerActivity.textPattern;
                activity.handleBack("dispatcher");
                break;
            }
            default: {
                ((U0.a_2) this.target).a(this);
                break;
            }
        }
    }
}
