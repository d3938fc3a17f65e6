/*
 * Maps a raw category label and an item name onto a fixed set of display categories. mapCategory
 * checks, in order, a null category, an on-demand marker in the name, event keywords via
 * isEventCategory, and finally an exact match on the trimmed lowercase label. Any label it does
 * not recognise ends as General. isPlaceholder stands apart and flags names carrying a NO MATCH
 * marker or ending in a digit and colon.
 */
package app.blueprint;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class CategoryMapper {
    public static final List eventKeywords;
    public static final Regex onDemandRegex;
    public static final Regex noMatchRegex;
    public static final Regex bracketTagRegex;
    public static final Regex trailingTimeRegex;

    static {
        CollectionsKt.listOf(new String[]{"General", "News", "Sport", "Movies & Series", "Entertainment", "Events", "Kids", "Documentary", "Religious", "Music", "On-Demand"});
        // Compared as substrings of the uppercased name, so 'FIFA WORLD CUP FINAL' counts as an
        // event.
        eventKeywords = CollectionsKt.listOf(new String[]{"WORLD CUP", "ROLAND GARROS", "LIVE EVENT", "LIVE EVENTS", "GOLDEN EVENTS", "EVENTOS"});
        // Matches OD plus whitespace at the start or after a pipe, ▎, slash or space, or ON DEMAND
        // with an optional space. It is case-sensitive and runs on the name as given; 'UK| OD
        // MOVIES' matches through ' OD '.
        onDemandRegex = new Regex("(^|[|▎/ ])OD\\s|ON\\s?DEMAND");
        noMatchRegex = new Regex("\\bNO\\s*MATCH\\b");
        // Matches a bracketed BK tag, optionally numbered, at the very end of a string, such as '[
        // BK 2 ]'.
        bracketTagRegex = new Regex("\\[\\s*BK\\s*\\d*\\s*]\\s*$");
        // Matches a digit followed by a colon at the end of the text, with optional spaces around
        // the colon, such as '7 : '.
        trailingTimeRegex = new Regex("\\d\\s*:\\s*$");
    }

    /**
     * channelName is null-checked but not otherwise read here. The name checks run before the
     * label switch, so a name containing ' OD ' becomes On-Demand even when the category says
     * Sport.
     */
    public static String mapCategory(String category, String name, String channelName) {
        String label;
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        if (category == null) {
            return null;
        }
        if (onDemandRegex.containsMatchIn(name)) {
            return "On-Demand";
        }
        if (isEventCategory(name, category)) {
            return "Events";
        }
        Locale locale = Locale.ROOT;
        // Trimming and lowercasing send both ' Sport ' and 'SPORT' to the sport case; 'vip' in any
        // case maps to Events here, while isEventCategory accepts only exact 'VIP'.
        String lowerCase = StringsKt.trim((CharSequence) category).toString().toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Hash-based string switch; anything unrecognised falls back to "General"
        switch (lowerCase.hashCode()) {
            case -1291329255:
                if (!lowerCase.equals("events")) {
                    return "General";
                }
                return "Events";
            case -1068259517:
                if (!lowerCase.equals("movies")) {
                    return "General";
                }
                return "Movies & Series";
            case -905838985:
                if (!lowerCase.equals("series")) {
                    return "General";
                }
                return "Movies & Series";
            case -380846599:
                if (!lowerCase.equals("on-demand")) {
                    return "General";
                }
                return "On-Demand";
            // Both general and entertainment end as General whether or not equals holds.
            case -80148248:
                label = "general";
                lowerCase.equals(label);
                return "General";
            case 116765:
                if (!lowerCase.equals("vip")) {
                    return "General";
                }
                return "Events";
            case 3291757:
                if (!lowerCase.equals("kids")) {
                    return "General";
                }
                return "Kids";
            case 3377875:
                if (!lowerCase.equals("news")) {
                    return "General";
                }
                return "News";
            case 104263205:
                if (!lowerCase.equals("music")) {
                    return "General";
                }
                return "Music";
            case 109651828:
                if (!lowerCase.equals("sport")) {
                    return "General";
                }
                return "Sport";
            case 209377851:
                if (!lowerCase.equals("religious")) {
                    return "General";
                }
                return "Religious";
            case 500006792:
                label = "entertainment";
                lowerCase.equals(label);
                return "General";
            case 506679149:
                if (!lowerCase.equals("documentary")) {
                    return "General";
                }
                return "Documentary";
            case 534037486:
                if (!lowerCase.equals("movies & series")) {
                    return "General";
                }
                return "Movies & Series";
            default:
                return "General";
        }
    }

    /**
     * True for a category exactly equal to 'VIP', case-sensitive; otherwise true when any event
     * keyword occurs in the uppercased name.
     */
    public static boolean isEventCategory(String name, String categoryName) {
        if (Intrinsics.areEqual(categoryName, "VIP")) {
            return true;
        }
        String upperCase = name.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        Iterator it = eventKeywords.iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            if (StringsKt.contains(upperCase, (String) it.next(), false)) {
                return true;
            }
        }
    }

    /**
     * Example: 'CRICKET 19:' ends in a digit and colon, so it is a placeholder; the NO MATCH regex
     * is case-sensitive and needs uppercase.
     */
    public static boolean isPlaceholder(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return noMatchRegex.containsMatchIn(name) || trailingTimeRegex.containsMatchIn(StringsKt.trim((CharSequence) name).toString());
    }
}
