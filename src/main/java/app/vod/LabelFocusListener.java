/*
 * Focus listener that sets label's background to labelBackground(hasFocus) on every focus change
 * of the observed view, which need not be label itself.
 */
package app.vod;

import android.view.View;
import android.widget.TextView;

import com.quaratix.tv.ui.vod.VodPlayerActivity;

public final class LabelFocusListener implements View.OnFocusChangeListener {
    public final VodPlayerActivity activity;
    public final TextView label;

    public LabelFocusListener(TextView textView, VodPlayerActivity vodPlayerActivity) {
        this.label = textView;
        this.activity = vodPlayerActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean z) {
        m4.f_2 companion = VodPlayerActivity.Companion;
        this.label.setBackground(this.activity.labelBackground(z));
    }
}
