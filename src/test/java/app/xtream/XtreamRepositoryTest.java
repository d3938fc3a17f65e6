/*
 * Tests the Xtream repository against a local Xtream server stub, calling its suspend methods from
 * Java through a blocking helper. startPortal starts the stub before each test and configures it
 * as the portal with the correct password; stopPortal closes it afterwards. The tests cover
 * loading categories and streams, and how the working base URL is remembered and chosen. They also
 * cover a refused login, decoding of the short and full guide, and how stream URLs are built.
 */
package app.xtream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.config.AppConfig;
import app.core.AppContextHolder;
import app.model.PortalType;
import app.model.SourceConfig;
import app.prefs.ServerUrlStore;
import app.provider.ProviderType;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import xtream.XtreamServer;

@RunWith(RobolectricTestRunner.class)
public class XtreamRepositoryTest {
    private XtreamServer server;
    /**
     * JUnit creates a new instance per test, so each test has a fresh repository.
     */
    private final XtreamRepository repository = new XtreamRepository();

    @Before
    public void startPortal() throws Exception {
        server = new XtreamServer(Paths.get("stubs/xtream"));
        usePortal(server.baseUrl(), "demo-pass");
    }

    @After
    public void stopPortal() {
        server.close();
    }

    /**
     * Installs an API portal with user "demo" and the given password as the app's configured
     * portal.
     */
    private static void usePortal(String url, String password) {
        AppConfig.setPortal(new SourceConfig("p1", "Demo", PortalType.API, url, "demo", password, "", true));
    }

