package app.blueprint;

import app.channels.ChannelClassifier;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Static keyword tables and lookups that map a provider category name to a kind, a display
 * category and a region. All matching works on uppercased names.
 */
public abstract class ChannelRules {
    public static final Set ARABIC_COUNTRY_CODES;
    public static final Set INDIA_COUNTRY_CODES;
    public static final List ARABIC_SPORTS_CATEGORIES;
    public static final List PLATFORM_RULES;
    public static final List EXCLUDED_SPORTS_TERMS;
    public static final m4.f_2 QUALITY_TAGS;
    public static final m4.f_2 SEPARATORS;

    /**
     * Returns null when categoryName maps to no kind. Otherwise it returns a fixed category, the
     * category of the matched rule, or the refined YUPP TV category.
     */
    public static final String resolveCategory(String categoryName, String channelName, String countryCode) {
        e4.j_2.e(channelName, "channelName");
        e4.j_2.e(countryCode, "countryCode");
        CategoryKind kind = categoryKind(categoryName);
        if (kind == null) {
            return null;
        }
        switch (kind) {
            case ARABIC_SPORTS:
                return "Sport";
            case ARABIC_MOVIES:
                // categoryKind chose ARABIC_MOVIES after findRule matched this same uppercased
                // name, so the lookup is repeated here to fetch that rule.
                String upper = categoryName.toUpperCase(Locale.ROOT);
                e4.j_2.d(upper, "toUpperCase(...)");
                Q3.m_2 channelRule = findRule(upper);
                if (channelRule != null) {
                    return (String) channelRule.i;
                }
                return "Movies & Series";
            case INDIA_NEWS:
                return "News";
            case INDIA_RELIGIOUS:
                return "Religious";
            case YUPPTV:
                // Only YUPPTV uses the channel name and country. The classifier result is refined
                // against the category name, and General covers a null.
                String classify = ChannelClassifier.classify(countryCode, channelName);
                String refined = ChannelNameUtils.refineCategory(classify, categoryName, channelName);
                if (refined == null) {
                    return "General";
                }
                return refined;

        }
        // Reached only for a kind with no case above; every current value returns earlier.
        throw new A0.e_2(0);
    }

    /**
     * Uppercasing comes first because the tag pattern lists its literals in uppercase.
     */
    public static final String normalizeName(String name) {
        e4.j_2.e(name, "name");
        String upper = name.toUpperCase(Locale.ROOT);
        e4.j_2.d(upper, "toUpperCase(...)");
        String withoutTags = ChannelRules.QUALITY_TAGS.e(upper, " ");
        String withoutSeparators = ChannelRules.SEPARATORS.e(withoutTags, " ");
        // Collapses each whitespace run to a single space, e.g. "BEIN  SPORTS   1" becomes "BEIN
        // SPORTS 1".
        Pattern compile = Pattern.compile("\\s+");
        e4.j_2.d(compile, "compile(...)");
        String replaceAll = compile.matcher(withoutSeparators).replaceAll(" ");
        e4.j_2.d(replaceAll, "replaceAll(...)");
        return m4.h_2.L0(replaceAll).toString();
    }

