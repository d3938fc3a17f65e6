/*
 * Polls playback once a second on the controller's main handler, but only while the player this
 * task holds is still the shared, created player. Replacing or releasing that player ends the
 * loop.
 */
package app.playback2;

import androidx.media3.exoplayer.ExoPlayer;

public final class DeferredTask implements Runnable {
    public final int taskType;
    public final Object target;

    public DeferredTask(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only type 0 does any work; any other value returns at once and never reposts.
        switch (this.taskType) {
            case 0:
                if (!LivePlaybackController.playerCreated || LivePlaybackController.sharedPlayer != ((ExoPlayer) this.target)) {
                    return;
                }
                // A throw from monitorPlayback is swallowed, so one failed check cannot stop later
                // polls.
                try {
                    LivePlaybackController.monitorPlayback((ExoPlayer) this.target);
                } catch (Throwable throwable) {
                    // A failed check does not stop the polling below.
                }
                // The player is checked again after monitoring, so the task is not reposted for a
                // player that stopped being current meanwhile.
                if (!LivePlaybackController.playerCreated || LivePlaybackController.sharedPlayer != ((ExoPlayer) this.target)) {
                    return;
                }
                LivePlaybackController.mainHandler.postDelayed(this, 1000L);
                return;
        }
    }
}
