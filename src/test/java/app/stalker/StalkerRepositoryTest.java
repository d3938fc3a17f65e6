/*
 * Exercises the Stalker repository against a local portal stub, calling its suspend methods from
 * Java through a blocking bridge. Each test first starts the stub from a data file and installs it
 * as the app's portal with a chosen MAC, and stop closes the stub afterwards. The tests load the
 * category list, a category's channels, a channel's short guide and a stream link. They also check
 * that the session holder records how the portal was classified, that expired tokens are renewed,
 * that a portal without genres is grouped by country, and that an unknown MAC fails.
 */
package app.stalker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.config.AppConfig;
import app.model.PortalType;
import app.model.SourceConfig;
import app.provider.ProviderType;
import app.xtream.XtreamEpgEvent;
import app.xtream.XtreamLiveCategory;
import app.xtream.XtreamLiveStream;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stalker.StalkerPortalStub;

@RunWith(RobolectricTestRunner.class)
public class StalkerRepositoryTest {
    private StalkerPortalStub portal;
    /**
     * JUnit builds a new test instance for each test, so every test starts with its own
     * repository.
     */
    private final StalkerRepository repository = new StalkerRepository();

    /**
     * Every test calls this before any repository call: it starts the stub and makes it the
     * configured portal, so portal is set by the time stop runs.
     */
    private void usePortal(String dataFile, String mac) throws Exception {
        portal = new StalkerPortalStub(Paths.get("stubs/stalker", dataFile));
        AppConfig.setPortal(new SourceConfig("p1", "Stalker", PortalType.STALKER, portal.portalUrl(), "", "", mac, true));
    }

    @After
    public void stop() {
        portal.close();
    }

    /**
     * Bridges Java to Kotlin suspend functions. runBlocking with an empty context hands its
     * continuation to the given call and blocks the test thread until the call's result is ready,
     * then returns that result untyped.
     */
    private static Object run(Function1<kotlin.coroutines.Continuation, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    /**
     * Turns categories into "id=name" and any other item into "streamId=name" by casting to
     * XtreamLiveStream. A list holding anything else fails with ClassCastException.
     */
    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(item instanceof XtreamLiveCategory ? ((XtreamLiveCategory) item).categoryId + "=" + ((XtreamLiveCategory) item).categoryName
                    : ((XtreamLiveStream) item).streamId + "=" + ((XtreamLiveStream) item).name);
        }
        return names;
    }

    @Test
    public void genresStreamsShortEpgAndStreamLink() throws Exception {
        usePortal("portal.json", "00:1a:79:00:00:01");
        List<?> categories = (List<?>) run(repository::loadAll);
        assertEquals(List.of("10=DE | Sport", "11=FR | Info"), names(categories));
        // After a portal with genres loads its categories, the shared session is classified as the
        // standard kind.
        assertEquals(ProviderType.STALKER_STANDARD, StalkerSessionHolder.getSession().classification);

        // three channels over two ordered_list pages of two
        List<?> streams = (List<?>) run(c -> repository.loadRules("10", c));
        assertEquals(List.of("101=DE: Sport Eins", "102=DE: Sport Zwei", "103=DE: Tor TV"), names(streams));
        XtreamLiveStream first = (XtreamLiveStream) streams.get(0);
        // The first channel is expected to carry the replay flag and to keep the category id it
        // was loaded under.
        assertTrue(first.hasReplay);
        assertEquals("10", first.categoryId);

        String url = repository.resolveLabel("101", "");
        // The link must sit on the stub's root under /play/live.php, with the stream id and then a
        // play token; the url is the assertion message, so a failure shows it.
        assertTrue(url, url.startsWith(portal.root() + "/play/live.php?stream=101&play_token="));

        List<?> epg = (List<?>) run(c -> repository.loadCountries("101", c));
        assertTrue(epg.size() >= 3);
        XtreamEpgEvent now = (XtreamEpgEvent) epg.get(0);
        assertTrue(now.title, now.isNow);
        // Starting at 0 means the first event always passes. Each later event must start at or
        // after the previous event's end, so the guide must be ordered and free of overlaps.
        long previousEnd = 0L;
        for (Object item : epg) {
            XtreamEpgEvent event = (XtreamEpgEvent) item;
            assertTrue(event.startMillis >= previousEnd);
            assertTrue(List.of("Fussball am Morgen", "Bundesliga live", "Sport am Abend").contains(event.title));
            previousEnd = event.endMillis;
        }
    }

    @Test
    public void anExpiredTokenIsRenewedForTheChannelsAndTheShortEpg() throws Exception {
        usePortal("portal.json", "00:1a:79:00:00:01");
        run(repository::loadAll);
        // After loadAll has opened a session, the stub invalidates its tokens, so the next
        // loadRules only returns all 3 channels if the repository renews the token.
        portal.expireTokens();
        assertEquals(3, ((List<?>) run(c -> repository.loadRules("10", c))).size());
        // The tokens are expired again before the guide call, so loadCountries has to renew them
        // as well.
        portal.expireTokens();
        assertTrue(((List<?>) run(c -> repository.loadCountries("101", c))).size() >= 3);
    }

    @Test
    public void portalWithoutGenresGroupsOrderedListChannelsByCountry() throws Exception {
        // This MAC is written in upper case, while the other passing tests use lower case.
        usePortal("portal-legacy.json", "00:1A:79:00:00:02");
        List<?> categories = (List<?>) run(repository::loadAll);
        // With no genres, the categories are built per country: the id is
        // "stalker_fallback_country:" plus the code, and the name is "LIVE | <code> | General".
        assertEquals(List.of("stalker_fallback_country:DE=LIVE | DE | General", "stalker_fallback_country:FR=LIVE | FR | General"),
                names(categories));
        assertEquals(ProviderType.STALKER_LEGACY_NO_GENRES, StalkerSessionHolder.getSession().classification);

        List<?> german = (List<?>) run(c -> repository.loadRules("stalker_fallback_country:DE", c));
        // Only the German channels 301 and 303 come back for the DE fallback id, in the order the
        // list pages give them.
        assertEquals(List.of("301=DE: Erstes", "303=DE: Zweites"), names(german));
        assertNotEquals("", repository.resolveLabel("303", ""));
    }

    @Test
    public void unregisteredMacFailsTheHandshake() throws Exception {
        // MAC ...:99 is not registered with the stub, so the handshake is refused.
        usePortal("portal.json", "00:1A:79:00:00:99");
        assertThrows(IllegalStateException.class, () -> run(repository::loadAll));
        // resolveLabel raises the same exception, even when it is given a non-empty second
        // argument.
        assertThrows(IllegalStateException.class, () -> repository.resolveLabel("101", "ffrt /ch/101"));
    }
}
