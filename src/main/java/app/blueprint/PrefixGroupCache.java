/*
 * Groups a portal's live streams under country keys, keeps the result per portal in a shared
 * in-memory map and mirrors it to shared preferences as JSON. buildAndPersistGroups fills both
 * stores, and restoreFromDisk refills the memory map from the stored JSON, but only while the
 * portal's cached mode is CHANNEL_PREFIX. getGroups calls restoreFromDisk first and only then
 * reads the memory map. Keys starting with "◦" mark holding groups rather than clean countries.
 * Region and language name sets sit alongside as static data.
 */
package app.blueprint;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import android.content.SharedPreferences;
import android.util.Log;

import app.vod.ValueMapper;
import com.quaratix.tv.QsaiApp;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;
import app.xtream.XtreamLiveCategory;
import app.xtream.XtreamLiveStream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the channel-prefix grouping of a portal, persists it to shared preferences
 * and restores it from there on later runs.
 */
public abstract class PrefixGroupCache {
    /**
     * Holds one ChannelGroups per portal key; both the build and the restore path write it and
     * getGroups reads it, so it is a concurrent map.
     */
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    /**
     * Returns the group order paired with the group-to-category-ids map, or null when restore
     * declines or no entry exists. Because restoreFromDisk answers true for an existing memory
     * entry, groups built in this run come back without a disk read, provided the mode check
     * passes.
     */
    public static Pair getGroups(final String portalKey) {
        if (!restoreFromDisk(portalKey)) {
            return null;
        }
        final ChannelGroups cg = (ChannelGroups) cache.get(portalKey);
        if (cg == null) {
            return null;
        }
        return new Pair(cg.groupOrder, cg.byGroup);
    }

    public static void buildAndPersistGroups(final String portalKey,
                                             final List categories,
                                             final List liveStreams) {
        // Portals with fewer than 2000 live streams are left alone: nothing is built, stored or
        // logged, and any earlier memory entry stays.
        if (StringsKt.isBlank(portalKey) || liveStreams.size() < 2000) {
            return;
        }
        // The id-to-name map is sized from the category count, with a floor of 16.
        final int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(categories, 10));
        final int initialCapacity = mapCapacity < 16 ? 16 : mapCapacity;
        final LinkedHashMap categoryMap = new LinkedHashMap(initialCapacity);
        for (final Object category : categories) {
            // A duplicate category id keeps the last name seen.
            categoryMap.put(((XtreamLiveCategory) category).categoryId,
                    ((XtreamLiveCategory) category).categoryName);
        }

        final LinkedHashMap groupMembers = new LinkedHashMap();
        final HashMap totalCounts = new HashMap();
        final HashMap realCounts = new HashMap();
        int excluded = 0;

        for (final Object stream : liveStreams) {
            final String catId = ((XtreamLiveStream) stream).categoryId;
            final String streamName = ((XtreamLiveStream) stream).name;
            final String catName = (String) categoryMap.get(catId);
            // A stream whose category id has no known name is classified with an empty name.
            final String safeCatName = catName == null ? "" : catName;
            // Streams of ignored categories are neither grouped nor counted.
            if (ChannelGroupClassifier.classify(safeCatName) instanceof DefaultInputFilter) {
                continue;
            }
            // English or otherwise kinded categories are not grouped but are counted in excluded,
            // which later adds to the represented figure.
            if (EnglishCategoryRules.isEnglishCategory(safeCatName)
                    || ChannelRules.categoryKind(safeCatName) != null) {
                excluded++;
                continue;
            }
            final String key = CountryDetector.detectCountryOrFallback(streamName, safeCatName);

            // Each group collects the distinct category ids of its streams, in first-seen order.
            Set value = (Set) groupMembers.get(key);
            if (value == null) {
                value = new LinkedHashSet();
                groupMembers.put(key, value);
            }
            ((LinkedHashSet) value).add(((XtreamLiveStream) stream).categoryId);

            // Map.merge stores 1 for a new key and otherwise combines the old value with 1 through
            // the adapter. totalCounts covers every grouped stream; realCounts covers only streams
            // whose name is not a placeholder.
            totalCounts.merge(key, 1, new PlusAdapter(0));
            if (!CategoryMapper.isPlaceholder(streamName)) {
                realCounts.merge(key, 1, new PlusAdapter(1));
            }
        }

