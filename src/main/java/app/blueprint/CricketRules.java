package app.blueprint;

import java.util.Locale;
import java.util.Set;

public abstract class CricketRules {
    /**
     * Wider than the Indian sports list: adds Pakistan, Bangladesh, Sri Lanka, Afghanistan, Nepal
     * and three Gulf entries.
     */
    public static final Set southAsianCountries = R3.z_2.e0(new String[]{"HINDI", "TAMIL", "TELUGU", "MALAYALAM", "KANNADA", "PUNJABI", "BENGALI", "MARATHI", "GUJARATI", "BHOJPURI", "ODIA", "INDIA UK", "INDIA", "PAKISTAN", "BANGLA", "BANGLADESH", "SRI LANKA", "SRILANKA", "AFGHANISTAN", "NEPAL", "UAE", "OMAN", "QATAR"});
    public static final m4.f_2 trailingTimeRegex = new m4.f_2("\\d\\s*:\\s*$");
    public static final m4.f_2 prefixRegex = new m4.f_2("^\\s*[A-Z]{2,4}\\s*[-–▎|]\\s*");
    public static final m4.f_2 whitespaceRegex = new m4.f_2("\\s+");

    public static boolean isIndianCricket(String categoryName) {
        e4.j_2.e(categoryName, "categoryName");
        String upperCase = categoryName.toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        // CRICKET alone is not enough; VIP or WORLD must also appear.
        return m4.h_2.g0(upperCase, "CRICKET", false) && (m4.h_2.g0(upperCase, "VIP", false) || m4.h_2.g0(upperCase, "WORLD", false));
    }

    public static boolean isCricket(String name) {
        e4.j_2.e(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        // Placeholders are rejected even when they mention cricket: NO MATCH, or a trailing digit
        // and colon.
        if (!m4.h_2.g0(upperCase, "CRICKET", false) || m4.h_2.g0(upperCase, "NO MATCH", false)) {
            return false;
        }
        return !trailingTimeRegex.a(m4.h_2.L0(name).toString());
    }

    public static boolean isSouthAsianCountry(String countryCode) {
        e4.j_2.e(countryCode, "countryCode");
        String upperCase = m4.h_2.L0(countryCode).toString().toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        // Exact membership on the uppercased code, so abbreviations like 'IND' do not match.
        return southAsianCountries.contains(upperCase);
    }

    public static String normalizeName(String name) {
        e4.j_2.e(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        return m4.h_2.L0(whitespaceRegex.e(prefixRegex.e(upperCase, ""), " ")).toString();
    }
}
