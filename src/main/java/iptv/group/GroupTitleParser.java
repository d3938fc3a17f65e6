/*
 * Extracts a country from a playlist group title by trying a fixed sequence of patterns and
 * returning the first hit, or null. Every step works on text cleaned by normalizeWhitespace. The
 * tag sets and the checks in isPlaceholderGroup and isNonCountryLabel reject regions, languages
 * and content categories so they are not returned as countries. parseCountryFromGroup splits the
 * title on '|' and tries, in order: a region-separator-country first segment, a country-region
 * first segment, an EU-fused code, a short leading code, the segments themselves, and finally a
 * single-letter suffix mapped through COUNTRY_CODE_ALIASES. Results pass through normalizeCountry,
 * except the EU-fused code and the alias code, which are returned as found.
 */
package iptv.group;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class GroupTitleParser {
    /**
     * These sets are matched against the whole uppercased text only, never as substrings; ARABIC
     * appears both here and in LANGUAGE_TAGS.
     */
    public static final Set REGION_TAGS = SetsKt.setOf(new String[]{"EU", "AM", "AS", "AR", "AF", "VIP", "LA", "MENA", "ME", "LATAM", "AMERICA", "ASIA", "AFRICA", "EUROPE", "EUR", "ARAB", "ARABS", "ARABIC"});
    public static final Set LANGUAGE_TAGS = SetsKt.setOf(new String[]{"ENGLISH", "FRENCH", "ARABIC", "SPANISH", "PORTUGUESE", "GERMAN", "ITALIAN", "NO MATCH", "NOMATCH"});
    /**
     * Typed as Object but read as a Map at the suffix step; only these five letters yield a code,
     * e.g. -D gives DE.
     */
    public static final Object COUNTRY_CODE_ALIASES = MapsKt.mapOf(new Pair("D", "DE"), new Pair("F", "FR"), new Pair("E", "ES"), new Pair("P", "PT"), new Pair("I", "IT"));

    public static String normalizeWhitespace(String str) {
        // Java's \s does not match the non-breaking space by default, so it is turned into a plain
        // space first; runs then collapse and the ends are trimmed, e.g. Sky followed by two
        // non-breaking spaces and DE becomes Sky DE.
        String str2 = StringsKt.replace(str, '\u00a0', ' ', false);
        Pattern pattern1 = Pattern.compile("\\s+");
        String collapsed = pattern1.matcher(str2).replaceAll(" ");
        return StringsKt.trim((CharSequence) collapsed).toString();
    }

    /**
     * Blank text, an exact region or language tag, or ALL after uppercasing counts as a
     * placeholder; partial matches such as EU SPORT do not.
     */
    public static boolean isPlaceholderGroup(String str) {
        String upper = normalizeUpper(str);
        return StringsKt.isBlank(upper) || REGION_TAGS.contains(upper) || LANGUAGE_TAGS.contains(upper) || upper.equals("ALL");
    }

    // True for blank names, region or language tags, mixed letter/digit labels and content categories.
    public static boolean isNonCountryLabel(String str) {
        String trimmed = normalizeWhitespace(str);
        if (!StringsKt.isBlank(trimmed)) {
            Locale locale = Locale.ROOT;
            String normalized = trimmed.toUpperCase(locale);
            if (!REGION_TAGS.contains(normalized) && !LANGUAGE_TAGS.contains(normalized)) {
                String normalizedLower = trimmed.toLowerCase(locale);
                // A label with both a digit and a letter, such as EU1 or 4K, counts as
                // non-country; digits alone, such as 24, do not trip this check.
                boolean hasDigit = false;
                for (int i = 0; i < normalizedLower.length(); i++) {
                    if (Character.isDigit(normalizedLower.charAt(i))) {
                        hasDigit = true;
                        break;
                    }
                }
                boolean hasLetter = false;
                for (int i = 0; i < normalizedLower.length(); i++) {
                    if (Character.isLetter(normalizedLower.charAt(i))) {
                        hasLetter = true;
                        break;
                    }
                }
                if (hasDigit && hasLetter) {
                    return true;
                }
                // Keywords match as substrings of the lowercased label, so Sports, KidsWorld or
                // Sky Deutschland are rejected; a label with none of them, such as Germany,
                // returns false.
                List keywords = CollectionsKt.listOf(new String[]{"sport", "sports", "movie", "movies", "cinema", "film", "serie", "series", "show", "shows", "doku", "docu", "document", "documentary", "news", "kids", "music", "radio", "ppv", "event", "events", "general", "allgemein", "allgemeines", "unterhaltung", "entertain", "the zone", "dazn", "sky", "pluto", "tod"});
                for (Object keyword : keywords) {
                    if (StringsKt.contains(normalizedLower, (String) keyword, false)) {
                        return true;
                    }
                }
                return false;
            }
        }
        // Blank text and exact region or language tags fall through to here.
        return true;
    }

    public static String normalizeUpper(String str) {
        String trimmed = normalizeWhitespace(str);
        String upper = trimmed.toUpperCase(Locale.ROOT);
        return upper;
    }

    // Maps common spellings to a country code; short all-letter names are taken as codes.
    public static String normalizeCountry(String str) {
        String trimmed = normalizeWhitespace(str);
        if (StringsKt.isBlank(trimmed)) {
            return null;
        }
        String upper = trimmed.toUpperCase(Locale.ROOT);
        // Several names for one country collapse to one code, so United Kingdom and England both
        // give UK.
        if (upper.equals("UNITED STATES") || upper.equals("UNITED STATES OF AMERICA") || upper.equals("US") || upper.equals("USA")) {
            return "USA";
        }
        if (upper.equals("GREAT BRITAIN") || upper.equals("ENGLAND") || upper.equals("UNITED KINGDOM") || upper.equals("SCOTLAND")) {
            return "UK";
        }
        // Two to four letters, e.g. de, return DE; longer names such as Germany, or text with dots
        // or digits such as U.K, keep their own casing.
        int len = upper.length();
        if (2 <= len && len < 5) {
            boolean allLetters = true;
            for (int i = 0; i < upper.length(); i++) {
                if (!Character.isLetter(upper.charAt(i))) {
                    allLetters = false;
                    break;
                }
            }
            if (allLetters) {
                return upper;
            }
        }
        return StringsKt.trim((CharSequence) trimmed).toString();
    }

    public static String parseCountryFromGroup(String groupName) {
        String group = normalizeWhitespace(groupName);
        if (StringsKt.isBlank(group)) {
            return null;
        }

        // Limit 0 means no split limit; empty parts from || or trailing pipes are dropped below,
        // so segments holds only non-blank text.
        Iterable parts = StringsKt.split(group, new String[]{"|"}, false, 0);
        ArrayList normalizedParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            normalizedParts.add(normalizeWhitespace(part));
        }
        ArrayList segments = new ArrayList<>();
        for (Object part : normalizedParts) {
            if (!StringsKt.isBlank((String) part)) {
                segments.add(part);
            }
        }
        if (segments.isEmpty()) {
            return null;
        }

        // "REGION - Country" in the first segment.
        String first = normalizeWhitespace((String) segments.get(0));
        String country = null;
        if (!StringsKt.isBlank(first)) {
            // Matches a tag of 2 to 10 letters, a separator, then the rest. For EU - Germany the
            // tag EU is a region and Germany passes isNonCountryLabel, giving Germany. A
            // non-region tag, as Filme in Filme -D, leaves country null and moves on.
            Pattern pattern1 = Pattern.compile("^\\s*([A-Za-z]{2,10})\\s*[•·\\-\\–\\—:|]\\s*(.+?)\\s*$");
            Matcher matcher = pattern1.matcher(first);
            Matcher match = matcher.find(0) ? matcher : null;
            if (match != null) {
                String tag = normalizeUpper((String) match.group(1));
                String rest = normalizeWhitespace((String) match.group(2));
                if (REGION_TAGS.contains(tag) && !StringsKt.isBlank(rest) && !isNonCountryLabel(rest)) {
                    country = normalizeCountry(rest);
                }
            }
        }
        if (country != null && !StringsKt.isBlank(country)) {
            return country;
        }

        // "Country REGION" in the first segment.
        Iterable words = StringsKt.split((String) segments.get(0), new String[]{" "}, false, 0);
        ArrayList normalizedWords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(words, 10));
        for (String word : (Iterable<String>) words) {
            normalizedWords.add(normalizeWhitespace(word));
        }
        ArrayList tokens = new ArrayList<>();
        for (Object word : normalizedWords) {
            if (!StringsKt.isBlank((String) word)) {
                tokens.add(word);
            }
        }
        // For Germany EU the last token is a region, so the earlier tokens, here Germany, are
        // normalized; a single token never qualifies.
        if (tokens.size() >= 2 && REGION_TAGS.contains(normalizeUpper((String) CollectionsKt.last(tokens)))) {
            String joined = StringsKt.trim((CharSequence) CollectionsKt.joinToString(CollectionsKt.dropLast(tokens, 1), " ", "", "", -1, "...", null)).toString();
            if (!StringsKt.isBlank(joined) && !isNonCountryLabel(joined)) {
                return normalizeCountry(joined);
            }
        }

        String upperGroup = normalizeUpper(group);
        // Word boundaries require the code to be fused to EU as one four-letter word, so EUDE
        // Sports gives DE while EU DE does not.
        Pattern pattern3 = Pattern.compile("\\bEU([A-Z]{2})\\b");
        Matcher matcher2 = pattern3.matcher(upperGroup);
        Matcher euMatch = matcher2.find(0) ? matcher2 : null;
        if (euMatch != null) {
            return (String) euMatch.group(1);
        }

        String upperGroup2 = normalizeUpper(group);
        // Two or three letters ending a word at the very start, as in UK Sports giving UK; Germany
        // does not match because no word boundary follows GE or GER. The prefix is not checked
        // with isNonCountryLabel, so SKY Sport yields SKY.
        Pattern pattern2 = Pattern.compile("^\\s*([A-Z]{2,3})\\b");
        Matcher matcher1 = pattern2.matcher(upperGroup2);
        Matcher prefixMatch = matcher1.find(0) ? matcher1 : null;
        if (prefixMatch != null) {
            String prefix = (String) prefixMatch.group(1);
            if (!REGION_TAGS.contains(normalizeUpper(prefix)) && !isPlaceholderGroup(prefix)) {
                return normalizeCountry(prefix);
            }
        }

        // Skip a leading region segment, then look at the next few segments before all the rest.
        int start = REGION_TAGS.contains(normalizeUpper((String) segments.get(0))) ? 1 : 0;
        // Example: EU | Sports | France skips EU, rejects Sports by keyword and returns France.
        int end = Math.min(start + 3, segments.size());
        for (int i = start; i < end; i++) {
            String segment = (String) segments.get(i);
            if (!StringsKt.isBlank(segment) && !REGION_TAGS.contains(normalizeUpper(segment)) && !isPlaceholderGroup(segment) && !isNonCountryLabel(segment)) {
                return normalizeCountry(segment);
            }
        }
        int size = segments.size();
        // Segments already tried above fail the same test again, so this pass finds the first
        // qualifying segment past the first three after start.
        for (int i = start; i < size; i++) {
            String segment = (String) segments.get(i);
            if (!StringsKt.isBlank(segment) && !REGION_TAGS.contains(normalizeUpper(segment)) && !isPlaceholderGroup(segment) && !isNonCountryLabel(segment)) {
                return normalizeCountry(segment);
            }
        }

        // Single-letter suffix such as "-D".
        String upperGroup3 = normalizeUpper(group);
        // Reached only when nothing above matched, e.g. Filme -D: its segment contains film and is
        // rejected, then -D maps to DE. Letters outside the alias map fall through to null.
        Pattern pattern = Pattern.compile("(^|\\s)-([A-Z])\\b");
        Matcher matcher3 = pattern.matcher(upperGroup3);
        Matcher suffixMatch = matcher3.find(0) ? matcher3 : null;
        if (suffixMatch != null) {
            String letter = (String) suffixMatch.group(2);
            String code = (String) ((Map) COUNTRY_CODE_ALIASES).get(letter);
            if (code != null && !StringsKt.isBlank(code)) {
                return code;
            }
        }

        return null;
    }
}
