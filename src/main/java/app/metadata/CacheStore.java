/*
 * Builds cache keys and holds the SharedPreferences file behind one of two caches, chosen by the
 * constructor's kind. The static key builders trim their inputs and join the parts with a pipe, so
 * a key can be rebuilt from the same target or id without an instance, while saveUrl writes
 * through the instance's prefs.
 */
package app.metadata;

import android.content.Context;
import android.content.SharedPreferences;

import app.subtitle.SupabaseSubtitleSearchTarget;

import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CacheStore {
    public final SharedPreferences prefs;

    // kind 1 selects the subtitle URL cache, anything else the metadata translation cache
    public CacheStore(Context context, int kind) {
        switch (kind) {
            case 1:
                // Mode 0 is MODE_PRIVATE, so only this app can read the file.
                this.prefs = context.getApplicationContext().getSharedPreferences("qsai_supabase_subtitle_url_cache", 0);
                return;
            default:
                this.prefs = context.getApplicationContext().getSharedPreferences("ai_metadata_translation_cache", 0);
                return;
        }
    }

    /**
     * Series keys carry six parts and movie keys four, and a blank language becomes th; a movie
     * with portalKey " p1 ", contentId "42" and a blank language keys as p1|movie|42|th.
     */
    public static String subtitleKey(SupabaseSubtitleSearchTarget supabaseSubtitleSearchTarget) {
        String portalKey = supabaseSubtitleSearchTarget.portalKey;
        String contentId = supabaseSubtitleSearchTarget.contentId;
        String trimmedPortalKey = StringsKt.trim(portalKey).toString();
        String language = StringsKt.trim(supabaseSubtitleSearchTarget.language).toString();
        if (StringsKt.isBlank(language)) {
            language = "th";
        }
        // Only the exact, case-sensitive value series takes this branch; any other contentType,
        // null included, gives a movie key.
        if (Intrinsics.areEqual(supabaseSubtitleSearchTarget.contentType, "series")) {
            String seriesId = StringsKt.trim(supabaseSubtitleSearchTarget.seriesId).toString();
            if (StringsKt.isBlank(seriesId)) {
                seriesId = StringsKt.trim(contentId).toString();
            }
            Integer season = supabaseSubtitleSearchTarget.seasonNumber;
            // A null or non-positive season or episode leaves an empty slot, so series s9 with
            // season 2 and no episode keys as p1|series|s9|2||th.
            String seasonText = (season == null || (season.intValue() > 0 ? season : null) == null) ? null : season.toString();
            if (seasonText == null) {
                seasonText = "";
            }
            Integer episode = supabaseSubtitleSearchTarget.episodeNumber;
            String episodeText = (episode == null || (episode.intValue() > 0 ? episode : null) == null) ? null : episode.toString();
            return CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{trimmedPortalKey, "series", seriesId, seasonText, episodeText != null ? episodeText : "", language}), "|", "", "", -1, "...", null);
        }
        return CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{trimmedPortalKey, "movie", StringsKt.trim(contentId).toString(), language}), "|", "", "", -1, "...", null);
    }

    /**
     * Lowercasing with Locale.ROOT keeps keys the same under every device locale: 550, " Movie "
     * and "TH" give 550|movie|th.
     */
    public static String translationKey(int tmdbId, String contentType, String language) {
        String[] parts = new String[3];
        parts[0] = String.valueOf(tmdbId);
        parts[1] = StringsKt.trim(contentType).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(parts[1], "toLowerCase(...)");
        parts[2] = StringsKt.trim(language).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(parts[2], "toLowerCase(...)");
        return CollectionsKt.joinToString(CollectionsKt.listOf(parts), "|", "", "", -1, "...", null);
    }

    public void saveUrl(SupabaseSubtitleSearchTarget supabaseSubtitleSearchTarget, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        String trimmedUrl = StringsKt.trim(url).toString();
        // A blank url is dropped, so saveUrl never writes an empty value.
        if (StringsKt.isBlank(trimmedUrl)) {
            return;
        }
        // apply() writes to disk in the background while the in-memory prefs see the value at
        // once.
        this.prefs.edit().putString(subtitleKey(supabaseSubtitleSearchTarget), trimmedUrl).apply();
    }
}
