/*
 * Detects MMA and UFC content by item name and recognises the UFC International category. isMma
 * rejects NO MATCH entries and names ending in a digit and colon. It then accepts UFC or FIGHT
 * PASS anywhere in the name, or MMA as a standalone word. normalizeName removes a country prefix
 * of up to eight letters and collapses whitespace.
 */
package app.blueprint;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public abstract class MmaCategoryRules {
    public static final Regex trailingTimeRegex = new Regex("\\d\\s*:\\s*$");
    /**
     * Allows two to eight letters, wider than the two to four in ArabicChannelRules and
     * CricketRules, so 'CANADA| UFC' loses 'CANADA| '.
     */
    public static final Regex countryPrefixRegex = new Regex("^\\s*[A-Z]{2,8}\\s*[-–▎|]\\s*");
    public static final Regex whitespaceRegex = new Regex("\\s+");

    /**
     * The exclusions run first, so 'UFC FIGHT NIGHT 21:' returns false even though it contains
     * UFC.
     */
    public static boolean isMma(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (!StringsKt.contains(upperCase, "NO MATCH", false)) {
            String trimmed = StringsKt.trim((CharSequence) name).toString();
            if (!trailingTimeRegex.containsMatchIn(trimmed)) {
                if (!StringsKt.contains(upperCase, "UFC", false) && !StringsKt.contains(upperCase, "FIGHT PASS", false)) {
                    // "MMA" only counts when it is not part of a longer word
                    int index = StringsKt.indexOf(upperCase, "MMA", 0, false);
                    while (index >= 0) {
                        boolean endsAtBoundary = true;
                        // Only letters break the boundary, so digits and spaces count as edges. In
                        // 'SUMMA MMA2' the hit at index 2 follows U and fails; the hit at index 6
                        // follows a space and is followed by '2', so the result is true.
                        boolean startsAtBoundary = index == 0 || !Character.isLetter(upperCase.charAt(index - 1));
                        int i = index + 3;
                        if (i != upperCase.length() && Character.isLetter(upperCase.charAt(i))) {
                            endsAtBoundary = false;
                        }
                        if (startsAtBoundary && endsAtBoundary) {
                            return true;
                        }
                        // Restarting one past the last hit finds any later occurrence; 'GRAMMAR'
                        // has only the hit after A and returns false.
                        index = StringsKt.indexOf(upperCase, "MMA", index + 1, false);
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Needs at least two non-blank pipe parts with exactly UFC INTERNATIONAL last; 'EN | UFC
     * International' is true, 'UFC INTERNATIONAL' alone is false.
     */
    public static boolean isUfcInternational(String categoryName) {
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
        return nonBlankParts.size() >= 2 && Intrinsics.areEqual(CollectionsKt.last(nonBlankParts), "UFC INTERNATIONAL");
    }

    public static String normalizeName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return StringsKt.trim((CharSequence) whitespaceRegex.replace(countryPrefixRegex.replace(upperCase, ""), " ")).toString();
    }
}
