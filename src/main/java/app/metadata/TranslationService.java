package app.metadata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.catalog2.LogStringHelper;
import app.logging.LogUtils;
import app.metadata2.StalkerApiProvider;
import app.subtitle.SubtitleDetailsParser;
import app.support.CommonHelper;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Returns a translated overview for a title. Only non-blank results are cached, in the translation
 * file.
 */
public final class TranslationService {
    public final CacheStore cache;
    public final SubtitleDetailsParser translateClient;

    public TranslationService(Context context) {
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Kind 0 selects the metadata translation cache rather than the subtitle URL cache.
        CacheStore cacheStore = new CacheStore(applicationContext, 0);
        SubtitleDetailsParser subtitleDetailsParser = new SubtitleDetailsParser(1);
        this.cache = cacheStore;
        this.translateClient = subtitleDetailsParser;
    }

    /**
     * Returns null for a blank language, a non-positive id or English. The language is trimmed and
     * lowercased first, so "EN " is skipped too.
     */
    public final String translateOverview(int tmdbId, String contentType, String language) {
        String lowerCase = StringsKt.trim(language).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        if (StringsKt.isBlank(lowerCase) || tmdbId <= 0 || lowerCase.equals("en")) {
            return null;
        }
        CacheStore cacheStore = this.cache;
        cacheStore.getClass();
        String key = CacheStore.translationKey(tmdbId, contentType, lowerCase);
        SharedPreferences sharedPreferences = cacheStore.prefs;
        String string = sharedPreferences.getString(key, null);
        String cached = string != null ? StringsKt.trim(string).toString() : null;
        // A blank cached value counts as a miss and is fetched again.
        if (cached != null && !StringsKt.isBlank(cached)) {
            Log.d("TVAPP_AI_METADATA", "translate_metadata cacheHit=true tmdbId=" + tmdbId + " type=" + contentType + " lang=" + lowerCase + " fields=overview");
            return cached;
        }
        LogUtils.appendAndLog(new StringBuilder("translate_metadata cacheHit=false request=true tmdbId=").append(tmdbId).append(" type=").append(contentType).append(" lang="), lowerCase, "TVAPP_AI_METADATA");
        SubtitleDetailsParser subtitleDetailsParser = this.translateClient;
        subtitleDetailsParser.getClass();
        String trimmedLang = StringsKt.trim(lowerCase).toString();
        StalkerApiProvider result;
        if (StringsKt.isBlank(trimmedLang) || tmdbId <= 0) {
            result = null;
        } else {
            w4.n_2 urlBuilder = new w4.n_2();
            urlBuilder.d(null, "https://metadata-api.example/functions/v1/translate-metadata");
            w4.n_2 queryBuilder = urlBuilder.b().f();
            queryBuilder.a("tmdb_id", String.valueOf(tmdbId));
            queryBuilder.a("content_type", contentType);
            queryBuilder.a("lang", trimmedLang);
            w4.o_2 url = queryBuilder.b();
            C2.i requestBuilder = new C2.i();
            requestBuilder.h = url;
            requestBuilder.n();
            String body = "";
            requestBuilder.j("x-api-key", "");
            requestBuilder.j("Accept", "application/json");
            D4.g_2 request = requestBuilder.l();
            Object outcome;
            try {
                w4.w_2 response = subtitleDetailsParser.client.a(request).f();
                try {
                    // The body is read before the status check, so it is consumed on both paths. A
                    // failed check logs the code and returns null without parsing.
                    U2.o_2 responseBody = response.m;
                    String text = responseBody != null ? responseBody.l() : null;
                    if (text != null) {
                        body = text;
                    }
                    if (!response.c()) {
                        Log.d("TVAPP_SUBSTREAM_META", "translate_metadata_failed code=" + response.j + " tmdbId=" + tmdbId + " type=" + contentType + " lang=" + trimmedLang);
                        outcome = null;
                    } else {
                        outcome = SubtitleDetailsParser.parseOverview(body);
                    }
                } catch (Throwable error) {
                    b4.b_2.r(response, error);
                    throw error;
                }
                response.close();
            } catch (Throwable error) {
                outcome = E4.d_2.N(error);
            }
            Throwable failure = Q3.j_2.a(outcome);
            // A failure is logged with the exception's simple class name and then turned into a
            // plain null result.
            if (failure != null) {
                LogStringHelper.appendFieldsAndLog(CommonHelper.startBuilder("translate_metadata_failed type=", failure.getClass().getSimpleName(), " tmdbId=", tmdbId, " type="), contentType, " lang=", trimmedLang, "TVAPP_SUBSTREAM_META");
                outcome = null;
            }
            result = (StalkerApiProvider) outcome;
        }
        String overview = result != null ? result.overview : null;
        if (overview != null) {
            overview = StringsKt.trim(overview).toString();
        }
        // A blank overview is treated as no result. It is logged as empty and not cached, so the
        // next call asks again.
        if (overview == null || StringsKt.isBlank(overview)) {
            overview = null;
        }
        if (overview == null) {
            LogUtils.appendAndLog(new StringBuilder("translate_metadata result=empty tmdbId=").append(tmdbId).append(" type=").append(contentType).append(" lang="), lowerCase, "TVAPP_AI_METADATA");
            return null;
        }
        String value = StringsKt.trim(overview).toString();
        // The value is written under the same lowercased key the lookup uses, so the next call
        // gets a cache hit.
        if (tmdbId > 0 && !StringsKt.isBlank(value)) {
            sharedPreferences.edit().putString(CacheStore.translationKey(tmdbId, contentType, lowerCase), value).apply();
        }
        Log.d("TVAPP_AI_METADATA", "translate_metadata result=success tmdbId=" + tmdbId + " type=" + contentType + " lang=" + lowerCase + " fields=overview");
        return overview;
    }
}
