package app.blueprint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

/**
 * Channel names are judged by keyword patterns; category names by their parts.
 */
public abstract class ArabicChannelRules {
    /**
     * Same Set object as ChannelRules.ARABIC_COUNTRIES, so any change to that set's contents shows
     * up here.
     */
    public static final Set countryCodes = ChannelRules.ARABIC_COUNTRIES;
    /**
     * Set membership is exact, so a variant such as 'BEIN SPORTS 2' is not a network unless it is
     * listed itself.
     */
    public static final Set arabicNetworks = R3.z_2.e0(new String[]{"OSN", "MBC", "NBC", "ROTANA", "SHAHID", "SHAHID BUNDESLIGA", "STARZPLAY", "JAWWY STC", "JAWWY", "MYHD PREMIUM", "MYHD", "ART", "TOD", "NETFLIX", "NETFLIX EG", "BEIN ENTERTAINMENT", "BEIN SPORTS", "BEIN SPORTS 4K", "BEIN SPORTS MAX", "ALWAN ENTERTAINMENT", "ALWAN SPORTS", "DAZN", "ABU DHABI SPORTS", "ARABIC KIDS", "ARABIC NEWS", "ARABIC SPORTS"});
    /**
     * Country-code prefix of 2–4 capitals plus -, –, ▎ or |; longer codes are not covered by this
     * pattern.
     */
    public static final m4.f_2 prefixRegex = new m4.f_2("^\\s*[A-Z]{2,4}\\s*[-–▎|]\\s*");
    public static final m4.f_2 whitespaceRegex = new m4.f_2("\\s+");
    /**
     * \b guards short words: \bNICK\b hits 'NICK JR' but not 'NICKELODEON'.
     */
    public static final m4.f_2 kidsRegex = new m4.f_2("\\bKIDS\\b|CARTOON|BARAE|\\bJEEM\\b|\\bMAJID\\b|SPACETOON|TOYOR|KARAM|\\bATFAL\\b|JUNIOR|\\bNICK\\b|DISNEY|CARTOONITO|BOOMERANG|SANABEL|BABY ?TV|COCOMELON");
    public static final m4.f_2 documentaryRegex = new m4.f_2("NAT ?GEO|NATIONAL GEO|DISCOVERY|DOCUMENTAR|WATHAIQ|\\bHISTORY\\b|ANIMAL PLANET|BBC EARTH");
    public static final m4.f_2 newsRegex = new m4.f_2("\\bNEWS\\b|\\bAKHBAR|EKHBAR|\\bHADATH\\b|AL ?JAZEERA|AL ?ARABIYA|AL ?MAYADEEN|EXTRA NEWS|NILE NEWS|SKY NEWS|\\bCNN\\b|BBC NEWS|BBC WORLD|FRANCE ?24|EURONEWS|ASHARQ|RT ARABIC");
    public static final m4.f_2 sportRegex = new m4.f_2("\\bSPORT|KOORA|\\bMATCH\\b|AD SPORT|DUBAI SPORT|\\bSSC\\b|KSA SPORT|\\bDAZN\\b|MOSAR3A|MOSARA3A|\\bWWE\\b|FOOTBALL|\\bCRICKET\\b|EUROSPORT|ABU DHABI SPORT");
    public static final m4.f_2 musicRegex = new m4.f_2("\\bMUSIC|MAZZIKA|MAZIKA|AGHANI|\\bTARAB\\b|MUSICA|MELODY|\\bCLIP\\b|\\bMTV\\b|ROTANA MUSI|NOGOUM");
    public static final m4.f_2 moviesRegex = new m4.f_2("\\bMOVIE|\\bFILM|AFLAM|CINEMA|\\bCIMA\\b|MOSALSAL|\\bSERIE|STAR SERI|\\bDRAMA\\b|BOLLYWOOD|STAR FILMS|STAR MOVIE|\\bACTION\\b|MBC MAX|CINEMANA|FOX MOVIE|ROTANA CINEMA|OSN MOVIE|NETFLIX|\\bHBO\\b");

    public static boolean isArabic(String categoryName) {
        e4.j_2.e(categoryName, "categoryName");
        String upperCase = categoryName.toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        Iterable parts = m4.h_2.B0(upperCase, new String[]{"|"});
        ArrayList trimmedParts = new ArrayList(R3.o_2.y0(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            trimmedParts.add(m4.h_2.L0((String) it.next()).toString());
        }
        ArrayList nonBlankParts = new ArrayList();
        Iterator it2 = trimmedParts.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (!m4.h_2.r0((String) next)) {
                nonBlankParts.add(next);
            }
        }
        // Needs at least two non-blank parts; a single-part name is never Arabic however it reads.
        return nonBlankParts.size() >= 2 && e4.j_2.a(R3.m_2.K0(nonBlankParts), "AR") && arabicNetworks.contains(R3.m_2.S0(nonBlankParts));
    }

    public static boolean isArabicCountry(String countryCode) {
        e4.j_2.e(countryCode, "countryCode");
        String upperCase = m4.h_2.L0(countryCode).toString().toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        return countryCodes.contains(upperCase);
    }

    public static String normalizeName(String name) {
        e4.j_2.e(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        return m4.h_2.L0(whitespaceRegex.e(prefixRegex.e(upperCase, ""), " ")).toString();
    }

    /**
     * Channel patterns run in a fixed order and the first hit decides, e.g. a name holding both
     * KIDS and DISCOVERY is filed as Kids. Null when nothing applies.
     */
    public static String categorizeChannel(String categoryName, String channelName) {
        e4.j_2.e(channelName, "channelName");
        String upperCase = channelName.toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        String category = null;
        if (kidsRegex.a(upperCase)) {
            category = "Kids";
        } else if (documentaryRegex.a(upperCase)) {
            category = "Documentary";
        } else if (newsRegex.a(upperCase)) {
            category = "News";
        } else if (sportRegex.a(upperCase)) {
            category = "Sport";
        } else if (musicRegex.a(upperCase)) {
            category = "Music";
        } else if (moviesRegex.a(upperCase)) {
            category = "Movies & Series";
        }
        if (category != null) {
            return category;
        }
        // categoryName is only read when no channel pattern hits.
        String upperCase2 = categoryName.toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase2, "toUpperCase(...)");
        // Unlike isArabic, blank parts are kept here and count toward the size check.
        Iterable parts = m4.h_2.B0(upperCase2, new String[]{"|"});
        ArrayList trimmedParts = new ArrayList(R3.o_2.y0(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            trimmedParts.add(m4.h_2.L0((String) it.next()).toString());
        }
        if (trimmedParts.size() >= 2 && e4.j_2.a(R3.m_2.K0(trimmedParts), "AR") && m4.h_2.g0((CharSequence) R3.m_2.S0(trimmedParts), "NETFLIX", false)) {
            return "Movies & Series";
        }
        return null;
    }
}
