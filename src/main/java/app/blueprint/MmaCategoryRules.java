package app.blueprint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * MMA name tests plus a normaliser; uppercasing with Locale.ROOT keeps results the same whatever
 * the device locale.
 */
public abstract class MmaCategoryRules {
    public static final m4.f_2 trailingTimeRegex = new m4.f_2("\\d\\s*:\\s*$");
    public static final m4.f_2 countryPrefixRegex = new m4.f_2("^\\s*[A-Z]{2,8}\\s*[-–▎|]\\s*");
    public static final m4.f_2 whitespaceRegex = new m4.f_2("\\s+");

    public static boolean isMma(String name) {
        e4.j_2.e(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        // Placeholders are rejected first: NO MATCH, then a trailing digit and colon such as
        // 'Fight 3:'.
        if (!m4.h_2.g0(upperCase, "NO MATCH", false)) {
            String trimmed = m4.h_2.L0(name).toString();
            if (!trailingTimeRegex.a(trimmed)) {
                // UFC and FIGHT PASS return true before the word-boundary scan runs.
                if (!m4.h_2.g0(upperCase, "UFC", false) && !m4.h_2.g0(upperCase, "FIGHT PASS", false)) {
                    // "MMA" only counts when it is not part of a longer word
                    int index = m4.h_2.p0(upperCase, "MMA", 0, false, 6);
                    while (index >= 0) {
                        boolean endsAtBoundary = true;
                        // Example: in GAMMA the hit at index 2 follows a letter, so it is skipped;
                        // 'MMA LIVE' passes.
                        boolean startsAtBoundary = index == 0 || !Character.isLetter(upperCase.charAt(index - 1));
                        // 3 is the length of MMA; a hit that ends the string counts as a boundary.
                        int i = index + 3;
                        if (i != upperCase.length() && Character.isLetter(upperCase.charAt(i))) {
                            endsAtBoundary = false;
                        }
                        if (startsAtBoundary && endsAtBoundary) {
                            return true;
                        }
                        index = m4.h_2.p0(upperCase, "MMA", index + 1, false, 4);
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public static boolean isUfcInternational(String categoryName) {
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
        // A single non-blank part never qualifies, whatever its text.
        return nonBlankParts.size() >= 2 && e4.j_2.a(R3.m_2.S0(nonBlankParts), "UFC INTERNATIONAL");
    }

    public static String normalizeName(String name) {
        e4.j_2.e(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        // The prefix pattern allows a 2–8 capital code plus -, –, ▎ or |, wider than the 2–4 used
        // in the Arabic and cricket rules.
        return m4.h_2.L0(whitespaceRegex.e(countryPrefixRegex.e(upperCase, ""), " ")).toString();
    }
}
