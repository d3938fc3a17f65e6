/*
 * Sorts a raw category title into a display label for one rail: categoryLabel upper-cases the
 * title, tests keyword substrings in a fixed order and returns the first matching label or that
 * rail's fallback. labelsFor gives the display order of the same labels. Both switches cover the
 * same six rail keys and return null for any other key. Every label categoryLabel can return for a
 * rail appears in that rail's labelsFor list.
 */
package app.catalog2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Maps a raw category name to a rail label for a given rail key, and lists the
 * labels of each rail. Rails without a mapping yield null.
 */
public abstract class CategoryMapper {

    /**
     * Maps an upper-case code to a Pair of rail key and display name; "EN" and "MULTI" both
     * resolve to "english". The field is typed Object, so a reader must cast it to Map before any
     * lookup.
     */
    public static final Object countryByCode = MapsKt.mapOf(new Pair[]{new Pair("EN", new Pair("english", "English")), new Pair("MULTI", new Pair("english", "English")), new Pair("AR", new Pair("arabic", "Arabic")), new Pair("IN", new Pair("india", "India")), new Pair("DE", new Pair("germany", "Germany")), new Pair("FR", new Pair("france", "France")), new Pair("ES", new Pair("spain", "Spain")), new Pair("PL", new Pair("poland", "Poland")), new Pair("NL", new Pair("netherlands", "Netherlands")), new Pair("IT", new Pair("italy", "Italy")), new Pair("PT", new Pair("portugal", "Portugal")), new Pair("GR", new Pair("greece", "Greece")), new Pair("EXYU", new Pair("exyu", "ExYu")), new Pair("RU", new Pair("russia", "Russia")), new Pair("RO", new Pair("romania", "Romania")), new Pair("BG", new Pair("bulgaria", "Bulgaria")), new Pair("AL", new Pair("albania", "Albania")), new Pair("SE", new Pair("sweden", "Sweden")), new Pair("SCA", new Pair("scandinavia", "Scandinavia")), new Pair("NO", new Pair("norway", "Norway")), new Pair("DK", new Pair("denmark", "Denmark")), new Pair("FI", new Pair("finland", "Finland")), new Pair("HU", new Pair("hungary", "Hungary")), new Pair("MT", new Pair("malta", "Malta")), new Pair("BE", new Pair("belgium", "Belgium")), new Pair("TR", new Pair("turkey", "Turkey")), new Pair("IR", new Pair("iran", "Iran")), new Pair("ISR", new Pair("israel", "Israel")), new Pair("BR", new Pair("brazil", "Brazil")), new Pair("QC", new Pair("canada", "Canada")), new Pair("LA", new Pair("latino", "Latino")), new Pair("PK", new Pair("pakistan", "Pakistan")), new Pair("PH", new Pair("philippines", "Philippines")), new Pair("AF", new Pair("africa", "Africa")), new Pair("SO", new Pair("somalia", "Somalia"))});
    /**
     * Matches a leading run of letters that is closed by a pipe, with an optional opening pipe and
     * optional spaces around the letters; for both "|FR| Drame" and "FR | Drame", group 1 holds
     * "FR".
     */
    public static final Regex prefixPattern = new Regex("^\\|?\\s*([A-Za-z]+)\\s*\\|");
    /**
     * Word boundaries stop "UK" from matching inside longer words: "UK DRAMA" matches, while
     * "UKRAINE" and "DUKE" do not.
     */
    public static final Regex ukPattern = new Regex("\\bUK\\b");
    /**
     * Each key here is the first component of a pair in countryByCode.
     */
    public static final Set europeanRailKeys = SetsKt.setOf(new String[]{"germany", "france", "spain", "poland", "netherlands", "italy", "portugal", "greece", "exyu", "russia", "romania", "bulgaria", "albania", "sweden", "scandinavia", "norway", "denmark", "finland", "hungary", "malta", "belgium"});

    /**
     * Case-sensitive substring test that stops at the first term found and returns false for an
     * empty term list; callers pass an upper-cased string and upper-case terms, so case still
     * plays no part.
     */
    public static final boolean containsAny(String s, String... terms) {
        for (String term : terms) {
            if (StringsKt.contains(s, term, false)) return true;
        }
        return false;
    }

