/*
 * Turns a raw playlist group name into a UiParsedGroup carrying a region, a country code and a
 * display title, and decides whether such a group counts as a country candidate. parseGroup tries
 * three routes in order. First comes a VIP prefix whose last part names the country, then a
 * structured parse built on GroupTitleParser that derives region, country and a stripped title,
 * and, when that yields nothing, a substring search in COUNTRY_ALIASES whose result carries the
 * recovered flag. Country names are mapped to short codes by countryCodeOf, and codes equal to
 * region or language tags are rejected. isCandidate reads the flags and code set here; text
 * comparisons go through normalizeSpaces and normalizeUpper.
 */
package app.channels;

import iptv.group.GroupTitleParser;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import regions.ParsedStream;

/**
 * Classification helpers for raw group names.
 */
public abstract class ChannelGroups {

    /**
     * Ordered alias table for the fallback path: parseGroup takes the first key found anywhere in
     * the upper-cased group name and passes its value to countryCodeOf. So FRENCH and FRANCE both
     * end as FR, while values with no case there, such as CHILE, come back unchanged.
     */
    public static final List<Pair> COUNTRY_ALIASES = CollectionsKt.listOf(new Pair[]{
            new Pair("FRENCH", "FRANCE"),
            new Pair("FRANCE", "FRANCE"),
            new Pair("SIMINN", "ICELAND"),
            new Pair("SÍMINN", "ICELAND"),
            new Pair("ICELAND", "ICELAND"),
            new Pair("BELGIUM", "BE"),
            new Pair("CHILE", "CHILE"),
            new Pair("MEXICO", "MEXICO"),
            new Pair("BRAZIL", "BRAZIL"),
            new Pair("AFRICA", "AFRICA"),
            new Pair("ASIA", "ASIA"),
            new Pair("ENGLISH", "ENGLISH")
    });

    /**
     * Tags that never count as a country code; parseGroup also uses them to choose the fallback
     * region from the first pipe part.
     */
    public static final Set<String> REGION_TAGS = SetsKt.setOf(new String[]{
            "EU", "AM", "AS", "AR", "AF", "VIP", "LA", "MENA", "ME",
            "LATAM", "AMERICA", "ASIA", "AFRICA", "EUROPE", "EUR", "ARAB", "ARABS", "ARABIC"
    });

    /**
     * Language or catch-all labels rejected as country codes by parseGroup, and by isCandidate for
     * groups without the recovered flag.
     */
    public static final Set<String> LANGUAGE_TAGS = SetsKt.setOf(new String[]{
            "ALL", "ENGLISH", "FRENCH", "ARABIC", "SPANISH", "PORTUGUESE",
            "GERMAN", "ITALIAN", "NO MATCH", "NOMATCH"
    });

    /**
     * Returns null for blank input, for names no route can parse, and for a derived code that is
     * blank, a region tag or a language tag.
     */
    public static UiParsedGroup parseGroup(String rawGroupName) {
        String str = normalizeSpaces(rawGroupName);
        if (StringsKt.isBlank(str)) {
            return null;
        }
        String str2 = "";
        // The VIP test uses the upper-cased text, so "vip | Germany" also enters this branch.
        boolean z = StringsKt.startsWith(normalizeUpper(str), "VIP", false);
        if (z) {
            // VIP groups: the last non-blank part names the country
            Iterable r = StringsKt.split(str, new String[]{"|"}, false, 0);
            ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(r, 10));
            for (String part : (Iterable<String>) r) {
                arrayList.add(normalizeSpaces(part));
            }
            // Walks the parts from the end to find the last non-blank one; "VIP | Sports | Germany
            // | " yields "Germany".
            ListIterator listIterator = arrayList.listIterator(arrayList.size());
            Object obj;
            while (true) {
                if (!listIterator.hasPrevious()) {
                    obj = null;
                    break;
                }
                obj = listIterator.previous();
                if (!StringsKt.isBlank((String) obj)) {
                    break;
                }
            }
            String str3 = (String) obj;
            if (str3 == null) {
                str3 = "";
            }
            // The part is kept as written for the title and upper-cased for the code without going
            // through countryCodeOf, so "Germany" gives GERMANY, not DE. A name whose last part is
            // "VIP" falls through to the structured parse.
            if (!StringsKt.isBlank(str3) && !str3.equalsIgnoreCase("VIP")) {
                return new UiParsedGroup("VIP", normalizeUpper(str3), str3, true, false);
            }
        }

