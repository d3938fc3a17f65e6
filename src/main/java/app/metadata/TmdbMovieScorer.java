/*
 * Scores one TMDB movie search result against the query title and year, and returns the result
 * paired with a confidence. It picks a display title and reads the year from release_date. It
 * scores the title, and the original title when that differs, through scoreTitleMatch and keeps
 * the higher score. It writes a debug log line when forced to, or when either title has characters
 * above 127.
 */
package app.metadata;

import android.util.Log;

import app.catalog2.LogStringHelper;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class TmdbMovieScorer implements Function1 {
    /**
     * When true, every scored result is logged whatever characters its titles contain.
     */
    public final boolean forceDiagnostics;
    public final TmdbMetadataClient client;
    public final String query;
    public final Integer year;
    /**
     * Used only as a label in the diagnostic log line.
     */
    public final String tmdbLanguage;

    public TmdbMovieScorer(TmdbMetadataClient tmdbMetadataClient, String str, Integer num, boolean z, String str2) {
        this.client = tmdbMetadataClient;
        this.query = str;
        this.year = num;
        this.forceDiagnostics = z;
        this.tmdbLanguage = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        String optTrimmed = LogStringHelper.optTrimmed(jSONObject, "title", "optString(...)");
        String optTrimmed2 = LogStringHelper.optTrimmed(jSONObject, "original_title", "optString(...)");
        // The localized title is used unless it is blank. If both the title and the original title
        // are blank, null is returned before any scoring.
        String str = StringsKt.isBlank(optTrimmed) ? optTrimmed2 : optTrimmed;
        if (StringsKt.isBlank(str)) {
            return null;
        }
        String optString = jSONObject.optString("release_date");
        String str2 = optString.length() >= 4 ? optString : null;
        // "1999-03-31" gives 1999. A date shorter than four characters, or one with a non-numeric
        // prefix, gives null.
        Integer releaseYear = str2 != null ? StringsKt.toIntOrNull(StringsKt.take(str2, 4)) : null;
        float matchScore = TmdbMetadataClient.scoreTitleMatch(this.client, this.query, str, this.year, releaseYear);
        // The original title is scored again only when it is non-blank and differs from the chosen
        // title; otherwise its score equals the first.
        float matchScore2 = (StringsKt.isBlank(optTrimmed2) || optTrimmed2.equals(str)) ? matchScore : TmdbMetadataClient.scoreTitleMatch(this.client, this.query, optTrimmed2, this.year, releaseYear);
        float max = Math.max(matchScore, matchScore2);
        // diagnostics are also logged when either title contains non-ASCII characters
        boolean hasNonAscii = false;
        // The outer loop scans the chosen title first. Only if it finds no character above 127
        // does it move to the inner scan of the original title. A hit in either scan ends both
        // loops.
        int i = 0;
        while (true) {
            if (i >= str.length()) {
                int i2 = 0;
                while (true) {
                    if (i2 >= optTrimmed2.length()) {
                        break;
                    } else if (optTrimmed2.charAt(i2) > 127) {
                        hasNonAscii = true;
                        break;
                    } else {
                        i2++;
                    }
                }
                break;
            } else if (str.charAt(i) > 127) {
                hasNonAscii = true;
                break;
            } else {
                i++;
            }
        }
        if (this.forceDiagnostics || hasNonAscii) {
            String normalizeForMatch = TmdbMetadataClient.normalizeForMatch(this.query);
            String normalizeForMatch2 = TmdbMetadataClient.normalizeForMatch(str);
            // A blank original title appears in the log as an empty normalized string.
            String normalizeForMatch3 = !StringsKt.isBlank(optTrimmed2) ? TmdbMetadataClient.normalizeForMatch(optTrimmed2) : "";
            // A missing year is logged as "none".
            Object yearLabel = releaseYear == null ? "none" : releaseYear;
            StringBuilder concatFive = LogStringHelper.concatFive("confidence_diag tmdbLang=", this.tmdbLanguage, " query=\"", this.query, "\" title=\"");
            concatFive.append(optTrimmed).append("\" originalTitle=\"").append(optTrimmed2).append("\" normalizedQuery=\"");
            concatFive.append(normalizeForMatch).append("\" normalizedTitle=\"").append(normalizeForMatch2).append("\" normalizedOriginalTitle=\"");
            concatFive.append(normalizeForMatch3);
            concatFive.append("\" titleScore=");
            concatFive.append(matchScore);
            concatFive.append(" originalTitleScore=");
            concatFive.append(matchScore2);
            concatFive.append(" finalConfidence=");
            concatFive.append(max);
            concatFive.append(" releaseYear=");
            concatFive.append(yearLabel);
            Log.d("QSAI_TMDB", concatFive.toString());
        }
        // The returned score is the maximum of the two; scores of 0.4 and 0.9 give 0.9.
        return new Pair(jSONObject, Float.valueOf(max));
    }
}