    /**
     * Within a rail the checks run top to bottom and the first match wins, so their order settles
     * overlaps: on "english", "KIDS 4K" yields "Latest & Top", not "Kids & Animation".
     */
    public static String categoryLabel(String railKey, String categoryName) {
        Intrinsics.checkNotNullParameter(railKey, "railKey");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        // Locale.ROOT keeps the mapping independent of the device locale; under a Turkish default
        // locale "kids" would become "KİDS" and miss the "KIDS" term. Scripts without case pass
        // through unchanged, so the non-Latin terms below match exactly as written.
        String upper = categoryName.toUpperCase(Locale.ROOT);
        switch (railKey) {
            case "english":
                if (containsAny(upper, "4K", "LATEST", "TOP SERIES")) return "Latest & Top";
                if (containsAny(upper, "KIDS", "CARTOON", "ANIME", "ANIMATION")) return "Kids & Animation";
                if (StringsKt.contains(upper, "DOCUMENTAR", false)) return "Documentaries";
                if (StringsKt.contains(upper, "CLASSIC", false)) return "Classics";
                if (StringsKt.contains(upper, "UK SERIES", false) || ukPattern.containsMatchIn(upper)) return "UK";
                // The leading space in " SUB" means a title that merely starts with "SUBURBIA"
                // does not match, while "ANIME SUB" does.
                if (containsAny(upper, "TURKISH", "KOREAN", " SUB")) return "Foreign Sub";
                // Short terms such as "FX" or "ABC" also match inside longer words; any title
                // still unmatched falls to "Genres".
                if (containsAny(upper, "NETFLIX", "HBO", "APPLE", "DISNEY", "HULU", "PARAMOUNT", "PEACOCK", "AMAZON", "PRIME", "SHOWTIME", "STARZ", "AMC", "MGM", "CBS", "NBC", "FX", "FOX", "ABC", "MULTI")) return "Streaming Platforms";
                return "Genres";
            case "arabic":
                // Non-Latin terms are compared as exact substrings, and Latin "TABII" is
                // upper-case to match the upper-cased title; every title that reaches the end of
                // this case gets "Foreign / International".
                if (StringsKt.contains(upper, "\u0631\u0645\u0636\u0627\u0646", false)) return "Ramadan 2026";
                if (StringsKt.contains(upper, "\u0623\u0637\u0641\u0627\u0644", false)) return "Kids";
                if (containsAny(upper, "\u0648\u062b\u0627\u0626\u0642\u064a\u0629", "\u062f\u064a\u0646\u064a\u0629")) return "Documentary & Religious";
                if (StringsKt.contains(upper, "\u062a\u0631\u0643\u064a", false)) return "Turkish";
                if (containsAny(upper, "\u0646\u062a\u0641\u0644\u064a\u0643\u0633", "TABII")) return "Platforms";
                if (containsAny(upper, "\u0645\u0635\u0631\u064a", "\u062e\u0644\u064a\u062c\u064a", "\u0633\u0648\u0631\u064a", "\u0644\u0628\u0646\u0627\u0646\u064a", "\u0645\u063a\u0631\u0628\u064a", "\u062c\u0632\u0627\u0626\u0631\u064a", "\u0639\u0631\u0627\u0642\u064a", "\u062a\u0648\u0646\u0633\u064a", "\u064a\u0639\u0631\u0636 \u0627\u0644\u0623\u0646 \u0639\u0631\u0628\u064a", "\u0645\u0646\u0648\u0639")) return "Arabic Regional";
                if (containsAny(upper, "\u0623\u062c\u0646\u0628\u064a", "\u0627\u062c\u0646\u0628\u064a", "\u0627\u0633\u064a\u0648\u064a", "\u0645\u0627\u0646\u062c\u0627")) return "Foreign / International";
                return "Foreign / International";
            case "france":
                if (containsAny(upper, "KIDS", "ANIME", "ANIMATION", "MANGA", "JEUNESSE")) return "Kids & Anime";
                // "DOC" is broad: "DOCUMENTAIRE" stops here, before the Reality and Genres checks
                // run.
                if (StringsKt.contains(upper, "DOC", false)) return "Documentary";
                if (containsAny(upper, "REALITY", "EMISSION", "T\u00c9L\u00c9", "TELE-REALITE")) return "Reality";
                if (containsAny(upper, "4K", "UHD", "2026", "GOLDEN GLOBE")) return "New / 4K";
                if (StringsKt.contains(upper, "TURKISH", false)) return "Turkish";
                // "SF" and "DC" also match inside longer words, and the fallback is "Genres" as
                // well, so "NETFLIX DC" lands in "Genres" and the platform check only decides
                // titles that hold none of these terms.
                if (containsAny(upper, "DRAME", "CRIME", "POLICIER", "SF", "FANTASTIQUE", "COMEDIE", "ACTION", "AVENTURE", "WESTERN", "MARVEL", "DC", "ANCIENNE")) return "Genres";
                if (containsAny(upper, "NETFLIX", "AMAZON", "MYCANAL", "TF1", "DISNEY", "APPLE", "HBO", "PARAMOUNT", "HULU", "STARZ", "PEACOCK", "FOX", "SHOWTIME")) return "Streaming Platforms";
                return "Genres";
            case "germany":
                // "ANIME" is tested before the kids terms, so "KIDS ANIME" gives "Anime" on this
                // rail.
                if (StringsKt.contains(upper, "ANIME", false)) return "Anime";
                if (containsAny(upper, "KINDER", "KIDS")) return "Kids";
                if (containsAny(upper, "DOKU", "DOCUMENTAR")) return "Documentary";
                if (StringsKt.contains(upper, "REALITY", false)) return "Reality";
                if (containsAny(upper, "NETFLIX", "APPLE", "RTL", "DISNEY", "PARAMOUNT", "HBO", "JOYN", "PRIME", "MARVEL", "MTV")) return "Platforms";
                if (StringsKt.contains(upper, "SERIEN", false)) return "Series";
                // Any title with no earlier match is filed as "Series".
                return "Series";
            case "india":
                // The other languages are tested before "HINDI", so "TAMIL HINDI DUBBED" gives
                // "Tamil"; spelling variants such as "TELEGU" and "GUGARATI" are matched as well.
                if (StringsKt.contains(upper, "TAMIL", false)) return "Tamil";
                if (containsAny(upper, "TELEGU", "TELUGU")) return "Telugu";
                if (StringsKt.contains(upper, "MALAYALAM", false)) return "Malayalam";
                if (StringsKt.contains(upper, "KANNADA", false)) return "Kannada";
                if (StringsKt.contains(upper, "PUNJABI", false)) return "Punjabi";
                if (containsAny(upper, "BANGLA", "BENGALI")) return "Bengali";
                if (StringsKt.contains(upper, "URDU", false)) return "Urdu";
                if (containsAny(upper, "MAHARATI", "MARATHI")) return "Marathi";
                if (containsAny(upper, "GUJARATI", "GUGARATI")) return "Gujarati";
                if (StringsKt.contains(upper, "HINDI", false)) return "Hindi";
                return "Hindi";
            case "netherlands":
                if (containsAny(upper, "KINDEREN", "KIDS")) return "Kids";
                if (containsAny(upper, "NETFLIX", "VIDEOLAND", "AMAZON", "DISNEY", "HBO", "APPLE", "VIAPLAY", "SKY", "NPO", "ZIET", "DISCOVERY", "GEOGRAPHIC", "HISTORY")) return "Streaming Platforms";
                // Any title without a kids term or one of the listed platform terms ends as
                // "Other".
                return "Other";
            default:
                return null; // unmapped rail: no label
        }
    }

