package app.epg;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quaratix.tv.QsaiApp;

import core.ContextHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.catalog.CachedSnapshot;
import app.catalog.VodCategory;
import app.catalog.VodItem;

public abstract class AppHelpersKt
{
    // Restores cached VOD categories and streams from disk for a portal, after checking that the
    // stored hash matches the current portal. Returns null on a miss, a mismatch or any failure.
    public static CachedSnapshot restoreFromDisk(String portalUrl) {
        try {
            Context context = QsaiApp.appContext;
            SharedPreferences prefs = ContextHolder.get().getSharedPreferences("qsai_vod_disk_cache", 0);
            // The entry key is the fixed prefix plus the SHA-256 hex of the portal URL, so each
            // portal has its own slot in the same preferences file.
            String rawJson = prefs.getString("vod_cache_v1_".concat(sha256Hex(portalUrl)), null);
            if (rawJson == null) {
                Log.d("QSAI_VOD_DISK", "RESTORE MISS no entry for portal");
                return null;
            }
            JSONObject root = new JSONObject(rawJson);
            String expectedHash = sha256Hex(portalUrl);
            String storedHash = root.optString("portal_hash");
            // An entry without a "portal_hash" field reads as an empty string here, so it is
            // treated as a mismatch and skipped.
            if (!Intrinsics.areEqual(storedHash, expectedHash)) {
                Log.d("QSAI_VOD_DISK", "RESTORE SKIP hash_mismatch stored=" + storedHash + " expected=" + expectedHash);
                return null;
            }
            List<VodCategory> categories;
            JSONArray categoriesArray = root.optJSONArray("categories");
            // A missing "categories" array gives an empty list rather than null, so a snapshot can
            // hold streams with no categories.
            if (categoriesArray != null) {
                ArrayList rawCats = new ArrayList(categoriesArray.length());
                int catIndex = 0;
                int catCount = categoriesArray.length();
                while (catIndex < catCount) {
                    int i = catIndex++;
                    JSONObject o = categoriesArray.optJSONObject(i);
                    if (o != null) rawCats.add(o);
                }
                categories = new ArrayList();
                for (Object obj : rawCats) {
                    JSONObject jo = (JSONObject) obj;
                    VodCategory vc = null;
                    String id = StringsKt.trim(jo.optString("id")).toString();
                    String name = StringsKt.trim(jo.optString("name")).toString();
                    // optString returns an empty string for absent fields, so an entry missing a
                    // trimmed id or name is dropped silently.
                    if (!StringsKt.isBlank(id) && !StringsKt.isBlank(name)) {
                        vc = new VodCategory(id, name);
                    }
                    if (vc != null) categories.add(vc);
                }
            } else {
                categories = EmptyList.INSTANCE;
            }
            JSONObject streamsJson = root.optJSONObject("streams");
            if (streamsJson == null) streamsJson = new JSONObject();
            // LinkedHashMap keeps the category keys in the order the JSON object yields them.
            LinkedHashMap<String, List<VodItem>> streams = new LinkedHashMap<>();
            Iterator<String> keys = streamsJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray list = streamsJson.optJSONArray(key);
                if (list == null) continue;
                ArrayList rawList = new ArrayList(list.length());
                int itemIndex = 0;
                int itemCount = list.length();
                while (itemIndex < itemCount) {
                    int i = itemIndex++;
                    JSONObject o = list.optJSONObject(i);
                    if (o != null) rawList.add(o);
                }
                ArrayList list2 = new ArrayList();
                for (Object obj : rawList) {
                    JSONObject jo = (JSONObject) obj;
                    VodItem vi = null;
                    String id = StringsKt.trim(jo.optString("id")).toString();
                    String name = StringsKt.trim(jo.optString("name")).toString();
                    if (!StringsKt.isBlank(id) && !StringsKt.isBlank(name)) {
                        // Only a blank poster becomes null. A blank ext, portal or cmd stays an
                        // empty string.
                        vi = new VodItem(
                                id,
                                name,
                                StringsKt.isBlank(StringsKt.trim(jo.optString("poster")).toString()) ? null : StringsKt.trim(jo.optString("poster")).toString(),
                                StringsKt.trim(jo.optString("ext")).toString(),
                                StringsKt.trim(jo.optString("portal")).toString(),
                                StringsKt.trim(jo.optString("cmd")).toString()
                        );
                    }
                    if (vi != null) list2.add(vi);
                }
                // A category is left out when every one of its entries was dropped, so each key
                // that is kept maps to at least one item.
                if (!list2.isEmpty()) streams.put(key, list2);
            }
            Log.d("QSAI_VOD_DISK", "RESTORE OK categories=" + categories.size() + " streamCategories=" + streams.size());
            return new CachedSnapshot(streams, categories);
        } catch (Throwable ex) {
            Log.w("QSAI_VOD_DISK", "RESTORE FAILED", ex);
            return null;
        }
    }
}
