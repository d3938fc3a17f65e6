/*
 * Deferred re-prepare of the shared live player, run as a Runnable in one of two modes chosen by
 * the constructor used. Mode 0 is logged as live-ended recovery, and mode 1 as decoder-crash
 * recovery. Both modes first drop the task if the controller has since switched to another player
 * or start id, so a retry scheduled for an old start never touches a newer one. After that, each
 * mode rebuilds the media source from the url and prepares with play-when-ready on.
 */
package app.playback2;

import androidx.media3.common.MediaItem;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import app.catalog2.LogStringHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlayerRecoveryTask implements Runnable {
    public final int mode;
    public final ExoPlayer player;
    public final int attempt;
    public final String url;
    public final long startToken;

    /**
     * Parameter order selects the mode: attempt before url gives mode 1, while the constructor
     * taking the token second gives mode 0.
     */
    public PlayerRecoveryTask(ExoPlayer player, int attempt, String url, long startToken) {
        this.mode = 1;
        this.player = player;
        this.attempt = attempt;
        this.url = url;
        this.startToken = startToken;
    }

    public PlayerRecoveryTask(ExoPlayer player, long startToken, String url, int attempt) {
        this.mode = 0;
        this.player = player;
        this.startToken = startToken;
        this.url = url;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: // Kind 0
                // The active flag is cleared before the staleness checks, so it is cleared even
                // when the task then returns early.
                LivePlaybackController.liveEndedRecoveryActive = false;
                if (LivePlaybackController.sharedPlayer != this.player
                        || LivePlaybackController.startId != this.startToken) return;
                // Mode 0 also requires the controller's current url, trimmed, to equal this.url
                // exactly.
                String url0 = StringsKt.trim(LivePlaybackController.currentPlaybackUrl).toString();
                if (!Intrinsics.areEqual(url0, this.url)) return;
                try {
                    MediaItem mediaItem = MediaItem.fromUri(url0);
                    this.player.setMediaSource(LivePlaybackController.mediaSource(mediaItem));
                    ExoPlayer impl0 = this.player;
                    impl0.setPlayWhenReady(true);
                    impl0.prepare();
                    Log.d("TVBOX_PLAYER", "LIVE_ENDED_RECOVERY_PREPARE retry=" + this.attempt + " url=" + url0);
                } catch (Throwable t) {
                    Log.e("TVBOX_PLAYER", "LIVE_ENDED_RECOVERY_PREPARE_FAILED retry=" + this.attempt + " err=" + t.getMessage());
                }
                break;

            // Any mode other than 0 takes this branch.
            default: { // Kind 1
                ExoPlayer impl1 = this.player;
                LivePlaybackController lpc = LivePlaybackController.INSTANCE;
                if (LivePlaybackController.sharedPlayer != impl1) {
                    Log.d("TVBOX_PLAYER", "LIVE_DECODER_CRASH_RECOVERY_SKIP reason=stale_player attempt=" + this.attempt + " url=" + this.url);
                    return;
                }
                if (LivePlaybackController.startId != this.startToken) {
                    Log.d("TVBOX_PLAYER", "LIVE_DECODER_CRASH_RECOVERY_SKIP reason=stale_start attempt=" + this.attempt + " url=" + this.url);
                    return;
                }
                String playerId = LivePlaybackController.identityString(impl1);
                StringBuilder msg1 = new StringBuilder("LIVE_DECODER_CRASH_RECOVERY_REPREPARE url=")
                        .append(this.url).append(" attempt=").append(this.attempt).append(" player=");
                LogStringHelper.appendAndLog(msg1, playerId, "TVBOX_PLAYER");
                // Unlike mode 0, this branch sets the controller's current url to the task's url
                // before preparing.
                LivePlaybackController.currentPlaybackUrl = this.url;
                try {
                    impl1.setMediaSource(LivePlaybackController.mediaSource(MediaItem.fromUri(this.url)));
                    impl1.setPlayWhenReady(true);
                    impl1.prepare();
                } catch (Throwable th1) {
                    String errMsg1 = th1.getMessage();
                    String logMsg1 = "LIVE_DECODER_CRASH_RECOVERY_REPREPARE_FAILED url=" + this.url + " attempt=" + this.attempt + " err=" + errMsg1;
                    Log.e("TVBOX_PLAYER", logMsg1);
                    // A failed re-prepare clears the resume flag and reports FAILED, with a reason
                    // string, through the controller.
                    LivePlaybackController.liveResumeFlag = false;
                    lpc.setState(PlaybackState2.FAILED, "decoder_crash_reprepare_failed");
                }
                break;
            }
        }
    }
}
