/*
 * Runnable that, for code 14 or any code outside 0 to 15, calls hideControls(true) on the
 * activity, but only when canHideControls() returns true.
 */
package app.vod;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.quaratix.tv.R;
import com.quaratix.tv.ui.vod.VodPlayerActivity;

public final class DelayedViewAction implements Runnable {
    public final int action;
    public final VodPlayerActivity activity;

    public DelayedViewAction(VodPlayerActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        VodPlayerActivity vodPlayerActivity = this.activity;
        switch (i) {
            // Every other code from 0 to 15 throws IllegalArgumentException naming the code, so a
            // caller must pass 14 or a value outside that range.
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 15:
                // The control-panel steps are in DelayedViewAction.2.java: the built player has no such panel.
                throw new IllegalArgumentException("DelayedViewAction code " + i);
            case 14:
                if (vodPlayerActivity.canHideControls()) {
                    vodPlayerActivity.hideControls(true);
                    return;
                }
                return;
            default:
                if (vodPlayerActivity.canHideControls()) {
                    vodPlayerActivity.hideControls(true);
                    return;
                }
                return;
        }
    }
}
