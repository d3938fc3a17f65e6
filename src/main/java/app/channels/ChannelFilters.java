/*
 * Holds three constant name collections that RegionRankMapper checks channel names against: Indian
 * language group names, premium Arabic channel names, and the codes USA, US and CA. Matching uses
 * exact, case-sensitive string equality, so names must arrive upper-case as listed.
 */
package app.channels;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public abstract class ChannelFilters {

    public static final List<String> indianLanguages = CollectionsKt.listOf(
            "HINDI", "TAMIL", "TELUGU", "MALAYALAM", "KANNADA", "PUNJABI", "BENGALI", "MARATHI", "GUJARATI",
            "BHOJPURI", "ODIA", "INDIA UK"
    );

    public static final Set<String> arabicPremiumNames = SetsKt.setOf(
            "OSN", "MBC", "ROTANA", "SHAHID", "SHAHID BUNDESLIGA", "STARZPLAY", "ART", "TOD", "JAWWY STC",
            "MYHD PREMIUM", "NETFLIX", "ALWAN ENTERTAINMENT", "ALWAN SPORTS", "BEIN ENTERTAINMENT", "BEIN SPORTS",
            "BEIN SPORTS 4K", "BEIN SPORTS MAX", "DAZN", "ARABIC KIDS", "ARABIC NEWS", "ARABIC SPORTS"
    );

    public static final Set<String> usCountryCodes = SetsKt.setOf("USA", "US", "CA");

}
