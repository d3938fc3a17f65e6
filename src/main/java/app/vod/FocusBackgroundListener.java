/*
 * Focus listener that sets the view's background to buttonBackground(hasFocus, focused) and, only
 * when focus is gained, calls VodPlayerActivity.ensureVisible on the view.
 */
package app.vod;

import android.view.View;

import com.quaratix.tv.ui.vod.VodPlayerActivity;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    public final VodPlayerActivity activity;
    /**
     * Fixed second argument to buttonBackground, set once and separate from the live focus flag.
     */
    public final boolean focused;

    public FocusBackgroundListener(VodPlayerActivity vodPlayerActivity, boolean focused) {
        this.activity = vodPlayerActivity;
        this.focused = focused;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean z) {
        m4.f_2 companion = VodPlayerActivity.Companion;
        v.setBackground(this.activity.buttonBackground(z, this.focused));
        if (z) {
            VodPlayerActivity.ensureVisible(v);
        }
    }
}
