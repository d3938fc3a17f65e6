/*
 * Posted runnable that carries a reason and a delay. When it fires, it removes itself from the
 * activity's pending list, logs when the shared player differs from the stored one, and chooses
 * which player to use. If the activity is resumed and the controller has not yet seen a first
 * frame with a nonzero video size, it force-rebinds the player view and makes sure playback is
 * running. The holder must reference this same task before it fires. Within the resumed branch,
 * finishSurfaceVerify runs on both the skip path and the rebind path.
 */
package app.playback2;

import androidx.media3.common.Player;


import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;


import java.util.ArrayList;

public final class SurfaceVerifyTask implements Runnable {
    public final FullscreenPlayerActivity activity;
    public final long delayMs;
    /**
     * Must hold this task itself before run. A null element throws, and its value is the entry
     * removed from the pending list.
     */
    public final Ref.ObjectRef holder;
    public final String reason;

    public SurfaceVerifyTask(FullscreenPlayerActivity activity, Ref.ObjectRef holder, String reason, long delayMs) {
        this.activity = activity;
        this.holder = holder;
        this.reason = reason;
        this.delayMs = delayMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FullscreenPlayerActivity activity = this.activity;
        Ref.ObjectRef holder = this.holder;
        String reason = this.reason;
        long delayMs = this.delayMs;
        ArrayList pending = activity.pendingZapRunnables;
        Object task = holder.element;
        if (task == null) {
            Intrinsics.throwUninitializedPropertyAccessException("r");
            throw null;
        }
        // Removing itself first keeps the pending list limited to tasks that have not fired yet.
        pending.remove((Runnable) task);
        LivePlaybackController shared = LivePlaybackController.INSTANCE;
        ExoPlayer livePlayer = LivePlaybackController.sharedPlayer;
        ExoPlayer storedPlayer = activity.exoPlayer;
        // A differing shared player is only logged here; unlike the rebind actions in
        // FullscreenAction, it is not written back to the activity.
        if (livePlayer != null && livePlayer != storedPlayer) {
            String stored = FullscreenPlayerActivity.describeObject(storedPlayer);
            String live = FullscreenPlayerActivity.describeObject(livePlayer);
            int session = LivePlaybackController.sessionId;
            String state = activity.describeState();
            StringBuilder builder = new StringBuilder("SFSV_STALE_AT_FIRE reason=");
            builder.append(reason);
            builder.append("_");
            builder.append(delayMs);
            builder.append("ms storedExo=");
            builder.append(stored);
            builder.append(" livePlayer=");
            builder.append(live);
            Log.w("ACME_SURFACE", builder.append(" session=").append(session).append(" ").append(state).toString());
        }
        // Falls back to the stored player when the controller has none.
        if (livePlayer == null) {
            livePlayer = storedPlayer;
        }
        // When the activity is not resumed or no player exists, the task ends after the stale
        // check and finishSurfaceVerify is not called.
        if (FullscreenPlayerActivity.resumed && livePlayer != null) {
            boolean rendering;
            // The first-frame flag and both dimensions are read together while holding the
            // controller's monitor.
            synchronized (shared) {
                rendering = LivePlaybackController.firstFrameSeen && LivePlaybackController.videoWidth > 0 && LivePlaybackController.videoHeight > 0;
            }
            // Video is already rendering, for example after a first frame at 1920x1080. The task
            // logs the skip and ends the verify without touching the surface.
            if (rendering) {
                Log.w("ACME_SURFACE",
                        "FS_SURFACE_VERIFY_SKIP reason=" + reason + "_" + delayMs + "ms cause=video_already_rendering session="
                        + LivePlaybackController.sessionId + " " + activity.describeState());
                activity.finishSurfaceVerify();
                return;
            }
            try {
                PlayerView playerView = activity.playerView;
                if (playerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerView");
                    throw null;
                }
                // The rebind reason joins the reason and the delay; for example, reason tune with
                // delay 300 gives tune_300ms.
                LivePlaybackController.forceRebindFullscreen(playerView, livePlayer, reason + "_" + delayMs + "ms");
            } catch (Throwable e) {}
            // Separate catches ensure that a failed rebind or play-state call does not stop the
            // later steps or finishSurfaceVerify.
            try {
                ExoPlayer impl = livePlayer;
                if (!impl.getPlayWhenReady()) {
                    impl.setPlayWhenReady(true);
                }
            } catch (Throwable e) {}
            try {
                ExoPlayer basePlayer = livePlayer;
                if (!basePlayer.isPlaying()) {
                    basePlayer.play();
                }
            } catch (Throwable e) {}
            activity.finishSurfaceVerify();
            return;
        }
    }
}
