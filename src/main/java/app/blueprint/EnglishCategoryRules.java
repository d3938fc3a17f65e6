package app.blueprint;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class EnglishCategoryRules {
    public static final m4.f_2 qualityTagRegex;
    public static final m4.f_2 separatorRegex;
    public static final Set englishCountries = R3.z_2.e0(new String[]{"ENGLISH", "USA", "UK", "CANADA", "AUSTRALIA", "NEW ZEALAND", "IRELAND", "SOUTH AFRICA", "SINGAPORE", "PHILIPPINES", "MALAYSIA", "GHANA", "NIGERIA", "KENYA"});
    /**
     * List order decides ties: the loop returns the first entry that passes, so ACTION is tried
     * before DRAMA.
     */
    public static final List categoryMappings = R3.n_2.r0(new Q3.g_2[]{new Q3.g_2("ACTION", "Action & Adventure"), new Q3.g_2("CLASSIC", "Classic"), new Q3.g_2("COMEDY", "Comedy"), new Q3.g_2("CRIME", "Crime VIP"), new Q3.g_2("DRAMA", "Drama VIP"), new Q3.g_2("ACTORS", "Movie Actors"), new Q3.g_2("PRIME VIDEO", "Prime Video"), new Q3.g_2("REALITY", "Reality VIP"), new Q3.g_2("ONEPLAY", "OnePlay"), new Q3.g_2("MOVIES & SERIES", "Movies & Series"), new Q3.g_2("SHOWS", "Shows VIP")});
    public static final List kidsMappings = R3.n_2.r0(new Q3.g_2[]{new Q3.g_2("CARTOON", "Cartoon VIP"), new Q3.g_2("DISNEY", "Disney"), new Q3.g_2("KIDS", "Kids & Family")});

    public static boolean isEnglishCategory(String categoryName) {
        e4.j_2.e(categoryName, "categoryName");
        // findCategory is tried first; the kids mappings only matter when it gives null.
        return findCategory(categoryName) != null || findKidsCategory(categoryName) != null;
    }

    public static boolean isEnglishCountry(String countryCode) {
        e4.j_2.e(countryCode, "countryCode");
        String upperCase = m4.h_2.L0(countryCode).toString().toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        return englishCountries.contains(upperCase);
    }

    public static String findKidsCategory(String categoryName) {
        e4.j_2.e(categoryName, "categoryName");
        String upperCase = m4.h_2.L0(categoryName).toString().toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        // Only names passing the 24/7 test on the uppercased form are looked up; all others give
        // null.
        if (m4.o_2.c0(upperCase, "24/7", false)) {
            String upperCase2 = categoryName.toUpperCase(Locale.ROOT);
            e4.j_2.d(upperCase2, "toUpperCase(...)");
            Iterator it = kidsMappings.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                Object next = it.next();
                // The keyword test runs on the untrimmed uppercase name, not on the form used by
                // the 24/7 gate.
                if (m4.h_2.g0(upperCase2, (CharSequence) ((Q3.g_2) next).g, false)) {
                    return (String) ((Q3.g_2) next).h;
                }
            }
        }
        return null;
    }

    public static String cleanName(String name) {
        e4.j_2.e(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        // Tags go first, then separators, then whitespace runs; the space argument keeps words
        // either side of a removed tag apart.
        String withoutSeparators = separatorRegex.e(qualityTagRegex.e(upperCase, " "), " ");
        Pattern pattern = Pattern.compile("\\s+");
        e4.j_2.d(pattern, "compile(...)");
        // Folds any whitespace run, tabs included, to a single space.
        String collapsed = pattern.matcher(withoutSeparators).replaceAll(" ");
        e4.j_2.d(collapsed, "replaceAll(...)");
        return m4.h_2.L0(collapsed).toString();
    }

    public static String findCategory(String categoryName) {
        e4.j_2.e(categoryName, "categoryName");
        String upperCase = m4.h_2.L0(categoryName).toString().toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        if (m4.o_2.c0(upperCase, "24/7", false)) {
            String upperCase2 = categoryName.toUpperCase(Locale.ROOT);
            e4.j_2.d(upperCase2, "toUpperCase(...)");
            Iterator it = categoryMappings.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                Object next = it.next();
                if (m4.h_2.g0(upperCase2, (CharSequence) ((Q3.g_2) next).g, false)) {
                    return (String) ((Q3.g_2) next).h;
                }
            }
        }
        return null;
    }

    static {
        // \b makes tags whole tokens: HD in 'SKY HD' matches, the HD in 'HDMI' does not.
        qualityTagRegex = new m4.f_2("\\b(FHD|UHD|HD|SD|HEVC|H265|H264|4K|8K|LQ|MQ|HQ|RAW|VIP|24/7)\\b");
        // A run of |, :, _ or - is treated as one separator.
        separatorRegex = new m4.f_2("[|:_\\-]+");
    }
}
