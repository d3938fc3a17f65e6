/*
 * Editor action listener for the provider search field. It closes the search, passing true, on a
 * done, search or go action or an Enter key, and leaves every other action unhandled.
 */
package app.playback2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final FullscreenPlayerActivity activity;

    public SearchActionListener(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.activity = fullscreenPlayerActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        FullscreenPlayerActivity activity = this.activity;
        boolean wasResumed = FullscreenPlayerActivity.resumed;
        // 6, 3 and 2 are IME_ACTION_DONE, IME_ACTION_SEARCH and IME_ACTION_GO; 66 and 160 are
        // KEYCODE_ENTER and KEYCODE_NUMPAD_ENTER.
        if (i != 6 && i != 3 && i != 2 && ((keyEvent == null || keyEvent.getKeyCode() != 66) && (keyEvent == null || keyEvent.getKeyCode() != 160))) {
            return false;
        }
        activity.closeProviderSearch(true);
        return true;
    }
}
