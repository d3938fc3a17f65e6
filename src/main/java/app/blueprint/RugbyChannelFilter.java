package app.blueprint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class RugbyChannelFilter {
    /**
     * These are compared as whole upper-cased category strings with " | " spacing. Other spellings
     * rely on the fallback rules in isRugbyCategory.
     */
    public static final Set rugbyCategoryNames = R3.z_2.e0(new String[]{"EU | UK | RUGBY", "AS | NEW ZEALAND", "AS | AUSTRALIA", "AM | USA | FLO SPORTS TV", "AF | AFRICA", "AF | NIGERIA", "EU | ALB | SPORT", "EU | UK | SPORTS", "EU | UK | TNT SPORTS", "EU | FRANCE SPORTS", "EU | FRANCE DOM TOM", "EU | IT | SPORT", "EU | DE | SPORTS", "EU | DE | ALLGEMEINES"});
    public static final List rugbyKeywords = R3.n_2.r0(new String[]{"RUGBY", "SPRINGBOK", "ALL BLACKS", "CURRIE CUP", "TOP 14", "SUPER RUGBY", "RUGBYPASS", "FLORUGBY", "EPCR", "SANZAAR", "SIX NATIONS"});
    public static final List superSportChannelNames = R3.n_2.r0(new String[]{"SUPERSPORT RUGBY", "SS RUGBY", "SUPERSPORT GRANDSTAND", "SS GRANDSTAND", "SUPERSPORT VARIETY", "SS VARIETY", "SUPERSPORT ACTION", "SS ACTION"});
    public static final Set southAfricaCodes = R3.z_2.e0(new String[]{"SOUTH AFRICA", "SAF"});
    public static final m4.f_2 urcPattern = new m4.f_2("\\bURC\\b");
    public static final m4.f_2 nzrPattern = new m4.f_2("\\bNZR\\b");
    public static final m4.f_2 nzPattern = new m4.f_2("\\bNZ\\b");
    public static final m4.f_2 trailingScorePattern = new m4.f_2("\\d\\s*:\\s*$");
    public static final m4.f_2 prefixTagPattern = new m4.f_2("^\\s*[A-Z]{2,8}\\s*[-–▎|]\\s*");
    public static final m4.f_2 whitespacePattern = new m4.f_2("\\s+");
    public static final m4.f_2 qualityTagPattern = new m4.f_2("\\b(FHD|UHD|HD|SD|HEVC|H265|H264|4K|8K|LQ|MQ|HQ|RAW)\\b");
    public static final m4.f_2 superscriptPattern = new m4.f_2("[◉²³¹⁴]");

    public static boolean isRugbyCategory(String categoryName) {
        e4.j_2.e(categoryName, "categoryName");
        String upperCase = m4.h_2.L0(categoryName).toString().toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        if (!rugbyCategoryNames.contains(upperCase)) {
            Iterable splitParts = m4.h_2.B0(upperCase, new String[]{"|"});
            ArrayList parts = new ArrayList(R3.o_2.y0(splitParts, 10));
            Iterator it = splitParts.iterator();
            while (it.hasNext()) {
                parts.add(m4.h_2.L0((String) it.next()).toString());
            }
            // A missing first part becomes "", so the NEW ZEALAND and AUSTRALIA comparisons never
            // see null.
            String firstPart = (String) R3.m_2.T0(parts);
            if (firstPart == null) {
                firstPart = "";
            }
            // Fallback accepts any category containing RUGBY or FLO SPORTS, or whose first part is
            // exactly NEW ZEALAND or AUSTRALIA. For example, "NEW ZEALAND | SPORT" passes.
            if (!m4.h_2.g0(upperCase, "RUGBY", false) && !firstPart.equals("NEW ZEALAND") && !firstPart.equals("AUSTRALIA") && !m4.h_2.g0(upperCase, "FLO SPORTS", false)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isSouthAfricanCountry(String countryCode) {
        e4.j_2.e(countryCode, "countryCode");
        // Only "SOUTH AFRICA" and "SAF" are accepted, after upper-casing. Other spellings return
        // false.
        String upperCase = m4.h_2.L0(countryCode).toString().toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        return southAfricaCodes.contains(upperCase);
    }

    /**
     * Exclusions come first and override every keyword below: a leading "#", "NO MATCH", a
     * trailing score pattern, or LACROSSE.
     */
    public static boolean isSportsChannelMatch(String name, String rawCategory) {
        e4.j_2.e(name, "name");
        if (m4.o_2.c0(m4.h_2.L0(name).toString(), "#", false)) {
            return false;
        }
        String upperCase = name.toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        if (m4.h_2.g0(upperCase, "NO MATCH", false)) {
            return false;
        }
        String trimmedName = m4.h_2.L0(name).toString();
        m4.f_2 scorePattern = trailingScorePattern;
        if (scorePattern.a(trimmedName) || m4.h_2.g0(upperCase, "LACROSSE", false)) {
            return false;
        }
        List keywords = rugbyKeywords;
        if (keywords != null && !keywords.isEmpty()) {
            Iterator it = keywords.iterator();
            while (it.hasNext()) {
                if (m4.h_2.g0(upperCase, (String) it.next(), false)) {
                    return true;
                }
            }
        }
        if (urcPattern.a(upperCase) || nzrPattern.a(upperCase)) {
            return true;
        }
        List superSportNames = superSportChannelNames;
        if (superSportNames != null && !superSportNames.isEmpty()) {
            Iterator it2 = superSportNames.iterator();
            while (it2.hasNext()) {
                if (m4.h_2.g0(upperCase, (String) it2.next(), false)) {
                    return true;
                }
            }
        }
        // Premier Sports counts only without "NOW HK". Sky Sport counts here only together with a
        // standalone NZ token; otherwise it can still match through the Italian category rule
        // below.
        if ((m4.h_2.g0(upperCase, "PREMIER SPORTS", false) && !m4.h_2.g0(upperCase, "NOW HK", false)) || m4.h_2.g0(upperCase, "TNT SPORT", false) || m4.h_2.g0(upperCase, "STAN SPORT", false) || (m4.h_2.g0(upperCase, "SKY SPORT", false) && nzPattern.a(upperCase))) {
            return true;
        }
        if (m4.h_2.g0(upperCase, "MORE THAN SPORT", false) || m4.h_2.g0(upperCase, "PROSIEBEN MAXX", false)) {
            return true;
        }
        // rawCategory must be non-null, since toUpperCase is called on it directly. It is read
        // only when no name-based rule has decided.
        String categoryUpperCase = rawCategory.toUpperCase(Locale.ROOT);
        e4.j_2.d(categoryUpperCase, "toUpperCase(...)");
        // "| IT |" needs a pipe on both sides, so "EU | IT | SPORT" qualifies but a category
        // ending in "| IT" does not.
        return (m4.h_2.g0(categoryUpperCase, "FRANCE", false) && (m4.h_2.g0(upperCase, "CANAL+ SPORT", false) || m4.h_2.g0(upperCase, "CANAL PLUS SPORT", false) || m4.h_2.g0(upperCase, "BEIN SPORT", false))) || (m4.h_2.g0(categoryUpperCase, "| IT |", false) && m4.h_2.g0(upperCase, "SKY SPORT", false));
    }

    // Strips symbols, a leading prefix tag and quality tags, unifies "SPORTS" to "SPORT" and collapses whitespace
    public static String normalizeChannelName(String name) {
        e4.j_2.e(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        e4.j_2.d(upperCase, "toUpperCase(...)");
        // Symbols become spaces before prefix stripping, so a leading "◉" no longer blocks the
        // start-anchored prefix pattern.
        String withoutSymbols = superscriptPattern.e(upperCase, " ");
        // Upper-casing ran first, so [A-Z] also catches lower-case prefixes. "◉ uk | Sky Sports
        // HD" ends as "SKY SPORT".
        String withoutPrefix = prefixTagPattern.e(withoutSymbols, "");
        String unified = m4.o_2.a0(qualityTagPattern.e(withoutPrefix, " "), "SPORTS", "SPORT");
        return m4.h_2.L0(whitespacePattern.e(unified, " ")).toString();
    }
}
