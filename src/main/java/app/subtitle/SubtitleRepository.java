/*
 * Searches several providers for external subtitles, downloads a chosen one and caches it on disk.
 * searchSubtitles turns the title into a query plan and asks OpenSubtitlesClient first. If nothing
 * survives the language filter, it falls back to scraping the SubDL search page. downloadSubtitle
 * dispatches on the result's source string to the matching fetcher, writes the bytes into the
 * cache directory created by the constructor, and returns a DownloadedSubtitle whose MIME type is
 * inferred from the extension. Checked exceptions from either path are rethrown unchecked through
 * sneakyThrow.
 */
package app.subtitle;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.player.bridge.PlayerBridge;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubtitleRepository {
    /**
     * Primary search provider, and the download path for any source that downloadSubtitle does not
     * match explicitly.
     */
    public final OpenSubtitlesClient openSubtitles;
    /**
     * Serves as the SubDL search fallback and fetches SubDL detail pages and zip archives; only
     * its client, request builder and patterns are used here.
     */
    public final SubtitleScraper subDl;
    /**
     * Its HTTP client downloads results whose source is "Supabase".
     */
    public final SubtitleDetailsParser supabase;
    /**
     * Handles the whole download for the "SubStream" and "SubStream AI" sources.
     */
    public final SubtitleFetcher subStream;
    /**
     * Its delegate holds the cache directory File set in the constructor, which downloadSubtitle
     * casts back to File when naming output files.
     */
    public final PlayerBridge storage;

    public SubtitleRepository(Context context) {
        this.openSubtitles = new OpenSubtitlesClient();
        this.subDl = new SubtitleScraper();
        this.supabase = new SubtitleDetailsParser(0);
        this.subStream = new SubtitleFetcher(context);
        PlayerBridge storage = new PlayerBridge();
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        File cacheDir = appContext.getCacheDir();
        // All downloaded subtitles go into this one subfolder of the app cache directory; mkdirs
        // has no effect if the folder already exists.
        File file = new File(cacheDir, "vod_external_subtitles");
        file.mkdirs();
        // Must be set before downloadSubtitle runs, because that method reads delegate as its
        // target directory.
        storage.delegate = file;
        this.storage = storage;
    }

    /**
     * Fetches the raw subtitle bytes for result from the provider named by result.source, writes
     * them to the cache directory, and returns the file with its MIME type. It returns null when
     * the provider yields no bytes. Any failure, including an IOException from the network or the
     * file write, propagates unchecked through sneakyThrow.
     */
    public final DownloadedSubtitle downloadSubtitle(ExternalSubtitleResult result) {
        try {
            byte[] data = null;
            // Set only when a zip entry ending in .vtt is chosen. It makes the saved file use the
            // vtt extension even when fileName says otherwise.
            boolean entryIsVtt = false;
            String mimeType;
            Intrinsics.checkNotNullParameter(result, "result");
            String downloadUrl = result.downloadUrl;
            String source = result.source;
            SubtitleFetcher subtitleFetcher = this.subStream;
            // source is compared case-sensitively, so an unmatched value, including one with
            // different casing, falls through to OpenSubtitles.
            if (source.equals("Supabase")) {
                SubtitleDetailsParser subtitleDetailsParser = this.supabase;
                subtitleDetailsParser.getClass();
                if (downloadUrl != null) {
                    // A null or blank URL skips the request, which leaves data null and makes the
                    // method return null.
                    String url = StringsKt.trim(downloadUrl).toString();
                    if (!StringsKt.isBlank(url)) {
                        Request.Builder requestBuilder = new Request.Builder();
                        requestBuilder.url(url);
                        requestBuilder.get();
                        Request request = requestBuilder.build();
                        // try-with-resources closes the response on every path; an unsuccessful
                        // status or a missing body leaves data null rather than throwing.
                        try (Response response = subtitleDetailsParser.client.newCall(request).execute()) {
                            if (response.isSuccessful()) {
                                ResponseBody responseBody = response.body();
                                data = responseBody != null ? responseBody.bytes() : null;
                            }
                        }
                    }
                }
            } else if (source.equals("SubDL")) {
                SubtitleScraper subtitleScraper = this.subDl;
                if (downloadUrl != null) {
                    Log.d("VODX_SUBDL", "detail_url=".concat(downloadUrl));
                    String detailHtml = null;
                    // The first request loads the detail page whose HTML holds the zip link; an
                    // unsuccessful status leaves detailHtml null and ends this branch.
                    try (Response response = subtitleScraper.client.newCall(SubtitleScraper.buildRequest(downloadUrl)).execute()) {
                        Log.d("VODX_SUBDL", "detail_status=" + response.code());
                        if (response.isSuccessful()) {
                            ResponseBody responseBody = response.body();
                            String string = responseBody != null ? responseBody.string() : null;
                            // A missing body becomes an empty string, so the pattern searches
                            // below simply find nothing.
                            detailHtml = string != null ? string : "";
                        }
                    }
                    if (detailHtml != null) {
                        // Tries the direct zip URL pattern first. Only when it has no match or no
                        // group 1 is the second pattern's group appended to the download base
                        // path.
                        MatchResult find = SubtitleScraper.subtitleZipUrlPattern.find(detailHtml, 0);
                        String group = find != null ? CollectionsKt.getOrNull(find.getGroupValues(), 1) : null;
                        if (group == null) {
                            MatchResult find2 = SubtitleScraper.jsonZipLinkPattern.find(detailHtml, 0);
                            String group2 = find2 != null ? CollectionsKt.getOrNull(find2.getGroupValues(), 1) : null;
                            group = group2 != null ? "https://dl.subdl.com/subtitle/".concat(group2) : null;
                        }
                        if (group != null) {
                            Log.d("VODX_SUBDL", "zip_url=".concat(group));
                            byte[] zipBytes = null;
                            // The second request downloads the archive itself, and the whole body
                            // is held in memory before unzipping.
                            try (Response zipResponse = subtitleScraper.client.newCall(SubtitleScraper.buildRequest(group)).execute()) {
                                Log.d("VODX_SUBDL", "download_status=" + zipResponse.code());
                                if (zipResponse.isSuccessful()) {
                                    ResponseBody zipBody = zipResponse.body();
                                    zipBytes = zipBody != null ? zipBody.bytes() : null;
                                }
                            }
                            if (zipBytes != null) {
                                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(zipBytes);
                                // Takes the first .srt entry; otherwise the first .vtt, .sub or .txt entry.
                                try (ZipInputStream zipInputStream = new ZipInputStream(byteArrayInputStream)) {
                                    while (true) {
                                        ZipEntry nextEntry = zipInputStream.getNextEntry();
                                        if (nextEntry == null) {
                                            break;
                                        }
                                        // Directory entries are skipped. Names are lower-cased
                                        // with Locale.US so the extension checks ignore case; for
                                        // example, "Movie.SRT" counts as .srt.
                                        if (!nextEntry.isDirectory()) {
                                            String name = nextEntry.getName();
                                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                            Locale locale = Locale.US;
                                            Intrinsics.checkNotNullExpressionValue(locale, "US");
                                            String lowerCase = name.toLowerCase(locale);
                                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                                            // available() on a ZipInputStream reports only 0 or 1,
                                            // so the buffer starts at 8192 bytes and grows while
                                            // copyTo reads the whole current entry.
                                            int max = Math.max(8192, zipInputStream.available());
                                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(max);
                                            ByteStreamsKt.copyTo(zipInputStream, byteArrayOutputStream, 8192);
                                            byte[] entryBytes = byteArrayOutputStream.toByteArray();
                                            Intrinsics.checkNotNullExpressionValue(entryBytes, "toByteArray(...)");
                                            // An .srt entry ends the scan at once, overrides any
                                            // earlier .vtt, .sub or .txt pick and resets
                                            // entryIsVtt.
                                            if (StringsKt.endsWith(lowerCase, ".srt", false)) {
                                                data = entryBytes;
                                                entryIsVtt = false;
                                                break;
                                            }
                                            // The data == null test keeps only the first fallback
                                            // entry; later ones are read but ignored. For example,
                                            // a.txt followed by b.vtt keeps a.txt, with entryIsVtt
                                            // false.
                                            if (data == null && (StringsKt.endsWith(lowerCase, ".vtt", false) || StringsKt.endsWith(lowerCase, ".sub", false) || StringsKt.endsWith(lowerCase, ".txt", false))) {
                                                data = entryBytes;
                                                entryIsVtt = StringsKt.endsWith(lowerCase, ".vtt", false);
                                            }
                                        }
                                    }
                                }
                                Log.d("VODX_SUBDL", "extract_success=" + (data != null));
                            }
                        }
                    }
                }
            } else if (source.equals("SubStream") || source.equals("SubStream AI")) {
                data = subtitleFetcher.downloadSubtitleFile(result);
            } else {
                // Any other source, including OpenSubtitles results, is downloaded by the
                // OpenSubtitles client.
                data = this.openSubtitles.downloadSubtitle(result);
            }
            // Every branch that fails softly leaves data null, so callers get null instead of an
            // empty file.
            if (data == null) {
                return null;
            }
            PlayerBridge playerBridge = this.storage;
            playerBridge.getClass();
            String fileName = result.fileName;
            // A null fileName is treated as empty, which yields the srt extension unless a .vtt
            // zip entry was chosen.
            if (fileName == null) {
                fileName = "";
            }
            Locale locale2 = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale2, "US");
            String lowerCaseName = fileName.toLowerCase(locale2);
            Intrinsics.checkNotNullExpressionValue(lowerCaseName, "toLowerCase(...)");
            String extension;
            // Only vtt and srt are produced: .sub and .txt zip entries, and names with any other
            // extension, are saved as srt.
            if (entryIsVtt || StringsKt.endsWith(lowerCaseName, ".vtt", false) || StringsKt.endsWith(lowerCaseName, ".webvtt", false)) {
                extension = "vtt";
            } else {
                extension = "srt";
            }
            String id = result.id;
            // Every character other than a letter, digit, underscore or hyphen becomes an
            // underscore, so the id works as a file name; for example, id "subdl_ab/12" gives
            // "subdl_ab_12".
            Pattern compile = Pattern.compile("[^A-Za-z0-9_-]");
            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
            Intrinsics.checkNotNullParameter(id, "input");
            String replaceAll = compile.matcher(id).replaceAll("_");
            Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
            // If the sanitized id is blank, the numeric fileId names the file instead; for
            // example, fileId 42 gives "subtitle_42.srt".
            if (StringsKt.isBlank(replaceAll)) {
                replaceAll = String.valueOf(result.fileId);
            }
            File cacheDir = (File) playerBridge.delegate;
            // The name depends only on the id and the extension, so downloading the same result
            // again overwrites the earlier file.
            File file = new File(cacheDir, "subtitle_" + replaceAll + "." + extension);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(data);
            } catch (Throwable th) {
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
            String lowerCaseExtension = extension.toLowerCase(locale2);
            Intrinsics.checkNotNullExpressionValue(lowerCaseExtension, "toLowerCase(...)");
            // The MIME type follows the chosen extension: text/vtt for vtt and
            // application/x-subrip for srt.
            if (lowerCaseExtension.equals("vtt")) {
                mimeType = "text/vtt";
            } else {
                mimeType = "application/x-subrip";
            }
            return new DownloadedSubtitle(result, file, mimeType);
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged. sneakyThrow never returns, and the throw
            // keyword only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the results of at most one provider. These are the OpenSubtitles hits for the first
     * query that returns any, filtered by the preferred language. If that filter leaves nothing,
     * it returns up to 10 SubDL hits filtered the same way. A null or blank preferredLanguageCode
     * disables filtering.
     */
    public final List searchSubtitles(String title, String preferredLanguageCode) throws UnsupportedEncodingException, JSONException {
        try {
            Intrinsics.checkNotNullParameter(title, "title");
            String languageCode = null;
            // The preference is trimmed here and again in filterByLanguage, and a blank value
            // counts as no preference.
            if (preferredLanguageCode != null) {
                String trimmedCode = StringsKt.trim(preferredLanguageCode).toString();
                if (!StringsKt.isBlank(trimmedCode)) {
                    languageCode = trimmedCode;
                }
            }
            OpenSubtitlesClient openSubtitlesClient = this.openSubtitles;
            openSubtitlesClient.getClass();
            String trimmedTitle = StringsKt.trim(title).toString();
            // Shared empty default. It becomes the query list for a blank title and stays the
            // result list when a provider finds nothing.
            List results = CollectionsKt.emptyList();
            SubtitleQueryPlan plan;
            // A blank title gets an empty plan. The SubDL query is then blank too, so neither
            // provider is called and an empty list is returned.
            if (StringsKt.isBlank(trimmedTitle)) {
                plan = new SubtitleQueryPlan(title, "", results);
            } else {
                String withoutPrefix = OpenSubtitlesClient.languagePrefixPattern.replace(trimmedTitle, "");
                Regex yearPattern = OpenSubtitlesClient.yearPattern;
                MatchResult yearMatch = yearPattern.find(withoutPrefix, 0);
                String year = yearMatch != null ? yearMatch.getValue() : null;
                // The first year match, if any, is kept aside, and every match is replaced by a
                // space so the words around it stay separated.
                String withoutYear = yearPattern.replace(withoutPrefix, " ");
                Regex separatorPattern = OpenSubtitlesClient.separatorPattern;
                String separated = separatorPattern.replace(withoutYear, " ");
                Regex whitespacePattern = OpenSubtitlesClient.whitespacePattern;
                // compact skips the camel-case split and removes all spaces, which gives a
                // run-together variant of the title.
                String compact = StringsKt.replace(StringsKt.trim(whitespacePattern.replace(separated, " ")).toString(), " ", "", false);
                // cleaned splits camel-case boundaries using the pattern's two groups, turns
                // separators into spaces and collapses runs of whitespace.
                String cleaned = StringsKt.trim(whitespacePattern.replace(separatorPattern.replace(OpenSubtitlesClient.camelCasePattern.replace(withoutYear, "$1 $2"), " "), " ")).toString();
                String cleanedOrNull = !StringsKt.isBlank(cleaned) ? cleaned : null;
                // Candidate order sets the search order: title with year, then title alone, then
                // the compact form. For example, cleaned "Foo Bar", year match "2001" and compact
                // "FooBar" give the queries "Foo Bar 2001", "Foo Bar", "FooBar". With no year
                // match the first two are equal, and distinct keeps one.
                String[] candidates = new String[3];
                String withYear = StringsKt.trim(String.join(" ", ArraysKt.filterNotNull(new String[]{cleanedOrNull, year}))).toString();
                candidates[0] = withYear;
                candidates[1] = cleaned;
                candidates[2] = compact;
                List<String> candidateList = Arrays.asList(candidates);
                ArrayList trimmedCandidates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(candidateList, 10));
                for (String candidate : candidateList) {
                    trimmedCandidates.add(StringsKt.trim(candidate).toString());
                }
                // Blank candidates are dropped before distinct runs, so the query list can end up
                // empty even when the raw title was not blank.
                ArrayList nonBlankCandidates = new ArrayList<>();
                int size = trimmedCandidates.size();
                int index = 0;
                while (index < size) {
                    Object candidate = trimmedCandidates.get(index);
                    index++;
                    if (!StringsKt.isBlank((String) candidate)) {
                        nonBlankCandidates.add(candidate);
                    }
                }
                List queries = CollectionsKt.distinct(nonBlankCandidates);
                // The logged cleaned title prefers the form with the year, then cleaned, then the
                // trimmed title.
                String cleanedTitle = StringsKt.isBlank(withYear) ? StringsKt.isBlank(cleaned) ? trimmedTitle : cleaned : withYear;
                plan = new SubtitleQueryPlan(trimmedTitle, cleanedTitle, queries);
            }
            List queries = plan.queries;
            List openSubtitlesResults = results;
            if (!queries.isEmpty()) {
                String joinedQueries = String.join("|", queries);
                Log.d("VODX_OPENSUBTITLES", "search_title_clean original=" + plan.original + " cleaned=" + plan.cleaned + " queries=" + joinedQueries);
                boolean found = false;
                Iterator iterator = queries.iterator();
                // Queries run one at a time; the first non-empty result list wins, and later
                // queries are never sent.
                while (iterator.hasNext()) {
                    String query = (String) iterator.next();
                    List queryResults = openSubtitlesClient.search(query);
                    if (!queryResults.isEmpty()) {
                        Log.d("VODX_OPENSUBTITLES", "search_final_query query=" + query + " count=" + queryResults.size());
                        openSubtitlesResults = queryResults;
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    // When every query comes back empty, only the last one is logged with count 0,
                    // and the shared empty list is kept.
                    Log.d("VODX_OPENSUBTITLES", "search_final_query query=" + CollectionsKt.last(queries) + " count=0");
                }
            } else {
                Log.d("VODX_OPENSUBTITLES", "search_skipped reason=blank_query");
            }
            // Filtering happens after the loop has stopped at a query. A query whose hits are all
            // in other languages therefore still ends the loop, filters to nothing and triggers
            // the SubDL fallback.
            List filtered = filterByLanguage(languageCode, openSubtitlesResults);
            if (!filtered.isEmpty()) {
                return filtered;
            }
            SubtitleScraper subtitleScraper = this.subDl;
            subtitleScraper.getClass();
            // SubDL gets a single query, the cleaned title plus the year match, built from the
            // original title with the scraper's own patterns.
            String trimmedForSubDl = StringsKt.trim(title).toString();
            String searchQuery;
            if (StringsKt.isBlank(trimmedForSubDl)) {
                searchQuery = "";
            } else {
                String withoutPrefix = SubtitleScraper.languagePrefixPattern.replace(trimmedForSubDl, "");
                Regex yearPattern = SubtitleScraper.yearPattern;
                MatchResult yearMatch = yearPattern.find(withoutPrefix, 0);
                String year = yearMatch != null ? yearMatch.getValue() : null;
                String withoutYear = yearPattern.replace(withoutPrefix, " ");
                String splitWords = SubtitleScraper.camelCasePattern.replace(withoutYear, "$1 $2");
                String separated = SubtitleScraper.separatorPattern.replace(splitWords, " ");
                String cleaned = StringsKt.trim(SubtitleScraper.whitespacePattern.replace(separated, " ")).toString();
                searchQuery = StringsKt.trim(String.join(" ", ArraysKt.filterNotNull(new String[]{StringsKt.isBlank(cleaned) ? null : cleaned, year}))).toString();
            }
            if (!StringsKt.isBlank(searchQuery)) {
                // URLEncoder uses form encoding, which turns spaces into "+". They are rewritten
                // to "%20" because the query goes into the URL path.
                String encoded = URLEncoder.encode(searchQuery, Charsets.UTF_8.name());
                Intrinsics.checkNotNullExpressionValue(encoded, "encode(...)");
                String searchUrl = "https://subdl.com/search/".concat(StringsKt.replace(encoded, "+", "%20", false));
                Log.d("VODX_SUBDL", "search_url=" + searchUrl);
                String html = null;
                try (Response response = subtitleScraper.client.newCall(SubtitleScraper.buildRequest(searchUrl)).execute()) {
                    Log.d("VODX_SUBDL", "search_status=" + response.code());
                    // A failed status leaves html null, so control falls to the final return with
                    // results still empty.
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        String text = responseBody != null ? responseBody.string() : null;
                        html = text != null ? text : "";
                    }
                }
                if (html != null) {
                    // Group 1 of nextDataPattern is parsed as JSON and the list is read from
                    // props.pageProps.list; any parse or lookup failure is swallowed and yields no
                    // results.
                    MatchResult dataMatch = SubtitleScraper.nextDataPattern.find(html, 0);
                    if (dataMatch != null) {
                        String nextData = CollectionsKt.getOrNull(dataMatch.getGroupValues(), 1);
                        if (nextData != null) {
                            JSONArray array;
                            try {
                                array = new JSONObject(nextData).getJSONObject("props").getJSONObject("pageProps")
                                        .optJSONArray("list");
                            } catch (Throwable e) {
                                array = null;
                            }
                            if (array != null) {
                                ArrayList parsed = new ArrayList<>();
                                // results now points at the list being filled, so the take call
                                // below sees the parsed entries.
                                results = parsed;
                                int length = array.length();
                                for (int i = 0; i < length; i++) {
                                    JSONObject object = array.optJSONObject(i);
                                    // Entries without subtitles are skipped, and so are entries
                                    // whose sd_id or slug reads as blank, which is how optString
                                    // reports a missing value.
                                    if (object != null && object.optInt("subtitles_count") > 0) {
                                        String sdId = object.optString("sd_id");
                                        String slug = object.optString("slug");
                                        if (!StringsKt.isBlank(sdId) && !StringsKt.isBlank(slug)) {
                                            String name = object.optString("name");
                                            if (StringsKt.isBlank(name)) {
                                                name = "SubDL result";
                                            }
                                            // Decodes the HTML entities used in SubDL titles.
                                            String decodedName = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(name,
                                                    "&amp;", "&", false), "&quot;", "\"", false), "&#x27;", "'", false), "&#39;", "'", false), "&lt;",
                                                    "<", false), "&gt;", ">", false);
                                            // optInt gives 0 for a missing year, so only a
                                            // positive year is appended to the release name.
                                            int optYear = object.optInt("year");
                                            String yearText = optYear > 0 ? Integer.toString(optYear) : null;
                                            String detailUrl = "https://subdl.com/subtitle/" + sdId + "/" + slug;
                                            String releaseName = StringsKt.trim(String.join(" ", ArraysKt.filterNotNull(new String[]{decodedName, yearText}))).toString();
                                            String id = "subdl_".concat(sdId);
                                            if (StringsKt.isBlank(releaseName)) {
                                                releaseName = "SubDL result " + (parsed.size() + 1);
                                            }
                                            // Masking the sign bit keeps fileId non-negative; for
                                            // example, a hash of -5 becomes 2147483643.
                                            int fileId = sdId.hashCode() & 0x7fffffff;
                                            String fileName = "subdl_" + sdId + ".srt";
                                            // Every SubDL hit is tagged "en"/"English", so any
                                            // preferred language other than en, ignoring case,
                                            // filters all of them out.
                                            parsed.add(new ExternalSubtitleResult(id, "SubDL", "en", "English", releaseName, fileId, fileName, detailUrl));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only the first 10 parsed entries are kept, in page order.
                    results = CollectionsKt.take(results, 10);
                    Log.d("VODX_SUBDL", "results_count=" + results.size());
                    return filterByLanguage(languageCode, results);
                }
            }
            // Reached when the SubDL query is blank or the search request failed; results is then
            // still the empty default.
            return filterByLanguage(languageCode, results);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns list itself when the code is null or blank. Otherwise it returns a new list, in the
     * original order, of the results whose languageCode equals the trimmed code ignoring case; for
     * example, "EN " keeps entries tagged "en".
     */
    public static List filterByLanguage(String str, List list) {
        String languageCode;
        if (str != null) {
            languageCode = StringsKt.trim(str).toString();
            if (StringsKt.isBlank(languageCode)) {
                languageCode = null;
            }
        } else {
            languageCode = null;
        }
        if (languageCode == null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (((ExternalSubtitleResult) next).languageCode.equalsIgnoreCase(languageCode)) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked, and the original throwable, checked or not,
        // is thrown unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
