/*
 * Process-wide cache of the VOD catalog for the portal that AppConfig reports as current. Each
 * synchronized method first compares the stored portal key with the current one. snapshot and the
 * two put methods discard the categories, streams and loaded flag when the portal has changed,
 * while getStreams and snapshotOrEmpty answer as empty and leave the stored state alone. After
 * each put, persist copies the state into a DiskSnapshot and launches a background CoroutineTask
 * with it, cancelling the previous job. All state is static, but the synchronized methods lock on
 * their receiver, so the state stays guarded only while every caller goes through INSTANCE.
 */
package app.catalog;

import app.config.AppConfig;

import app.metadata.MovieRepository;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class StreamCache {
    public static final StreamCache INSTANCE = new StreamCache();
    /**
     * Starts empty, so the first call made with a non-blank current key triggers a reset; while
     * the key is blank, persist launches nothing.
     */
    public static java.lang.String portalKey = "";
    public static List categories = CollectionsKt.emptyList();
    public static final LinkedHashMap streamsByCategoryId = new LinkedHashMap();
    /**
     * True once putCategories has run for the current portal; cleared whenever the portal changes.
     */
    public static boolean loaded;
    public static final MovieRepository lock = new MovieRepository();
    /**
     * SupervisorJob keeps a failed persist job from cancelling the scope, so later jobs can still
     * launch; the work runs on the IO dispatcher.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    /**
     * The most recent persist job, cancelled when the next persist starts.
     */
    public static Job job;

    public final synchronized void putCategories(List categoriesToPut) {
        Intrinsics.checkNotNullParameter(categoriesToPut, "loadedCategories");
        java.lang.String scopedKey = AppConfig.currentPortalKey();
        if (!portalKey.equals(scopedKey)) {
            portalKey = scopedKey;
            categories = CollectionsKt.emptyList();
            streamsByCategoryId.clear();
            loaded = false;
        }
        portalKey = scopedKey;
        // Stores a copy, so later changes to the caller's list do not reach the cache.
        categories = CollectionsKt.toList(categoriesToPut);
        loaded = true;
        persist();
    }

    public final synchronized void putStreams(java.lang.String categoryId, List items) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(items, "streams");
        java.lang.String scopedKey = AppConfig.currentPortalKey();
        if (!portalKey.equals(scopedKey)) {
            categories = CollectionsKt.emptyList();
            streamsByCategoryId.clear();
            loaded = false;
            portalKey = scopedKey;
        }
        // Replaces any earlier list for this id; the map keeps the order in which ids were first
        // inserted.
        streamsByCategoryId.put(categoryId, CollectionsKt.toList(items));
        persist();
    }

    public final synchronized Snapshot snapshot() {
        java.lang.String scopedKey = AppConfig.currentPortalKey();
        if (!portalKey.equals(scopedKey)) {
            portalKey = scopedKey;
            categories = CollectionsKt.emptyList();
            streamsByCategoryId.clear();
            loaded = false;
        }
        java.lang.String currentKey = portalKey;
        boolean isLoaded = loaded;
        List currentCategories = categories;
        // The streams map is copied so the caller can iterate it after the lock is released; the
        // categories list is passed as is, and putCategories stores its own copy rather than the
        // caller's list.
        Map streamsCopy = MapsKt.toMap(streamsByCategoryId);
        return new Snapshot(currentKey, isLoaded, currentCategories, streamsCopy);
    }

    public final synchronized List<VodItem> getStreams(String callerCategoryId) {
        Intrinsics.checkNotNullParameter(callerCategoryId, "categoryId");
        java.lang.String scopedKey = AppConfig.currentPortalKey();
        if (!portalKey.equals(scopedKey)) {
            // Returns null both for an unknown category and after a portal change, and unlike
            // snapshot it leaves the old portal's data in place.
            return null;
        }
        return (List) streamsByCategoryId.get(callerCategoryId);
    }

    public final synchronized Snapshot snapshotOrEmpty() {
        java.lang.String scopedKey = AppConfig.currentPortalKey();
        if (!portalKey.equals(scopedKey)) {
            // For example, with the cache filled for portal A and a current key of B, this returns
            // an empty, unloaded snapshot keyed B while A's data stays stored.
            return new Snapshot(scopedKey, false, CollectionsKt.emptyList(), MapsKt.emptyMap());
        }
        return new Snapshot(portalKey, loaded, categories, MapsKt.toMap(streamsByCategoryId));
    }

    // Launches a background job with a copy of the current state, cancelling the previous one.
    public static void persist() {
        // Reads the static fields directly; it is called from the synchronized put methods, which
        // hold the lock while it copies.
        java.lang.String currentPortal = portalKey;
        DiskSnapshot diskSnapshot;
        if (StringsKt.isBlank(currentPortal)) {
            diskSnapshot = null;
        } else {
            List cats = CollectionsKt.toList(categories);
            Map valueMap = new LinkedHashMap(MapsKt.mapCapacity(streamsByCategoryId.size()));
            // Each stream list is copied too, so the background job sees a fixed state even if
            // putStreams runs again.
            for (Map.Entry mapEntry : (Set<Map.Entry>) streamsByCategoryId.entrySet()) {
                valueMap.put(mapEntry.getKey(), CollectionsKt.toList((Iterable) mapEntry.getValue()));
            }
            diskSnapshot = new DiskSnapshot(currentPortal, cats, (LinkedHashMap) valueMap);
        }
        if (diskSnapshot != null) {
            Job bgJob = job;
            if (bgJob != null) {
                // Cancelling before the relaunch means that when puts arrive quickly, an earlier
                // unfinished copy can be dropped in favour of the newer one.
                bgJob.cancel(null);
            }
            CoroutineTask task = new CoroutineTask(diskSnapshot, null, 0);
            job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) task);
        }
    }
}
