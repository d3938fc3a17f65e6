package app.subtitle;

import app.catalog2.LogStringHelper;
import app.details.SubtitleOverview;

import m4.h_2;
import m4.o_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import w4.r_2;
import w4.s_2;

public final class SubtitleDetailsParser {
    public final s_2 client;

    /**
     * Only 1 selects the first configuration. Every other value, including 0 and negatives, takes
     * the default branch.
     */
    public SubtitleDetailsParser(int variant) {
        switch (variant) {
            case 1: {
                r_2 builder = new r_2();
                builder.h = true;
                builder.i = true;
                builder.f = true;
                builder.b(5L);
                builder.c(30L);
                builder.a(35L);
                this.client = new s_2(builder);
                break;
            }
            default: {
                r_2 builder = new r_2();
                builder.h = true;
                builder.i = true;
                builder.f = true;
                builder.b(4L);
                builder.c(4L);
                builder.a(5L);
                this.client = new s_2(builder);
                break;
            }
        }
    }

    /**
     * Returns null when the key is absent, when it holds JSON null, or when h_2.r0 rejects the
     * trimmed text. Otherwise it returns the trimmed text.
     */
    public static String optNonEmptyString(JSONObject json, String key) {
        if (!json.has(key) || json.isNull(key)) {
            return null;
        }
        String value = LogStringHelper.optTrimmed(json, key, "optString(...)");
        if (h_2.r0(value)) {
            return null;
        }
        return value;
    }

    /**
     * Accepts an array, using its first object, or an object. For an object it tries "result",
     * then "data", then results[0], and finally the root itself. Blank text and bodies starting
     * with neither bracket give null. An empty array also gives null. Malformed JSON throws
     * JSONException.
     */
    public static SubtitleOverview parseOverview(String body) throws JSONException {
        String trimmed = h_2.L0(body).toString();
        if (h_2.r0(trimmed)) {
            return null;
        }
        JSONObject entry = null;
        if (o_2.c0(trimmed, "[", false)) {
            JSONArray array = new JSONArray(trimmed);
            entry = array.optJSONObject(0);
        } else if (o_2.c0(trimmed, "{", false)) {
            JSONObject root = new JSONObject(trimmed);
            entry = root.optJSONObject("result");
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
        // The first non-empty key wins in this order: overview, description, translated_overview,
        // translated_description.
        if (description == null && (description = optNonEmptyString(entry, "description")) == null && (description = optNonEmptyString(entry, "translated_overview")) == null) {
            description = optNonEmptyString(entry, "translated_description");
        }
        SubtitleOverview overview = new SubtitleOverview(description);
        // The overview is built before the check, but it is returned only with a usable
        // description.
        return description != null && !h_2.r0(description) ? overview : null;
    }
}