        // Only groups holding at least one real channel are kept.
        final ArrayList withRealChannels = new ArrayList();
        // A group made only of placeholder streams has no realCounts entry, so it is left out of
        // the order, yet it still appears in the persisted category-id map.
        for (final Object countryKey : groupMembers.keySet()) {
            final Integer realCount = (Integer) realCounts.get((String) countryKey);
            if ((realCount != null ? realCount.intValue() : 0) > 0) {
                withRealChannels.add(countryKey);
            }
        }
        final ArrayList cleanGroups = new ArrayList();
        final ArrayList holdingGroups = new ArrayList();
        for (final Object countryKey : withRealChannels) {
            // Keys without the "◦" mark count as clean countries and the rest as holding groups;
            // both lists feed only the log.
            if (!StringsKt.startsWith((String) countryKey, "◦", false)) {
                cleanGroups.add(countryKey);
            } else {
                holdingGroups.add(countryKey);
            }
        }

        // The display order covers only groups with real channels, sorted by two ValueMapper keys,
        // the first taking priority.
        final List ordered = CollectionsKt.sortedWith(withRealChannels,
                ComparisonsKt.compareBy(new ValueMapper(19), new ValueMapper(20)));
        final Set countValues = totalCounts.entrySet();
        final ArrayList representedEntries = new ArrayList();
        for (final Object element : (Iterable) countValues) {
            final Object countryKey = ((Map.Entry) element).getKey();
            if (!StringsKt.startsWith((String) countryKey, "◦", false)) {
                representedEntries.add(element);
            }
        }
        int representedPlain = 0;
        for (final Object entry : representedEntries) {
            representedPlain += ((Number) ((Map.Entry) entry).getValue()).intValue();
        }
        // For example, totals {FRANCE=5, ◦X=3} with 2 excluded streams give represented 5 + 2 = 7,
        // against a coverageTotal of 8.
        final int represented = representedPlain + excluded;

        // Copies each group's id set into a list, keeping every group, including those left out of
        // ordered.
        final LinkedHashMap cacheMap = new LinkedHashMap(
                MapsKt.mapCapacity(groupMembers.size()));
        final Set groupEntries = groupMembers.entrySet();
        for (final Object element : groupEntries) {
            cacheMap.put(((Map.Entry) element).getKey(),
                    CollectionsKt.toList((Iterable) ((Map.Entry) element).getValue()));
        }
        cleanGroups.size();
        for (final Object element : totalCounts.values()) {
            ((Number) element).intValue();
        }

        final ChannelGroups cg = new ChannelGroups(cacheMap, ordered);
        // The memory entry is replaced before persisting, so a failed write still leaves this
        // run's groups available.
        cache.put(portalKey, cg);

        // Best-effort persistence; failures are swallowed.
        try {
            final JSONObject catIds = new JSONObject();
            final Set cacheEntries = cacheMap.entrySet();
            for (final Object element : cacheEntries) {
                catIds.put((String) ((Map.Entry) element).getKey(),
                        new JSONArray((List) ((Map.Entry) element).getValue()));
            }
            // restoreFromDisk reads this layout back: it requires schema 1 and a non-empty ordered
            // and catIds. portalKey, blueprint and ts are stored but not checked there.
            final String json = new JSONObject()
                    .put("portalKey", portalKey)
                    .put("blueprint", "CHANNEL_PREFIX")
                    .put("schema", 1)
                    .put("ts", System.currentTimeMillis())
                    .put("ordered", new JSONArray(ordered))
                    .put("catIds", catIds)
                    .toString();
            // The record is stored under the portal key itself; apply queues the write rather than
            // blocking.
            QsaiApp.appContext
                    .getSharedPreferences("qsai_prefix_grouping_cache", 0)
                    .edit().putString(portalKey, json).apply();
            Log.i("QSAI_PREFIX_RAIL", "prefix grouping PERSISTED portal=" + portalKey
                    + " groups=" + ordered.size());
        } catch (Throwable error) {
            // The failure is wrapped and dropped, so the method still goes on to log the build.
            ResultKt.createFailure(error);
        }