        String streamSource = GroupTitleParser.normalizeWhitespace(str);
        ParsedStream parsedStream;
        if (StringsKt.isBlank(streamSource)) {
            parsedStream = null;
        } else {
            // Only the first pipe part decides the VOD/SRS exclusion, compared after
            // GroupTitleParser's upper-casing.
            String firstPart = (String) CollectionsKt.firstOrNull(StringsKt.split(streamSource, new String[]{"|"}, false, 0));
            String firstTag;
            if (firstPart != null) {
                firstTag = GroupTitleParser.normalizeUpper(firstPart);
            } else {
                firstTag = null;
            }
            if (firstTag == null) {
                firstTag = "";
            }
            // VOD and series groups yield no parsed stream
            if (!firstTag.equals("VOD") && !firstTag.equals("SRS")) {
                Set regionCodes = GroupTitleParser.REGION_TAGS;
                String regionSource = GroupTitleParser.normalizeWhitespace(streamSource);
                String region;
                regionLookup:
                {
                    if (StringsKt.isBlank(regionSource)) {
                        region = null;
                    } else {
                        Iterable rawParts = StringsKt.split(regionSource, new String[]{"|"}, false, 0);
                        ArrayList normalizedParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawParts, 10));
                        for (String part : (Iterable<String>) rawParts) {
                            normalizedParts.add(GroupTitleParser.normalizeWhitespace(part));
                        }
                        ArrayList parts = new ArrayList<>();
                        for (Object part : normalizedParts) {
                            if (!StringsKt.isBlank((String) part)) {
                                parts.add(part);
                            }
                        }
                        if (!parts.isEmpty()) {
                            Iterable rawWords = StringsKt.split((String) parts.get(0), new String[]{" "}, false, 0);
                            ArrayList normalizedWords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawWords, 10));
                            for (String word : (Iterable<String>) rawWords) {
                                normalizedWords.add(GroupTitleParser.normalizeWhitespace(word));
                            }
                            ArrayList words = new ArrayList<>();
                            for (Object word : normalizedWords) {
                                if (!StringsKt.isBlank((String) word)) {
                                    words.add(word);
                                }
                            }
                            // a known region as last word of the first part wins
                            if (words.size() >= 2) {
                                region = GroupTitleParser.normalizeUpper((String) CollectionsKt.last(words));
                                if (regionCodes.contains(region)) {
                                    break regionLookup;
                                }
                            }
                            region = GroupTitleParser.normalizeUpper((String) parts.get(0));
                            if (!regionCodes.contains(region)) {
                                String upperSource = GroupTitleParser.normalizeUpper(regionSource);
                                // The word boundaries on both sides mean EUFR matches only as a
                                // whole token. So "EUFR | Cinema" gives region EU when the earlier
                                // checks fail, while "EUFRANCE" does not match.
                                Pattern pattern = Pattern.compile("\\bEU([A-Z]{2})\\b");
                                Matcher matcher = pattern.matcher(upperSource);
                                if (matcher.find(0)) {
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
                // Without a country from GroupTitleParser the structured route yields nothing, and
                // the alias fallback below runs instead.
                String country = GroupTitleParser.parseCountryFromGroup(streamSource);
                if (country == null) {
                    parsedStream = null;
                } else {
                    Set prefixTags = GroupTitleParser.REGION_TAGS;
                    String title = GroupTitleParser.normalizeWhitespace(streamSource);
                    // strip leading prefix or country parts from the title
                    titleLookup:
                    {
                        if (!StringsKt.isBlank(title)) {
                            Iterable rawParts = StringsKt.split(title, new String[]{"|"}, false, 0);
                            ArrayList normalizedParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawParts, 10));
                            for (String part : (Iterable<String>) rawParts) {
                                normalizedParts.add(GroupTitleParser.normalizeWhitespace(part));
                            }
                            ArrayList parts = new ArrayList<>();
                            for (Object part : normalizedParts) {
                                if (!StringsKt.isBlank((String) part)) {
                                    parts.add(part);
                                }
                            }
                            // Prefix removal needs at least two non-blank parts. Each successful
                            // rule drops leading parts and leaves the labeled block, skipping the
                            // single-part stripping at the end.
                            if (parts.size() >= 2) {
                                String leadingPart = (String) parts.get(0);
                                // Matches a first part such as "EU - Sports": 2 to 10 letters,
                                // then a bullet, middle dot, hyphen, dash, colon or pipe, then the
                                // rest. The whole first part is dropped only if those letters are
                                // a region tag.
                                Pattern prefixPattern = Pattern.compile("^\\s*([A-Za-z]{2,10})\\s*[\u2022\u00b7\\-\\\u2013\\\u2014:|]\\s*(.+?)\\s*$");
                                Matcher prefixMatcher = prefixPattern.matcher(leadingPart);
                                Matcher prefixMatch = prefixMatcher.find(0) ? prefixMatcher : null;
                                if (prefixMatch != null && prefixTags.contains(GroupTitleParser.normalizeUpper(prefixMatch.group(1)))) {
                                    title = StringsKt.trim((CharSequence) CollectionsKt.joinToString(CollectionsKt.drop(parts, 1), " | ", "", "", -1, "...", null)).toString();
                                    break titleLookup;
                                }
                                Iterable rawWords = StringsKt.split((String) parts.get(0), new String[]{" "}, false, 0);
                                ArrayList normalizedWords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawWords, 10));
                                for (String word : (Iterable<String>) rawWords) {
                                    normalizedWords.add(GroupTitleParser.normalizeWhitespace(word));
                                }
                                ArrayList words = new ArrayList<>();
                                for (Object word : normalizedWords) {
                                    if (!StringsKt.isBlank((String) word)) {
                                        words.add(word);
                                    }
                                }
                                if (words.size() >= 2 && prefixTags.contains(GroupTitleParser.normalizeUpper((String) CollectionsKt.last(words)))) {
                                    title = StringsKt.trim((CharSequence) CollectionsKt.joinToString(CollectionsKt.drop(parts, 1), " | ", "", "", -1, "...", null)).toString();
                                    break titleLookup;
                                }
                                // When the first part is itself a tag, the first two parts are
                                // dropped if anything remains after them; with only two parts,
                                // just the tag is dropped.
                                if (prefixTags.contains(GroupTitleParser.normalizeUpper((String) parts.get(0)))) {
                                    Collection rest = CollectionsKt.drop(parts, 2);
                                    if (!rest.isEmpty()) {
                                        title = StringsKt.trim((CharSequence) CollectionsKt.joinToString(rest, " | ", "", "", -1, "...", null)).toString();
                                        break titleLookup;
                                    }
                                    title = StringsKt.trim((CharSequence) CollectionsKt.joinToString(CollectionsKt.drop(parts, 1), " | ", "", "", -1, "...", null)).toString();
                                    break titleLookup;
                                }
                                // Last rule: a first part that parses as a country on its own is
                                // dropped, and the remaining parts are joined with " | ".
                                String partCountry = GroupTitleParser.parseCountryFromGroup((String) parts.get(0));
                                if (partCountry != null && !StringsKt.isBlank(partCountry)) {
                                    title = StringsKt.trim((CharSequence) CollectionsKt.joinToString(CollectionsKt.drop(parts, 1), " | ", "", "", -1, "...", null)).toString();
                                    break titleLookup;
                                }
                            }
                            // Reached for single-part titles or when no rule above applied. An
                            // EU-plus-two-letter token anywhere switches to stripping only a
                            // leading EUxx prefix, so "EUFR - Cinema" becomes "Cinema".
                            String upperTitle = GroupTitleParser.normalizeUpper(title);
                            Pattern euPattern = Pattern.compile("\\bEU([A-Z]{2})\\b");
                            Matcher euMatcher = euPattern.matcher(upperTitle);
                            if (euMatcher.find(0)) {
                                Pattern euPrefix = Pattern.compile("^\\s*EU[A-Za-z]{2}\\s*[|\\-:_]?\\s*");
                                String stripped = euPrefix.matcher(title).replaceAll("");
                                title = GroupTitleParser.normalizeWhitespace(stripped);
                            } else {
                                // Otherwise a leading 2-3 letter code is removed only when a
                                // separator follows it, so "DE: Sport" becomes "Sport" but "ZDF
                                // Info" stays; a leading hyphen plus one letter is then removed
                                // too.
                                Pattern codePrefix = Pattern.compile("^\\s*[A-Za-z]{2,3}\\s*[|\\-:_]\\s*");
                                String stripped = codePrefix.matcher(title).replaceAll("");
                                Pattern dashPrefix = Pattern.compile("^\\s*-\\s*[A-Za-z]\\s*");
                                String stripped2 = dashPrefix.matcher(stripped).replaceAll("");
                                title = GroupTitleParser.normalizeWhitespace(stripped2);
                            }
                        }
                    }
                    // A title stripped to nothing falls back to the whole normalized source.
                    String finalTitle = StringsKt.isBlank(title) ? streamSource : title;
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
            Pair found = null;
            Iterator iterator = COUNTRY_ALIASES.iterator();
            while (iterator.hasNext()) {
                Pair pair = (Pair) iterator.next();
                if (StringsKt.contains(str4, (String) pair.getFirst(), false)) {
                    found = pair;
                    break;
                }
            }
            if (found == null) {
                // A name containing no alias key produces no group at all.
                return null;
            }
            String region = (String) found.getSecond();
            String str6 = (String) CollectionsKt.firstOrNull(StringsKt.split(str, new String[]{"|"}, false, 0));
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
            // Recovered results carry the flag values false, true; isCandidate accepts such a
            // group on any non-blank code without checking the tag sets.
            return new UiParsedGroup(finalRegion2, countryCodeOf(region), normalizeSpaces(StringsKt.substringAfterLast(str, "|", str)), false, true);
        }
        // Structured result: the region is upper-cased with LIVE as default, and the country name
        // is converted to a code before the tag checks.
        String str7 = normalizeUpper(parsedStream.region);
        if (StringsKt.isBlank(str7)) {
            str7 = "LIVE";
        }
        String str8 = normalizeSpaces(parsedStream.countryName);
        if (StringsKt.isBlank(str8)) {
            return null;
        }
        String str9 = countryCodeOf(str8);
        String str10 = normalizeUpper(str9);
        // A code equal to a region or language tag, or blank, rejects the group; a country parsed
        // as "Asia" becomes ASIA, a region tag, and returns null.
        if (set.contains(str10)) {
            return null;
        }
        if (StringsKt.isBlank(str10)) {
            return null;
        }
        if (set.contains(str10)) {
            return null;
        }
        if (LANGUAGE_TAGS.contains(str10)) {
            return null;
        }
        // The VIP flag also covers parsed regions equal to VIP and names that start with VIP yet
        // fell through the first branch.
        boolean z2 = str7.equals("VIP") || StringsKt.startsWith(normalizeUpper(str), "VIP", false);
        String str11 = normalizeSpaces(parsedStream.title);
        // A blank parsed title falls back to the whole normalized group name.
        if (StringsKt.isBlank(str11)) {
            str11 = str;
        }
        String finalRegion;
        if (StringsKt.isBlank(str7)) {
            finalRegion = "LIVE";
        } else {
            finalRegion = str7;
        }
        return new UiParsedGroup(finalRegion, str9, str11, z2, false);
    }

    /**
     * VIP groups and blank codes never qualify. Recovered groups qualify on any non-blank code,
     * while all others must also avoid every region and language tag after upper-casing.
     */
    public static boolean isCandidate(UiParsedGroup uiParsedGroup) {
        String str = uiParsedGroup.countryCode;
        if (uiParsedGroup.isVip) {
            return false;
        }
        if (StringsKt.isBlank(str)) {
            return false;
        } else if (uiParsedGroup.isRecovered) {
            return true;
        }
        String str2 = normalizeUpper(str);
        if (REGION_TAGS.contains(str2)) {
            return false;
        }
        str2 = normalizeUpper(str);
        if (StringsKt.isBlank(str2)) {
            return false;
        } else if (REGION_TAGS.contains(str2)) {
            return false;
        } else if (LANGUAGE_TAGS.contains(str2)) {
            return false;
        }
        return true;
    }

    /**
     * Input is space-normalized and upper-cased before the switch, so " united  kingdom " gives
     * UK. Unlisted names return that normalized form, for example "Brazil" gives BRAZIL. US, USA
     * and the long forms give the three-letter USA, while GB gives UK.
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
            case "GB":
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
     * Locale.ROOT keeps the result independent of the device locale, so a lower-case i always
     * becomes plain I.
     */
    public static String normalizeUpper(String str) {
        Locale locale = Locale.ROOT;
        String upperCase = normalizeSpaces(str).toUpperCase(locale);
        return upperCase;
    }

    /**
     * Java's \s does not match the non-breaking space (char 160) by default, so it is replaced
     * first; then whitespace runs collapse to one space and the ends are trimmed.
     */
    public static String normalizeSpaces(String str) {
        String trim = Pattern.compile("\\s+").matcher(StringsKt.replace(str, (char) 160, ' ', false)).replaceAll(" ");
        return StringsKt.trim((CharSequence) trim).toString();
    }
}
