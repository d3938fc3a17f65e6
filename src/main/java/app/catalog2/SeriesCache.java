/*
 * Process-wide cache of series data for the active portal, held in static fields: categories,
 * series lists per category id, series info per id and TMDB metadata per language-and-id key. Each
 * synchronized member first compares the stored portal key with AppConfig.currentPortalKey(). On a
 * change, writers reset everything, getSeries and snapshot also reload the stored copy, and the
 * other readers report a miss or an empty view. Category and series changes are handed to a
 * background coroutine for saving, and restoreFromDisk reads them back from SharedPreferences JSON
 * only when the stored portal hash matches.
 */
package app.catalog2;

import app.metadata.SeriesMetadata;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.config.AppConfig;

import app.catalog.CoroutineTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quaratix.tv.QsaiApp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The synchronized members lock INSTANCE. The static helpers take no lock of their own, so calls
 * to them made outside those members are not serialised with them.
 */
public final class SeriesCache {
    private static final String DISK_CACHE_KEY = "series_cache_v1";
    private static final String DISK_CACHE_NAME = "qsai_series_disk_cache";
    private static final String TAG = "ACME_SERIES_CACHE";
    /**
     * Cleared by resetForPortal; set by setCategories, or on restore by the has_categories flag.
     */
    public static boolean categoriesLoaded;
    public static List<SeriesCategory> categories;
    /**
     * Handle of the latest background save, cancelled when a newer save starts.
     */
    public static Job saveJob;
    public static final LinkedHashMap<String, List<SeriesItem>> seriesByCategoryId;
    public static final LinkedHashMap<String, SeriesInfo> infoBySeriesId;
    public static final LinkedHashMap<String, SeriesMetadata> tmdbBySeriesKey;
    /**
     * Starts empty, so the first synchronized call with a non-empty configured key resets the
     * cache; a blank key also blocks saveToDisk.
     */
    public static String currentPortalKey = "";
    public static final SeriesCache INSTANCE = new SeriesCache();
    /**
     * Saves run on the IO dispatcher, and the SupervisorJob keeps one failed save from cancelling
     * the scope for later ones.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    static {
        categories = (List) EmptyList.INSTANCE;
        seriesByCategoryId = new LinkedHashMap<>();
        infoBySeriesId = new LinkedHashMap<>();
        tmdbBySeriesKey = new LinkedHashMap<>();
    }

    /**
     * Returns the SHA-256 digest of the UTF-8 key as lowercase hex, two digits per byte, so the
     * result is always 64 characters; restoreFromDisk compares it with the stored portal_hash.
     */
    public static String hashPortal(String portalKey) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = portalKey.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] binaryData = digest.digest(bytes);
        Intrinsics.checkNotNull(binaryData);
        // A limit of -1 disables truncation, so the "..." marker never appears.
        return ArraysKt.joinToString(binaryData, "", "", "", -1, "...", (Function1<Byte, CharSequence>) b -> String.format("%02x", b));
    }

    /**
     * Adopts the new key and clears every in-memory map and the loaded flag; it neither touches
     * the stored JSON nor cancels a pending save.
     */
    public static void resetForPortal(String portalKey) {
        currentPortalKey = portalKey;
        categories = (List) EmptyList.INSTANCE;
        seriesByCategoryId.clear();
        infoBySeriesId.clear();
        tmdbBySeriesKey.clear();
        categoriesLoaded = false;
    }

    /**
     * Loads categories and series lists from the stored JSON into the static fields without
     * clearing them first, which is why getSeries and snapshot call resetForPortal just before it.
     * It does not set currentPortalKey. Any exception, such as malformed JSON, is caught and
     * logged, and fields assigned before the failure stay assigned.
     */
    public static void restoreFromDisk(String portalKey) {
        Object result;
        try {
            Context appContext = QsaiApp.appContext;
            SharedPreferences prefs = appContext.getSharedPreferences(DISK_CACHE_NAME, 0);
            String raw = prefs.getString(DISK_CACHE_KEY, null);
            // No stored cache yet, so the state is left untouched.
            if (raw == null) {
                return;
            }
            JSONObject root = new JSONObject(raw);
            // The stored cache only belongs to the portal whose key hashes to the saved value.
            if (!Intrinsics.areEqual(root.optString("portal_hash"), hashPortal(portalKey))) {
                return;
            }
            JSONArray categoryArray = root.optJSONArray("categories");
            List<SeriesCategory> loadedCategories = null;
            if (categoryArray != null) {
                ArrayList<JSONObject> categoryObjects = new ArrayList<>(categoryArray.length());
                int i = 0;
                int length = categoryArray.length();
                while (i < length) {
                    int next = i + 1;
                    // optJSONObject returns null for elements that are not objects, so those are
                    // skipped instead of failing the whole restore.
                    JSONObject element = categoryArray.optJSONObject(i);
                    if (element != null) {
                        categoryObjects.add(element);
                    }
                    i = next;
                }
                ArrayList<SeriesCategory> destination = new ArrayList<>();
                Iterator<JSONObject> it = categoryObjects.iterator();
                while (it.hasNext()) {
                    JSONObject categoryObject = it.next();
                    // optString yields "" for a missing key, so entries without an id or name are
                    // dropped after trimming; for example {"id":" 7 ","name":"Drama"} becomes
                    // category 7, and {"id":"8"} is skipped.
                    String rawId = categoryObject.optString("id");
                    Intrinsics.checkNotNullExpressionValue(rawId, "optString(...)");
                    String id = StringsKt.trim(rawId).toString();
                    String rawName = categoryObject.optString("name");
                    Intrinsics.checkNotNullExpressionValue(rawName, "optString(...)");
                    String name = StringsKt.trim(rawName).toString();
                    SeriesCategory category = (StringsKt.isBlank(id) || StringsKt.isBlank(name)) ? null : new SeriesCategory(id, name);
                    if (category != null) {
                        destination.add(category);
                    }
                }
                loadedCategories = destination;
            }
            if (loadedCategories == null) {
                loadedCategories = (List) EmptyList.INSTANCE;
            }
            // Categories are replaced even when the array is missing, which leaves an empty list.
            categories = loadedCategories;
            // Without a has_categories flag the loaded state follows the list: three restored
            // categories give true, and none give false.
            categoriesLoaded = root.optBoolean("has_categories", !loadedCategories.isEmpty());
            JSONObject seriesRoot = root.optJSONObject("series");
            if (seriesRoot == null) {
                return;
            }
            Iterator<String> keys = seriesRoot.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A key whose value is not an array yields an empty list, which is then not
                // stored.
                JSONArray seriesArray = seriesRoot.optJSONArray(key);
                List<SeriesItem> items = null;
                if (seriesArray != null) {
                    ArrayList<JSONObject> seriesObjects = new ArrayList<>(seriesArray.length());
                    int i = 0;
                    int length = seriesArray.length();
                    while (i < length) {
                        int next = i + 1;
                        JSONObject element = seriesArray.optJSONObject(i);
                        if (element != null) {
                            seriesObjects.add(element);
                        }
                        i = next;
                    }
                    ArrayList<SeriesItem> destination2 = new ArrayList<>();
                    Iterator<JSONObject> it2 = seriesObjects.iterator();
                    while (it2.hasNext()) {
                        JSONObject seriesObject = it2.next();
                        String rawId = seriesObject.optString("id");
                        Intrinsics.checkNotNullExpressionValue(rawId, "optString(...)");
                        String id = StringsKt.trim(rawId).toString();
                        String rawName = seriesObject.optString("name");
                        Intrinsics.checkNotNullExpressionValue(rawName, "optString(...)");
                        String name = StringsKt.trim(rawName).toString();
                        SeriesItem item;
                        // Items need a non-blank trimmed id and name; each optional field below
                        // becomes null when it is blank after trimming.
                        if (!StringsKt.isBlank(id) && !StringsKt.isBlank(name)) {
                            String rawPoster = seriesObject.optString("poster");
                            Intrinsics.checkNotNullExpressionValue(rawPoster, "optString(...)");
                            String poster = StringsKt.trim(rawPoster).toString();
                            if (StringsKt.isBlank(poster)) {
                                poster = null;
                            }
                            String rawPlot = seriesObject.optString("plot");
                            Intrinsics.checkNotNullExpressionValue(rawPlot, "optString(...)");
                            String plot = StringsKt.trim(rawPlot).toString();
                            if (StringsKt.isBlank(plot)) {
                                plot = null;
                            }
                            String rawRelease = seriesObject.optString("release");
                            Intrinsics.checkNotNullExpressionValue(rawRelease, "optString(...)");
                            String release = StringsKt.trim(rawRelease).toString();
                            if (StringsKt.isBlank(release)) {
                                release = null;
                            }
                            String rawRating = seriesObject.optString("rating");
                            Intrinsics.checkNotNullExpressionValue(rawRating, "optString(...)");
                            String rating = StringsKt.trim(rawRating).toString();
                            if (StringsKt.isBlank(rating)) {
                                rating = null;
                            }
                            String rawPortal = seriesObject.optString("portal");
                            Intrinsics.checkNotNullExpressionValue(rawPortal, "optString(...)");
                            // The portal value is trimmed but kept even when empty, since
                            // SeriesItem only requires it to be non-null.
                            item = new SeriesItem(id, name, poster, plot, release, rating, StringsKt.trim(rawPortal).toString());
                        } else {
                            item = null;
                        }
                        if (item != null) {
                            destination2.add(item);
                        }
                    }
                    items = destination2;
                }
                if (items == null) {
                    items = (List) EmptyList.INSTANCE;
                }
                // Categories whose lists end up empty are left out, so getSeries returns null for
                // them rather than an empty list.
                if (!items.isEmpty()) {
                    seriesByCategoryId.put(key, items);
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A failure is only logged; callers see no error and keep whatever was already loaded.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            Log.w(TAG, "Unable to restore series disk cache", error);
        }
    }

    /**
     * Persists categories and series lists only, because the info and TMDB maps are not part of
     * DiskSnapshot. Does nothing while the portal key is blank.
     */
    public static void saveToDisk() {
        String portalKey = currentPortalKey;
        if (StringsKt.isBlank(portalKey)) {
            portalKey = null;
        }
        DiskSnapshot diskSnapshot = null;
        if (portalKey != null) {
            boolean loaded = categoriesLoaded;
            // Each list is copied so the background write sees a fixed state while later calls
            // keep changing the live maps.
            List<SeriesCategory> categoriesCopy = CollectionsKt.toList(categories);
            LinkedHashMap<String, List<SeriesItem>> seriesMap = seriesByCategoryId;
            LinkedHashMap seriesCopy = new LinkedHashMap(MapsKt.mapCapacity(seriesMap.size()));
            Iterator it = seriesMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                seriesCopy.put(entry.getKey(), CollectionsKt.toList((List) entry.getValue()));
            }
            diskSnapshot = new DiskSnapshot(portalKey, loaded, categoriesCopy, seriesCopy);
        }
        DiskSnapshot snapshot = diskSnapshot;
        if (snapshot == null) {
            return;
        }
        // Only the latest pending write is kept.
        Job previousJob = saveJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        // The task runs on scope, on the IO dispatcher, and the new job replaces the handle so
        // that the next save can cancel it.
        saveJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new CoroutineTask(snapshot, null, 13));
    }

    /**
     * Builds language|id from the trimmed parts, so (" 42 ", "en-US") gives "en-US|42", and the
     * same series in two languages gets two entries.
     */
    public static String cacheKey(String seriesId, String tmdbLanguage) {
        String language = StringsKt.trim(tmdbLanguage).toString();
        String id = StringsKt.trim(seriesId).toString();
        return language + "|" + id;
    }

    /**
     * On a portal mismatch this reports false without resetting, so stale entries stay in place
     * until a writer, getSeries or snapshot runs.
     */
    public final synchronized boolean hasTmdbCache(String seriesId, String tmdbLanguage) {
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        Intrinsics.checkNotNullParameter(tmdbLanguage, "tmdbLanguage");
        if (!currentPortalKey.equals(AppConfig.currentPortalKey())) {
            return false;
        }
        return tmdbBySeriesKey.containsKey(cacheKey(seriesId, tmdbLanguage));
    }

    /**
     * Returns null both for an unknown id and on a portal mismatch; like the other plain getters,
     * it never resets.
     */
    public final synchronized SeriesInfo getSeriesInfo(String seriesId) {
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        if (!currentPortalKey.equals(AppConfig.currentPortalKey())) {
            return null;
        }
        return infoBySeriesId.get(seriesId);
    }

    /**
     * Switches portal if needed, stores a copy of the list, marks categories as loaded and
     * schedules a save. An empty list is stored and marked loaded here, unlike through update.
     */
    public final synchronized void setCategories(List<SeriesCategory> loadedCategories) {
        Intrinsics.checkNotNullParameter(loadedCategories, "loadedCategories");
        String portalKey = AppConfig.currentPortalKey();
        if (!currentPortalKey.equals(portalKey)) {
            SeriesCache.resetForPortal(portalKey);
        }
        categories = CollectionsKt.toList(loadedCategories);
        categoriesLoaded = true;
        saveToDisk();
    }

    /**
     * Stores categories the series screen fetched. An empty list (a failed or empty fetch) leaves
     * the cache as it is.
     */
    public static void update(List<SeriesCategory> loadedCategories) {
        if (!loadedCategories.isEmpty()) {
            INSTANCE.setCategories(loadedCategories);
        }
    }

    /**
     * Replaces the whole list for the category with a copy and schedules a save. An empty list is
     * kept in memory but dropped by the next restore.
     */
    public final synchronized void putSeries(String categoryId, List<SeriesItem> series) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(series, "series");
        String portalKey = AppConfig.currentPortalKey();
        if (!currentPortalKey.equals(portalKey)) {
            SeriesCache.resetForPortal(portalKey);
        }
        seriesByCategoryId.put(categoryId, CollectionsKt.toList(series));
        saveToDisk();
    }

    /**
     * Keyed by info.id, so a later info with the same id replaces the earlier one. It is not
     * persisted, so it is lost on a portal switch or when the process ends.
     */
    public final synchronized void putSeriesInfo(SeriesInfo info) {
        String portalKey = AppConfig.currentPortalKey();
        if (!currentPortalKey.equals(portalKey)) {
            SeriesCache.resetForPortal(portalKey);
        }
        infoBySeriesId.put(info.id, info);
    }

    /**
     * metadata is not null-checked, and storing null makes hasTmdbCache report true while
     * getTmdbInfo returns null. It is not persisted to disk.
     */
    public final synchronized void putTmdbInfo(String seriesId, String tmdbLanguage, SeriesMetadata metadata) {
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        Intrinsics.checkNotNullParameter(tmdbLanguage, "tmdbLanguage");
        String portalKey = AppConfig.currentPortalKey();
        if (!currentPortalKey.equals(portalKey)) {
            SeriesCache.resetForPortal(portalKey);
        }
        tmdbBySeriesKey.put(cacheKey(seriesId, tmdbLanguage), metadata);
    }

    /**
     * On a portal change the memory is reset and the stored copy for the new portal is loaded
     * before the lookup; null means there is no list for that category.
     */
    public final synchronized List<SeriesItem> getSeries(String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        String portalKey = AppConfig.currentPortalKey();
        if (!currentPortalKey.equals(portalKey)) {
            SeriesCache.resetForPortal(portalKey);
            SeriesCache.restoreFromDisk(portalKey);
        }
        return seriesByCategoryId.get(categoryId);
    }

    public final synchronized Snapshot snapshot() {
        String portalKey = AppConfig.currentPortalKey();
        if (!currentPortalKey.equals(portalKey)) {
            SeriesCache.resetForPortal(portalKey);
            SeriesCache.restoreFromDisk(portalKey);
        }
        // The maps are copied with toMap, but the category list and the lists inside the maps are
        // the cache's own objects.
        return new Snapshot(currentPortalKey, categoriesLoaded, categories, MapsKt.toMap(seriesByCategoryId), MapsKt.toMap(infoBySeriesId), MapsKt.toMap(tmdbBySeriesKey));
    }

    /**
     * Read-only variant: on a portal mismatch it returns an empty, not-loaded view for the new key
     * and changes nothing, skipping the disk read that snapshot would do.
     */
    public final synchronized Snapshot snapshotOrEmpty() {
        String portalKey;
        portalKey = AppConfig.currentPortalKey();
        return !currentPortalKey.equals(portalKey) ? new Snapshot(portalKey, false, (List) EmptyList.INSTANCE, MapsKt.emptyMap(), MapsKt.emptyMap(), MapsKt.emptyMap()) : new Snapshot(currentPortalKey, categoriesLoaded, categories, MapsKt.toMap(seriesByCategoryId), MapsKt.toMap(infoBySeriesId), MapsKt.toMap(tmdbBySeriesKey));
    }

    /**
     * Looks up by cacheKey, so the id and language are trimmed the same way as on write.
     */
    public final synchronized SeriesMetadata getTmdbInfo(String seriesId, String tmdbLanguage) {
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        Intrinsics.checkNotNullParameter(tmdbLanguage, "tmdbLanguage");
        if (!currentPortalKey.equals(AppConfig.currentPortalKey())) {
            return null;
        }
        return tmdbBySeriesKey.get(cacheKey(seriesId, tmdbLanguage));
    }
}
