package app.playback2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.time.Duration;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import media.MediaServer;

/** The stall watch on the shared live player (its own JVM: the controller's recovery state is static). */
@RunWith(RobolectricTestRunner.class)
public class StallWatchTest {
    private MediaServer server;

    @Before
    public void startServer() throws Exception {
        server = MediaServer.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private boolean start(String path) {
        return CorePlayer.INSTANCE.startPlayback(server.url(path), "News 24", PlaybackMode.PIP, "http://portal.test/", new HashMap<>());
    }

    @Test
    public void aStreamThatStallsIsCaughtByTheStallWatch() throws Exception {
        assertTrue(start("/live/user/pass/stall-sample.ts"));
        ExoPlayer player = LivePlaybackController.sharedPlayer;
        // The watchdog counts buffering time on the wall clock: 6.5 s raise BUFFERING_TOO_LONG.
        for (int i = 0; i < 600 && LivePlaybackController.recoveryStage == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());
        assertEquals(1, LivePlaybackController.recoveryStage);
        assertEquals(PlaybackState2.RECOVERING_SOFT, LivePlaybackController.runtimeState);

        // Still stalled after the seek and the surface refresh: the media reset prepares the URL
        // again, with its request headers.
        int requests = server.requests.size();
        for (int i = 0; i < 1000 && LivePlaybackController.recoveryStage < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        assertEquals(3, LivePlaybackController.recoveryStage);
        for (int i = 0; i < 200 && server.requests.size() == requests; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        assertTrue(server.requests.size() > requests);
        assertEquals("http://portal.test/", server.requests.get(server.requests.size() - 1).headers.getFirst("Referer"));
    }

}
