/*
 * Text watcher on the provider search field. On each change it stores the query, records the
 * uptime of the last keystroke, refreshes the search UI, and selects a matching channel when the
 * trimmed query is not blank.
 */
package app.playback2;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final FullscreenPlayerActivity activity;

    public SearchTextWatcher(FullscreenPlayerActivity fullscreenPlayerActivity) {
        this.activity = fullscreenPlayerActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String string;
        FullscreenPlayerActivity activity = this.activity;
        // A null sequence, or one whose toString returns null, is stored as the empty string, so
        // the query is never null.
        if (charSequence == null || (string = charSequence.toString()) == null) {
            string = "";
        }
        activity.providerSearchQuery = string;
        activity.lastSearchKeyMs = SystemClock.uptimeMillis();
        activity.updateProviderSearchUi();
        // Whitespace-only input, such as three spaces, still updates the UI but leaves the channel
        // selection unchanged.
        if (StringsKt.trim(activity.providerSearchQuery).toString().length() > 0) {
            activity.selectChannelBySearch();
        }
    }
}
