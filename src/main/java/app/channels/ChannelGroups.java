package app.channels;

import countries.CountryParser;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import regions.ParsedStream;
import regions.TitleParser;

/**
 * Classification helpers for raw group names.
 */
public abstract class ChannelGroups {

    /**
     * The fallback loop stops at the first entry whose key passes its check, so list order decides
     * when a name holds several keys. Values go through countryCodeOf, so "FRANCE" becomes "FR"
     * while "BE" and "ENGLISH" pass through unchanged.
     */
    public static final List<Q3.g_2> COUNTRY_ALIASES = R3.n_2.r0(new Q3.g_2[]{
            new Q3.g_2("FRENCH", "FRANCE"),
            new Q3.g_2("FRANCE", "FRANCE"),
            new Q3.g_2("SIMINN", "ICELAND"),
            new Q3.g_2("SÍMINN", "ICELAND"),
            new Q3.g_2("ICELAND", "ICELAND"),
            new Q3.g_2("BELGIUM", "BE"),
            new Q3.g_2("CHILE", "CHILE"),
            new Q3.g_2("MEXICO", "MEXICO"),
            new Q3.g_2("BRAZIL", "BRAZIL"),
            new Q3.g_2("AFRICA", "AFRICA"),
            new Q3.g_2("ASIA", "ASIA"),
            new Q3.g_2("ENGLISH", "ENGLISH")
    });

    /**
     * A country that resolves to one of these tags is rejected. In the fallback path, the first
     * part of the name becomes the region only when it is one of these tags.
     */
    public static final Set<String> REGION_TAGS = R3.z_2.e0(new String[]{
            "EU", "AM", "AS", "AR", "AF", "VIP", "LA", "MENA", "ME",
            "LATAM", "AMERICA", "ASIA", "AFRICA", "EUROPE", "EUR", "ARAB", "ARABS", "ARABIC"
    });

    /**
     * A resolved country code equal to one of these is rejected, so a language label is never
     * reported as a country by the stream path.
     */
    public static final Set<String> LANGUAGE_TAGS = R3.z_2.e0(new String[]{
            "ALL", "ENGLISH", "FRENCH", "ARABIC", "SPANISH", "PORTUGUESE",
            "GERMAN", "ITALIAN", "NO MATCH", "NOMATCH"
    });

