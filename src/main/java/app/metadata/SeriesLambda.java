/*
 * In mode 0, scores one TMDB TV search result against a query title and year, and returns the
 * result paired with its confidence.
 */
package app.metadata;

import app.catalog2.LogStringHelper;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class SeriesLambda implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * For mode 0 the three slots hold, in order, the TmdbMetadataClient, the query string and the
     * query year as an Integer.
     */
    public SeriesLambda(Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                TmdbMetadataClient tmdbMetadataClient = (TmdbMetadataClient) this.first;
                String str = (String) this.second;
                Integer num = (Integer) this.third;
                JSONObject jSONObject = (JSONObject) obj;
                String optTrimmed = LogStringHelper.optTrimmed(jSONObject, "name", "optString(...)");
                String optTrimmed2 = LogStringHelper.optTrimmed(jSONObject, "original_name", "optString(...)");
                // The localized name is used unless it is blank, in which case the original name
                // is used. If both are blank the result is null and no score is computed.
                String str2 = StringsKt.isBlank(optTrimmed) ? optTrimmed2 : optTrimmed;
                if (StringsKt.isBlank(str2)) {
                    return null;
                }
                String optString = jSONObject.optString("first_air_date");
                // A year is read only from a date of at least four characters. "2019-05-01" gives
                // 2019, while "19" or a non-numeric prefix gives null.
                String str3 = optString.length() >= 4 ? optString : null;
                Integer releaseYear = str3 != null ? StringsKt.toIntOrNull(StringsKt.take(str3, 4)) : null;
                float matchScore = TmdbMetadataClient.scoreTitleMatch(tmdbMetadataClient, str, str2, num, releaseYear);
                float matchScore2 = matchScore;
                // The original name is scored separately only when it is non-blank and differs
                // from the name already scored; the higher of the two scores is kept.
                if (!StringsKt.isBlank(optTrimmed2) && !Intrinsics.areEqual(optTrimmed2, str2)) {
                    matchScore2 = TmdbMetadataClient.scoreTitleMatch(tmdbMetadataClient, str, optTrimmed2, num, releaseYear);
                }
                float max = Math.max(matchScore, matchScore2);
                return new Pair(jSONObject, Float.valueOf(max));
            default:
                // The other modes stay in SeriesLambda.2.java until their screens are built.
                throw new IllegalArgumentException("SeriesLambda mode " + this.mode + " is left out of the build");
        }
    }
}
