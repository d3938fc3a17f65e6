package app.blueprint;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Derives a country label for a channel from its name first, then from its group title.
 */
public abstract class CountryDetector {
    public static final List NORDIC_COUNTRIES;
    public static final List ARABIC_COUNTRY_PREFIXES;

    /**
     * Returns null for an ignored group. Only a COUNTRY or LANGUAGE parse counts, and a key from
     * the channel name wins over one from the group title. With no key, the group title is checked
     * for a Nordic country. A bare ARABIC key is narrowed to one country using the group title,
     * and UK becomes INDIA when the group title mentions INDIA.
     */
    public static final String detectCountry(String channelName, String groupTitle) {
        e4.j_2.e(channelName, "channelName");
        if (ChannelNameUtils.isIgnoredGroup(groupTitle, null)) {
            return null;
        }
        Category2 result = ChannelNameParser.parse(channelName);
        String countryKey = null;
        Object found = null;
        if (result.kind == NameKind.COUNTRY || result.kind == NameKind.LANGUAGE) {
            countryKey = result.value;
        } else {
            result = ChannelNameParser.parse(groupTitle);
            if (result.kind == NameKind.COUNTRY || result.kind == NameKind.LANGUAGE) {
                countryKey = result.value;
            }
        }
        if (countryKey == null) {
            String upper = m4.h_2.L0(groupTitle).toString().toUpperCase(Locale.ROOT);
            e4.j_2.d(upper, "toUpperCase(...)");
            // Returns the first list entry the check accepts, or null when none does.
            Iterator it = NORDIC_COUNTRIES.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (m4.o_2.c0(upper, (String) next, false)) {
                    found = next;
                    break;
                }
            }
            return (String) found;
        } else if (countryKey.equals("ARABIC")) {
            String upper = groupTitle.toUpperCase(Locale.ROOT);
            e4.j_2.d(upper, "toUpperCase(...)");
            // The first matching prefix in list order wins. Several prefixes map to one country,
            // e.g. EMIRAT and UAE.
            Iterator it = ARABIC_COUNTRY_PREFIXES.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (m4.h_2.g0(upper, (String) ((Q3.g_2) next).g, false)) {
                    found = next;
                    break;
                }
            }
            Q3.g_2 pair = (Q3.g_2) found;
            if (pair == null) {
                // No prefix matched, so the broad ARABIC key is kept.
                return "ARABIC";
            }
            return (String) pair.h;
        } else if (countryKey.equals("UK")) {
            String upper = groupTitle.toUpperCase(Locale.ROOT);
            e4.j_2.d(upper, "toUpperCase(...)");
            if (m4.h_2.g0(upper, "INDIA", false)) {
                return "INDIA";
            }
        }
        return countryKey;
    }

    public static final String detectCountryOrFallback(String channelName, String groupTitle) {
        e4.j_2.e(channelName, "channelName");
        String detected = detectCountry(channelName, groupTitle);
        return detected == null
                ? U.v.i("\u25e6 ", m4.h_2.L0(groupTitle).toString())
                :
                detected;
    }

    static {
        NORDIC_COUNTRIES =
                R3.n_2.r0(
                        new String[]{
                                "SWEDEN",
                                "NORWAY",
                                "DENMARK",
                                "FINLAND",
                                "ICELAND"
                        }
                );
        // Each pair links a stem to the label that is returned; PALESTIN and PALASTIN both give
        // PALESTINE.
        ARABIC_COUNTRY_PREFIXES =
                R3.n_2.r0(
                        new Q3.g_2[]{
                                new Q3.g_2("SAUDI", "SAUDI ARABIA"),
                                new Q3.g_2("EMIRAT", "UNITED ARAB EMIRATES"),
                                new Q3.g_2("UAE", "UNITED ARAB EMIRATES"),
                                new Q3.g_2("EGYPT", "EGYPT"),
                                new Q3.g_2("QATAR", "QATAR"),
                                new Q3.g_2("KUWAIT", "KUWAIT"),
                                new Q3.g_2("IRAQ", "IRAQ"),
                                new Q3.g_2("LEBAN", "LEBANON"),
                                new Q3.g_2("JORDAN", "JORDAN"),
                                new Q3.g_2("SYRIA", "SYRIA"),
                                new Q3.g_2("MOROCC", "MOROCCO"),
                                new Q3.g_2("ALGER", "ALGERIA"),
                                new Q3.g_2("TUNIS", "TUNISIA"),
                                new Q3.g_2("LIBYA", "LIBYA"),
                                new Q3.g_2("SUDAN", "SUDAN"),
                                new Q3.g_2("OMAN", "OMAN"),
                                new Q3.g_2("BAHRAIN", "BAHRAIN"),
                                new Q3.g_2("YEMEN", "YEMEN"),
                                new Q3.g_2("PALESTIN", "PALESTINE"),
                                new Q3.g_2("PALASTIN", "PALESTINE"),
                                new Q3.g_2("MAURITAN", "MAURITANIA")
                        }
                );
    }
}