    /**
     * Three sources are tried in order: the VIP path, then the parsed stream, then the alias
     * fallback. Returns null when none of them yields a usable country.
     */
    public static UiParsedGroup parseGroup(String rawGroupName) {
        String str = normalizeSpaces(rawGroupName);
        if (m4.h_2.r0(str)) {
            return null;
        }
        String str2 = "";
        // When the VIP check holds but the last part is missing or is just "VIP", parsing falls
        // through to the stream path below.
        boolean z = m4.o_2.c0(normalizeUpper(str), "VIP", false);
        if (z) {
            // VIP groups: the last non-blank part names the country
            Iterable r = m4.h_2.B0(str, new String[]{"|"});
            ArrayList arrayList = new ArrayList<>(R3.o_2.y0(r, 10));
            for (String part : (Iterable<String>) r) {
                arrayList.add(normalizeSpaces(part));
            }
            ListIterator listIterator = arrayList.listIterator(arrayList.size());
            Object obj;
            while (true) {
                if (!listIterator.hasPrevious()) {
                    obj = null;
                    break;
                }
                obj = listIterator.previous();
                if (!m4.h_2.r0((String) obj)) {
                    break;
                }
            }
            String str3 = (String) obj;
            if (str3 == null) {
                str3 = "";
            }
            if (!m4.h_2.r0(str3) && !str3.equalsIgnoreCase("VIP")) {
                // The country is only upper-cased here and not mapped through countryCodeOf, so
                // "VIP | Germany" gives country "GERMANY" with title "Germany".
                return new UiParsedGroup("VIP", normalizeUpper(str3), str3, true, false);
            }
        }

        String streamSource = TitleParser.normalize(str);
        ParsedStream parsedStream;
        if (m4.h_2.r0(streamSource)) {
            parsedStream = null;
        } else {
            String firstPart = (String) R3.m_2.M0(m4.h_2.B0(streamSource, new String[]{"|"}));
            String firstTag;
            if (firstPart != null) {
                firstTag = TitleParser.normalizeUpper(firstPart);
            } else {
                firstTag = null;
            }
            if (firstTag == null) {
                firstTag = "";
            }
            // VOD and series groups yield no parsed stream
            if (!firstTag.equals("VOD") && !firstTag.equals("SRS")) {
                // Region order is as follows. First comes the last word of the first part, when
                // that part has two or more words and the word is a region code. Then comes the
                // whole first part. Then an EU-plus-two-letters token anywhere gives "EU".
                // Otherwise the region is null and is shown later as "LIVE".
                Set regionCodes = TitleParser.REGION_CODES;
                String regionSource = TitleParser.normalize(streamSource);
                String region;
                regionLookup:
                {
                    if (m4.h_2.r0(regionSource)) {
                        region = null;
                    } else {
                        Iterable rawParts = m4.h_2.B0(regionSource, new String[]{"|"});
                        ArrayList normalizedParts = new ArrayList<>(R3.o_2.y0(rawParts, 10));
                        for (String part : (Iterable<String>) rawParts) {
                            normalizedParts.add(TitleParser.normalize(part));
                        }
                        ArrayList parts = new ArrayList<>();
                        for (Object part : normalizedParts) {
                            if (!m4.h_2.r0((String) part)) {
                                parts.add(part);
                            }
                        }
                        if (!parts.isEmpty()) {
                            Iterable rawWords = m4.h_2.B0((String) parts.get(0), new String[]{" "});
                            ArrayList normalizedWords = new ArrayList<>(R3.o_2.y0(rawWords, 10));
                            for (String word : (Iterable<String>) rawWords) {
                                normalizedWords.add(TitleParser.normalize(word));
                            }
                            ArrayList words = new ArrayList<>();
                            for (Object word : normalizedWords) {
                                if (!m4.h_2.r0((String) word)) {
                                    words.add(word);
                                }
                            }
                            // a known region as last word of the first part wins
                            if (words.size() >= 2) {
                                region = TitleParser.normalizeUpper((String) R3.m_2.S0(words));
                                if (regionCodes.contains(region)) {
                                    break regionLookup;
                                }
                            }
                            region = TitleParser.normalizeUpper((String) parts.get(0));
                            if (!regionCodes.contains(region)) {
                                String upperSource = TitleParser.normalizeUpper(regionSource);
                                // "EUFR | Sport" gives region "EU" when "EUFR" itself is no region
                                // code. The trailing \\b keeps "EUFRANCE" from matching.
                                Pattern pattern = Pattern.compile("\\bEU([A-Z]{2})\\b");
                                Matcher matcher = pattern.matcher(upperSource);
                                if (b4.b_2.d(matcher, 0, upperSource) != null) {
                                    region = "EU";
                                } else {
                                    region = null;
                                }
                            }
                        } else {
                            region = null;
                        }
                    }
                }
                // A null country sends parseGroup to the alias fallback instead.
                String country = CountryParser.extractCountry(streamSource);
                if (country == null) {
                    parsedStream = null;
                } else {
                    Set prefixTags = CountryParser.PREFIX_TAGS;
                    String title = CountryParser.normalize(streamSource);
                    // strip leading prefix or country parts from the title
                    titleLookup:
                    {
                        if (!m4.h_2.r0(title)) {
                            Iterable rawParts = m4.h_2.B0(title, new String[]{"|"});
                            ArrayList normalizedParts = new ArrayList<>(R3.o_2.y0(rawParts, 10));
                            for (String part : (Iterable<String>) rawParts) {
                                normalizedParts.add(CountryParser.normalize(part));
                            }
                            ArrayList parts = new ArrayList<>();
                            for (Object part : normalizedParts) {
                                if (!m4.h_2.r0((String) part)) {
                                    parts.add(part);
                                }
                            }
                            // With fewer than two parts, none of the part rules apply and only the
                            // EU or code prefix patterns further down can shorten the title.
                            if (parts.size() >= 2) {
                                String leadingPart = (String) parts.get(0);
                                // Group 1 is 2 to 10 letters before a bullet, middle dot, hyphen,
                                // en dash, em dash, colon or pipe. For example, "DE • Sport"
                                // yields "DE", and only a prefix tag leads to the strip.
                                Pattern prefixPattern = Pattern.compile("^\\s*([A-Za-z]{2,10})\\s*[\u2022\u00b7\\-\\\u2013\\\u2014:|]\\s*(.+?)\\s*$");
                                Matcher prefixMatcher = prefixPattern.matcher(leadingPart);
                                m4.d_2 prefixMatch = b4.b_2.d(prefixMatcher, 0, leadingPart);
                                if (prefixMatch != null && prefixTags.contains(CountryParser.normalizeUpper((String) ((m4.c_2) prefixMatch.a()).get(1)))) {
                                    title = m4.h_2.L0(R3.m_2.R0(R3.m_2.H0(parts, 1), " | ", null, null, null, 62)).toString();
                                    break titleLookup;
                                }
                                Iterable rawWords = m4.h_2.B0((String) parts.get(0), new String[]{" "});
                                ArrayList normalizedWords = new ArrayList<>(R3.o_2.y0(rawWords, 10));
                                for (String word : (Iterable<String>) rawWords) {
                                    normalizedWords.add(CountryParser.normalize(word));
                                }
                                ArrayList words = new ArrayList<>();
                                for (Object word : normalizedWords) {
                                    if (!m4.h_2.r0((String) word)) {
                                        words.add(word);
                                    }
                                }
                                if (words.size() >= 2 && prefixTags.contains(CountryParser.normalizeUpper((String) R3.m_2.S0(words)))) {
                                    title = m4.h_2.L0(R3.m_2.R0(R3.m_2.H0(parts, 1), " | ", null, null, null, 62)).toString();
                                    break titleLookup;
                                }
                                // When the first part is itself a prefix tag, two leading parts
                                // are skipped if anything remains after them; otherwise only one
                                // is skipped.
                                if (prefixTags.contains(CountryParser.normalizeUpper((String) parts.get(0)))) {
                                    Collection rest = R3.m_2.H0(parts, 2);
                                    if (!rest.isEmpty()) {
                                        title = m4.h_2.L0(R3.m_2.R0(rest, " | ", null, null, null, 62)).toString();
                                        break titleLookup;
                                    }
                                    title = m4.h_2.L0(R3.m_2.R0(R3.m_2.H0(parts, 1), " | ", null, null, null, 62)).toString();
                                    break titleLookup;
                                }
                                String partCountry = CountryParser.extractCountry((String) parts.get(0));
                                if (partCountry != null && !m4.h_2.r0(partCountry)) {
                                    title = m4.h_2.L0(R3.m_2.R0(R3.m_2.H0(parts, 1), " | ", null, null, null, 62)).toString();
                                    break titleLookup;
                                }
                            }
                            String upperTitle = CountryParser.normalizeUpper(title);
                            Pattern euPattern = Pattern.compile("\\bEU([A-Z]{2})\\b");
                            Matcher euMatcher = euPattern.matcher(upperTitle);
                            if (b4.b_2.d(euMatcher, 0, upperTitle) != null) {
                                // The separator after the EU code is optional here. For example,
                                // "EUFR | TF1" and "EUFR TF1" both become "TF1".
                                Pattern euPrefix = Pattern.compile("^\\s*EU[A-Za-z]{2}\\s*[|\\-:_]?\\s*");
                                String stripped = euPrefix.matcher(title).replaceAll("");
                                title = CountryParser.normalize(stripped);
                            } else {
                                // Unlike the EU prefix, a separator is required here. So "FR: TF1"
                                // becomes "TF1", while "ZDF HD" is kept. A leading dash plus one
                                // letter is removed afterwards, as in "- X Sport" to "Sport".
                                Pattern codePrefix = Pattern.compile("^\\s*[A-Za-z]{2,3}\\s*[|\\-:_]\\s*");
                                String stripped = codePrefix.matcher(title).replaceAll("");
                                Pattern dashPrefix = Pattern.compile("^\\s*-\\s*[A-Za-z]\\s*");
                                String stripped2 = dashPrefix.matcher(stripped).replaceAll("");
                                title = CountryParser.normalize(stripped2);
                            }
                        }
                    }
                    // An empty title falls back to the whole normalized source.
                    String finalTitle = m4.h_2.r0(title) ? streamSource : title;
                    parsedStream = new ParsedStream(region == null ? "LIVE" : region, country, finalTitle);
                }
            } else {
                parsedStream = null;
            }
        }

        Set set = REGION_TAGS;
        if (parsedStream == null) {
            // fall back to known country and language aliases
            String str4 = normalizeUpper(str);
            Q3.g_2 found = null;
            Iterator iterator = COUNTRY_ALIASES.iterator();
            while (iterator.hasNext()) {
                Q3.g_2 pair = (Q3.g_2) iterator.next();
                if (m4.h_2.g0(str4, (String) pair.g, false)) {
                    found = pair;
                    break;
                }
            }
            if (found == null) {
                return null;
            }
            String region = (String) found.h;
            String str6 = (String) R3.m_2.M0(m4.h_2.B0(str, new String[]{"|"}));
            if (str6 != null) {
                str2 = normalizeUpper(str6);
            }
            if (str6 == null) {
                str2 = "";
            }
            String finalRegion2;
            if (set.contains(str2)) {
                finalRegion2 = str2;
            } else {
                finalRegion2 = "LIVE";
            }
            // This is the only path that passes true as the last argument. isCandidate accepts
            // recovered groups before any tag check.
            return new UiParsedGroup(finalRegion2, countryCodeOf(region), normalizeSpaces(m4.h_2.E0(str, "|", str)), false, true);
        }
        String str7 = normalizeUpper(parsedStream.region);
        if (m4.h_2.r0(str7)) {
            str7 = "LIVE";
        }
        String str8 = normalizeSpaces(parsedStream.countryName);
        if (m4.h_2.r0(str8)) {
            return null;
        }
        // Country names go through countryCodeOf before the tag checks, so "United Kingdom" is
        // tested as "UK". A name such as "ARABIC", which is a region and a language tag, gives
        // null.
        String str9 = countryCodeOf(str8);
        String str10 = normalizeUpper(str9);
        if (set.contains(str10)) {
            return null;
        }
        if (m4.h_2.r0(str10)) {
            return null;
        }
        if (set.contains(str10)) {
            return null;
        }
        if (LANGUAGE_TAGS.contains(str10)) {
            return null;
        }
        // The VIP flag comes either from the parsed region or from the VIP check on the whole raw
        // name.
        boolean z2 = str7.equals("VIP") || m4.o_2.c0(normalizeUpper(str), "VIP", false);
        String str11 = normalizeSpaces(parsedStream.title);
        if (m4.h_2.r0(str11)) {
            str11 = str;
        }
        String finalRegion;
        if (m4.h_2.r0(str7)) {
            finalRegion = "LIVE";
        } else {
            finalRegion = str7;
        }
        return new UiParsedGroup(finalRegion, str9, str11, z2, false);
    }

