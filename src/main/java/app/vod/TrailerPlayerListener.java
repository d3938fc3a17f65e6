/*
 * Media3 player listener for trailer playback. It logs the video size and the buffering and ready
 * states, and flags playback errors by setting the shared error state to true.
 */
package app.vod;

import android.util.Log;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import app.util.LogUtils;

public final class TrailerPlayerListener implements Player.Listener {
    public final MutableState errorState;

    public TrailerPlayerListener(MutableState mutableState) {
        this.errorState = mutableState;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        Log.d("QSAI_TRAILER", "TRAILER_VIDEO_SIZE_KNOWN t=" + System.currentTimeMillis() + " w=" + videoSize.width + " h=" + videoSize.height);
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // The values 2 and 3 are Player.STATE_BUFFERING and Player.STATE_READY; idle and ended
        // states are not logged.
        if (state == 2) {
            LogUtils.logWithTime(System.currentTimeMillis(), "TRAILER_STATE_BUFFERING t=", "QSAI_TRAILER");
            return;
        }
        if (state == 3) {
            LogUtils.logWithTime(System.currentTimeMillis(), "TRAILER_STATE_READY t=", "QSAI_TRAILER");
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Log.e("QSAI_TRAILER", "TRAILER_ERROR " + error.getErrorCodeName() + ": " + error.getMessage());
        // This listener never sets the error state back to false.
        this.errorState.setValue(Boolean.TRUE);
    }
}
