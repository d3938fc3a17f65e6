package app.catalog;

import core.AppConfig;

import app.metadata.MovieRepository;

import E4.l_2;

import R3.m_2;
import R3.u_2;
import R3.v;
import R3.y_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n4.C_2;
import n4.K_2;
import n4.m0_2;
import n4.t0_2;

/**
 * Process-wide cache of categories and streams, scoped to one portal key. Each method compares the
 * stored key with AppConfig.currentPortalKey(). The methods synchronize on INSTANCE, but the
 * fields are public static, so writes made outside these methods are not covered by that monitor.
 */
public final class StreamCache {
    public static final StreamCache INSTANCE = new StreamCache();
    public static java.lang.String portalKey = "";
    public static List categories = u_2.g;
    public static final LinkedHashMap streamsByCategoryId = new LinkedHashMap();
    public static boolean loaded;
    public static final MovieRepository lock = new MovieRepository();
    public static final s4.d_2 scope = C_2.a(l_2.U(C_2.b(), K_2.b));
    public static t0_2 job;

    public final synchronized void putCategories(List categoriesToPut) {
        e4.j_2.e(categoriesToPut, "loadedCategories");
        java.lang.String scopedKey = AppConfig.currentPortalKey();
        // A change of portal wipes the categories, the streams and the loaded flag before the new
        // list is stored. Streams from the old portal therefore never sit beside the new
        // categories.
        if (!portalKey.equals(scopedKey)) {
            portalKey = scopedKey;
            categories = u_2.g;
            streamsByCategoryId.clear();
            loaded = false;
        }
        portalKey = scopedKey;
        categories = m_2.c1(categoriesToPut);
        loaded = true;
        persist();
    }

    public final synchronized void putStreams(java.lang.String categoryId, List items) {
        e4.j_2.e(categoryId, "categoryId");
        e4.j_2.e(items, "streams");
        java.lang.String scopedKey = AppConfig.currentPortalKey();
        if (!portalKey.equals(scopedKey)) {
            categories = u_2.g;
            streamsByCategoryId.clear();
            loaded = false;
            portalKey = scopedKey;
        }
        // Replaces any earlier list for this category only. The categories and loaded flag stay as
        // they were.
        streamsByCategoryId.put(categoryId, m_2.c1(items));
        persist();
    }

    public final synchronized Snapshot snapshot() {
        java.lang.String scopedKey = AppConfig.currentPortalKey();
        if (!portalKey.equals(scopedKey)) {
            portalKey = scopedKey;
            categories = u_2.g;
            streamsByCategoryId.clear();
            loaded = false;
        }
        java.lang.String currentKey = portalKey;
        boolean isLoaded = loaded;
        List currentCategories = categories;
        Map streamsCopy = y_2.o0(streamsByCategoryId);
        return new Snapshot(currentKey, isLoaded, currentCategories, streamsCopy);
    }

    public final synchronized List getStreams(String callerCategoryId) {
        e4.j_2.e(callerCategoryId, "categoryId");
        java.lang.String scopedKey = AppConfig.currentPortalKey();
        if (!portalKey.equals(scopedKey)) {
            // A null result means either that another portal is active or that this category has
            // no entry. Callers cannot tell the two apart.
            return null;
        }
        return (List) streamsByCategoryId.get(callerCategoryId);
    }

    public final synchronized Snapshot snapshotOrEmpty() {
        java.lang.String scopedKey = AppConfig.currentPortalKey();
        // Unlike snapshot(), this does not reset state when the portal key differs. It returns an
        // empty, unloaded view for the current key and leaves the stored data untouched.
        if (!portalKey.equals(scopedKey)) {
            return new Snapshot(scopedKey, false, u_2.g, v.g);
        }
        return new Snapshot(portalKey, loaded, categories, y_2.o0(streamsByCategoryId));
    }

    // Launches a background job with a copy of the current state, cancelling the previous one.
    public static void persist() {
        java.lang.String currentPortal = portalKey;
        DiskSnapshot diskSnapshot;
        if (m4.h_2.r0(currentPortal)) {
            diskSnapshot = null;
        } else {
            List cats = m_2.c1(categories);
            // A new map is built here so that the background job never iterates the live static
            // map. The copy is only consistent when persist runs inside one of the synchronized
            // methods.
            Map valueMap = new LinkedHashMap(y_2.h0(streamsByCategoryId.size()));
            for (Map.Entry mapEntry : (Set<Map.Entry>) streamsByCategoryId.entrySet()) {
                valueMap.put(mapEntry.getKey(), m_2.c1((Iterable) mapEntry.getValue()));
            }
            diskSnapshot = new DiskSnapshot(currentPortal, cats, (LinkedHashMap) valueMap);
        }
        // When no DiskSnapshot was built, no job is started and any running job is left as it is.
        if (diskSnapshot != null) {
            m0_2 bgJob = job;
            if (bgJob != null) {
                bgJob.c(null);
            }
            CoroutineTask task = new CoroutineTask(diskSnapshot, null, 0);
            job = C_2.r(scope, null, task, 3);
        }
    }
}
