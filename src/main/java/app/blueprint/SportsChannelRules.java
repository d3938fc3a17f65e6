/*
 * Recognises Indian sports channels and the Asia sports category. isSportsChannel applies an
 * exclusion regex before the channel regex, and isAsiaSports checks a two-part pipe label.
 * isIndianSportsCountry is an exact lookup after trim and uppercase, and normalizeName strips a
 * prefix of up to eight letters and extra spaces.
 */
package app.blueprint;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public abstract class SportsChannelRules {
    /**
     * Holds the same language and country entries that open CricketRules.southAsianCountries,
     * without the other countries in that set.
     */
    public static final Set indianSportsCountries = SetsKt.setOf(new String[]{"HINDI", "TAMIL", "TELUGU", "MALAYALAM", "KANNADA", "PUNJABI", "BENGALI", "MARATHI", "GUJARATI", "BHOJPURI", "ODIA", "INDIA UK", "INDIA"});
    public static final Regex sportsChannelRegex = new Regex("STAR SPORT|SONY SPORT|SONY TEN|\\bTEN \\d|SPORTS? ?18|SPORT18|\\bDD SPORT|\\bD SPORTS|HUB SPORT");
    /**
     * Any match here overrides a sports match; this includes a leading 'UK -' or 'UK|' and the
     * whole word CRICKET.
     */
    public static final Regex excludedSportsRegex = new Regex("NOW HK|NOW SPORTS|^\\s*UK\\s*[-|]|\\bCRICKET\\b");
    public static final Regex prefixRegex = new Regex("^\\s*[A-Z]{2,8}\\s*[-–▎|]\\s*");
    public static final Regex whitespaceRegex = new Regex("\\s+");

    /**
     * Example: 'IN | STAR SPORTS 1' is true, while 'UK | STAR SPORTS 1' and 'STAR SPORTS CRICKET'
     * are false.
     */
    public static boolean isSportsChannel(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return !excludedSportsRegex.containsMatchIn(upperCase) && sportsChannelRegex.containsMatchIn(upperCase);
    }

    public static boolean isAsiaSports(String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        String upperCase = categoryName.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        Iterable parts = StringsKt.split(upperCase, new String[]{"|"}, false, 0);
        ArrayList trimmedParts = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            trimmedParts.add(StringsKt.trim((CharSequence) (String) it.next()).toString());
        }
        ArrayList nonBlankParts = new ArrayList();
        Iterator it2 = trimmedParts.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (!StringsKt.isBlank((String) next)) {
                nonBlankParts.add(next);
            }
        }
        // Requires exactly two non-blank parts: 'AS | SPORTS' and 'asia| sports ' are true, 'ASIA
        // | SPORTS | HD' is false.
        return nonBlankParts.size() == 2 && (Intrinsics.areEqual(nonBlankParts.get(0), "AS") || Intrinsics.areEqual(nonBlankParts.get(0), "ASIA")) && Intrinsics.areEqual(nonBlankParts.get(1), "SPORTS");
    }

    public static boolean isIndianSportsCountry(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        String upperCase = StringsKt.trim((CharSequence) countryCode).toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return indianSportsCountries.contains(upperCase);
    }

    public static String normalizeName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return StringsKt.trim((CharSequence) whitespaceRegex.replace(prefixRegex.replace(upperCase, ""), " ")).toString();
    }
}
