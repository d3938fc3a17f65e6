/*
 * Classifies category names with uppercase substring tables. categoryKind picks one of five kinds,
 * resolveCategory turns a kind into a display category, and matchesRegion checks a country label
 * against the region set for that kind. findRule is shared by categoryKind and resolveCategory to
 * pick a platform rule, and excluded sports terms can veto that rule. Every table is built once in
 * the static initializer. The tables are compared case-sensitively against text that has been
 * uppercased with Locale.ROOT. normalizeName is a separate helper that strips quality tags and
 * separators from a name.
 */
package app.blueprint;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.channels.ChannelClassifier;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class ChannelRules {
    /**
     * Region labels accepted for the two Arabic kinds. Entries are uppercase and include spelling
     * variants and the label ARABIC, because the input is trimmed and uppercased before the exact
     * set lookup.
     */
    public static final Set ARABIC_COUNTRY_CODES;
    /**
     * Region labels accepted for the three India kinds. Besides INDIA, language names such as
     * TAMIL count as a match too.
     */
    public static final Set INDIA_COUNTRY_CODES;
    /**
     * Substrings that mark a category as ARABIC_SPORTS. They are tested before PLATFORM_RULES, so
     * a name containing both kinds of substring is sport.
     */
    public static final List ARABIC_SPORTS_CATEGORIES;
    /**
     * Ordered triples of substring, label and category. findRule takes the first whose substring
     * occurs, so earlier entries win, and resolveCategory returns the third element.
     */
    public static final List PLATFORM_RULES;
    /**
     * Example: AR| OSN BUNDESLIGA matches the OSN rule, but findRule returns null for it.
     */
    public static final List EXCLUDED_SPORTS_TERMS;
    /**
     * Whole-word quality and codec tokens. The word-boundary anchors keep the HD inside HDTV from
     * matching.
     */
    public static final Regex QUALITY_TAGS;
    /**
     * A run of |, :, _ or - counts as one match, which normalizeName replaces with a single space.
     */
    public static final Regex SEPARATORS;

    /**
     * Returns null when categoryKind finds no kind, and checkNotNullParameter inside categoryKind
     * rejects a null categoryName. Only the YUPPTV branch uses channelName and countryCode.
     */
    public static final String resolveCategory(String categoryName, String channelName, String countryCode) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        CategoryKind kind = categoryKind(categoryName);
        if (kind == null) {
            return null;
        }
        switch (kind) {
            case ARABIC_SPORTS:
                return "Sport";
            case ARABIC_MOVIES:
                // ARABIC_MOVIES was chosen because findRule matched this same uppercased name, so
                // the rule's third element is returned. For example, a name containing AR|
                // DISCOVERY gives Documentary and one containing ANGHAMI gives Music.
                String upper = categoryName.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                Triple channelRule = findRule(upper);
                if (channelRule != null) {
                    return (String) channelRule.getThird();
                }
                return "Movies & Series";
            case INDIA_NEWS:
                return "News";
            case INDIA_RELIGIOUS:
                return "Religious";
            case YUPPTV:
                // classify receives countryCode first and channelName second. CategoryMapper may
                // refine its result, and a null from it falls back to General.
                String classify = ChannelClassifier.classify(countryCode, channelName);
                String refined = CategoryMapper.mapCategory(classify, categoryName, channelName);
                if (refined == null) {
                    return "General";
                }
                return refined;

        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Uppercases the name, replaces quality tags and separator runs with spaces, collapses
     * whitespace and trims. Example: beIN Sports 1 HD | Live is uppercased, HD and the bar become
     * spaces, and the space run collapses to give BEIN SPORTS 1 LIVE.
     */
    public static final String normalizeName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String upper = name.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
        // Tags are removed before separators, so a tag joined by an underscore survives. In
        // HD_SPORT, _ is a word character, so no boundary follows HD.
        String withoutTags = ChannelRules.QUALITY_TAGS.replace(upper, " ");
        String withoutSeparators = ChannelRules.SEPARATORS.replace(withoutTags, " ");
        Pattern compile = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        String replaceAll = compile.matcher(withoutSeparators).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        return StringsKt.trim((CharSequence) replaceAll).toString();
    }

    /**
     * Tests the uppercased name in a fixed order and returns the first kind that matches: sports
     * substrings, then a platform rule, then the three Asia group markers. Returns null when
     * nothing matches. Matching is case-sensitive against uppercase constants, so it is the
     * uppercasing that makes names match in any case.
     */
    public static final CategoryKind categoryKind(String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        String upper = categoryName.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
        List list = ChannelRules.ARABIC_SPORTS_CATEGORIES;
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (StringsKt.contains(upper, (String) it.next(), false)) {
                    return CategoryKind.ARABIC_SPORTS;
                }
            }
        }
        // A platform rule vetoed by an excluded sports term does not count here, so such names
        // fall through to the Asia checks.
        if (findRule(upper) != null) {
            return CategoryKind.ARABIC_MOVIES;
        }
        if (StringsKt.contains(upper, "ASIA | YUPP TV EXCLUSIVE", false)) {
            return CategoryKind.YUPPTV;
        }
        if (StringsKt.contains(upper, "ASIA | INDIA RELIGIOUS", false)) {
            return CategoryKind.INDIA_RELIGIOUS;
        }
        if (StringsKt.contains(upper, "ASIA | INDIA NEWS", false)) {
            return CategoryKind.INDIA_NEWS;
        }
        return null;
    }

    /**
     * Trims and uppercases countryCode, then looks it up in the region set for the category's
     * kind; a category with no kind never matches. Example: category AR| OSN with country " uae "
     * becomes UAE, which is in ARABIC_COUNTRY_CODES, so the result is true.
     */
    public static final boolean matchesRegion(String categoryName, String countryCode) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        CategoryKind kind = categoryKind(categoryName);
        if (kind == null) {
            return false;
        }
        switch (kind) {
            case ARABIC_SPORTS:
            case ARABIC_MOVIES:
                String upper = StringsKt.trim((CharSequence) countryCode).toString().toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                return ChannelRules.ARABIC_COUNTRY_CODES.contains(upper);
            case INDIA_NEWS:
            case INDIA_RELIGIOUS:
            case YUPPTV:
                String upper2 = StringsKt.trim((CharSequence) countryCode).toString().toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upper2, "toUpperCase(...)");
                return ChannelRules.INDIA_COUNTRY_CODES.contains(upper2);

        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Returns the first PLATFORM_RULES triple whose first element occurs in upperName, or null.
     * The test is case-sensitive, so upperName must already be uppercase; a lowercase ar| osn
     * finds nothing.
     */
    public static final Triple findRule(String upperName) {
        Object found;
        Iterator it = ChannelRules.PLATFORM_RULES.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Object next = it.next();
            if (StringsKt.contains(upperName, (CharSequence) ((Triple) next).getFirst(), false)) {
                found = next;
                break;
            }
        }
        // Only the first matching rule is considered. If an excluded term rejects it, null is
        // returned without trying later rules.
        Triple channelRule = (Triple) found;
        if (channelRule == null) {
            return null;
        }
        // StarzPlay rules skip the excluded-term check, so AR| STARZPLAY BUNDESLIGA still returns
        // the StarzPlay rule.
        if (channelRule.getSecond().equals("StarzPlay") || ChannelRules.EXCLUDED_SPORTS_TERMS.isEmpty()) {
            return channelRule;
        }
        // Any rule except StarzPlay is dropped when the name also mentions an excluded sports term.
        Iterator terms = ChannelRules.EXCLUDED_SPORTS_TERMS.iterator();
        while (terms.hasNext()) {
            if (StringsKt.contains(upperName, (String) terms.next(), false)) {
                return null;
            }
        }
        return channelRule;
    }

    static {
        ARABIC_COUNTRY_CODES =
                SetsKt.setOf(
                        new String[]{
                                "ARABIC",
                                "SAUDI ARABIA",
                                "SAUDI",
                                "SAUDIA ARABIA",
                                "KSA",
                                "UNITED ARAB EMIRATES",
                                "UAE",
                                "QATAR",
                                "KUWAIT",
                                "BAHRAIN",
                                "OMAN",
                                "EGYPT",
                                "LIBYA",
                                "ALGERIA",
                                "ALGERIE",
                                "TUNISIA",
                                "TUNISIE",
                                "MOROCCO",
                                "MAROC",
                                "JORDAN",
                                "LEBANON",
                                "IRAQ",
                                "SYRIA",
                                "SYRYA",
                                "PALESTINE",
                                "PALESTINIAN",
                                "YEMEN",
                                "SUDAN",
                                "SOUTH SUDAN",
                                "MAURITANIA",
                                "SOMALIA",
                                "DJIBOUTI",
                                "COMOROS",
                                "CHAD",
                                "WESTERN SAHARA",
                                "ERITREA"
                        }
                );
        INDIA_COUNTRY_CODES =
                SetsKt.setOf(
                        new String[]{
                                "INDIA",
                                "HINDI",
                                "TAMIL",
                                "TELUGU",
                                "MALAYALAM",
                                "KANNADA",
                                "PUNJABI",
                                "BENGALI",
                                "MARATHI",
                                "GUJARATI",
                                "BHOJPURI",
                                "ODIA"
                        }
                );
        ARABIC_SPORTS_CATEGORIES =
                CollectionsKt.listOf(
                        new String[]{
                                "BEE| DAZN",
                                "BEE| AL KASS",
                                "BEE| SHAHID BUNDESLIGA",
                                "BEE| SOLO SPORT",
                                "BEE| STAR ON",
                                "BEE| STARZPLAY",
                                "BEIN SPORTS MAX"
                        }
                );
        // Order matters: a name containing both SHAHID VIP and AR| OSN gets the Shahid rule,
        // because it is listed first.
        PLATFORM_RULES =
                CollectionsKt.listOf(
                        new Triple[]{
                                new Triple("SHAHID SERIES", "Shahid", "Movies & Series"),
                                new Triple("SHAHID VIP", "Shahid", "Movies & Series"),
                                new Triple("SHAHID PPV", "Shahid", "Movies & Series"),
                                new Triple("SHAHID. CINEMA", "Shahid", "Movies & Series"),
                                new Triple("SHAHID CINEMA", "Shahid", "Movies & Series"),
                                new Triple("MBC/ROTANA", "MBC / Rotana", "Movies & Series"),
                                new Triple("MBC AM", "MBC / Rotana", "Movies & Series"),
                                new Triple("AR| OSN", "OSN", "Movies & Series"),
                                new Triple("BEE| OSN", "OSN", "Movies & Series"),
                                new Triple("AR| NETFLIX", "Netflix", "Movies & Series"),
                                new Triple("SHOOF DRAMA", "Shoof Drama", "Movies & Series"),
                                new Triple("AR| STARZPLAY", "StarzPlay", "Movies & Series"),
                                new Triple("AR| STARZ PLAY", "StarzPlay", "Movies & Series"),
                                new Triple("WATCH IT", "WatchIT", "Movies & Series"),
                                new Triple("AR| PRIME VIDEO", "Prime Video", "Movies & Series"),
                                new Triple("AR| AMAZON PRIME", "Prime Video", "Movies & Series"),
                                new Triple("WEYYAK", "Weyyak", "Movies & Series"),
                                new Triple("AR| HULU", "Hulu", "Movies & Series"),
                                new Triple("AR| DISCOVERY", "Discovery", "Documentary"),
                                new Triple("ANGHAMI", "Anghami", "Music")
                        }
                );
        EXCLUDED_SPORTS_TERMS =
                CollectionsKt.listOf(
                        new String[]{
                                "BUNDESLIGA",
                                "SERIA A",
                                "AD SPORTS"
                        }
                );
        QUALITY_TAGS = new Regex("\\b(FHD|UHD|HD|SD|HEVC|H265|H264|4K|8K|LQ|MQ|HQ|RAW|VIP|24/7)\\b");
        SEPARATORS = new Regex("[|:_\\-]+");
    }
}