    /**
     * A single-method interface lets method references and lambdas such as repository::loadAll
     * take the raw continuation and return the suspend result as Object.
     */
    private interface Call {
        @SuppressWarnings("rawtypes")
        Object run(kotlin.coroutines.Continuation continuation);
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(Call call) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.run(continuation));
    }

    @Test
    public void loadsLiveCategoriesAndRemembersTheWorkingBase() throws Exception {
        List<XtreamLiveCategory> categories = await(repository::loadAll);
        // The stub lists 6 categories, and the first keeps its id "1" and its name as sent.
        assertEquals(6, categories.size());
        assertEquals(new XtreamLiveCategory("1", "FR | TF1 & France TV"), categories.get(0));
        assertEquals(ProviderType.XTREAM_STANDARD, AppConfig.providerType);
        // After a successful load, the stub's base is stored as the resolved base URL.
        assertEquals(server.baseUrl(), ServerUrlStore.getResolvedBaseUrl(AppContextHolder.getContext(), ""));
    }

    @Test
    public void fallsBackToTheRememberedWorkingBaseWhenTheConfiguredOneFails() throws Exception {
        // Binding port 0 takes a free port, and closing the socket at once leaves a port where
        // connections are refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        usePortal("http://127.0.0.1:" + closedPort, "demo-pass");
        // The remembered working URL is stored with the player_api path and a query, yet the
        // stream URL below is built on the bare base.
        ServerUrlStore.saveWorkingUrl(AppContextHolder.getContext(), server.baseUrl() + "/player_api.php?action=x");
        List<XtreamLiveCategory> categories = await(repository::loadAll);
        assertEquals("USA Sports", categories.get(4).categoryName);
        // The stream URL is base + "/live/" + user + "/" + password + "/" + stream id + ".ts", so
        // stream 101 gives .../live/demo/demo-pass/101.ts.
        assertEquals(server.baseUrl() + "/live/demo/demo-pass/101.ts", repository.resolveLabel("101", ""));
    }

    @Test
    public void theConfiguredBaseWinsOverADeadWorkingBase() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The remembered base now points at the closed port while the configured one is live.
        ServerUrlStore.saveWorkingUrl(AppContextHolder.getContext(), "http://127.0.0.1:" + closedPort + "/player_api.php");
        // Category "1" holds 2 streams, loaded from the configured base.
        assertEquals(2, ((List<?>) await(c -> repository.loadRules("1", c))).size());
        assertEquals(server.baseUrl() + "/live/demo/demo-pass/101.ts", repository.resolveLabel("101", ""));
    }

    @Test
    public void refusedLoginFailsWithTheServersReasonAndUnknownStreamHasNoEpg() throws Exception {
        // This call runs while the password is still correct: an unknown stream id gives an empty
        // guide, not an error.
        assertTrue(((List<?>) await(c -> repository.loadCountries("999", c))).isEmpty());
        usePortal(server.baseUrl(), "wrong");
        try {
            await(repository::loadAll);
            fail("a refused login must not load categories");
        } catch (IllegalStateException refused) {
            // The message names the action and the server's auth field, here "get_live_categories:
            // auth=0".
            assertEquals("get_live_categories: auth=0", refused.getMessage());
        }
    }

    @Test
    public void loadsTheLiveStreamsOfACategoryOrAll() throws Exception {
        List<XtreamLiveStream> french = await(c -> repository.loadRules("1", c));
        assertEquals(2, french.size());
        XtreamLiveStream tf1 = french.get(0);
        assertEquals("101", tf1.streamId);
        assertEquals("FR: TF1 HD", tf1.name);
        assertEquals("tf1.fr", tf1.epgChannelId);
        assertTrue(tf1.hasReplay);
        // The second French stream carries no replay flag, so the flag is read per stream.
        assertFalse(french.get(1).hasReplay);
        // An empty category id returns the streams of every category, all 6.
        assertEquals(6, ((List<?>) await(c -> repository.loadRules("", c))).size());
    }

    @Test
    public void shortEpgDecodesTitlesAndMarksTheRunningProgramme() throws Exception {
        long now = System.currentTimeMillis();
        List<XtreamEpgEvent> events = await(c -> repository.loadCountries("101", c));
        // The stand-in sends the next 4 listings; a slot it sends twice is kept once.
        assertTrue(events.size() == 3 || events.size() == 4);
        XtreamEpgEvent first = events.get(0);
        assertTrue(first.isNow);
        // The event marked as now must be the one whose start and end enclose the current time.
        assertTrue(first.startMillis <= now && now < first.endMillis);
        List<String> titles = Arrays.asList("Programmes de nuit", "Téléfoot matin", "Le Journal de 13h", "Après-midi cinéma", "Soirée spéciale");
        for (XtreamEpgEvent event : events) {
            assertTrue(event.title, titles.contains(event.title));
        }
    }

    @Test
    public void epgTextThatIsNotBase64IsKeptAsItIs() {
        // Text that is not valid Base64 is returned unchanged instead of being decoded into other
        // bytes.
        assertEquals("News", XtreamRepository.decodeBase64Text("News"));
        assertEquals("Show", XtreamRepository.decodeBase64Text("Show"));
    }

    @Test
    public void fullEpgDropsRepeatedRowsAndChoosesOneNowEvent() {
        long now = System.currentTimeMillis();
        // fetchFullEpg is not a suspend call, so it runs without the await bridge.
        List<XtreamEpgEvent> events = repository.fetchFullEpg("101");
        // 6 daily slots on 3 days, one slot sent twice each day.
        assertEquals(15, events.size());
        int running = 0;
        for (XtreamEpgEvent event : events) {
            if (event.isNow) {
                running++;
                // The running event may be off by up to 300000 ms, five minutes, at either end.
                assertTrue(event.startMillis - 300000L <= now && now < event.endMillis + 300000L);
            }
        }
        // Only one event may be marked as running, even around slot boundaries.
        assertEquals(1, running);
        assertEquals("Programmes de nuit", events.get(0).title);
        assertEquals("Rediffusions", events.get(0).description);
    }

    @Test
    public void buildsTheLiveStreamUrlFromTheWorkingBase() {
        // An explicit extension is used as given; a blank one, here a single space, falls back to
        // .ts.
        assertEquals(server.baseUrl() + "/live/demo/demo-pass/501.m3u8", repository.resolveLabel("501", "m3u8"));
        assertEquals(server.baseUrl() + "/live/demo/demo-pass/101.ts", repository.resolveLabel("101", " "));
    }
}