    /**
     * Order decides overlaps: sports categories first, then platform rules, then the three fixed
     * ASIA names. Returns null when none applies.
     */
    public static final CategoryKind categoryKind(String categoryName) {
        e4.j_2.e(categoryName, "categoryName");
        String upper = categoryName.toUpperCase(Locale.ROOT);
        e4.j_2.d(upper, "toUpperCase(...)");
        List list = ChannelRules.ARABIC_SPORTS_CATEGORIES;
        if (list == null || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (m4.h_2.g0(upper, (String) it.next(), false)) {
                    return CategoryKind.ARABIC_SPORTS;
                }
            }
        }
        if (findRule(upper) != null) {
            return CategoryKind.ARABIC_MOVIES;
        }
        if (m4.h_2.g0(upper, "ASIA | YUPP TV EXCLUSIVE", false)) {
            return CategoryKind.YUPPTV;
        }
        if (m4.h_2.g0(upper, "ASIA | INDIA RELIGIOUS", false)) {
            return CategoryKind.INDIA_RELIGIOUS;
        }
        if (m4.h_2.g0(upper, "ASIA | INDIA NEWS", false)) {
            return CategoryKind.INDIA_NEWS;
        }
        return null;
    }

    /**
     * True only when the category has a kind and the uppercased country value belongs to that
     * kind's region set. The sets hold names such as "KSA" or "TAMIL", not two-letter codes.
     */
    public static final boolean matchesRegion(String categoryName, String countryCode) {
        e4.j_2.e(categoryName, "categoryName");
        e4.j_2.e(countryCode, "countryCode");
        CategoryKind kind = categoryKind(categoryName);
        if (kind == null) {
            return false;
        }
        switch (kind) {
            case ARABIC_SPORTS:
            case ARABIC_MOVIES:
                String upper = m4.h_2.L0(countryCode).toString().toUpperCase(Locale.ROOT);
                e4.j_2.d(upper, "toUpperCase(...)");
                return ChannelRules.ARABIC_COUNTRY_CODES.contains(upper);
            case INDIA_NEWS:
            case INDIA_RELIGIOUS:
            case YUPPTV:
                String upper2 = m4.h_2.L0(countryCode).toString().toUpperCase(Locale.ROOT);
                e4.j_2.d(upper2, "toUpperCase(...)");
                return ChannelRules.INDIA_COUNTRY_CODES.contains(upper2);

        }
        throw new A0.e_2(0);
    }

    /**
     * upperName must already be uppercase, as every rule key is. Only the first rule in list order
     * whose key matches is considered. If that rule is then excluded, the result is null and no
     * later rule is tried.
     */
    public static final Q3.m_2 findRule(String upperName) {
        Object found;
        Iterator it = ChannelRules.PLATFORM_RULES.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Object next = it.next();
            if (m4.h_2.g0(upperName, (CharSequence) ((Q3.m_2) next).g, false)) {
                found = next;
                break;
            }
        }
        Q3.m_2 channelRule = (Q3.m_2) found;
        if (channelRule == null) {
            return null;
        }
        // StarzPlay rules are exempt from the exclusion, and an empty term list skips it.
        if (channelRule.h.equals("StarzPlay") || ChannelRules.EXCLUDED_SPORTS_TERMS.isEmpty()) {
            return channelRule;
        }
        // Any rule except StarzPlay is dropped when the name also mentions an excluded sports term.
        Iterator terms = ChannelRules.EXCLUDED_SPORTS_TERMS.iterator();
        while (terms.hasNext()) {
            if (m4.h_2.g0(upperName, (String) terms.next(), false)) {
                return null;
            }
        }
        return channelRule;
    }

    static {
        // Used as exact-match sets in matchesRegion against the uppercased country value. Entries
        // must stay uppercase, and every spelling variant needs its own entry.
        ARABIC_COUNTRY_CODES =
                R3.z_2.e0(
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
                R3.z_2.e0(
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
        // Checked before PLATFORM_RULES in categoryKind. A category matching an entry here becomes
        // ARABIC_SPORTS even if a platform rule would also match.
        ARABIC_SPORTS_CATEGORIES =
                R3.n_2.r0(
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
        // findRule takes the first entry whose key matches. A key must therefore come before any
        // shorter key it contains, or the shorter one will always win.
        PLATFORM_RULES =
                R3.n_2.r0(
                        new Q3.m_2[]{
                                new Q3.m_2("SHAHID SERIES", "Shahid", "Movies & Series"),
                                new Q3.m_2("SHAHID VIP", "Shahid", "Movies & Series"),
                                new Q3.m_2("SHAHID PPV", "Shahid", "Movies & Series"),
                                new Q3.m_2("SHAHID. CINEMA", "Shahid", "Movies & Series"),
                                new Q3.m_2("SHAHID CINEMA", "Shahid", "Movies & Series"),
                                new Q3.m_2("MBC/ROTANA", "MBC / Rotana", "Movies & Series"),
                                new Q3.m_2("MBC AM", "MBC / Rotana", "Movies & Series"),
                                new Q3.m_2("AR| OSN", "OSN", "Movies & Series"),
                                new Q3.m_2("BEE| OSN", "OSN", "Movies & Series"),
                                new Q3.m_2("AR| NETFLIX", "Netflix", "Movies & Series"),
                                new Q3.m_2("SHOOF DRAMA", "Shoof Drama", "Movies & Series"),
                                new Q3.m_2("AR| STARZPLAY", "StarzPlay", "Movies & Series"),
                                new Q3.m_2("AR| STARZ PLAY", "StarzPlay", "Movies & Series"),
                                new Q3.m_2("WATCH IT", "WatchIT", "Movies & Series"),
                                new Q3.m_2("AR| PRIME VIDEO", "Prime Video", "Movies & Series"),
                                new Q3.m_2("AR| AMAZON PRIME", "Prime Video", "Movies & Series"),
                                new Q3.m_2("WEYYAK", "Weyyak", "Movies & Series"),
                                new Q3.m_2("AR| HULU", "Hulu", "Movies & Series"),
                                new Q3.m_2("AR| DISCOVERY", "Discovery", "Documentary"),
                                new Q3.m_2("ANGHAMI", "Anghami", "Music")
                        }
                );
        // Read only by findRule; emptying this list turns the exclusion off.
        EXCLUDED_SPORTS_TERMS =
                R3.n_2.r0(
                        new String[]{
                                "BUNDESLIGA",
                                "SERIA A",
                                "AD SPORTS"
                        }
                );
        // The word boundaries stop a tag from matching inside a longer word, e.g. HD inside HDMI.
        QUALITY_TAGS = new m4.f_2("\\b(FHD|UHD|HD|SD|HEVC|H265|H264|4K|8K|LQ|MQ|HQ|RAW|VIP|24/7)\\b");
        // A run of mixed separators such as "|:-" counts as a single match.
        SEPARATORS = new m4.f_2("[|:_\\-]+");
    }
}
