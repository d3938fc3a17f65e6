package app.blueprint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public abstract class SportsChannelRules {
    /**
     * Matches the first entries of the cricket country list, without Pakistan, Bangladesh and the
     * other non-Indian entries.
     */
    public static final Set indianSportsCountries = R3.z_2.e0(new String[]{"HINDI", "TAMIL", "TELUGU", "MALAYALAM", "KANNADA", "PUNJABI", "BENGALI", "MARATHI", "GUJARATI", "BHOJPURI", "ODIA", "INDIA UK", "INDIA"});
    /**
     * SPORTS? ?18 takes SPORT18, SPORTS 18 and SPORTS18; \bTEN \d needs a digit after TEN, as in
     * 'TEN 3'.
     */
    public static final m4.f_2 sportsChannelRegex = new m4.f_2("STAR SPORT|SONY SPORT|SONY TEN|\\bTEN \\d|SPORTS? ?18|SPORT18|\\bDD SPORT|\\bD SPORTS|HUB SPORT");
    /**
     * Exclusions win over matches: CRICKET, a NOW SPORTS or NOW HK feed, or a leading 'UK -' or
     * 'UK |' is never a sports channel here.
     */
    public static final m4.f_2 excludedSportsRegex = new m4.f_2("NOW HK|NOW SPORTS|^\\s*UK\\s*[-|]|\\bCRICKET\\b");
    public static final m4.f_2 prefixRegex = new m4.f_2("^\\s*[A-Z]{2,8}\\s*[-–▎|]\\s*");
    public static final m4.f_2 whitespaceRegex = new m4.f_2("\\s+");

    public static boolean isSportsChannel(String name) {
        e4.j_2.e(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        return !excludedSportsRegex.a(upperCase) && sportsChannelRegex.a(upperCase);
    }

    public static boolean isAsiaSports(String categoryName) {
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
        // Exactly two non-blank parts: AS or ASIA, then SPORTS; a third part fails the test.
        return nonBlankParts.size() == 2 && (e4.j_2.a(nonBlankParts.get(0), "AS") || e4.j_2.a(nonBlankParts.get(0), "ASIA")) && e4.j_2.a(nonBlankParts.get(1), "SPORTS");
    }

    public static boolean isIndianSportsCountry(String countryCode) {
        e4.j_2.e(countryCode, "countryCode");
        String upperCase = m4.h_2.L0(countryCode).toString().toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        return indianSportsCountries.contains(upperCase);
    }

    public static String normalizeName(String name) {
        e4.j_2.e(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        return m4.h_2.L0(whitespaceRegex.e(prefixRegex.e(upperCase, ""), " ")).toString();
    }
}
