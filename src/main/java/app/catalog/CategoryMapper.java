package app.catalog;

import Q3.g_2;
import R3.n_2;
import R3.y_2;
import R3.z_2;
import m4.f_2;
import m4.h_2;

import java.util.List;
import java.util.Locale;

/**
 * Maps raw category names into per-rail groupings.
 */
public abstract class CategoryMapper {
    // Category code prefix -> (rail key, display name)
    public static final Object COUNTRY_BY_CODE = y_2.j0(new g_2[]{
            new g_2("EN", new g_2("english", "English")),
            new g_2("AR", new g_2("arabic", "Arabic")),
            new g_2("IN", new g_2("india", "India")),
            new g_2("DE", new g_2("germany", "Germany")),
            new g_2("FR", new g_2("france", "France")),
            new g_2("ES", new g_2("spain", "Spain")),
            new g_2("PL", new g_2("poland", "Poland")),
            new g_2("NL", new g_2("netherlands", "Netherlands")),
            new g_2("IT", new g_2("italy", "Italy")),
            new g_2("PT", new g_2("portugal", "Portugal")),
            new g_2("GR", new g_2("greece", "Greece")),
            new g_2("EXYU", new g_2("exyu", "ExYu")),
            new g_2("RU", new g_2("russia", "Russia")),
            new g_2("RO", new g_2("romania", "Romania")),
            new g_2("BG", new g_2("bulgaria", "Bulgaria")),
            new g_2("AL", new g_2("albania", "Albania")),
            new g_2("SE", new g_2("sweden", "Sweden")),
            new g_2("SCA", new g_2("scandinavia", "Scandinavia")),
            new g_2("NO", new g_2("norway", "Norway")),
            new g_2("DK", new g_2("denmark", "Denmark")),
            new g_2("FI", new g_2("finland", "Finland")),
            new g_2("HU", new g_2("hungary", "Hungary")),
            new g_2("MT", new g_2("malta", "Malta")),
            new g_2("TR", new g_2("turkey", "Turkey")),
            new g_2("IR", new g_2("iran", "Iran")),
            new g_2("ISR", new g_2("israel", "Israel")),
            new g_2("BR", new g_2("brazil", "Brazil")),
            new g_2("QC", new g_2("canada", "Canada")),
            new g_2("PH", new g_2("philippines", "Philippines")),
            new g_2("PK", new g_2("pakistan", "Pakistan")),
            new g_2("CN", new g_2("china", "China")),
            new g_2("JP", new g_2("japan", "Japan")),
            new g_2("AF", new g_2("africa", "Africa")),
            new g_2("MU", new g_2("mauritius", "Mauritius")),
            new g_2("SO", new g_2("somalia", "Somalia")),
            new g_2("SPT", new g_2("global", "Global"))
    });

    /**
     * Optional leading '|', a run of letters, then '|'. "|DE| Filme" and "DE | Filme" both capture
     * DE; a code containing digits is not captured.
     */
    public static final f_2 PREFIX_PATTERN = new f_2("^\\|?\\s*([A-Za-z]+)\\s*\\|");
    public static final f_2 DIGIT_PATTERN = new f_2("\\d");

    /**
     * Each entry is a rail key from COUNTRY_BY_CODE, but only germany, france, spain, poland and
     * netherlands have lists in categoriesFor.
     */
    public static final java.util.Set<String> EUROPEAN_RAIL_KEYS = z_2.e0(new String[]{
            "germany", "france", "spain", "poland", "netherlands",
            "italy", "portugal", "greece", "exyu", "russia",
            "romania", "bulgaria", "albania", "sweden", "scandinavia",
            "norway", "denmark", "finland", "hungary", "malta"
    });

