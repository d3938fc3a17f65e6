/*
 * Media3 player listener that shows the text "Playback error" in the activity's message view
 * whenever the player reports an error.
 */
package app.series;

import android.widget.TextView;

import com.quaratix.tv.ui.series.SeriesEpisodePlayerActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public final class PlaybackErrorListener
        implements Player.Listener {

    public final SeriesEpisodePlayerActivity activity;

    public PlaybackErrorListener(SeriesEpisodePlayerActivity seriesEpisodePlayerActivity) {
        this.activity = seriesEpisodePlayerActivity;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The view is read from the activity on each error rather than cached, so it must already
        // be assigned by the time playback fails.
        TextView messageView = activity.message;
        if (messageView != null) {
            messageView.setText("Playback error");
        } else {
            // When the view is still null the helper throws UninitializedPropertyAccessException
            // naming "message", and the next throw is never reached.
            Intrinsics.throwUninitializedProperty("message");
            throw null;
        }
    }

}