    /**
     * VIP groups and groups without a country code are never candidates. Recovered groups are
     * accepted before the region and language checks, so an alias value like "ENGLISH" still
     * counts.
     */
    public static boolean isCandidate(UiParsedGroup uiParsedGroup) {
        String str = uiParsedGroup.countryCode;
        if (uiParsedGroup.isVip) {
            return false;
        }
        if (m4.h_2.r0(str)) {
            return false;
        } else if (uiParsedGroup.isRecovered) {
            return true;
        }
        String str2 = normalizeUpper(str);
        if (REGION_TAGS.contains(str2)) {
            return false;
        }
        str2 = normalizeUpper(str);
        if (m4.h_2.r0(str2)) {
            return false;
        } else if (REGION_TAGS.contains(str2)) {
            return false;
        } else if (LANGUAGE_TAGS.contains(str2)) {
            return false;
        }
        return true;
    }

    /**
     * Unknown names come back upper-cased with spaces collapsed; for example, "  south   africa "
     * gives "SOUTH AFRICA". All US forms map to "USA" and all British forms to "UK", not to "US"
     * or "GB".
     */
    public static String countryCodeOf(String str) {
        String str2 = normalizeUpper(str);
        String str3;
        switch (str2) {
            case "SIMINN":
            case "SÍMINN":
            case "ICELAND":
                str3 = "IS";
                break;
            case "FRANCE":
                str3 = "FR";
                break;
            case "BELGIUM":
                str3 = "BE";
                break;
            case "NETHERLANDS":
                str3 = "NL";
                break;
            case "ENGLAND":
            case "GREAT BRITAIN":
            case "UNITED KINGDOM":
            case "SCOTLAND":
                str3 = "UK";
                break;
            case "IRELAND":
                str3 = "IE";
                break;
            case "GERMANY":
                str3 = "DE";
                break;
            case "SWITZERLAND":
            case "SWISS":
                str3 = "CH";
                break;
            case "US":
            case "USA":
            case "UNITED STATES":
            case "UNITED STATES OF AMERICA":
                str3 = "USA";
                break;
            case "CANADA":
                str3 = "CA";
                break;
            case "ITALY":
                str3 = "IT";
                break;
            case "SPAIN":
                str3 = "ES";
                break;
            case "PORTUGAL":
                str3 = "PT";
                break;
            case "SWEDEN":
                str3 = "SE";
                break;
            case "NORWAY":
                str3 = "NO";
                break;
            case "DENMARK":
                str3 = "DK";
                break;
            case "FINLAND":
                str3 = "FI";
                break;
            case "AUSTRIA":
                str3 = "AT";
                break;
            case "AUSTRALIA":
                str3 = "AU";
                break;
            default:
                str3 = str2;
                break;
        }
        return str3;
    }

    /**
     * Locale.ROOT keeps the upper-casing independent of the device locale. Under Turkish rules,
     * "i" would become a dotted capital and miss keys like "SIMINN".
     */
    public static String normalizeUpper(String str) {
        Locale locale = Locale.ROOT;
        String upperCase = normalizeSpaces(str).toUpperCase(locale);
        return upperCase;
    }

    /**
     * Java's \\s does not match the no-break space (char 160) without UNICODE_CHARACTER_CLASS,
     * which is why that character is handled before the whitespace collapse.
     */
    public static String normalizeSpaces(String str) {
        String trim = Pattern.compile("\\s+").matcher(m4.o_2.Z(str, (char) 160, ' ')).replaceAll(" ");
        return m4.h_2.L0(trim).toString();
    }
}
