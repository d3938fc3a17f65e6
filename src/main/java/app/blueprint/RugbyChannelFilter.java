/*
 * Static predicates that pick out rugby-related categories and sports channel names, plus a
 * normalizer for channel names. isRugbyCategory accepts a category either by exact name or by
 * content rules. isSportsChannelMatch first rejects headers, "NO MATCH" entries, trailing-score
 * names and lacrosse. It then accepts rugby keywords, URC/NZR, listed SuperSport feeds and several
 * broadcaster rules, and only at the end consults the category. normalizeChannelName turns a
 * channel name into an uppercase form without decorations. All data sits in static final
 * collections and patterns that no method modifies.
 */
package app.blueprint;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class RugbyChannelFilter {
    /**
     * Compared against the trimmed, uppercased category as a whole, so spacing around pipes must
     * match exactly; "EU|UK|RUGBY" misses this set but still passes through the RUGBY substring
     * rule.
     */
    public static final Set rugbyCategoryNames = SetsKt.setOf(new String[]{"EU | UK | RUGBY", "AS | NEW ZEALAND", "AS | AUSTRALIA", "AM | USA | FLO SPORTS TV", "AF | AFRICA", "AF | NIGERIA", "EU | ALB | SPORT", "EU | UK | SPORTS", "EU | UK | TNT SPORTS", "EU | FRANCE SPORTS", "EU | FRANCE DOM TOM", "EU | IT | SPORT", "EU | DE | SPORTS", "EU | DE | ALLGEMEINES"});
    public static final List rugbyKeywords = CollectionsKt.listOf(new String[]{"RUGBY", "SPRINGBOK", "ALL BLACKS", "CURRIE CUP", "TOP 14", "SUPER RUGBY", "RUGBYPASS", "FLORUGBY", "EPCR", "SANZAAR", "SIX NATIONS"});
    public static final List superSportChannelNames = CollectionsKt.listOf(new String[]{"SUPERSPORT RUGBY", "SS RUGBY", "SUPERSPORT GRANDSTAND", "SS GRANDSTAND", "SUPERSPORT VARIETY", "SS VARIETY", "SUPERSPORT ACTION", "SS ACTION"});
    public static final Set southAfricaCodes = SetsKt.setOf(new String[]{"SOUTH AFRICA", "SAF"});
    public static final Regex urcPattern = new Regex("\\bURC\\b");
    public static final Regex nzrPattern = new Regex("\\bNZR\\b");
    public static final Regex nzPattern = new Regex("\\bNZ\\b");
    /**
     * A digit, then a colon at the very end with optional spaces, as in "KICKOFF 20:".
     */
    public static final Regex trailingScorePattern = new Regex("\\d\\s*:\\s*$");
    /**
     * Anchored at the start and applied after uppercasing, so it removes at most one 2–8 letter
     * tag followed by -, –, ▎ or |.
     */
    public static final Regex prefixTagPattern = new Regex("^\\s*[A-Z]{2,8}\\s*[-–▎|]\\s*");
    public static final Regex whitespacePattern = new Regex("\\s+");
    /**
     * Word boundaries stop partial hits, so "4K" inside "4KIDS" is left alone.
     */
    public static final Regex qualityTagPattern = new Regex("\\b(FHD|UHD|HD|SD|HEVC|H265|H264|4K|8K|LQ|MQ|HQ|RAW)\\b");
    public static final Regex superscriptPattern = new Regex("[◉²³¹⁴]");

    public static boolean isRugbyCategory(String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        String upperCase = StringsKt.trim((CharSequence) categoryName).toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (!rugbyCategoryNames.contains(upperCase)) {
            Iterable splitParts = StringsKt.split(upperCase, new String[]{"|"}, false, 0);
            ArrayList parts = new ArrayList(CollectionsKt.collectionSizeOrDefault(splitParts, 10));
            Iterator it = splitParts.iterator();
            while (it.hasNext()) {
                parts.add(StringsKt.trim((CharSequence) (String) it.next()).toString());
            }
            // Takes the last pipe-separated part, so "OC | AUSTRALIA" gives "AUSTRALIA" and is
            // accepted below.
            String firstPart = (String) CollectionsKt.lastOrNull(parts);
            if (firstPart == null) {
                firstPart = "";
            }
            if (!StringsKt.contains(upperCase, "RUGBY", false) && !firstPart.equals("NEW ZEALAND") && !firstPart.equals("AUSTRALIA") && !StringsKt.contains(upperCase, "FLO SPORTS", false)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isSouthAfricanCountry(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        String upperCase = StringsKt.trim((CharSequence) countryCode).toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return southAfricaCodes.contains(upperCase);
    }

    public static boolean isSportsChannelMatch(String name, String rawCategory) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Names whose trimmed form starts with '#' are rejected before any other test.
        if (StringsKt.startsWith(StringsKt.trim((CharSequence) name).toString(), "#", false)) {
            return false;
        }
        String upperCase = name.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (StringsKt.contains(upperCase, "NO MATCH", false)) {
            return false;
        }
        String trimmedName = StringsKt.trim((CharSequence) name).toString();
        Regex scorePattern = trailingScorePattern;
        // The score test runs on the trimmed name in its original case.
        if (scorePattern.containsMatchIn(trimmedName) || StringsKt.contains(upperCase, "LACROSSE", false)) {
            return false;
        }
        List keywords = rugbyKeywords;
        if (keywords != null && !keywords.isEmpty()) {
            Iterator it = keywords.iterator();
            while (it.hasNext()) {
                if (StringsKt.contains(upperCase, (String) it.next(), false)) {
                    return true;
                }
            }
        }
        // Word boundaries keep "URC" inside "CHURCH" from matching.
        if (urcPattern.containsMatchIn(upperCase) || nzrPattern.containsMatchIn(upperCase)) {
            return true;
        }
        List superSportNames = superSportChannelNames;
        if (superSportNames != null && !superSportNames.isEmpty()) {
            Iterator it2 = superSportNames.iterator();
            while (it2.hasNext()) {
                if (StringsKt.contains(upperCase, (String) it2.next(), false)) {
                    return true;
                }
            }
        }
        // Sky Sport counts here only with a standalone NZ, as in "SKY SPORT 1 NZ"; Premier Sports
        // is excluded when NOW HK appears.
        if ((StringsKt.contains(upperCase, "PREMIER SPORTS", false) && !StringsKt.contains(upperCase, "NOW HK", false)) || StringsKt.contains(upperCase, "TNT SPORT", false) || StringsKt.contains(upperCase, "STAN SPORT", false) || (StringsKt.contains(upperCase, "SKY SPORT", false) && nzPattern.containsMatchIn(upperCase))) {
            return true;
        }
        if (StringsKt.contains(upperCase, "MORE THAN SPORT", false) || StringsKt.contains(upperCase, "PROSIEBEN MAXX", false)) {
            return true;
        }
        // rawCategory is read only here, after every name-only test has failed, and must be
        // non-null at that point.
        String categoryUpperCase = rawCategory.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(categoryUpperCase, "toUpperCase(...)");
        // The Italy rule needs spaces around the pipes: "EU | IT | SPORT" matches, "EU|IT|SPORT"
        // does not.
        return (StringsKt.contains(categoryUpperCase, "FRANCE", false) && (StringsKt.contains(upperCase, "CANAL+ SPORT", false) || StringsKt.contains(upperCase, "CANAL PLUS SPORT", false) || StringsKt.contains(upperCase, "BEIN SPORT", false))) || (StringsKt.contains(categoryUpperCase, "| IT |", false) && StringsKt.contains(upperCase, "SKY SPORT", false));
    }

    // Strips symbols, a leading prefix tag and quality tags, unifies "SPORTS" to "SPORT" and collapses whitespace
    public static String normalizeChannelName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Example: "UK | Sky Sports Main Event HD" becomes "SKY SPORTS MAIN EVENT HD". The prefix
        // removal drops "UK | ", HD becomes a space, SPORTS becomes SPORT, and collapsing and
        // trimming give "SKY SPORT MAIN EVENT".
        String upperCase = name.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        String withoutSymbols = superscriptPattern.replace(upperCase, " ");
        String withoutPrefix = prefixTagPattern.replace(withoutSymbols, "");
        String unified = qualityTagPattern.replace(withoutPrefix, " ").replace("SPORTS", "SPORT");
        return StringsKt.trim((CharSequence) whitespacePattern.replace(unified, " ")).toString();
    }
}
