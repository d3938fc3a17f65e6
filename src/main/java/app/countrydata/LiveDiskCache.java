/*
 * Keeps a category list and per-country channel data as UTF-8 JSON files on disk, in a directory
 * chosen by hashing the scope from AppConfig. The five methods that read, write or clear files
 * each take the shared lock, find the directory through scopeDirectory, and do all their file work
 * inside that lock; context must be set before any of them runs. Loaders return null for a missing
 * or unparseable file, so callers treat null as a cache miss, and savers build a full JSON tree
 * and write it in one step. The country format holds both a flat channel list and titled buckets,
 * and loadCountry reads the flat list only when no bucket survives parsing.
 */
package app.countrydata;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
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
 * All members shown are static, so the class is used through its static methods without an
 * instance.
 */
public abstract class LiveDiskCache {
    /**
     * One lock guards all cache files, so a save and a load of the same file never interleave
     * within this process; each method releases it in a finally block, so an exception cannot
     * leave it held.
     */
    public static final ReentrantLock lock;
    /**
     * Matches characters that are not allowed or awkward in file names: slash, backslash, colon,
     * asterisk, question mark, double quote, angle brackets and pipe.
     */
    public static final Regex invalidChars;
    /**
     * Must be assigned before any method that touches disk runs, because scopeDirectory throws
     * IllegalStateException while it is null; volatile so a value set on one thread is seen by
     * cache calls on other threads.
     */
    public static volatile Context context;

    static {
        ReentrantLock reentrantLock = new ReentrantLock();
        lock = reentrantLock;
        invalidChars = new Regex("[/\\\\:*?\"<>|]");
    }

