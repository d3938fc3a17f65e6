/*
 * Recognises cricket listings and South Asian country labels. isIndianCricket tests a category
 * label, while isCricket tests an item name and rejects NO MATCH entries and names ending in a
 * digit and colon. isSouthAsianCountry is an exact lookup after trim and uppercase, and
 * normalizeName strips a short prefix and extra spaces.
 */
package app.blueprint;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Locale;
import java.util.Set;

public abstract class CricketRules {
    /**
     * Looked up by exact equality, so 'INDIA UK' and 'INDIA' are separate entries.
     */
    public static final Set southAsianCountries = SetsKt.setOf(new String[]{"HINDI", "TAMIL", "TELUGU", "MALAYALAM", "KANNADA", "PUNJABI", "BENGALI", "MARATHI", "GUJARATI", "BHOJPURI", "ODIA", "INDIA UK", "INDIA", "PAKISTAN", "BANGLA", "BANGLADESH", "SRI LANKA", "SRILANKA", "AFGHANISTAN", "NEPAL", "UAE", "OMAN", "QATAR"});
    public static final Regex trailingTimeRegex = new Regex("\\d\\s*:\\s*$");
    public static final Regex prefixRegex = new Regex("^\\s*[A-Z]{2,4}\\s*[-–▎|]\\s*");
    public static final Regex whitespaceRegex = new Regex("\\s+");

    /**
     * Needs CRICKET plus either VIP or WORLD anywhere in the uppercased category; 'CRICKET VIP' is
     * true, 'CRICKET' alone is false.
     */
    public static boolean isIndianCricket(String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        String upperCase = categoryName.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return StringsKt.contains(upperCase, "CRICKET", false) && (StringsKt.contains(upperCase, "VIP", false) || StringsKt.contains(upperCase, "WORLD", false));
    }

    public static boolean isCricket(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // Example: 'Cricket: IND vs AUS 14:' contains CRICKET but ends in '4:', so it returns
        // false; the trailing check runs on the trimmed original text.
        if (!StringsKt.contains(upperCase, "CRICKET", false) || StringsKt.contains(upperCase, "NO MATCH", false)) {
            return false;
        }
        return !trailingTimeRegex.containsMatchIn(StringsKt.trim((CharSequence) name).toString());
    }

    public static boolean isSouthAsianCountry(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        String upperCase = StringsKt.trim((CharSequence) countryCode).toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return southAsianCountries.contains(upperCase);
    }

    /**
     * The prefix must be two to four letters, so 'IN| STAR' loses 'IN| ' but 'HINDI| STAR' keeps
     * its prefix.
     */
    public static String normalizeName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return StringsKt.trim((CharSequence) whitespaceRegex.replace(prefixRegex.replace(upperCase, ""), " ")).toString();
    }
}
