/*
 * Click listener that reports a controls interaction to the activity and then calls b() on the
 * stored callback, so each click counts as an interaction before the callback runs.
 */
package app.vod;

import android.view.View;

import com.quaratix.tv.ui.vod.VodPlayerActivity;

public final class PlayerClickListener implements View.OnClickListener {
    public final d4.a_2 action;
    public final VodPlayerActivity activity;

    public PlayerClickListener(VodPlayerActivity vodPlayerActivity, d4.a_2 callback) {
        this.activity = vodPlayerActivity;
        this.action = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        m4.f_2 companion = VodPlayerActivity.Companion;
        this.activity.onControlsInteraction();
        this.action.b();
    }
}
