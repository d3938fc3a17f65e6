/*
 * Starts streams from a MediaServer through CorePlayer.INSTANCE.startPlayback, then watches the
 * static fields of LivePlaybackController and its shared ExoPlayer while the main looper is
 * advanced. The start helper pads the URL with spaces and passes a referer plus User-Agent and
 * Cookie headers. This lets the tests check that the URL is trimmed and that the headers reach
 * later requests, including the live-ended retry and a history replay. await never fails on its
 * own, so each test asserts its condition again after waiting.
 */
package app.playback2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.sun.net.httpserver.Headers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.channels.HistoryPlaybackAction;

import media.MediaServer;

/** The shared live player: CorePlayer.startPlayback through LivePlaybackController to media3. */
@RunWith(RobolectricTestRunner.class)
public class CorePlayerTest {
    private MediaServer server;

    @Before
    public void startServer() throws Exception {
        // A new server for each test. Its requests list records the path and headers of each
        // request, read by index in the order they arrived.
        server = MediaServer.start();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Runs up to 1500 rounds of 10 ms looper time plus a 2 ms real sleep, about 15 s of looper
     * time. It gives up silently when the rounds run out.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
    }

    private boolean start(String path) {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "QsaiTest/1.0");
        headers.put("Cookie", "mac=00:1A:79:00:00:01");
        // The surrounding spaces check trimming: the media item asserted below holds the URL
        // without them.
        return CorePlayer.INSTANCE.startPlayback(" " + server.url(path) + " ", "News 24", PlaybackMode.PIP,
                "http://portal.test/", headers);
    }

    @Test
    public void liveUrlWithHeadersPlaysInTheSharedPlayerAndRetriesWhenItEnds() throws Exception {
        String url = server.url("/live/user/pass/sample.ts");
        assertTrue(start("/live/user/pass/sample.ts"));
        ExoPlayer player = LivePlaybackController.sharedPlayer;
        assertSame(player, CorePlayer.player);
        assertEquals(url, player.getCurrentMediaItem().localConfiguration.uri.toString());
        await(() -> player.getPlaybackState() == Player.STATE_READY);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        // The first request carries the headers passed in, and the referer argument arrives as the
        // Referer header.
        Headers sent = server.requests.get(0).headers;
        assertEquals("QsaiTest/1.0", sent.getFirst("User-Agent"));
        assertEquals("mac=00:1A:79:00:00:01", sent.getFirst("Cookie"));
        assertEquals("http://portal.test/", sent.getFirst("Referer"));
        CoreState state = (CoreState) CorePlayer.getState().getValue();
        assertEquals(url, state.currentPlaybackUrl);
        assertEquals("News 24", state.currentTitle);
        // The start is recorded in recentChannels with the trimmed URL and no logo.
        HistoryItem recent = (HistoryItem) LivePlaybackController.recentChannels.get(0);
        assertEquals(url, recent.url);
        assertEquals(null, recent.logoUrl);

        // The 3 s stream ends: the live-ended retry prepares the same URL again 5 s later.
        await(() -> player.getPlaybackState() == Player.STATE_ENDED);
        assertEquals(1, LivePlaybackController.liveEndedRetryCount);
        int requests = server.requests.size();
        // Counts requests from the moment the stream ended, so the request at that index is the
        // retry. It must be for the same path and carry the same Cookie.
        await(() -> server.requests.size() > requests);
        assertTrue(server.requests.size() > requests);
        assertEquals("/live/user/pass/sample.ts", server.requests.get(requests).path);
        assertEquals("mac=00:1A:79:00:00:01", server.requests.get(requests).headers.getFirst("Cookie"));
    }

    @Test
    public void aHistoryEntryPlaysAgainWithTheHeadersOfItsUrl() throws Exception {
        assertTrue(start("/live/user/pass/sample.ts"));
        await(() -> !server.requests.isEmpty());
        // Switching to gone.ts with no headers means the replay below cannot reuse the latest
        // start's headers; they must come from the sample.ts URL.
        assertTrue(CorePlayer.INSTANCE.startPlayback(server.url("/live/user/pass/gone.ts"), "Sport", PlaybackMode.PIP, null, new HashMap<>()));
        await(() -> LivePlaybackController.sharedPlayer.getPlayerError() != null);
        int requests = server.requests.size();
        new HistoryPlaybackAction().play(server.url("/live/user/pass/sample.ts"));
        await(() -> server.requests.size() > requests);
        assertEquals("/live/user/pass/sample.ts", server.requests.get(requests).path);
        assertEquals("mac=00:1A:79:00:00:01", server.requests.get(requests).headers.getFirst("Cookie"));
    }

    @Test
    public void aStreamThatFailsIsMarkedBadAndStopped() throws Exception {
        assertTrue(start("/live/user/pass/gone.ts"));
        ExoPlayer player = LivePlaybackController.sharedPlayer;
        await(() -> player.getPlayerError() != null);
        // A 404 response is recorded as failedUrl with the reason http_404.
        assertEquals(server.url("/live/user/pass/gone.ts"), LivePlaybackController.failedUrl);
        assertEquals("http_404", LivePlaybackController.failedReason);
        // The bad stream is isolated: stopped, and the next start begins clean.
        assertEquals("", LivePlaybackController.currentPlaybackUrl);
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void unresolvedStalkerPlaceholderIsRefused() {
        assertFalse(CorePlayer.INSTANCE.startPlayback("stalker://stream/7", "Ch", PlaybackMode.PIP, null, new HashMap<>()));
        assertTrue(server.requests.isEmpty());
    }
}
