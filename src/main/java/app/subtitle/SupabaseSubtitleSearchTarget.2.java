// Moved unchanged from SupabaseSubtitleSearchTarget.java: copy (called only by the translation fallback
// in SubtitleSearchTask.2.java) and equals/hashCode/toString (R8-outlined helpers; nothing calls them).
// Not compiled.
package app.subtitle;

import A.u_2;
import app.util.LogUtils;
import e4.j_2;
import app.catalog2.LogStringHelper;

/**
 * Gathers the copy, equality, hash and text routines of SupabaseSubtitleSearchTarget; copy is
 * static and receives the target to copy as its first argument.
 */
final class SupabaseSubtitleSearchTargetRest {
    /**
     * Returns a new target that keeps every field of target except two kinds: language, which
     * always comes from the argument, and the two source fields, which come from the arguments
     * unless mask keeps the target's.
     */
    public static SupabaseSubtitleSearchTarget copy(SupabaseSubtitleSearchTarget target, String language,
                                                    String sourceSubtitleUrl, String sourceLanguage, int mask) {
        String contentType = target.contentType;
        String title = target.title;
        String portalKey = target.portalKey;
        String contentId = target.contentId;
        Integer year = target.year;
        String seriesId = target.seriesId;
        Integer seasonNumber = target.seasonNumber;
        Integer episodeNumber = target.episodeNumber;
        // A set bit keeps the target's current value instead of the given one
        if ((mask & 512) != 0) {
            sourceSubtitleUrl = target.sourceSubtitleUrl;
        }
        // For example, mask 1024 with sourceLanguage "fr" keeps the target's sourceLanguage and
        // discards "fr", while mask 0 takes both source values from the arguments; other mask bits
        // change nothing here.
        if ((mask & 1024) != 0) {
            sourceLanguage = target.sourceLanguage;
        }
        j_2.e(contentType, "contentType");
        j_2.e(title, "title");
        j_2.e(portalKey, "portalKey");
        j_2.e(contentId, "contentId");
        j_2.e(language, "language");
        j_2.e(seriesId, "seriesId");
        // The arguments follow the constructor's parameter order, with year between language and
        // seriesId.
        return new SupabaseSubtitleSearchTarget(contentType, title, portalKey, contentId, language, year,
                seriesId, seasonNumber, episodeNumber, sourceSubtitleUrl, sourceLanguage);
    }

    /**
     * Compares all eleven fields in declaration order and stops at the first mismatch; a field
     * added to the target needs a check here and a matching step in hashCode, or equal targets
     * could hash differently.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also fails for null, so the cast below cannot throw.
        if (!(obj instanceof SupabaseSubtitleSearchTarget)) {
            return false;
        }
        SupabaseSubtitleSearchTarget supabaseSubtitleSearchTarget = (SupabaseSubtitleSearchTarget) obj;
        if (!j_2.a(contentType, supabaseSubtitleSearchTarget.contentType)) {
            return false;
        }
        if (!j_2.a(title, supabaseSubtitleSearchTarget.title)) {
            return false;
        }
        if (!j_2.a(portalKey, supabaseSubtitleSearchTarget.portalKey)) {
            return false;
        }
        if (!j_2.a(contentId, supabaseSubtitleSearchTarget.contentId)) {
            return false;
        }
        if (!j_2.a(language, supabaseSubtitleSearchTarget.language)) {
            return false;
        }
        if (!j_2.a(year, supabaseSubtitleSearchTarget.year)) {
            return false;
        }
        if (!j_2.a(seriesId, supabaseSubtitleSearchTarget.seriesId)) {
            return false;
        }
        if (!j_2.a(seasonNumber, supabaseSubtitleSearchTarget.seasonNumber)) {
            return false;
        }
        if (!j_2.a(episodeNumber, supabaseSubtitleSearchTarget.episodeNumber)) {
            return false;
        }
        if (!j_2.a(sourceSubtitleUrl, supabaseSubtitleSearchTarget.sourceSubtitleUrl)) {
            return false;
        }
        return j_2.a(sourceLanguage, supabaseSubtitleSearchTarget.sourceLanguage);
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying by 31 between steps;
     * year, season, episode and the two source fields count as 0 when null.
     */
    @Override
    public final int hashCode() {
        int result = u_2.b(u_2.b(u_2.b(u_2.b(contentType.hashCode() * 31, 31, title), 31, portalKey), 31, contentId), 31, language);
        Integer yearValue = year;
        int withSeriesId = u_2.b((result + (yearValue == null ? 0 : yearValue.hashCode())) * 31, 31, seriesId);
        Integer season = seasonNumber;
        // With no season, this step is (withSeriesId + 0) * 31, so a missing season still moves
        // the running hash by the factor.
        int withSeason = (withSeriesId + (season == null ? 0 : season.hashCode())) * 31;
        Integer episode = episodeNumber;
        int withEpisode = (withSeason + (episode == null ? 0 : episode.hashCode())) * 31;
        String subtitleUrl = sourceSubtitleUrl;
        int withSubtitleUrl = (withEpisode + (subtitleUrl == null ? 0 : subtitleUrl.hashCode())) * 31;
        String subtitleLanguage = sourceLanguage;
        return withSubtitleUrl + (subtitleLanguage != null ? subtitleLanguage.hashCode() : 0);
    }

    /**
     * Writes the class name, then each field as name=value joined by commas, closing with a
     * parenthesis; fields appended here directly print a null as the text null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = LogStringHelper.concatFive("SupabaseSubtitleSearchTarget(contentType=", contentType,
                ", title=", title, ", portalKey=");
        LogUtils.appendAll(sb, portalKey, ", contentId=", contentId, ", language=");
        sb.append(language);
        sb.append(", year=");
        sb.append(year);
        sb.append(", seriesId=");
        sb.append(seriesId);
        sb.append(", seasonNumber=");
        sb.append(seasonNumber);
        sb.append(", episodeNumber=");
        sb.append(episodeNumber);
        sb.append(", sourceSubtitleUrl=");
        sb.append(sourceSubtitleUrl);
        sb.append(", sourceLanguage=");
        return LogUtils.appendAndBuild(sb, sourceLanguage, ")");
    }
}
