package app.countrydata;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.AppConfig;

/**
 * File cache for live categories and per-country channel data. Every file lives under a per-scope
 * directory, and every read and write runs under one lock.
 */
public abstract class LiveDiskCache {
    /**
     * A single process-wide lock, so even different countries' reads and writes are serialized.
     */
    public static final ReentrantLock lock;
    public static final Regex invalidChars;
    /**
     * Must be assigned before any cache call; every path goes through scopeDirectory, which throws
     * while this is null.
     */
    public static volatile Context context;

    static {
        ReentrantLock reentrantLock = new ReentrantLock();
        lock = reentrantLock;
        // Matches / \ : * ? " < > |, which are replaced so a code always yields a single valid
        // file name.
        invalidChars = new Regex("[/\\\\:*?\"<>|]");
    }

    /**
     * Removes only the entries directly inside the current scope's directory; other scopes keep
     * their files.
     */
    public static void clearCache() {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            // listFiles returns null when the directory cannot be listed, and then nothing is
            // deleted.
            File[] files = scopeDirectory().listFiles();
            if (files != null) {
                int length = files.length;
                int index = 0;
                while (index < length) {
                    File file = files[index];
                    index++;
                    // A file that fails to delete is skipped so the rest are still removed.
                    try {
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                }
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Example: " us/ca " becomes "US_CA". Locale.ROOT keeps the upper-casing the same on every
     * device locale.
     */
    public static String normalizeCountryCode(String code) {
        String upperCase = StringsKt.trim((CharSequence) code).toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return invalidChars.replace(upperCase, "_");
    }

    /**
     * Example: "de" maps to country_DE.json in the scope directory.
     */
    public static File countryFile(String code) {
        File scopeDir = scopeDirectory();
        return new File(scopeDir, "country_" + normalizeCountryCode(code) + ".json");
    }

    /**
     * Returns null for a missing file, a missing "items" array or any parse failure; otherwise a
     * list in file order, possibly empty. Entries with a blank id or name are dropped.
     */
    public static ArrayList<Pair<String, String>> loadCategories() {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            // elapsedRealtime is monotonic; it is used only for the timing in the log.
            long startMs = SystemClock.elapsedRealtime();
            File file = new File(scopeDirectory(), "live_categories.json");
            if (!file.exists()) {
                Log.d("QSAI_LiveDiskCache", "LOAD CATEGORIES miss file=" + file.getAbsolutePath() + " tookMs=" + (SystemClock.elapsedRealtime() - startMs));
                return null;
            }
            try {
                JSONArray items = new JSONObject(FilesKt.readText(file, Charsets.UTF_8)).optJSONArray("items");
                if (items == null) {
                    return null;
                }
                ArrayList<Pair<String, String>> categories = new ArrayList<>(items.length());
                int length = items.length();
                int index = 0;
                while (index < length) {
                    int next = index + 1;
                    JSONObject item = items.optJSONObject(index);
                    index = next;
                    if (item != null) {
                        String id = item.optString("id", "");
                        String name = item.optString("name", "");
                        Intrinsics.checkNotNull(id);
                        if (!StringsKt.isBlank(id)) {
                            Intrinsics.checkNotNull(name);
                            if (!StringsKt.isBlank(name)) {
                                categories.add(new Pair<>(id, name));
                            }
                        }
                    }
                }
                Log.d("QSAI_LiveDiskCache", "LOAD CATEGORIES hit count=" + categories.size() + " file=" + file.getAbsolutePath() + " tookMs=" + (SystemClock.elapsedRealtime() - startMs));
                return categories;
            } catch (Throwable ignored) {
                Log.d("QSAI_LiveDiskCache", "LOAD CATEGORIES parseFail file=" + file.getAbsolutePath() + " tookMs=" + (SystemClock.elapsedRealtime() - startMs));
                return null;
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Overwrites the categories file. Write errors are swallowed, so a failed save leaves the old
     * file, or none, in place.
     */
    public static void saveCategories(List<Pair<String, String>> items) throws JSONException {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            File file = new File(scopeDirectory(), "live_categories.json");
            JSONObject root = new JSONObject();
            // Wall-clock save time; loadCategories does not read it.
            root.put("ts", System.currentTimeMillis());
            JSONArray itemArray = new JSONArray();
            for (Pair<String, String> pair : items) {
                String id = pair.getFirst();
                String name = pair.getSecond();
                JSONObject itemObject = new JSONObject();
                itemObject.put("id", id);
                itemObject.put("name", name);
                itemArray.put(itemObject);
            }
            root.put("items", itemArray);
            try {
                String json = root.toString();
                Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                // A failed write is ignored here; the caller gets no signal.
                FilesKt.writeText(file, json, Charsets.UTF_8);
            } catch (Throwable ignored) {
            }
        } finally {
            reentrantLock.unlock();
        }
    }


    /**
     * Returns the directory for the current scope, creating it when absent. Throws
     * IllegalStateException while context is unset. A blank scope shares the "default" directory.
     */
    public static File scopeDirectory() {
        try {
            Context appContext = context;
            if (appContext == null) {
                throw new IllegalStateException("LiveDiskCache.init(context) not called");
            }
            File filesDir = appContext.getFilesDir();
            File file = new File(filesDir, "qsai_live_cache");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The scope is read on every call, so after it changes, later reads and writes go to
            // another directory without any reset.
            String scope = AppConfig.getScope();
            if (StringsKt.isBlank(scope)) {
                scope = "default";
            }
            // Each scope gets its own directory named after the first 16 hex digits of its SHA-256
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = scope.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = messageDigest.digest(bytes);
            Intrinsics.checkNotNull(digest);
            String hex = ArraysKt.joinToString(digest, "", "", "", -1, "...", b -> String.format("%02x", b));
            // Hashing keeps arbitrary scope text out of the path, so every scope maps to a
            // fixed-length, filename-valid name.
            File scopeDir = new File(file, "scope_".concat(StringsKt.take(hex, 16)));
            if (!scopeDir.exists()) {
                scopeDir.mkdirs();
            }
            return scopeDir;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable leaves unchanged, checked or not. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(t)"; a value is
        // never actually returned.
        throw (T) thrown;
    }
}