    /**
     * Stops at the first needle that passes h_2.g0; with no needles the result is false.
     */
    public static final boolean containsAny(final String text, final String... needles) {
        for (String n : needles) {
            if (h_2.g0(text, n, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param railKey logical rail id ("english", "arabic", "germany", ...)
     */
    public static List<String> categoriesFor(final String railKey) {
        // A null railKey throws, as a switch on a String does. Keys without a list, such as
        // "italy", return null.
        return switch (railKey) {
            case "english" -> n_2.r0(new String[]{
                    "New & Recent",
                    "Streaming Platforms",
                    "Genres",
                    "Kids & Family",
                    "4K",
                    "Classics & Collections",
                    "Special / Themed",
                    "Foreign Eng-Sub"
            });
            case "arabic" -> n_2.r0(new String[]{
                    "Foreign / International",
                    "Foreign by Genre",
                    "Arabic Films",
                    "Kids",
                    "4K",
                    "Platforms",
                    "Indian / Turkish / Iranian",
                    "Documentary & Religious"
            });
            case "netherlands" -> n_2.r0(new String[]{"Movies", "Kids", "Platforms"});
            case "germany" -> n_2.r0(new String[]{"Movies", "4K", "Kids", "Platforms", "Genres"});
            case "france" -> n_2.r0(new String[]{"Movies", "4K", "Kids", "Platforms", "Genres"});
            case "spain" -> n_2.r0(new String[]{"Latino", "Movies", "4K", "Kids", "Platforms", "Genres"});
            case "poland" -> n_2.r0(new String[]{"Movies", "4K", "Kids", "Polish", "Genres"});
            case "india" -> n_2.r0(new String[]{"Hindi", "South", "Regional", "Kids"});
            default -> null;
        };
    }

    public static String mapCategory(final String railKey, final String categoryName) {
        final String raw = categoryName;
        // The needles are upper case, so the text is upper-cased with Locale.ROOT, which keeps a
        // default locale such as Turkish from changing how letters like 'i' convert. A null
        // categoryName throws here. Arabic letters pass through unchanged.
        final String up = raw.toUpperCase(Locale.ROOT);
        // Only the germany, spain and poland branches read hasDigit.
        final boolean hasDigit = DIGIT_PATTERN.a(raw);

        // Checks run top to bottom and the first hit wins, so reordering them changes results.
        // Every value yielded is an entry of categoriesFor(railKey) for the same key, and both
        // methods return null for any other key. Keep the two switches in step.
        return switch (railKey) {
            case "netherlands" -> {
                if (containsAny(up, "KINDEREN", "DISNEY")) yield "Kids";
                if (containsAny(up, "NETFLIX", "AMAZON", "APPLE", "HBO", "VIDEOLAND", "SKY", "VIAPLAY")) yield "Platforms";
                yield "Movies";
            }
            case "english" -> {
                if (containsAny(up, "4K", "UHD")) yield "4K";
                // DISNEY is tested here before the platform check, so Disney names always land in
                // Kids & Family, never Streaming Platforms.
                if (containsAny(up, "CHILDREN", "KIDS", "FAMILY", "ANIME", "CARTOON", "PIXAR", "DISNEY"))
                    yield "Kids & Family";
                if (containsAny(up, "NETFLIX", "DISNEY", "APPLE", "HBO", "HULU", "PRIME")) yield "Streaming Platforms";
                if (containsAny(up, "ENG SUB", "FRENCH MOVIES", "ITALIAN MOVIES", "FOREIGN MOVIES"))
                    yield "Foreign Eng-Sub";
                // CLASSIC only counts together with COLLECTION; COLLECTIONS alone is enough.
                if ((h_2.g0(up, "CLASSIC", false) && h_2.g0(up, "COLLECTION", false))
                        || containsAny(up, "ACTORS & DIRECTORS", "COLLECTIONS")) yield "Classics & Collections";
                if (containsAny(up, "CHRISTMAS", "HALLMARK", "BET", "ALLBLK", "TV MOVIES", "UK MOVIES", "BIBLICAL", "RELIGIOUS"))
                    yield "Special / Themed";
                if (containsAny(up, "NEW", "RELEASE", "2018-2021")) yield "New & Recent";
                yield "Genres";
            }
            case "arabic" -> {
                final String upAr = up;
                if (h_2.g0(upAr, "4K", false)) yield "4K";
                if (containsAny(upAr, "اطفال", "كرتون")) yield "Kids";
                if (h_2.g0(upAr, "نتفليكس", false)) yield "Platforms";
                if (containsAny(upAr, "هندية", "تركية", "إيرانية")) yield "Indian / Turkish / Iranian";
                if (containsAny(upAr, "وثائقية", "القرآن", "إسلامية")) yield "Documentary & Religious";
                if (containsAny(upAr, "اكشن", "دراما", "رعب", "كوميدي", "رومانسي", "حرب", "مانجا", "اسيوي", "جاكي", "بوند", "مارفيل")) yield "Foreign by Genre";
                if (containsAny(upAr, "عربية", "مغربية", "تونسية", "مسرحيات", "عادل", "كلاسيكية", "فرجة", "جيتلي", "أمازيغية")) yield "Arabic Films";
                // Result unused: every remaining category falls back to the foreign group.
                containsAny(upAr, "أجنبية", "اجنبية", "افضل", "HDCAM");
                yield "Foreign / International";
            }
            case "germany" -> {
                if (h_2.g0(up, "4K", false)) yield "4K";
                if (containsAny(up, "KINDER", "ANIME", "DISNEY")) yield "Kids";
                if (containsAny(up, "NETFLIX", "APPLE")) yield "Platforms";
                // FILME with a digit or a collection word returns Movies before the genre check,
                // so "FILME WESTERN 2020" gives Movies, not Genres.
                if (h_2.g0(up, "FILME", false) && (hasDigit
                        || containsAny(up, "KOLLEKTION", "BLURAY", "IMDB"))) yield "Movies";
                if (containsAny(up, "DOKU", "WEIHNACHT", "WESTERN", "BOLLYWOOD", "DC")) yield "Genres";
                yield "Movies";
            }
            case "france" -> {
                if (containsAny(up, "UHD", "4K")) yield "4K";
                if (containsAny(up, "ANIMATION", "DISNEY", "JEUNESSE", "MANGA")) yield "Kids";
                if (containsAny(up, "NETFLIX", "CANAL", "PRIME", "PARAMOUNT", "APPLE", "ZIGGO", "HBO"))
                    yield "Platforms";
                if (containsAny(up, "COMÉDIE", "DRAME", "DOCUMENTAIRE", "ACTION", "THRILLER", "HORREUR", "ROMANCE",
                        "SCIENCE", "GUERRE", "WESTERN", "MAFIA", "MARVEL", "ART MARTIAUX")) yield "Genres";
                yield "Movies";
            }
            case "spain" -> {
                if (h_2.g0(up, "LATINO", false)) yield "Latino";
                if (containsAny(up, "4K", "UHD")) yield "4K";
                if (containsAny(up, "NIÑOS", "DISNEY", "ANIME")) yield "Kids";
                if (containsAny(up, "NETFLIX", "PRIME", "MAX", "APPLE")) yield "Platforms";
                // PELICULAS with a digit returns Movies before the genre check, so "PELICULAS
                // DRAMA 2023" gives Movies. LATINO is tested before 4K, so "LATINO 4K" gives
                // Latino.
                if (h_2.g0(up, "PELICULAS", false) && hasDigit) yield "Movies";
                if (containsAny(up, "DRAMA", "DOCUMENTAL", "TERROR", "COMEDIA", "ACCION", "SUPERHEROE", "BELICO",
                        "CIENCIA", "MAFIA", "WESTERN", "HISTORIA")) yield "Genres";
                yield "Movies";
            }
            case "poland" -> {
                if (h_2.g0(up, "4K", false)) yield "4K";
                if (containsAny(up, "BAJKI", "FAMILIJNE")) yield "Kids";
                // NETFLIX yields Genres here because the poland list in categoriesFor has no
                // Platforms entry.
                if (h_2.g0(up, "NETFLIX", false)) yield "Genres";
                if (h_2.g0(up, "POLSKIE", false)) yield "Polish";
                // Movies wins if the name has FILMY plus a digit, or has OSTATNIO, or has none of
                // the listed genre words. So the Genres fallback below is reached only when a
                // genre word is present: "FILMY KOMEDIE" gives Genres, "FILMY 2022 KOMEDIE" gives
                // Movies.
                if ((h_2.g0(up, "FILMY", false) && hasDigit)
                        || h_2.g0(up, "OSTATNIO", false)
                        || !containsAny(up, "KOMEDIE", "DRAMAT", "HORROR", "AKCJA", "THRILLER", "ROMANS", "PRZYGODOWE",
                        "SCI-FI", "WOJENNE", "WESTERN", "GANGSTER", "MARVEL", "DOKUMENTAL", "MUZYKA")) yield "Movies";
                yield "Genres";
            }
            case "india" -> {
                // KIDS is tested before HINDI, so "HINDI KIDS" gives Kids. Names matching nothing
                // fall back to Hindi.
                if (h_2.g0(up, "KIDS", false)) yield "Kids";
                if (h_2.g0(up, "HINDI", false)) yield "Hindi";
                if (containsAny(up, "TELUGU", "TELEGU", "TAMIL", "MALAYALAM", "KANNADA")) yield "South";
                if (containsAny(up, "PUNJABI", "BANGLA", "MARATHI", "GUJARATI", "URDU")) yield "Regional";
                yield "Hindi";
            }
            default -> null;
        };
    }
}
