/*
 * Maps a marker name to a display category, or to a platform category, by searching its uppercased
 * form for keyword stems in several languages. categoryFor tests categories in a fixed priority
 * order and returns the first hit, and platformCategoryFor checks platform names on their own.
 * Both return null when no keyword is present. LEADING_HASHES is a separate pattern for hash marks
 * at the start of a name.
 */
package app.blueprint;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Locale;

public abstract class MarkerClassifier {
    /**
     * Matches optional leading whitespace followed by one or more # at the start, such as the "
     * ##" in "  ## NEWS".
     */
    public static final Regex LEADING_HASHES = new Regex("^\\s*#+");

    /**
     * The priority is Sport, News, Kids, Documentary, Music, Movies & Series, then General, so a
     * name with several keywords takes the earliest: SPORT NEWS is Sport and KIDS MOVIES is Kids.
     * Matching is by substring, so a stem also hits longer words; DOKU matches DOKUMENTATION.
     */
    public static final String categoryFor(String markerName) {
        Intrinsics.checkNotNullParameter(markerName, "markerName");
        String upper = markerName.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
        if (StringsKt.contains(upper, "SPORT", false)) {
            return "Sport";
        }
        // Each nested level below holds one category's keywords. A level's condition is true only
        // when none of them appears, and a hit drops to the return just after that level's block.
        if (!StringsKt.contains(upper, "SPOR", false) && !StringsKt.contains(upper, "DEPORTE", false)) {
            if (!StringsKt.contains(upper, "ESPORTE", false)) {
                if (!StringsKt.contains(upper, "NEWS", false) && !StringsKt.contains(upper, "NACHRICHT", false) && !StringsKt.contains(upper, "NOTICIAS", false)) {
                    if (!StringsKt.contains(upper, "ACTUALIT", false) && !StringsKt.contains(upper, "HABER", false) && !StringsKt.contains(upper, "LAJME", false)) {
                        if (!StringsKt.contains(upper, "KID", false) && !StringsKt.contains(upper, "KINDER", false) && !StringsKt.contains(upper, "ENFANT", false)) {
                            // The Kids keywords continue here and on the next level, and a hit at
                            // either one reaches the Kids return below.
                            if (!StringsKt.contains(upper, "BAMBINI", false) && !StringsKt.contains(upper, "INFANTIL", false) && !StringsKt.contains(upper, "NI\u00d1OS", false) && !StringsKt.contains(upper, "CARTOON", false) && !StringsKt.contains(upper, "COCUK", false) && !StringsKt.contains(upper, "\u00c7OCUK", false)) {
                                if (!StringsKt.contains(upper, "FEMIJE", false)) {
                                    if (!StringsKt.contains(upper, "DOCU", false) && !StringsKt.contains(upper, "DOKU", false) && !StringsKt.contains(upper, "DOCUMENTAR", false) && !StringsKt.contains(upper, "DOCUMENTAL", false) && !StringsKt.contains(upper, "BELGESEL", false)) {
                                        if (!StringsKt.contains(upper, "MUSIC", false) && !StringsKt.contains(upper, "MUSIK", false) && !StringsKt.contains(upper, "MUSICA", false) && !StringsKt.contains(upper, "MUSIQUE", false) && !StringsKt.contains(upper, "MUZIK", false) && !StringsKt.contains(upper, "MUZYKA", false)) {
                                            if (!StringsKt.contains(upper, "MOVIE", false) && !StringsKt.contains(upper, "FILM", false) && !StringsKt.contains(upper, "CINEMA", false) && !StringsKt.contains(upper, "SINEMA", false) && !StringsKt.contains(upper, "SERIE", false) && !StringsKt.contains(upper, "DIZI", false) && !StringsKt.contains(upper, "PELICULA", false)) {
                                                if (!StringsKt.contains(upper, "ENTERTAIN", false) && !StringsKt.contains(upper, "UNTERHALT", false) && !StringsKt.contains(upper, "VARIETE", false) && !StringsKt.contains(upper, "GENERAL", false) && !StringsKt.contains(upper, "ALLGEMEIN", false) && !StringsKt.contains(upper, "GENERALE", false)) {
                                                    // No keyword from any category was found.
                                                    return null;
                                                }
                                                return "General";
                                            }
                                            return "Movies & Series";
                                        }
                                        return "Music";
                                    }
                                    return "Documentary";
                                }
                            }
                            return "Kids";
                        }
                        return "Kids";
                    }
                    return "News";
                }
                return "News";
            }
            return "Sport";
        }
        return "Sport";
    }

    /**
     * APPLE TV, NETFLIX, WARNER with CHANNEL or SERIE, PLAY CHANNEL, PLEX, FILM with SERIE, SHAHID
     * and MOSALSALAT all give Series. MUSIK gives Music only when no Series test matched, so
     * NETFLIX MUSIK is Series. Otherwise the result is null, and WARNER TV on its own returns
     * null.
     */
    public static final String platformCategoryFor(String markerName) {
        Intrinsics.checkNotNullParameter(markerName, "markerName");
        String upper = markerName.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
        if (StringsKt.contains(upper, "APPLE TV", false) || StringsKt.contains(upper, "NETFLIX", false) || (StringsKt.contains(upper, "WARNER", false) && (StringsKt.contains(upper, "CHANNEL", false) || StringsKt.contains(upper, "SERIE", false)))) {
            return "Series";
        }
        // FILM counts only together with SERIE, so a name with plain FILM does not get Series
        // here.
        if (StringsKt.contains(upper, "PLAY CHANNEL", false) || StringsKt.contains(upper, "PLEX", false) || (StringsKt.contains(upper, "FILM", false) && StringsKt.contains(upper, "SERIE", false))) {
            return "Series";
        }
        if (StringsKt.contains(upper, "SHAHID", false) || StringsKt.contains(upper, "MOSALSALAT", false)) {
            return "Series";
        }
        if (StringsKt.contains(upper, "MUSIK", false)) {
            return "Music";
        }
        return null;
    }
}
