package app.series;

import android.widget.TextView;

import com.quaratix.tv.ui.series.SeriesEpisodePlayerActivity;

import app.intrinsics.Intrinsics;
import app.player.PlayerError;
import app.player.PlayerListener;

/**
 * Shows a fixed text on any player error. The error details are not displayed.
 */
public final class PlaybackErrorListener
        implements PlayerListener {

    public final SeriesEpisodePlayerActivity activity;

    public PlaybackErrorListener(SeriesEpisodePlayerActivity seriesEpisodePlayerActivity) {
        this.activity = seriesEpisodePlayerActivity;
    }

    @Override
    public final void onPlayerError(PlayerError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        TextView messageView = activity.messageView;
        // A null messageView means the view was never assigned. That throws instead of dropping
        // the error, and the helper throws before "throw null".
        if (messageView != null) {
            messageView.setText("Playback error");
        } else {
            Intrinsics.throwUninitializedProperty("message");
            throw null;
        }
    }

}
