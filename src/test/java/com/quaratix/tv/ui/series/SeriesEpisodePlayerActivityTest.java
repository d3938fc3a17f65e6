/*
 * Checks SeriesEpisodePlayerActivity against a local MediaServer started and closed around each
 * test. It covers playback of the stream URL from the extras, the player after a background round
 * trip, and the error shown for a failing stream. launch takes the activity through its start-up
 * lifecycle and returns the controller for tests that step the lifecycle further; start returns
 * just the activity. await steps the main looper until the player reaches the awaited state.
 */
package com.quaratix.tv.ui.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.media3.common.Player;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import media.MediaServer;

@RunWith(RobolectricTestRunner.class)
public class SeriesEpisodePlayerActivityTest {
    private MediaServer server;

    @Before
    public void startServer() throws Exception {
        server = MediaServer.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private ActivityController<SeriesEpisodePlayerActivity> launch(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeriesEpisodePlayerActivity.class)
                .putExtra("extra_episode_id", "77").putExtra("extra_title", "Pilot")
                .putExtra("extra_stream_url", " " + url + " ");
        // setup() runs create, start, post-create and resume and makes the activity visible.
        return Robolectric.buildActivity(SeriesEpisodePlayerActivity.class, intent).setup();
    }

    private SeriesEpisodePlayerActivity start(String url) {
        return launch(url).get();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds, each moving the looper 10 ms and sleeping 2 ms, which is about 10 s
        // of looper time. On timeout it returns quietly, and the assertions that follow report the
        // failure.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
    }

    @Test
    public void playsTheEpisodeStreamFromItsExtras() throws Exception {
        String url = server.url("/series/user/pass/sample.ts");
        SeriesEpisodePlayerActivity activity = start(url);
        // The player can still be null at first, so null is checked before the state.
        await(() -> activity.player != null && activity.player.getPlaybackState() == Player.STATE_READY);
        assertNotNull(activity.player);
        assertEquals(Player.STATE_READY, activity.player.getPlaybackState());
        assertEquals(url, activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(activity.player, activity.playerView.getPlayer());
        // The loading indicator is hidden once playback is ready.
        assertEquals(View.GONE, activity.loading.getVisibility());
        // The server's first request has the episode path, so apart from trimming the URL reached
        // it unchanged.
        assertEquals("/series/user/pass/sample.ts", server.requests.get(0).path);
    }

    @Test
    public void theEpisodeIsStillThereAfterTheAppWasInTheBackground() throws Exception {
        String url = server.url("/series/user/pass/sample.ts");
        ActivityController<SeriesEpisodePlayerActivity> controller = launch(url);
        SeriesEpisodePlayerActivity activity = controller.get();
        await(() -> activity.player != null && activity.player.getPlaybackState() == Player.STATE_READY);
        // Steps through leaving and returning in Android's order: pause, stop, restart, start,
        // resume. The same activity is then expected to keep its player on the same item and view.
        controller.pause().stop().restart().start().resume();
        assertNotNull(activity.player);
        assertEquals(url, activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(activity.player, activity.playerView.getPlayer());
    }

    @Test
    public void aStreamThatFailsShowsTheError() throws Exception {
        SeriesEpisodePlayerActivity activity = start(server.url("/series/user/pass/missing.ts"));
        // The missing path gives no playable media, and the test waits until the player reports an
        // error.
        await(() -> activity.player != null && activity.player.getPlayerError() != null);
        // The error text replaces playback, and the loader is hidden.
        assertEquals("Playback error", activity.message.getText().toString());
        assertEquals(View.GONE, activity.loading.getVisibility());
    }
}
