/*
 * Sorts raw category names into display groups for each rail by searching an uppercased copy of
 * the name for substrings. categoriesFor gives a rail's ordered list of groups, and mapCategory
 * picks one group for a single name. Both handle the same eight rail keys and return null for any
 * other key. Every group that mapCategory can return for a key appears in categoriesFor's list for
 * that key. Within a rail the checks run in a fixed order and the first match wins, so reordering
 * them moves names between groups.
 */
package app.catalog;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Locale;

/**
 * Maps raw category names into per-rail groupings.
 */
public abstract class CategoryMapper {
    // Category code prefix -> (rail key, display name)
    public static final Object COUNTRY_BY_CODE = MapsKt.mapOf(new Pair[]{
            new Pair("EN", new Pair("english", "English")),
            new Pair("AR", new Pair("arabic", "Arabic")),
            new Pair("IN", new Pair("india", "India")),
            new Pair("DE", new Pair("germany", "Germany")),
            new Pair("FR", new Pair("france", "France")),
            new Pair("ES", new Pair("spain", "Spain")),
            new Pair("PL", new Pair("poland", "Poland")),
            new Pair("NL", new Pair("netherlands", "Netherlands")),
            new Pair("IT", new Pair("italy", "Italy")),
            new Pair("PT", new Pair("portugal", "Portugal")),
            new Pair("GR", new Pair("greece", "Greece")),
            new Pair("EXYU", new Pair("exyu", "ExYu")),
            new Pair("RU", new Pair("russia", "Russia")),
            new Pair("RO", new Pair("romania", "Romania")),
            new Pair("BG", new Pair("bulgaria", "Bulgaria")),
            new Pair("AL", new Pair("albania", "Albania")),
            new Pair("SE", new Pair("sweden", "Sweden")),
            new Pair("SCA", new Pair("scandinavia", "Scandinavia")),
            new Pair("NO", new Pair("norway", "Norway")),
            new Pair("DK", new Pair("denmark", "Denmark")),
            new Pair("FI", new Pair("finland", "Finland")),
            new Pair("HU", new Pair("hungary", "Hungary")),
            new Pair("MT", new Pair("malta", "Malta")),
            new Pair("TR", new Pair("turkey", "Turkey")),
            new Pair("IR", new Pair("iran", "Iran")),
            new Pair("ISR", new Pair("israel", "Israel")),
            new Pair("BR", new Pair("brazil", "Brazil")),
            new Pair("QC", new Pair("canada", "Canada")),
            new Pair("PH", new Pair("philippines", "Philippines")),
            new Pair("PK", new Pair("pakistan", "Pakistan")),
            new Pair("CN", new Pair("china", "China")),
            new Pair("JP", new Pair("japan", "Japan")),
            new Pair("AF", new Pair("africa", "Africa")),
            new Pair("MU", new Pair("mauritius", "Mauritius")),
            new Pair("SO", new Pair("somalia", "Somalia")),
            new Pair("SPT", new Pair("global", "Global"))
    });

    /**
     * Allows an optional leading pipe and spaces, then captures a run of letters that must be
     * closed by a pipe, so "|EN| Action" and "FR | Drame" both capture their letters, while a code
     * containing a digit does not match.
     */
    public static final Regex PREFIX_PATTERN = new Regex("^\\|?\\s*([A-Za-z]+)\\s*\\|");
    /**
     * Used with containsMatchIn, so a single digit anywhere in the name is enough, as in "FILME
     * 2023".
     */
    public static final Regex DIGIT_PATTERN = new Regex("\\d");

    /**
     * Holds 20 rail keys taken from the values of COUNTRY_BY_CODE. Of these, categoriesFor and
     * mapCategory handle only germany, france, spain, poland and netherlands; a key such as
     * "italy" gets null from both.
     */
    public static final java.util.Set<String> EUROPEAN_RAIL_KEYS = SetsKt.setOf(new String[]{
            "germany", "france", "spain", "poland", "netherlands",
            "italy", "portugal", "greece", "exyu", "russia",
            "romania", "bulgaria", "albania", "sweden", "scandinavia",
            "norway", "denmark", "finland", "hungary", "malta"
    });

