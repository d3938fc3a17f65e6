package app.playback2;

import F1.I_2;

import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

import e4.j_2;
import e4.u_2;

import java.util.ArrayList;

/**
 * Delayed check that reattaches the player surface unless video is already rendering.
 */
public final class SurfaceVerifyTask implements Runnable {
    public final FullscreenPlayerActivity activity;
    public final long delayMs;
    public final u_2 holder;
    public final String reason;

    public SurfaceVerifyTask(FullscreenPlayerActivity activity, u_2 holder, String reason, long delayMs) {
        this.activity = activity;
        this.holder = holder;
        this.reason = reason;
        this.delayMs = delayMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FullscreenPlayerActivity activity = this.activity;
        u_2 holder = this.holder;
        String reason = this.reason;
        long delayMs = this.delayMs;
        ArrayList pending = activity.pendingSurfaceTasks;
        Object task = holder.g;
        // The task must be set in the holder before this runs; a null throws.
        if (task == null) {
            j_2.i("r");
            throw null;
        }
        // Drops itself from the pending list first, so that list holds only tasks that have not
        // yet fired.
        pending.remove((Runnable) task);
        SharedPlayer shared = SharedPlayer.INSTANCE;
        ExoPlayer livePlayer = SharedPlayer.player;
        ExoPlayer storedPlayer = activity.exoPlayer;
        // A mismatch is only logged here; unlike the rebind actions, the stored player is not
        // replaced.
        if (livePlayer != null && livePlayer != storedPlayer) {
            String stored = FullscreenPlayerActivity.describePlayer(storedPlayer);
            String live = FullscreenPlayerActivity.describePlayer(livePlayer);
            int session = SharedPlayer.sessionId;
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
        if (livePlayer == null) {
            livePlayer = storedPlayer;
        }
        if (FullscreenPlayerActivity.resumed && livePlayer != null) {
            boolean rendering;
            // Reads the three render fields under one lock so they form a consistent snapshot.
            synchronized (shared) {
                rendering = SharedPlayer.firstFrameRendered && SharedPlayer.videoWidth > 0 && SharedPlayer.videoHeight > 0;
            }
            if (rendering) {
                Log.w("ACME_SURFACE",
                        "FS_SURFACE_VERIFY_SKIP reason=" + reason + "_" + delayMs + "ms cause=video_already_rendering session="
                        + SharedPlayer.sessionId + " " + activity.describeState());
                activity.finishSurfaceVerify();
                return;
            }
            try {
                PlayerView playerView = activity.playerView;
                if (playerView == null) {
                    j_2.i("playerView");
                    throw null;
                }
                // The attach reason joins reason and delay, e.g. "resume" and 420 give
                // "resume_420ms".
                SharedPlayer.attachSurface(playerView, livePlayer, reason + "_" + delayMs + "ms");
            } catch (Throwable e) {}
            // Each step is isolated so a failure in one does not stop the next or
            // finishSurfaceVerify.
            try {
                I_2 impl = (I_2) livePlayer;
                if (!impl.N()) {
                    impl.f0(true);
                }
            } catch (Throwable e) {}
            try {
                androidx.lifecycle.p_2 basePlayer = (androidx.lifecycle.p_2) livePlayer;
                if (!basePlayer.k()) {
                    basePlayer.m();
                }
            } catch (Throwable e) {}
            activity.finishSurfaceVerify();
            return;
        }
    }
}
