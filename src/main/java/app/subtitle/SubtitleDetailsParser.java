/*
 * Builds an OkHttpClient whose timeouts depend on a variant number, and parses subtitle detail
 * responses into a SubtitleOverview. parseOverview accepts a JSON array or object, picks one entry
 * object from it, and takes the first usable text field from that entry. optNonEmptyString handles
 * the lookup, trimming and blank check for each key.
 */
package app.subtitle;

import app.catalog2.LogStringHelper;
import app.details.SubtitleOverview;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public final class SubtitleDetailsParser {
    public final OkHttpClient client;

    /**
     * Variant 1 gets longer limits of 5 s connect, 30 s read and 35 s per call; any other value,
     * including 0, gets 4, 4 and 5 seconds. Both clients follow redirects, retry connection
     * failures and add a SubtitleHostSetting interceptor.
     */
    public SubtitleDetailsParser(int variant) {
        switch (variant) {
            case 1: {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.followRedirects(true);
                builder.followSslRedirects(true);
                builder.retryOnConnectionFailure(true);
                builder.addInterceptor(new SubtitleHostSetting());
                builder.connectTimeout(5L, TimeUnit.SECONDS);
                builder.readTimeout(30L, TimeUnit.SECONDS);
                builder.callTimeout(35L, TimeUnit.SECONDS);
                this.client = builder.build();
                break;
            }
            default: {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.followRedirects(true);
                builder.followSslRedirects(true);
                builder.retryOnConnectionFailure(true);
                builder.addInterceptor(new SubtitleHostSetting());
                builder.connectTimeout(4L, TimeUnit.SECONDS);
                builder.readTimeout(4L, TimeUnit.SECONDS);
                builder.callTimeout(5L, TimeUnit.SECONDS);
                this.client = builder.build();
                break;
            }
        }
    }

    /**
     * Returns null when the key is absent, when it holds JSON null, or when StringsKt.isBlank holds for
     * the trimmed text. Otherwise it returns the trimmed text.
     */
    public static String optNonEmptyString(JSONObject json, String key) {
        if (!json.has(key) || json.isNull(key)) {
            return null;
        }
        String value = LogStringHelper.optTrimmed(json, key, "optString(...)");
        if (StringsKt.isBlank(value)) {
            return null;
        }
        return value;
    }

    public static SubtitleOverview parseOverview(String body) throws JSONException {
        // Input that trims to blank returns null before any parsing. Input that starts with
        // neither '[' nor '{' leaves entry null, so it also returns null.
        String trimmed = StringsKt.trim(body).toString();
        if (StringsKt.isBlank(trimmed)) {
            return null;
        }
        JSONObject entry = null;
        if (StringsKt.startsWith(trimmed, "[", false)) {
            // Only the first element is used: an empty array, or one whose first element is not an
            // object, yields null. Malformed JSON throws JSONException.
            JSONArray array = new JSONArray(trimmed);
            entry = array.optJSONObject(0);
        } else if (StringsKt.startsWith(trimmed, "{", false)) {
            JSONObject root = new JSONObject(trimmed);
            entry = root.optJSONObject("result");
            // Lookup order is result, then data, then the first object in results, then the root
            // itself, so any object body yields an entry. Example: {"results":[{"overview":"x"}]}
            // uses the inner object.
            if (entry == null && (entry = root.optJSONObject("data")) == null) {
                JSONArray results = root.optJSONArray("results");
                entry = results != null ? results.optJSONObject(0) : null;
                if (entry == null) {
                    entry = root;
                }
            }
        }
        if (entry == null) {
            return null;
        }
        String description = optNonEmptyString(entry, "overview");
        // Tried in the order overview, description, translated_overview, translated_description;
        // the first key that is present, not JSON null and not blank wins.
        if (description == null && (description = optNonEmptyString(entry, "description")) == null && (description = optNonEmptyString(entry, "translated_overview")) == null) {
            description = optNonEmptyString(entry, "translated_description");
        }
        SubtitleOverview overview = new SubtitleOverview(description);
        // Returns null when none of the four keys gave any text.
        return description != null && !StringsKt.isBlank(description) ? overview : null;
    }
}