    /**
     * Stops at the first needle that the text contains; with no needles the result is false.
     */
    public static final boolean containsAny(final String text, final String... needles) {
        // The comparison is case-sensitive because ignoreCase is false, so callers pass the
        // uppercased name and uppercase needles.
        for (String n : needles) {
            if (StringsKt.contains(text, n, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param railKey logical rail id ("english", "arabic", "germany", ...)
     */
    public static List<String> categoriesFor(final String railKey) {
        // Returns the groups in display order; each name here is one of the strings mapCategory
        // yields for the same key, so the two switches must be edited together.
        return switch (railKey) {
            case "english" -> CollectionsKt.listOf(new String[]{
                    "New & Recent",
                    "Streaming Platforms",
                    "Genres",
                    "Kids & Family",
                    "4K",
                    "Classics & Collections",
                    "Special / Themed",
                    "Foreign Eng-Sub"
            });
            case "arabic" -> CollectionsKt.listOf(new String[]{
                    "Foreign / International",
                    "Foreign by Genre",
                    "Arabic Films",
                    "Kids",
                    "4K",
                    "Platforms",
                    "Indian / Turkish / Iranian",
                    "Documentary & Religious"
            });
            case "netherlands" -> CollectionsKt.listOf(new String[]{"Movies", "Kids", "Platforms"});
            case "germany" -> CollectionsKt.listOf(new String[]{"Movies", "4K", "Kids", "Platforms", "Genres"});
            case "france" -> CollectionsKt.listOf(new String[]{"Movies", "4K", "Kids", "Platforms", "Genres"});
            case "spain" -> CollectionsKt.listOf(new String[]{"Latino", "Movies", "4K", "Kids", "Platforms", "Genres"});
            case "poland" -> CollectionsKt.listOf(new String[]{"Movies", "4K", "Kids", "Polish", "Genres"});
            case "india" -> CollectionsKt.listOf(new String[]{"Hindi", "South", "Regional", "Kids"});
            // An unrecognised rail yields null rather than an empty list, so callers must check
            // before iterating.
            default -> null;
        };
    }

    /**
     * categoryName must not be null, since it is uppercased straight away.
     */
    public static String mapCategory(final String railKey, final String categoryName) {
        final String raw = categoryName;
        // Locale.ROOT keeps the uppercasing independent of the device locale, so "kinderen" always
        // becomes "KINDEREN" and accented letters such as é become É, matching the needles below.
        final String up = raw.toUpperCase(Locale.ROOT);
        // Digits are unaffected by case, so testing the raw name gives the same answer as testing
        // the uppercased copy.
        final boolean hasDigit = DIGIT_PATTERN.containsMatchIn(raw);

        return switch (railKey) {
            case "netherlands" -> {
                // Kids is checked before Platforms, so "NL | Disney Films" lands in Kids.
                if (containsAny(up, "KINDEREN", "DISNEY")) yield "Kids";
                if (containsAny(up, "NETFLIX", "AMAZON", "APPLE", "HBO", "VIDEOLAND", "SKY", "VIAPLAY")) yield "Platforms";
                yield "Movies";
            }
            case "english" -> {
                // 4K is checked first, so "EN | Kids 4K" goes to 4K and not Kids & Family.
                if (containsAny(up, "4K", "UHD")) yield "4K";
                if (containsAny(up, "CHILDREN", "KIDS", "FAMILY", "ANIME", "CARTOON", "PIXAR", "DISNEY"))
                    yield "Kids & Family";
                if (containsAny(up, "NETFLIX", "DISNEY", "APPLE", "HBO", "HULU", "PRIME")) yield "Streaming Platforms";
                if (containsAny(up, "ENG SUB", "FRENCH MOVIES", "ITALIAN MOVIES", "FOREIGN MOVIES"))
                    yield "Foreign Eng-Sub";
                // CLASSIC alone is not enough; "CLASSIC MOVIES" skips this branch and, with no
                // later needle, ends in Genres.
                if ((StringsKt.contains(up, "CLASSIC", false) && StringsKt.contains(up, "COLLECTION", false))
                        || containsAny(up, "ACTORS & DIRECTORS", "COLLECTIONS")) yield "Classics & Collections";
                // Needles match anywhere in the name, not as whole words, so short ones such as
                // BET also hit inside longer words.
                if (containsAny(up, "CHRISTMAS", "HALLMARK", "BET", "ALLBLK", "TV MOVIES", "UK MOVIES", "BIBLICAL", "RELIGIOUS"))
                    yield "Special / Themed";
                // Runs near the end, so a name like "NEW KIDS MOVIES" is already taken by Kids &
                // Family before this check.
                if (containsAny(up, "NEW", "RELEASE", "2018-2021")) yield "New & Recent";
                yield "Genres";
            }
            case "arabic" -> {
                // Arabic script has no letter case, so uppercasing leaves the Arabic needles
                // comparable while still normalising Latin text such as "4k".
                final String upAr = up;
                if (StringsKt.contains(upAr, "4K", false)) yield "4K";
                if (containsAny(upAr, "اطفال", "كرتون")) yield "Kids";
                if (StringsKt.contains(upAr, "نتفليكس", false)) yield "Platforms";
                if (containsAny(upAr, "هندية", "تركية", "إيرانية")) yield "Indian / Turkish / Iranian";
                if (containsAny(upAr, "وثائقية", "القرآن", "إسلامية")) yield "Documentary & Religious";
                if (containsAny(upAr, "اكشن", "دراما", "رعب", "كوميدي", "رومانسي", "حرب", "مانجا", "اسيوي", "جاكي", "بوند", "مارفيل")) yield "Foreign by Genre";
                if (containsAny(upAr, "عربية", "مغربية", "تونسية", "مسرحيات", "عادل", "كلاسيكية", "فرجة", "جيتلي", "أمازيغية")) yield "Arabic Films";
                // Result unused: every remaining category falls back to the foreign group.
                containsAny(upAr, "أجنبية", "اجنبية", "افضل", "HDCAM");
                // Reached by any name that matches none of the needles above, whatever that last
                // call returned.
                yield "Foreign / International";
            }
            case "germany" -> {
                if (StringsKt.contains(up, "4K", false)) yield "4K";
                if (containsAny(up, "KINDER", "ANIME", "DISNEY")) yield "Kids";
                if (containsAny(up, "NETFLIX", "APPLE")) yield "Platforms";
                // A FILME name with a digit or one of these words is settled as Movies before the
                // genre check, so "DE | DOKU FILME 2022" is Movies while "DE | DOKU" is Genres.
                if (StringsKt.contains(up, "FILME", false) && (hasDigit
                        || containsAny(up, "KOLLEKTION", "BLURAY", "IMDB"))) yield "Movies";
                if (containsAny(up, "DOKU", "WEIHNACHT", "WESTERN", "BOLLYWOOD", "DC")) yield "Genres";
                // Names that match nothing also land in Movies, so the earlier FILME branch only
                // matters for names that also hold a genre needle.
                yield "Movies";
            }
            case "france" -> {
                if (containsAny(up, "UHD", "4K")) yield "4K";
                if (containsAny(up, "ANIMATION", "DISNEY", "JEUNESSE", "MANGA")) yield "Kids";
                if (containsAny(up, "NETFLIX", "CANAL", "PRIME", "PARAMOUNT", "APPLE", "ZIGGO", "HBO"))
                    yield "Platforms";
                // The accented needle relies on the Locale.ROOT uppercasing: "Comédie" becomes
                // "COMÉDIE" and matches.
                if (containsAny(up, "COMÉDIE", "DRAME", "DOCUMENTAIRE", "ACTION", "THRILLER", "HORREUR", "ROMANCE",
                        "SCIENCE", "GUERRE", "WESTERN", "MAFIA", "MARVEL", "ART MARTIAUX")) yield "Genres";
                yield "Movies";
            }
            case "spain" -> {
                // Latino outranks everything else, so "LATINO 4K" goes to Latino.
                if (StringsKt.contains(up, "LATINO", false)) yield "Latino";
                if (containsAny(up, "4K", "UHD")) yield "4K";
                if (containsAny(up, "NIÑOS", "DISNEY", "ANIME")) yield "Kids";
                if (containsAny(up, "NETFLIX", "PRIME", "MAX", "APPLE")) yield "Platforms";
                // As in the German rail, a dated PELICULAS name beats the genre list: "PELICULAS
                // DRAMA 2020" is Movies.
                if (StringsKt.contains(up, "PELICULAS", false) && hasDigit) yield "Movies";
                if (containsAny(up, "DRAMA", "DOCUMENTAL", "TERROR", "COMEDIA", "ACCION", "SUPERHEROE", "BELICO",
                        "CIENCIA", "MAFIA", "WESTERN", "HISTORIA")) yield "Genres";
                yield "Movies";
            }
            case "poland" -> {
                if (StringsKt.contains(up, "4K", false)) yield "4K";
                if (containsAny(up, "BAJKI", "FAMILIJNE")) yield "Kids";
                if (StringsKt.contains(up, "NETFLIX", false)) yield "Genres";
                if (StringsKt.contains(up, "POLSKIE", false)) yield "Polish";
                // Genres is reached only when a genre needle is present and neither a dated FILMY
                // nor OSTATNIO appears, so "PL | KOMEDIE" is Genres, "PL | FILMY 2023 KOMEDIE" is
                // Movies, and a name with no genre needle is Movies.
                if ((StringsKt.contains(up, "FILMY", false) && hasDigit)
                        || StringsKt.contains(up, "OSTATNIO", false)
                        || !containsAny(up, "KOMEDIE", "DRAMAT", "HORROR", "AKCJA", "THRILLER", "ROMANS", "PRZYGODOWE",
                        "SCI-FI", "WOJENNE", "WESTERN", "GANGSTER", "MARVEL", "DOKUMENTAL", "MUZYKA")) yield "Movies";
                yield "Genres";
            }
            case "india" -> {
                // Kids wins over language, so "IN | Tamil Kids" is Kids, and a name naming no
                // listed language falls back to Hindi at the end.
                if (StringsKt.contains(up, "KIDS", false)) yield "Kids";
                if (StringsKt.contains(up, "HINDI", false)) yield "Hindi";
                if (containsAny(up, "TELUGU", "TELEGU", "TAMIL", "MALAYALAM", "KANNADA")) yield "South";
                if (containsAny(up, "PUNJABI", "BANGLA", "MARATHI", "GUJARATI", "URDU")) yield "Regional";
                yield "Hindi";
            }
            default -> null;
        };
    }
}
