/*
 * Restores a per-portal VOD catalog snapshot from SharedPreferences JSON, reads the app's language
 * settings and builds short weekday labels for dates. restoreFromDisk derives its storage key from
 * sha256Hex, parses the stored JSON and checks it before building a CachedSnapshot. getAppLanguage
 * uses an explicit content language tag when one is set and otherwise falls back to
 * getDefaultLanguage. formatRelativeDate compares a date with the device's current date to choose
 * a label.
 */
package app.epg;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quaratix.tv.QsaiApp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import app.catalog.CachedSnapshot;
import app.catalog.VodCategory;
import app.catalog.VodItem;
import app.language.Language;

public abstract class AppHelpersKt
{
    // Restores cached VOD categories and streams from disk for a portal, after checking that the
    // stored hash matches the current portal. Returns null on a miss, a mismatch or any failure.
    public static CachedSnapshot restoreFromDisk(String portalUrl) {
        try {
            Context context = QsaiApp.appContext;
            SharedPreferences prefs = context.getSharedPreferences("qsai_vod_disk_cache", 0);
            // Each portal gets its own entry in one shared preferences file, keyed by a fixed
            // prefix plus the 64-character hex hash of the URL; getString yields null when no such
            // entry exists.
            String rawJson = prefs.getString("vod_cache_v1_".concat(sha256Hex(portalUrl)), null);
            if (rawJson == null) {
                Log.d("QSAI_VOD_DISK", "RESTORE MISS no entry for portal");
                return null;
            }
            JSONObject root = new JSONObject(rawJson);
            String expectedHash = sha256Hex(portalUrl);
            String storedHash = root.optString("portal_hash");
            // The entry is used only when its embedded portal_hash equals the hash of the
            // requested URL, so an entry found under the key is still rejected if its stored hash
            // differs.
            if (!Intrinsics.areEqual(storedHash, expectedHash)) {
                Log.d("QSAI_VOD_DISK", "RESTORE SKIP hash_mismatch stored=" + storedHash + " expected=" + expectedHash);
                return null;
            }
            List<VodCategory> categories;
            JSONArray categoriesArray = root.optJSONArray("categories");
            if (categoriesArray != null) {
                // This first pass keeps only elements that are JSON objects, dropping nulls and
                // other values before validation.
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
                    // optString returns an empty string for missing keys, so a category with a
                    // missing, empty or whitespace-only id or name is skipped.
                    if (!StringsKt.isBlank(id) && !StringsKt.isBlank(name)) {
                        vc = new VodCategory(id, name);
                    }
                    if (vc != null) categories.add(vc);
                }
            } else {
                // A missing categories array gives an empty list rather than null, so the snapshot
                // always carries a list.
                categories = EmptyList.INSTANCE;
            }
            JSONObject streamsJson = root.optJSONObject("streams");
            // A missing streams object is treated as empty, which yields a snapshot with no stream
            // categories.
            if (streamsJson == null) streamsJson = new JSONObject();
            // LinkedHashMap keeps the category keys in the order the JSON object iterates them.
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
                // Keys whose items all fail validation are left out, so the logged
                // streamCategories count includes only non-empty lists.
                if (!list2.isEmpty()) streams.put(key, list2);
            }
            Log.d("QSAI_VOD_DISK", "RESTORE OK categories=" + categories.size() + " streamCategories=" + streams.size());
            return new CachedSnapshot(streams, categories);
        } catch (Throwable ex) {
            Log.w("QSAI_VOD_DISK", "RESTORE FAILED", ex);
            return null;
        }
    }

    public static String sha256Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = input.getBytes(Charsets.UTF_8);
        byte[] hash = digest.digest(bytes);
        // The empty separator, prefix and postfix with limit -1 join every byte; %02x prints a
        // Byte as two unsigned hex digits, for example -1 becomes "ff" and 10 becomes "0a", giving
        // 64 characters for the 32-byte digest.
        return ArraysKt.joinToString(hash, "", "", "", -1, "...", (Function1<Byte, CharSequence>) b -> String.format("%02x", b));
    }

    public static Language getAppLanguage(Context context) {
        SharedPreferences preferences = context.getApplicationContext()
                .getSharedPreferences("qsai_app_language", 0);
        String tag = null;
        String stored = preferences.getString("content_language_tag", null);
        if (stored != null) {
            String trimmed = StringsKt.trim(stored).toString();
            // A whitespace-only stored tag counts as unset; for example "  de " becomes "de",
            // while "   " falls through to the default language.
            if (trimmed != null && !StringsKt.isBlank(trimmed)) {
                tag = trimmed;
            }
        }
        if (tag != null) {
            return Language.fromTag(tag);
        }
        return getDefaultLanguage(context);
    }

    public static Language getDefaultLanguage(Context context) {
        String tag = context.getApplicationContext().getSharedPreferences("qsai_app_language", 0)
                .getString("language_tag", "en");
        return Language.fromTag(tag);
    }

    public static final String formatRelativeDate(LocalDate date) {
        LocalDate today = LocalDate.now();
        String formatted = DateTimeFormatter.ofPattern("EEE", Locale.getDefault()).format(date);
        // Dots are stripped from the locale's abbreviated weekday, so an abbreviation such as
        // "Mo." becomes "Mo".
        String weekday = StringsKt.replace(formatted, ".", "", false);
        int dayOfMonth = date.getDayOfMonth();
        // LocalDate arithmetic handles month and year boundaries, so on the first of a month the
        // previous month's last day matches the yesterday check; the labels for yesterday, today
        // and tomorrow are fixed German words whatever the locale.
        if (date.equals(today.minusDays(1L))) {
            return "Gestern (" + weekday + " " + dayOfMonth + ")";
        }
        if (date.equals(today)) {
            return "Heute (" + weekday + " " + dayOfMonth + ")";
        }
        // Dates outside the three-day window get only weekday and day of month, for example "Fri
        // 20" under an English locale.
        return date.equals(today.plusDays(1L)) ? "Morgen (" + weekday + " " + dayOfMonth + ")" : weekday + " " + dayOfMonth;
    }
}
