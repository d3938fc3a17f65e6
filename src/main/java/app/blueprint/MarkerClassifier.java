package app.blueprint;

import java.util.Locale;

public abstract class MarkerClassifier {
    /**
     * Pattern text: optional leading whitespace, then one or more '#'.
     */
    public static final m4.f_2 LEADING_HASHES = new m4.f_2("^\\s*#+");

    /**
     * Maps a marker name to a category by keyword. The checks run in this order and the first hit
     * wins, so Sport terms beat News, and so on down to General. Returns null when no keyword
     * matches.
     */
    public static final String categoryFor(String markerName) {
        e4.j_2.e(markerName, "markerName");
        // Locale.ROOT keeps the casing the same on every device locale. A Turkish locale would
        // turn 'i' into a dotted capital I, so the uppercase keywords, including the Ç and Ñ ones,
        // would stop matching.
        String upper = markerName.toUpperCase(Locale.ROOT);
        e4.j_2.d(upper, "toUpperCase(...)");
        if (m4.h_2.g0(upper, "SPORT", false)) {
            return "Sport";
        }
        if (!m4.h_2.g0(upper, "SPOR", false) && !m4.h_2.g0(upper, "DEPORTE", false)) {
            if (!m4.h_2.g0(upper, "ESPORTE", false)) {
                if (!m4.h_2.g0(upper, "NEWS", false) && !m4.h_2.g0(upper, "NACHRICHT", false) && !m4.h_2.g0(upper, "NOTICIAS", false)) {
                    if (!m4.h_2.g0(upper, "ACTUALIT", false) && !m4.h_2.g0(upper, "HABER", false) && !m4.h_2.g0(upper, "LAJME", false)) {
                        if (!m4.h_2.g0(upper, "KID", false) && !m4.h_2.g0(upper, "KINDER", false) && !m4.h_2.g0(upper, "ENFANT", false)) {
                            if (!m4.h_2.g0(upper, "BAMBINI", false) && !m4.h_2.g0(upper, "INFANTIL", false) && !m4.h_2.g0(upper, "NI\u00d1OS", false) && !m4.h_2.g0(upper, "CARTOON", false) && !m4.h_2.g0(upper, "COCUK", false) && !m4.h_2.g0(upper, "\u00c7OCUK", false)) {
                                if (!m4.h_2.g0(upper, "FEMIJE", false)) {
                                    if (!m4.h_2.g0(upper, "DOCU", false) && !m4.h_2.g0(upper, "DOKU", false) && !m4.h_2.g0(upper, "DOCUMENTAR", false) && !m4.h_2.g0(upper, "DOCUMENTAL", false) && !m4.h_2.g0(upper, "BELGESEL", false)) {
                                        if (!m4.h_2.g0(upper, "MUSIC", false) && !m4.h_2.g0(upper, "MUSIK", false) && !m4.h_2.g0(upper, "MUSICA", false) && !m4.h_2.g0(upper, "MUSIQUE", false) && !m4.h_2.g0(upper, "MUZIK", false) && !m4.h_2.g0(upper, "MUZYKA", false)) {
                                            if (!m4.h_2.g0(upper, "MOVIE", false) && !m4.h_2.g0(upper, "FILM", false) && !m4.h_2.g0(upper, "CINEMA", false) && !m4.h_2.g0(upper, "SINEMA", false) && !m4.h_2.g0(upper, "SERIE", false) && !m4.h_2.g0(upper, "DIZI", false) && !m4.h_2.g0(upper, "PELICULA", false)) {
                                                if (!m4.h_2.g0(upper, "ENTERTAIN", false) && !m4.h_2.g0(upper, "UNTERHALT", false) && !m4.h_2.g0(upper, "VARIETE", false) && !m4.h_2.g0(upper, "GENERAL", false) && !m4.h_2.g0(upper, "ALLGEMEIN", false) && !m4.h_2.g0(upper, "GENERALE", false)) {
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
                            // Reached when FEMIJE or any term in the BAMBINI group matched.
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
     * This is a narrower platform map. WARNER counts only together with CHANNEL or SERIE, and FILM
     * only together with SERIE. The Series checks come before MUSIK, so a name holding both gives
     * Series. No match gives null.
     */
    public static final String platformCategoryFor(String markerName) {
        e4.j_2.e(markerName, "markerName");
        String upper = markerName.toUpperCase(Locale.ROOT);
        e4.j_2.d(upper, "toUpperCase(...)");
        if (m4.h_2.g0(upper, "APPLE TV", false) || m4.h_2.g0(upper, "NETFLIX", false) || (m4.h_2.g0(upper, "WARNER", false) && (m4.h_2.g0(upper, "CHANNEL", false) || m4.h_2.g0(upper, "SERIE", false)))) {
            return "Series";
        }
        if (m4.h_2.g0(upper, "PLAY CHANNEL", false) || m4.h_2.g0(upper, "PLEX", false) || (m4.h_2.g0(upper, "FILM", false) && m4.h_2.g0(upper, "SERIE", false))) {
            return "Series";
        }
        if (m4.h_2.g0(upper, "SHAHID", false) || m4.h_2.g0(upper, "MOSALSALAT", false)) {
            return "Series";
        }
        if (m4.h_2.g0(upper, "MUSIK", false)) {
            return "Music";
        }
        return null;
    }
}
