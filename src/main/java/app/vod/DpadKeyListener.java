/*
 * Takes over D-pad handling for a TextView in VodPlayerActivity. Up and down presses call the
 * activity's S with the label and a direction, a Back press calls its p(true), left and right are
 * swallowed, and other keys fall through to the view.
 */
package app.vod;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quaratix.tv.ui.vod.VodPlayerActivity;

public final class DpadKeyListener implements View.OnKeyListener {
    public final VodPlayerActivity activity;
    public final TextView label;

    public DpadKeyListener(TextView label, VodPlayerActivity activity) {
        this.activity = activity;
        this.label = label;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View it, int keyCode, KeyEvent keyEvent) {
        VodPlayerActivity activity = this.activity;
        // Key code 4 is KEYCODE_BACK, which is handled after the switch.
        if (keyCode != 4) {
            TextView view = this.label;
            switch (keyCode) {
                case 19:
                    // Only ACTION_DOWN (0) calls S, yet the release is consumed too. 33 and 130
                    // equal View.FOCUS_UP and View.FOCUS_DOWN.
                    if (keyEvent.getAction() == 0) {
                        activity.S(view, 33);
                    }
                    return true;
                case 20:
                    if (keyEvent.getAction() == 0) {
                        activity.S(view, 130);
                    }
                    return true;
                case 21:
                case 22:
                    return true;
                default:
                    return false;
            }
        }
        // Back key: only the press is handled
        if (keyEvent.getAction() == 0) {
            activity.p(true);
        }
        return true;
    }
}