    /** Label order for a rail; null for a rail without labels. */
    public static List labelsFor(final String railKey) {
        Intrinsics.checkNotNullParameter(railKey, "railKey");
        // The display order differs from the test order in categoryLabel: the english fallback
        // "Genres" is listed third. A new list is built on every call.
        switch (railKey) {
            case "english": return CollectionsKt.listOf(new String[]{"Latest & Top", "Streaming Platforms", "Genres", "Kids & Animation", "Documentaries", "Classics", "UK", "Foreign Sub"});
            case "france": return CollectionsKt.listOf(new String[]{"Streaming Platforms", "Genres", "Kids & Anime", "Documentary", "Reality", "New / 4K", "Turkish"});
            case "arabic": return CollectionsKt.listOf(new String[]{"Foreign / International", "Arabic Regional", "Turkish", "Ramadan 2026", "Platforms", "Kids", "Documentary & Religious"});
            case "germany": return CollectionsKt.listOf(new String[]{"Series", "Anime", "Platforms", "Kids", "Documentary", "Reality"});
            case "netherlands": return CollectionsKt.listOf(new String[]{"Streaming Platforms", "Kids", "Other"});
            case "india": return CollectionsKt.listOf(new String[]{"Hindi", "Tamil", "Telugu", "Malayalam", "Kannada", "Punjabi", "Bengali", "Urdu", "Marathi", "Gujarati"});
            default: return null;
        }
    }
}