        // Observability: clean countries, holding groups, represented coverage.
        final int groupsBuilt = groupMembers.size();
        final int cleanCountries = cleanGroups.size();
        final int holdingCount = holdingGroups.size();

        // coverageTotal sums every grouped stream, holding groups included, but not the excluded
        // ones.
        final Collection coverageValues = totalCounts.values();
        int coverageTotal = 0;
        for (final Object element : (Iterable) coverageValues) {
            coverageTotal += ((Number) element).intValue();
        }

        // Only the first 14 groups of the order are logged.
        final List top = CollectionsKt.take(ordered, 14);
        String logMessage = "prefix grouping built portal=" + portalKey + " groups=" + groupsBuilt;
        logMessage = logMessage + " cleanCountries=" + cleanCountries
                + " holding=" + holdingCount + " represented=" + represented
                + "/" + coverageTotal + " [STEP3b] top=";
        logMessage = logMessage + top;
        Log.i("QSAI_PREFIX_RAIL", logMessage);
    }

    /**
     * Returns true when the portal's groups are in memory after this call and false on any
     * rejection or exception.
     */
    public static boolean restoreFromDisk(String portalKey) {
        final ConcurrentHashMap memo = cache;
        // The mode check runs before the memory lookup, so even an entry built in this run is
        // reported as absent unless the cached mode is CHANNEL_PREFIX.
        if (StringsKt.isBlank(portalKey)
                || PortalBlueprint.INSTANCE.loadCachedMode(portalKey) != FilterScope.CHANNEL_PREFIX) {
            return false;
        }
        if (memo.containsKey(portalKey)) {
            return true;
        }

        Object restored;
        try {
            final SharedPreferences prefs = QsaiApp.appContext
                    .getSharedPreferences("qsai_prefix_grouping_cache", 0);
            final String json = prefs.getString(portalKey, null);
            if (json == null) {
                return false;
            }
            final JSONObject root = new JSONObject(json);
            // A schema other than 1, or a missing ordered or catIds, rejects the whole record.
            if (root.optInt("schema", -1) != 1) {
                return false;
            }
            final JSONArray orderedArr = root.optJSONArray("ordered");
            if (orderedArr == null) {
                return false;
            }
            final JSONObject catIdsObj = root.optJSONObject("catIds");
            if (catIdsObj == null) {
                return false;
            }
            if (orderedArr.length() == 0 || catIdsObj.length() == 0) {
                return false;
            }

            final ArrayList ordered = new ArrayList(orderedArr.length());
            for (int i1 = 0, length = orderedArr.length(); i1 < length; i1++) {
                ordered.add(orderedArr.getString(i1));
            }
            final LinkedHashMap byName = new LinkedHashMap();
            final Iterator<String> keys = catIdsObj.keys();
            while (keys.hasNext()) {
                final String key = keys.next();
                // A catIds value that is not an array is skipped rather than failing the restore.
                final JSONArray array = catIdsObj.optJSONArray(key);
                if (array == null) {
                    continue;
                }

                final ArrayList list = new ArrayList(array.length());
                for (int j1 = 0, jl = array.length(); j1 < jl; j1++) {
                    list.add(array.getString(j1));
                }

                byName.put(key, list);
            }

            // byName can still be empty after the earlier length check, namely when no catIds
            // value is an array.
            if (ordered.isEmpty() || byName.isEmpty()) {
                restored = Boolean.FALSE;
            } else {
                final Collection persisted = ordered;
                int itemIndex = 0;
                for (final Object entry : persisted) {
                    if (!StringsKt.startsWith((String) entry, "◦", false) && ++itemIndex < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
                // Restored ids are stored as plain lists, in the same shape that
                // buildAndPersistGroups caches.
                cache.put(portalKey, new ChannelGroups(byName, ordered));
                Log.i("QSAI_PREFIX_RAIL", "prefix grouping RESTORED from disk portal="
                        + portalKey + " groups=" + ordered.size());
                restored = Boolean.TRUE;
            }
        } catch (Throwable error) {
            // Any exception from preferences or parsing becomes a Failure, which is mapped to
            // false below and leaves the memory map untouched.
            restored = ResultKt.createFailure(error);
        }

        if (restored instanceof Result.Failure) {
            restored = Boolean.FALSE;
        }
        return ((Boolean) restored).booleanValue();
    }

    // Region and language name sets.
    public static final Set europeCountries = SetsKt.setOf(new String[]{"ALBANIA", "ARMENIA", "AUSTRIA",
            "AZERBAIJAN", "BELARUS", "BELGIUM", "BOSNIA", "BULGARIA", "CROATIA", "CYPRUS", "CZECH REPUBLIC",
            "DENMARK", "ESTONIA", "EXYU", "FINLAND", "FRANCE", "GEORGIA", "GERMANY", "GREECE", "HUNGARY",
            "ICELAND", "IRELAND", "ITALY", "LATVIA", "LITHUANIA", "LUXEMBOURG", "NORTH MACEDONIA", "MALTA",
            "MONTENEGRO", "NETHERLANDS", "NORWAY", "POLAND", "PORTUGAL", "ROMANIA", "RUSSIA", "SERBIA",
            "SLOVAKIA", "SLOVENIA", "SPAIN", "SWEDEN", "SWITZERLAND", "UK", "UKRAINE"});
    /**
     * Asian country names, kept apart from the Indian languages, which have their own set.
     */
    public static final Set asiaCountries = SetsKt.setOf(new String[]{"AFGHANISTAN", "BANGLADESH", "CAMBODIA",
            "CHINA", "HONG KONG", "INDONESIA", "JAPAN", "KAZAKHSTAN", "MALAYSIA", "NEPAL", "PAKISTAN",
            "PHILIPPINES", "SINGAPORE", "SOUTH KOREA", "SRI LANKA", "TAIWAN", "TAJIKISTAN", "THAILAND",
            "UZBEKISTAN", "VIETNAM"});
    /**
     * Indian language names plus INDIA, as a set.
     */
    public static final Set indiaLanguageSet = CollectionsKt.toSet(CollectionsKt.listOf(new String[]{"HINDI", "TAMIL", "TELUGU",
            "PUNJABI", "MALAYALAM", "MARATHI", "GUJARATI", "BENGALI", "KANNADA", "BHOJPURI", "ODIA", "ASSAMESE",
            "INDIA"}));
    /**
     * The Oceania set holds only Australia and New Zealand.
     */
    public static final Set oceaniaCountries = SetsKt.setOf(new String[]{"AUSTRALIA", "NEW ZEALAND"});
    /**
     * Americas names, which also include the regional labels LATINO and CARIBBEAN.
     */
    public static final Set americasCountries = SetsKt.setOf(new String[]{"USA", "CANADA", "MEXICO", "BRAZIL",
            "ARGENTINA", "COLOMBIA", "LATINO", "CARIBBEAN", "HAITI", "COSTA RICA", "CHILE", "VENEZUELA",
            "ECUADOR", "HONDURAS"});
    /**
     * Middle East and North Africa names, which also include the language label ARABIC.
     */
    public static final Set middleEastCountries = SetsKt.setOf(new String[]{"ARABIC", "TURKEY", "IRAN", "ISRAEL",
            "KURDISTAN", "EGYPT", "SAUDI ARABIA", "UNITED ARAB EMIRATES", "QATAR", "KUWAIT", "IRAQ", "LEBANON",
            "JORDAN", "SYRIA", "MOROCCO", "ALGERIA", "TUNISIA", "LIBYA", "SUDAN", "OMAN", "BAHRAIN", "YEMEN",
            "PALESTINE", "MAURITANIA"});
    /**
     * Africa names, which include AFRICA as a generic label.
     */
    public static final Set africaCountries = SetsKt.setOf(new String[]{"SOUTH AFRICA", "AFRICA", "NIGERIA",
            "GHANA", "KENYA", "MAURITIUS", "UGANDA", "SENEGAL", "CAMEROON", "MALI", "SOMALIA", "CAPE VERDE"});
    /**
     * Holds the same thirteen names as indiaLanguageSet as an ordered list, with INDIA first.
     */
    public static final List indiaLanguageList = CollectionsKt.listOf(new String[]{"INDIA", "HINDI", "TAMIL", "TELUGU",
            "PUNJABI", "MALAYALAM", "MARATHI", "GUJARATI", "BENGALI", "KANNADA", "BHOJPURI", "ODIA",
            "ASSAMESE"});
}
