/*
 * An immutable set of search parameters: content type, title, portal key, content id, language,
 * optional year, series id, season and episode numbers, and an optional source subtitle URL and
 * source language. The full constructor stores every argument as given. The mask constructor swaps
 * in defaults chosen by bits and always leaves both source fields null.
 */
package app.subtitle;

import kotlin.jvm.internal.Intrinsics;

public final class SupabaseSubtitleSearchTarget {
    public final String contentType;
    public final Integer episodeNumber;
    public final String language;
    public final String contentId;
    public final String portalKey;
    public final Integer seasonNumber;
    public final String seriesId;
    public final String sourceLanguage;
    public final String sourceSubtitleUrl;
    public final String title;
    public final Integer year;

    /**
     * contentType and language are not null-checked here, unlike title, portalKey, contentId and
     * seriesId.
     */
    public SupabaseSubtitleSearchTarget(String contentType, String title, String portalKey,
                                        String contentId, String language, Integer year, String seriesId,
                                        Integer seasonNumber, Integer episodeNumber,
                                        String sourceSubtitleUrl, String sourceLanguage) {
        // Each check throws on null before any field is assigned.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(portalKey, "portalKey");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        this.contentType = contentType;
        this.title = title;
        this.portalKey = portalKey;
        this.contentId = contentId;
        this.language = language;
        this.year = year;
        this.seriesId = seriesId;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.sourceSubtitleUrl = sourceSubtitleUrl;
        this.sourceLanguage = sourceLanguage;
    }

    /**
     * Bit 64 turns seriesId into "", and bits 128 and 256 turn seasonNumber and episodeNumber into
     * null; other bits are ignored. Example: mask 320 (64|256) keeps seasonNumber but sets
     * seriesId to "" and episodeNumber to null. With bit 64 clear, a null seriesId still fails the
     * check in the full constructor.
     */
    public SupabaseSubtitleSearchTarget(String contentType, String title, String portalKey,
                                        String contentId, String language, Integer year,
                                        String seriesId, Integer seasonNumber,
                                        Integer episodeNumber, int mask) {
        // A set bit replaces the given value with its default
        this(contentType, title, portalKey, contentId, language, year,
                (mask & 64) != 0 ? "" : seriesId,
                (mask & 128) != 0 ? null : seasonNumber,
                (mask & 256) != 0 ? null : episodeNumber,
                null,
                null);
    }
}
