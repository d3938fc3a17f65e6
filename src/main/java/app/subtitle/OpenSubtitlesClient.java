/*
 * Searches subtitles on the OpenSubtitles REST API and downloads a chosen file. Each API call is
 * built by request(), which adds the key, user agent and JSON accept header, and is sent through a
 * client whose SubtitleHostSetting interceptor may reroute it. search turns each reply item into
 * one ExternalSubtitleResult. downloadSubtitle is a two-step flow: it posts the result's file id
 * to get a link, then fetches the bytes from that link.
 */
package app.subtitle;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.text.Regex;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OpenSubtitles REST API: subtitle search by query text and download by file id. The API key, where
 * one is needed, comes from the system property {@code qsai.opensubtitles.key}.
 */
public final class OpenSubtitlesClient {
    public static final Regex languagePrefixPattern = SubtitleScraper.languagePrefixPattern;
    public static final Regex yearPattern = SubtitleScraper.yearPattern;
    public static final Regex separatorPattern = SubtitleScraper.separatorPattern;
    public static final Regex whitespacePattern = SubtitleScraper.whitespacePattern;
    public static final Regex camelCasePattern = SubtitleScraper.camelCasePattern;
    private static final String API = "https://api.opensubtitles.com/api/v1/";
    /**
     * Because of SubtitleHostSetting, when qsai.subtitle.hosts is set, both API calls and the
     * fetched download link go to that base URL, with the original host as the first path segment.
     */
    public final OkHttpClient client;

    public OpenSubtitlesClient() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new SubtitleHostSetting())
                .connectTimeout(5L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .build();
    }

    private Request.Builder request(String url) {
        // When the property is unset, the Api-Key header is still sent, with an empty value.
        return new Request.Builder().url(url)
                .header("Api-Key", System.getProperty("qsai.opensubtitles.key", ""))
                .header("User-Agent", "QSAI-TV/1.0")
                .header("Accept", "application/json");
    }

    /** Returns the subtitles found for the query, one per first file; empty when none or on failure. */
    public List<ExternalSubtitleResult> search(String query) {
        List<ExternalSubtitleResult> results = new ArrayList<>();
        // addQueryParameter percent-encodes the text, so "the matrix" is sent as
        // query=the%20matrix.
        HttpUrl url = HttpUrl.get(API + "subtitles").newBuilder().addQueryParameter("query", query).build();
        try (Response response = client.newCall(request(url.toString()).get().build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Log.d("VODX_OPENSUBTITLES", "search_failed status=" + response.code());
                return results;
            }
            // A reply without a "data" array gives an empty list.
            JSONArray data = new JSONObject(body.string()).optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                // getJSONObject throws on a non-object item or missing "attributes". The catch
                // then ends the loop, and only the results gathered so far are returned.
                JSONObject item = data.getJSONObject(i);
                JSONObject attributes = item.getJSONObject("attributes");
                JSONArray files = attributes.optJSONArray("files");
                // Only each subtitle's first file is kept, and items without files are skipped.
                JSONObject file = files != null ? files.optJSONObject(0) : null;
                if (file == null) {
                    continue;
                }
                String language = attributes.optString("language");
                // The name is given in English, so "de" gives "German"; an empty tag gives an
                // empty name.
                String languageName = Locale.forLanguageTag(language).getDisplayLanguage(Locale.ENGLISH);
                // A missing or non-numeric file_id throws here, which also stops the search early.
                results.add(new ExternalSubtitleResult(item.getString("id"), "OpenSubtitles", language, languageName,
                        attributes.optString("release"), file.getInt("file_id"), file.optString("file_name"), null));
            }
        } catch (IOException | JSONException e) {
            Log.w("VODX_OPENSUBTITLES", "search_failed query=" + query, e);
        }
        return results;
    }

    /** Asks for the file's download link, then fetches it; null when either step fails. */
    public byte[] downloadSubtitle(ExternalSubtitleResult result) throws IOException, JSONException {
        String json = new JSONObject().put("file_id", result.fileId).toString();
        RequestBody requestBody = RequestBody.create(json, MediaType.get("application/json"));
        String link;
        // A failed status or a missing body returns null, but malformed JSON throws to the caller,
        // unlike in search.
        try (Response response = client.newCall(request(API + "download").post(requestBody).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            link = new JSONObject(body.string()).optString("link");
        }
        if (link.isEmpty()) {
            return null;
        }
        // This request skips request(), so it has no Api-Key or Accept header, but it still passes
        // through the interceptor.
        try (Response response = client.newCall(new Request.Builder().url(link).get().build()).execute()) {
            ResponseBody body = response.body();
            return response.isSuccessful() && body != null ? body.bytes() : null;
        }
    }
}
