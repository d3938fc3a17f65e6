package app.blueprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.AppConfig;
import app.model.PortalType;
import app.model.SourceConfig;
import app.stalker.StalkerRepository;
import app.xtream.XtreamLiveCategory;
import app.xtream.XtreamLiveStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.stalker.StalkerPortalStub;

@RunWith(RobolectricTestRunner.class)
public class ProviderFingerprintTest {

    /** A portal's live lists as a repository hands them in. */
    private static final class Portal implements ClassifierApi {
        final List<XtreamLiveCategory> categories;
        final List<XtreamLiveStream> streams;

        Portal(List<XtreamLiveCategory> categories, List<XtreamLiveStream> streams) {
            this.categories = categories;
            this.streams = streams;
        }

        @Override public String resolveLabel(String streamId, String containerExtension) { return streamId; }
        @Override public Object loadRules(String categoryId, Continuation c) {
            List<XtreamLiveStream> out = new ArrayList<>();
            for (XtreamLiveStream s : streams) if (categoryId.isEmpty() || s.categoryId.equals(categoryId)) out.add(s);
            return out;
        }
        @Override public Object loadCountries(String streamId, Continuation c) { return Collections.emptyList(); }
        @Override public Object loadAll(Continuation c) { return categories; }
    }

    private static ProviderFingerprint fingerprint(String key, ClassifierApi api) throws InterruptedException {
        return (ProviderFingerprint) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> PortalBlueprint.INSTANCE.computeFingerprint(key, api, c));
    }

    private static XtreamLiveStream stream(int id, String name, String category) {
        return new XtreamLiveStream(String.valueOf(id), name, category, null, null, null, false, null, 0);
    }

    @Test
    public void fingerprintsAPrefixPortalAndPersistsItsCountryGroups() throws Exception {
        String[][] cats = {{"1", "EU | GERMANY"}, {"2", "EU | FRANCE"}, {"3", "AM | USA"}, {"4", "ASIA | INDIA"},
                {"5", "AR | SAUDI"}, {"6", "Misc"}, {"7", "Events 2"}, {"8", "XXX | Adult"}, {"9", "24/7 | Crime"}};
        List<XtreamLiveCategory> categories = new ArrayList<>();
        for (String[] c : cats) categories.add(new XtreamLiveCategory(c[0], c[1]));
        String[][] names = {{"DE| ZDF", "1"}, {"FR| TF1", "2"}, {"US| CNN", "3"}, {"TM| Sun", "4"}, {"HINDI| Star", "4"},
                {"AR| MBC", "5"}, {"Foo", "6"}, {"NO MATCH", "7"}, {"DE| Blue", "8"}, {"Crime", "9"}};
        List<XtreamLiveStream> streams = new ArrayList<>();
        for (int i = 0; i < 2000; i++) streams.add(stream(i, names[i % 10][0] + " " + i, names[i % 10][1]));

        ProviderFingerprint fp = fingerprint("http://portal.test|u", new Portal(categories, streams));
        assertEquals(FilterScope.CHANNEL_PREFIX, fp.blueprintId);
        assertEquals(SeparatorStyle.SPACED_PIPE, fp.liveSeparator);
        assertTrue(fp.liveHasRegionTier);
        assertEquals(70, fp.livePrefixCoveragePct);
        assertEquals(List.of("GERMANY", "FRANCE", "USA", "TAMIL", "HINDI", "SAUDI ARABIA"), fp.liveCountryOrder);

        // the groups survive a restart: read back from preferences, ordered by region, then name
        PrefixGroupCache.cache.clear();
        PortalBlueprint.INSTANCE.getCache().clear();
        assertEquals(FilterScope.CHANNEL_PREFIX, PortalBlueprint.INSTANCE.loadCachedMode("http://portal.test|u"));
        Pair groups = PrefixGroupCache.getGroups("http://portal.test|u");
        assertEquals(List.of("FRANCE", "GERMANY", "USA", "HINDI", "TAMIL", "SAUDI ARABIA", "\u25e6 Misc"), groups.getFirst());
        assertEquals(List.of("4"), ((Map) groups.getSecond()).get("TAMIL"));
    }

    @Test
    public void fingerprintsAStalkerPortal() throws Exception {
        StalkerPortalStub portal = new StalkerPortalStub(Paths.get("stubs/stalker", "portal.json"));
        try {
            AppConfig.setPortal(new SourceConfig("p1", "Stalker", PortalType.STALKER, portal.portalUrl(), "", "", "00:1a:79:00:00:01", true));
            ProviderFingerprint fp = fingerprint("stalker-p1", new StalkerRepository());
            assertEquals(FilterScope.CATEGORY, fp.blueprintId);
            assertEquals(List.of("DE | Sport", "FR | Info"), fp.liveCategoryOrder);
            assertEquals(List.of("GERMANY", "FRANCE"), fp.liveCountryOrder);
            assertEquals(FilterScope.CATEGORY, PortalBlueprint.INSTANCE.loadCachedMode("stalker-p1"));
        } finally {
            portal.close();
        }
    }

    @Test
    public void untaggedPortalsKeepTheirCategories() {
        ProviderFingerprint fp = PortalBlueprint.INSTANCE.buildBlueprint("p",
                List.of(new XtreamLiveCategory("1", "Sport"), new XtreamLiveCategory("2", "News")),
                List.of(stream(1, "ZDF HD", "1"), stream(2, "OSN| Yahala", "2")));
        assertEquals(FilterScope.CATEGORY, fp.blueprintId);
        assertEquals(SeparatorStyle.NONE, fp.liveSeparator);
        assertEquals(0, fp.livePrefixCoveragePct);
        assertEquals(List.of("Sport", "News"), fp.liveCategoryOrder);
    }
}