    /**
     * Deletes only the direct entries of the current scope directory, so the directories of other
     * scopes are left alone.
     */
    public static void clearCache() {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            // listFiles returns null when the directory cannot be listed, and the check treats
            // that as nothing to delete.
            File[] files = scopeDirectory().listFiles();
            if (files != null) {
                int length = files.length;
                int index = 0;
                while (index < length) {
                    File file = files[index];
                    index++;
                    try {
                        // File.delete removes files and empty directories and reports failure by
                        // returning false; that result and any thrown error are ignored, so one
                        // entry that cannot be deleted does not stop the rest.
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
     * Builds the key part of a country file name: trims, upper-cases with Locale.ROOT so the
     * result does not depend on device language, then replaces each invalid character with an
     * underscore. Example: " gb:lon " becomes "GB:LON" and then "GB_LON". The result is already
     * trimmed, upper-case and free of invalid characters, so normalizing it again returns it
     * unchanged.
     */
    public static String normalizeCountryCode(String code) {
        String upperCase = StringsKt.trim((CharSequence) code).toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return invalidChars.replace(upperCase, "_");
    }

    /**
     * Maps a code to country_<normalized>.json in the scope directory, for example "de" to
     * country_DE.json, so codes that differ only in case or surrounding spaces share one file.
     */
    public static File countryFile(String code) {
        File scopeDir = scopeDirectory();
        return new File(scopeDir, "country_" + normalizeCountryCode(code) + ".json");
    }

    /**
     * Returns null for a missing file, for a file without an items array, and for a file that
     * fails to read or parse. A file whose items are all unusable gives an empty list rather than
     * null, so callers can tell a list cached as empty from one that is not cached.
     */
    public static ArrayList<Pair<String, String>> loadCategories() {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            // elapsedRealtime is monotonic, so the logged durations are not affected by changes to
            // the wall clock.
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
                    // optJSONObject returns null for entries that are not objects, and those are
                    // skipped rather than failing the whole load.
                    JSONObject item = items.optJSONObject(index);
                    index = next;
                    if (item != null) {
                        String id = item.optString("id", "");
                        String name = item.optString("name", "");
                        Intrinsics.checkNotNull(id);
                        // Entries with a missing or whitespace-only id or name are dropped, and
                        // kept values are not trimmed. Example: {"id":"7","name":" "} is skipped,
                        // while {"id":" 7","name":"News"} is kept as (" 7", "News").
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
     * Writes the pairs as {"ts":..., "items":[{"id":...,"name":...}]}, the shape loadCategories
     * reads; ts is wall-clock millis and loadCategories does not read it back. Pairs are written
     * as given, so blank ids or names are stored and then dropped on load. A JSONException from
     * building the tree reaches the caller, but errors from the file write are swallowed, so the
     * caller gets no signal that the write failed.
     */
    public static void saveCategories(List<Pair<String, String>> items) throws JSONException {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            File file = new File(scopeDirectory(), "live_categories.json");
            JSONObject root = new JSONObject();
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
                FilesKt.writeText(file, json, Charsets.UTF_8);
            } catch (Throwable ignored) {
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Rebuilds a CountryPayload from country_<code>.json, or returns null when the file is missing
     * or cannot be read or parsed. Missing fields fall back instead of failing: country to the
     * normalized code, ts and schemaVersion to 0, and each array to empty. Errors from resolving
     * the directory, such as a null context, are raised before the inner try and reach the caller.
     */
    public static CountryPayload loadCountry(String code) {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            long startMs = SystemClock.elapsedRealtime();
            File file = countryFile(code);
            String normalizedCode = normalizeCountryCode(code);
            if (!file.exists()) {
                Log.d("QSAI_LiveDiskCache", "LOAD COUNTRY miss code=" + normalizedCode + " file=" + file.getAbsolutePath() + " tookMs=" + (SystemClock.elapsedRealtime() - startMs));
                return null;
            }
            try {
                JSONObject root = new JSONObject(FilesKt.readText(file, Charsets.UTF_8));
                String storedCountry = root.optString("country", "");
                // A blank stored country falls back to the normalized request code.
                String country = StringsKt.isBlank(storedCountry) ? normalizedCode : storedCountry;
                long ts = root.optLong("ts", 0L);
                int schemaVersion = root.optInt("schemaVersion", 0);
                JSONArray categoryArray = root.optJSONArray("categoryIds");
                if (categoryArray == null) {
                    categoryArray = new JSONArray();
                }
                // LinkedHashSet removes duplicates after trimming and keeps first-seen order: ["
                // a","a","b",""] gives {a, b}.
                LinkedHashSet<String> categoryIds = new LinkedHashSet<>();
                int categoryLength = categoryArray.length();
                int categoryIndex = 0;
                while (categoryIndex < categoryLength) {
                    int nextCategory = categoryIndex + 1;
                    String rawCategoryId = categoryArray.optString(categoryIndex, "");
                    Intrinsics.checkNotNullExpressionValue(rawCategoryId, "optString(...)");
                    String categoryId = StringsKt.trim((CharSequence) rawCategoryId).toString();
                    if (!StringsKt.isBlank(categoryId)) {
                        categoryIds.add(categoryId);
                    }
                    categoryIndex = nextCategory;
                }
                JSONArray groupArray = root.optJSONArray("groups");
                if (groupArray == null) {
                    groupArray = new JSONArray();
                }
                // Groups are trimmed and blank ones removed, but duplicates are kept, unlike
                // category ids.
                ArrayList<String> groups = new ArrayList<>(groupArray.length());
                int groupLength = groupArray.length();
                int groupIndex = 0;
                while (groupIndex < groupLength) {
                    int nextGroup = groupIndex + 1;
                    String rawGroup = groupArray.optString(groupIndex, "");
                    Intrinsics.checkNotNullExpressionValue(rawGroup, "optString(...)");
                    String group = StringsKt.trim((CharSequence) rawGroup).toString();
                    if (!StringsKt.isBlank(group)) {
                        groups.add(group);
                    }
                    groupIndex = nextGroup;
                }
                JSONArray bucketArray = root.optJSONArray("buckets");
                if (bucketArray == null) {
                    bucketArray = new JSONArray();
                }
                ArrayList<CachedBucket> buckets = new ArrayList<>(bucketArray.length());
                int bucketLength = bucketArray.length();
                int bucketIndex = 0;
                while (bucketIndex < bucketLength) {
                    int nextBucket = bucketIndex + 1;
                    JSONObject bucketObject = bucketArray.optJSONObject(bucketIndex);
                    if (bucketObject != null) {
                        String rawTitle = bucketObject.optString("title", "");
                        Intrinsics.checkNotNullExpressionValue(rawTitle, "optString(...)");
                        String title = StringsKt.trim((CharSequence) rawTitle).toString();
                        // A bucket whose trimmed title is blank is skipped along with all its
                        // channels; a bucket with a title but no valid channels is still kept,
                        // with an empty list.
                        if (!StringsKt.isBlank(title)) {
                            JSONArray channelArray = bucketObject.optJSONArray("channels");
                            if (channelArray == null) {
                                channelArray = new JSONArray();
                            }
                            ArrayList<CachedChannel> bucketChannels = new ArrayList<>(channelArray.length());
                            int channelLength = channelArray.length();
                            int channelIndex = 0;
                            while (channelIndex < channelLength) {
                                int nextChannel = channelIndex + 1;
                                JSONObject channelObject = channelArray.optJSONObject(channelIndex);
                                if (channelObject != null) {
                                    String id = channelObject.optString("id", "");
                                    String name = channelObject.optString("name", "");
                                    String url = channelObject.optString("url", "");
                                    String subgroup = channelObject.optString("sg", "");
                                    String rawLogo = channelObject.optString("logo", "");
                                    Intrinsics.checkNotNullExpressionValue(rawLogo, "optString(...)");
                                    // Optional text fields (logo, EPG id, stream command, provider
                                    // group) are trimmed and set to null when blank, which matches
                                    // saveCountry writing null as an empty string.
                                    String logo = StringsKt.trim((CharSequence) rawLogo).toString();
                                    if (StringsKt.isBlank(logo)) {
                                        logo = null;
                                    }
                                    String trimmedEpg = StringsKt.trim((CharSequence) channelObject.optString("epgChannelId", "")).toString();
                                    String epgChannelId = StringsKt.isBlank(trimmedEpg) ? null : trimmedEpg;
                                    String trimmedCommand = StringsKt.trim((CharSequence) channelObject.optString("streamCommand", "")).toString();
                                    String streamCommand = StringsKt.isBlank(trimmedCommand) ? null : trimmedCommand;
                                    boolean hasReplay = channelObject.optBoolean("hasReplay", false);
                                    String trimmedProvider = StringsKt.trim((CharSequence) channelObject.optString("providerGroup", "")).toString();
                                    String providerGroup = StringsKt.isBlank(trimmedProvider) ? null : trimmedProvider;
                                    Intrinsics.checkNotNull(url);
                                    // The url is the only required field: a channel with a blank
                                    // url is dropped, while an empty id or name is accepted. The
                                    // url itself is not trimmed.
                                    if (!StringsKt.isBlank(url)) {
                                        Intrinsics.checkNotNull(id);
                                        Intrinsics.checkNotNull(name);
                                        Intrinsics.checkNotNull(subgroup);
                                        // Channels without a subgroup fall back to their bucket's title
                                        String bucketSubgroup = StringsKt.isBlank(subgroup) ? title : subgroup;
                                        bucketChannels.add(new CachedChannel(id, name, url, bucketSubgroup, logo, epgChannelId, streamCommand, hasReplay, providerGroup));
                                    }
                                }
                                channelIndex = nextChannel;
                            }
                            buckets.add(new CachedBucket(title, bucketChannels));
                        }
                    }
                    bucketIndex = nextBucket;
                }
                List channels;
                // saveCountry writes only buckets with non-blank titles, so a file saved with at
                // least one bucket loads through its buckets alone and its flat channels array is
                // ignored; in that case channels is an empty list.
                if (buckets.isEmpty()) {
                    // Without buckets the flat channel list is read instead
                    JSONArray channelArray = root.optJSONArray("channels");
                    if (channelArray == null) {
                        channelArray = new JSONArray();
                    }
                    ArrayList<CachedChannel> parsedChannels = new ArrayList<>(channelArray.length());
                    channels = parsedChannels;
                    int channelLength = channelArray.length();
                    int channelIndex = 0;
                    while (channelIndex < channelLength) {
                        int nextChannel = channelIndex + 1;
                        JSONObject channelObject = channelArray.optJSONObject(channelIndex);
                        if (channelObject != null) {
                            String id = channelObject.optString("id", "");
                            String name = channelObject.optString("name", "");
                            String url = channelObject.optString("url", "");
                            String subgroup = channelObject.optString("sg", "");
                            String rawLogo = channelObject.optString("logo", "");
                            Intrinsics.checkNotNullExpressionValue(rawLogo, "optString(...)");
                            String logo = StringsKt.trim((CharSequence) rawLogo).toString();
                            if (StringsKt.isBlank(logo)) {
                                logo = null;
                            }
                            String trimmedEpg = StringsKt.trim((CharSequence) channelObject.optString("epgChannelId", "")).toString();
                            String epgChannelId = StringsKt.isBlank(trimmedEpg) ? null : trimmedEpg;
                            String trimmedCommand = StringsKt.trim((CharSequence) channelObject.optString("streamCommand", "")).toString();
                            String streamCommand = StringsKt.isBlank(trimmedCommand) ? null : trimmedCommand;
                            boolean hasReplay = channelObject.optBoolean("hasReplay", false);
                            String trimmedProvider = StringsKt.trim((CharSequence) channelObject.optString("providerGroup", "")).toString();
                            String providerGroup = StringsKt.isBlank(trimmedProvider) ? null : trimmedProvider;
                            Intrinsics.checkNotNull(url);
                            if (!StringsKt.isBlank(url)) {
                                Intrinsics.checkNotNull(id);
                                Intrinsics.checkNotNull(name);
                                Intrinsics.checkNotNull(subgroup);
                                // In the flat list a blank subgroup becomes "Other", whereas
                                // channels inside a bucket take the bucket's title.
                                parsedChannels.add(new CachedChannel(id, name, url, StringsKt.isBlank(subgroup) ? "Other" : subgroup, logo, epgChannelId, streamCommand, hasReplay, providerGroup));
                            }
                        }
                        channelIndex = nextChannel;
                    }
                } else {
                    // Kotlin's emptyList is immutable, so callers must not add to the channels of
                    // a payload built from buckets.
                    channels = CollectionsKt.emptyList();
                }
                int categoryCount = categoryIds.size();
                int channelCount = channels.size();
                int preparedCount;
                // preparedCount counts channels from whichever source was used: the size of the
                // flat list when it has entries, otherwise the sum over buckets. Example: two
                // buckets with 3 and 4 channels and no flat list give 7.
                if (!channels.isEmpty()) {
                    preparedCount = channels.size();
                } else {
                    preparedCount = 0;
                    for (CachedBucket bucket : buckets) {
                        preparedCount += bucket.channels.size();
                    }
                }
                int groupCount = groups.size();
                int bucketCount = buckets.size();
                String absolutePath = file.getAbsolutePath();
                long tookMs = SystemClock.elapsedRealtime() - startMs;
                StringBuilder sb = new StringBuilder("LOAD COUNTRY hit code=");
                sb.append(normalizedCode);
                sb.append(" cachedCountry=");
                sb.append(country);
                sb.append(" schemaVersion=");
                sb.append(schemaVersion);
                sb.append(" categoryIds=");
                sb.append(categoryCount);
                sb.append(" channels=");
                sb.append(channelCount);
                sb.append(" preparedChannels=");
                sb.append(preparedCount);
                sb.append(" groups=");
                sb.append(groupCount);
                sb.append(" buckets=");
                sb.append(bucketCount);
                sb.append(" file=");
                sb.append(absolutePath);
                sb.append(" tookMs=");
                sb.append(tookMs);
                Log.d("QSAI_LiveDiskCache", sb.toString());
                return new CountryPayload(country, categoryIds, channels, groups, buckets, schemaVersion, ts);
            } catch (Throwable ignored) {
                Log.d("QSAI_LiveDiskCache", "LOAD COUNTRY parseFail code=" + normalizedCode + " file=" + file.getAbsolutePath() + " tookMs=" + (SystemClock.elapsedRealtime() - startMs));
                return null;
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Writes the whole country file in one step: ts as wall-clock millis, the normalized code as
     * country, a fixed schemaVersion of 33, the category ids, the flat channel list, the group
     * names and the buckets. Null optional channel fields are written as empty strings, which
     * loadCountry turns back into null. categoryIds is checked for null before the lock is taken.
     * Unlike saveCategories, a failed write is logged and rethrown to the caller after the lock is
     * released.
     */
    public static void saveCountry(String code, Set<String> categoryIds, ArrayList<CachedChannel> allChannels, ArrayList<String> groupNames, ArrayList<CachedBucket> buckets) {
        try {
            Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
            ReentrantLock reentrantLock = lock;
            reentrantLock.lock();
            try {
                String normalizedCode = normalizeCountryCode(code);
                // countryFile normalizes again, which leaves an already normalized code unchanged,
                // so loading and saving with "de" and " DE " reach the same file.
                File file = countryFile(normalizedCode);
                JSONObject root = new JSONObject();
                root.put("ts", System.currentTimeMillis());
                root.put("country", normalizedCode);
                root.put("schemaVersion", 33);
                JSONArray categoryArray = new JSONArray();
                for (String categoryId : categoryIds) {
                    categoryArray.put(categoryId);
                }
                root.put("categoryIds", categoryArray);
                JSONArray channelArray = new JSONArray();
                for (CachedChannel cachedChannel : allChannels) {
                    JSONObject channelObject = new JSONObject();
                    channelObject.put("id", cachedChannel.id);
                    channelObject.put("name", cachedChannel.name);
                    channelObject.put("url", cachedChannel.playUrl);
                    // Flat channels keep their subgroup as given, even when blank; loadCountry
                    // maps a blank one to "Other" if it ever reads this list.
                    channelObject.put("sg", cachedChannel.subgroup);
                    String logoUrl = cachedChannel.logoUrl;
                    if (logoUrl == null) {
                        logoUrl = "";
                    }
                    channelObject.put("logo", logoUrl);
                    String epgChannelId = cachedChannel.epgChannelId;
                    if (epgChannelId == null) {
                        epgChannelId = "";
                    }
                    channelObject.put("epgChannelId", epgChannelId);
                    String streamCommand = cachedChannel.streamCommand;
                    if (streamCommand == null) {
                        streamCommand = "";
                    }
                    channelObject.put("streamCommand", streamCommand);
                    channelObject.put("hasReplay", cachedChannel.hasReplay);
                    String providerGroup = cachedChannel.providerGroup;
                    if (providerGroup == null) {
                        providerGroup = "";
                    }
                    channelObject.put("providerGroup", providerGroup);
                    channelArray.put(channelObject);
                }
                root.put("channels", channelArray);
                JSONArray groupArray = new JSONArray();
                // Group names are trimmed and blank ones left out, so the stored list can be
                // shorter than groupNames.
                for (String groupName : groupNames) {
                    String trimmedGroup = StringsKt.trim((CharSequence) groupName).toString();
                    if (!StringsKt.isBlank(trimmedGroup)) {
                        groupArray.put(trimmedGroup);
                    }
                }
                root.put("groups", groupArray);
                JSONArray bucketArray = new JSONArray();
                for (CachedBucket cachedBucket : buckets) {
                    String title = StringsKt.trim((CharSequence) cachedBucket.title).toString();
                    // Buckets with a blank title are not written, so every stored title is
                    // non-blank and these buckets take precedence over the flat channel list on
                    // load.
                    if (!StringsKt.isBlank(title)) {
                        JSONObject bucketObject = new JSONObject();
                        bucketObject.put("title", title);
                        JSONArray bucketChannelArray = new JSONArray();
                        for (CachedChannel cachedChannel2 : (List<CachedChannel>) cachedBucket.channels) {
                            JSONObject bucketChannelObject = new JSONObject();
                            bucketChannelObject.put("id", cachedChannel2.id);
                            bucketChannelObject.put("name", cachedChannel2.name);
                            bucketChannelObject.put("url", cachedChannel2.playUrl);
                            String subgroup = cachedChannel2.subgroup;
                            // A blank subgroup is stored as the bucket title, the same fallback
                            // loadCountry applies, so the field reads back unchanged.
                            if (StringsKt.isBlank(subgroup)) {
                                subgroup = title;
                            }
                            bucketChannelObject.put("sg", subgroup);
                            String logoUrl2 = cachedChannel2.logoUrl;
                            if (logoUrl2 == null) {
                                logoUrl2 = "";
                            }
                            bucketChannelObject.put("logo", logoUrl2);
                            String epgChannelId2 = cachedChannel2.epgChannelId;
                            if (epgChannelId2 == null) {
                                epgChannelId2 = "";
                            }
                            bucketChannelObject.put("epgChannelId", epgChannelId2);
                            String streamCommand2 = cachedChannel2.streamCommand;
                            if (streamCommand2 == null) {
                                streamCommand2 = "";
                            }
                            bucketChannelObject.put("streamCommand", streamCommand2);
                            bucketChannelObject.put("hasReplay", cachedChannel2.hasReplay);
                            String providerGroup2 = cachedChannel2.providerGroup;
                            if (providerGroup2 == null) {
                                providerGroup2 = "";
                            }
                            bucketChannelObject.put("providerGroup", providerGroup2);
                            bucketChannelArray.put(bucketChannelObject);
                        }
                        bucketObject.put("channels", bucketChannelArray);
                        bucketArray.put(bucketObject);
                    }
                }
                root.put("buckets", bucketArray);
                try {
                    String json = root.toString();
                    Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
                    // writeText replaces the file's contents with the new JSON.
                    FilesKt.writeText(file, json, Charsets.UTF_8);
                    Log.d("QSAI_LiveDiskCache", "SAVE COUNTRY OK: code=" + normalizedCode + " file=" + file.getAbsolutePath());
                } catch (Throwable error) {
                    Log.e("QSAI_LiveDiskCache", "SAVE COUNTRY FAIL: code=" + normalizedCode + " file=" + file.getAbsolutePath(), error);
                    // Rethrown after logging so the caller sees the original error; the finally
                    // block below still releases the lock.
                    throw error;
                }
            } finally {
                reentrantLock.unlock();
            }
        } catch (Throwable thrown) {
            // Throwables, checked ones included, pass through unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Resolves filesDir/qsai_live_cache/scope_<hash> and creates both levels on demand, ignoring
     * the results of mkdirs. The same scope string always maps to the same directory, and a change
     * of scope in AppConfig sends every later cache operation to another directory without
     * touching the old one.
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
            String scope = AppConfig.getScope();
            // A blank scope is treated as the literal "default", so a blank scope and "default"
            // share one directory.
            if (StringsKt.isBlank(scope)) {
                scope = "default";
            }
            // Each scope gets its own directory named after the first 16 hex digits of its SHA-256
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = scope.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] digest = messageDigest.digest(bytes);
            Intrinsics.checkNotNull(digest);
            // Each of the 32 digest bytes becomes two lowercase hex digits, 64 characters in all,
            // and the limit of -1 means nothing is truncated. take(hex, 16) keeps the first 16
            // characters, which come from the first 8 bytes, so the directory name is "scope_"
            // followed by 16 hex digits.
            String hex = ArraysKt.joinToString(digest, "", "", "", -1, "...", b -> String.format("%02x", b));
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
        throw (T) thrown;
    }
}
