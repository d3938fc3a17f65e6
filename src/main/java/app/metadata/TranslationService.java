/*
 * Looks up a translated overview for a TMDB title in a SharedPreferences cache, and on a miss asks
 * a remote translate-metadata endpoint with a GET whose body SubtitleDetailsParser.parseOverview
 * reads. Only a non-blank overview is written back under the same key, so empty or failed answers
 * are retried on the next call. HTTP and parsing failures are logged and give null rather than an
 * exception.
 */
package app.metadata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.catalog2.LogStringHelper;
import app.details.SubtitleOverview;
import app.subtitle.SubtitleDetailsParser;
import app.text.TextHelpers;

import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TranslationService {
    /**
     * Kind 0 opens the metadata translation cache file, not the subtitle URL one.
     */
    public final CacheStore cache;
    public final SubtitleDetailsParser translateClient;

    public TranslationService(Context context) {
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        CacheStore cacheStore = new CacheStore(applicationContext, 0);
        SubtitleDetailsParser subtitleDetailsParser = new SubtitleDetailsParser(1);
        this.cache = cacheStore;
        this.translateClient = subtitleDetailsParser;
    }

    /**
     * Returns the trimmed overview in the requested language, or null; it blocks on OkHttp's
     * execute(), so it must run off the main thread.
     */
    public final String translateOverview(int tmdbId, String contentType, String language) {
        String lowerCase = StringsKt.trim(language).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // English, a blank language or a non-positive id return null without touching cache or
        // network; " EN " counts as English after normalising.
        if (StringsKt.isBlank(lowerCase) || tmdbId <= 0 || lowerCase.equals("en")) {
            return null;
        }
        CacheStore cacheStore = this.cache;
        cacheStore.getClass();
        // For tmdbId 550, type Movie and lang th the key is 550|movie|th, the same key the save
        // below writes.
        String key = CacheStore.translationKey(tmdbId, contentType, lowerCase);
        SharedPreferences sharedPreferences = cacheStore.prefs;
        String string = sharedPreferences.getString(key, null);
        String cached = string != null ? StringsKt.trim(string).toString() : null;
        // A stored blank value counts as a miss and triggers a new request.
        if (cached != null && !StringsKt.isBlank(cached)) {
            Log.d("TVAPP_AI_METADATA", "translate_metadata cacheHit=true tmdbId=" + tmdbId + " type=" + contentType + " lang=" + lowerCase + " fields=overview");
            return cached;
        }
        LogStringHelper.appendAndLog(new StringBuilder("translate_metadata cacheHit=false request=true tmdbId=").append(tmdbId).append(" type=").append(contentType).append(" lang="), lowerCase, "TVAPP_AI_METADATA");
        SubtitleDetailsParser subtitleDetailsParser = this.translateClient;
        subtitleDetailsParser.getClass();
        String trimmedLang = StringsKt.trim(lowerCase).toString();
        SubtitleOverview result;
        if (StringsKt.isBlank(trimmedLang) || tmdbId <= 0) {
            result = null;
        } else {
            HttpUrl.Builder urlBuilder = HttpUrl.get("https://metadata-api.example/functions/v1/translate-metadata").newBuilder();
            HttpUrl.Builder queryBuilder = urlBuilder.build().newBuilder();
            // OkHttp percent-encodes query values; contentType is sent as passed, not lowercased.
            queryBuilder.addQueryParameter("tmdb_id", String.valueOf(tmdbId));
            queryBuilder.addQueryParameter("content_type", contentType);
            queryBuilder.addQueryParameter("lang", trimmedLang);
            HttpUrl url = queryBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.get();
            // Starts empty so a response without a body hands an empty string to the parser.
            String body = "";
            requestBuilder.header("x-api-key", "");
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            Object outcome;
            try {
                Response response = subtitleDetailsParser.client.newCall(request).execute();
                try {
                    ResponseBody responseBody = response.body();
                    String text = responseBody != null ? responseBody.string() : null;
                    if (text != null) {
                        body = text;
                    }
                    // A non-2xx status logs its code and yields null instead of parsing the error
                    // body.
                    if (!response.isSuccessful()) {
                        Log.d("TVAPP_SUBSTREAM_META", "translate_metadata_failed code=" + response.code() + " tmdbId=" + tmdbId + " type=" + contentType + " lang=" + trimmedLang);
                        outcome = null;
                    } else {
                        outcome = SubtitleDetailsParser.parseOverview(body);
                    }
                } catch (Throwable error) {
                    // Closes the response with the error attached, then rethrows so the outer
                    // catch turns it into a failure.
                    CloseableKt.closeFinally(response, error);
                    throw error;
                }
                response.close();
            } catch (Throwable error) {
                // Any Throwable from the call, the body read or the parser is wrapped here as a
                // Result failure.
                outcome = ResultKt.createFailure(error);
            }
            Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
            // The failure's class name is logged and the outcome cleared, so the error ends as a
            // null result.
            if (failure != null) {
                LogStringHelper.appendAndDebug(TextHelpers.builderOf("translate_metadata_failed type=", failure.getClass().getSimpleName(), " tmdbId=", tmdbId, " type="), contentType, " lang=", trimmedLang, "TVAPP_SUBSTREAM_META");
                outcome = null;
            }
            result = (SubtitleOverview) outcome;
        }
        String overview = result != null ? result.overview : null;
        if (overview != null) {
            overview = StringsKt.trim(overview).toString();
        }
        // Trimming first makes whitespace-only text count as empty.
        if (overview == null || StringsKt.isBlank(overview)) {
            overview = null;
        }
        // Empty results are not cached, so the next call asks the endpoint again.
        if (overview == null) {
            LogStringHelper.appendAndLog(new StringBuilder("translate_metadata result=empty tmdbId=").append(tmdbId).append(" type=").append(contentType).append(" lang="), lowerCase, "TVAPP_AI_METADATA");
            return null;
        }
        String value = StringsKt.trim(overview).toString();
        if (tmdbId > 0 && !StringsKt.isBlank(value)) {
            // apply() saves in the background under the key the lookup above uses.
            sharedPreferences.edit().putString(CacheStore.translationKey(tmdbId, contentType, lowerCase), value).apply();
        }
        Log.d("TVAPP_AI_METADATA", "translate_metadata result=success tmdbId=" + tmdbId + " type=" + contentType + " lang=" + lowerCase + " fields=overview");
        return overview;
    }
}
