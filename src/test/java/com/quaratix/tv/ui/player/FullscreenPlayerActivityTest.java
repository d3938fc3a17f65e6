/*
 * Checks FullscreenPlayerActivity against the single ExoPlayer that LivePlaybackController shares,
 * with streams from a local MediaServer started and closed around each test. Playback starts
 * through CorePlayer before the activity exists, and the activity attaches its PlayerView to that
 * same instance. A channel-up key is expected to play the stream that primaryScreenAction starts,
 * and the test also checks history replay and channel-row rendering on the same activity. The
 * await helper from CorePlayerTest steps the main looper until a condition holds.
 */
package com.quaratix.tv.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import app.channels.Channel;
import app.playback2.CorePlayer;
import app.playback2.LivePlaybackController;
import app.playback2.PlaybackMode;
import app.playback2.ProviderAdapter;
import app.playback2.ProviderViewHolder;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import media.MediaServer;

import static app.playback2.CorePlayerTest.await;

/** The fullscreen player over the shared live player, started with its extras. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenPlayerActivityTest {
    private MediaServer server;

    @Before
    public void startServer() throws Exception {
        server = MediaServer.start();
    }

    @After
    public void stopServer() {
        server.close();
    }


    /**
     * Returns the current media item's URI; it throws NullPointerException when no item is set.
     */
    private static String url(ExoPlayer player) {
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void showsTheSharedPlayerWithItsOverlayAndZapsThroughTheJoinedChannelList() throws Exception {
        // Two paths on the same server, so a change of stream shows in the URI.
        String first = server.url("/live/u/p/sample.ts");
        String second = server.url("/live/u/p/second/sample.ts");
        // The first stream is already playing on the shared player before the activity is built.
        CorePlayer.INSTANCE.startPlayback(first, "News 24", PlaybackMode.PIP, null, new HashMap<>());
        ExoPlayer player = LivePlaybackController.sharedPlayer;
        // The live-TV screen joins its channel list through the controller's channel actions.
        LivePlaybackController.primaryScreenAction = () -> {
            CorePlayer.INSTANCE.startPlayback(second, "Sport 1", PlaybackMode.FULLSCREEN, null, new HashMap<>());
            return Unit.INSTANCE;
        };
        // The URL matches the shared player's current stream; the title and EPG extras feed the
        // overlay.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenPlayerActivity.class)
                .putExtra("extra_url", first).putExtra("extra_title", "News 24")
                .putExtra("extra_epg_now", "Morning news").putExtra("extra_epg_time", "08:00 - 09:00");
        // setup() runs create, start, resume and makes the activity visible, so the overlay and
        // history are built.
        FullscreenPlayerActivity activity = Robolectric.buildActivity(FullscreenPlayerActivity.class, intent)
                .setup().get();
        await(() -> player.getPlaybackState() == Player.STATE_READY);

        // assertSame requires the very same player instance, not an equal one.
        assertSame(player, activity.playerView.getPlayer());
        assertTrue(LivePlaybackController.fullscreenActive);
        assertEquals("News 24", activity.currentChannelTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.overlayContainer.getVisibility());
        assertEquals("Recent channels", activity.historySectionTitle.getText().toString());
        LinearLayout card = (LinearLayout) activity.historyBar.getChildAt(0);
        // Child 1 of a history card holds the channel title.
        assertEquals("News 24", ((TextView) card.getChildAt(1)).getText().toString());

        // Zaps are debounced 180 ms against the last one (uptime 0 at first).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Worked example: after idling 200 ms, uptime is 200 against a last zap at 0, which is
        // past the 180 ms gap, so this key is not dropped.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CHANNEL_UP));
        // Waits until the second URL is both current and ready; the only code here that plays it
        // is primaryScreenAction.
        await(() -> second.equals(url(player)) && player.getPlaybackState() == Player.STATE_READY);
        // Idles 300 ms more and checks again: the stream did not revert and the player was not
        // swapped after the zap settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(second, url(player));
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertSame(player, activity.playerView.getPlayer());
        assertEquals("Sport 1", activity.currentChannelTitle.getText().toString());

        // The history holds both; ENTER on the older entry plays it again.
        activity.historySelectedIndex = 1;
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> first.equals(url(player)));
        assertEquals(first, url(player));

        // The dock's channel rows show each channel's name.
        ProviderAdapter channels = activity.channelsAdapter;
        // Replaces the adapter's items with one channel whose stream is the first URL.
        channels.items = Collections.singletonList(new Channel("7", "Arte", first, "", "ts", "", false, "1", "", ""));
        // The holder is created with the content view as parent and view type 0, then bound at
        // position 0 as the list would do.
        ProviderViewHolder row = channels.onCreateViewHolder(activity.findViewById(android.R.id.content), 0);
        channels.onBindViewHolder(row, 0);
        assertEquals("Arte", row.titleView.getText().toString());
    }
}
