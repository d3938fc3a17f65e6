/*
 * Classifies Arabic channel listings from their category label and channel name. isArabic and
 * isArabicCountry test whether a category or a country code belongs to the Arabic group.
 * normalizeName strips a short country prefix and extra spaces so names can be compared.
 * categorizeChannel picks a genre from keyword regexes over the uppercased channel name, then
 * falls back to a Netflix check on the category. Every method uppercases with Locale.ROOT first
 * because all patterns and set entries are uppercase; the sets and regexes are final statics built
 * once at class load.
 */
package app.blueprint;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public abstract class ArabicChannelRules {
    /**
     * Reuses the country-code set from ChannelRules, so isArabicCountry accepts exactly what that
     * set holds.
     */
    public static final Set countryCodes = ChannelRules.ARABIC_COUNTRY_CODES;
    /**
     * Tested only by exact equality against the last pipe part of a category, so 'BEIN SPORTS'
     * counts while 'BEIN SPORTS HD' does not.
     */
    public static final Set arabicNetworks = SetsKt.setOf(new String[]{"OSN", "MBC", "NBC", "ROTANA", "SHAHID", "SHAHID BUNDESLIGA", "STARZPLAY", "JAWWY STC", "JAWWY", "MYHD PREMIUM", "MYHD", "ART", "TOD", "NETFLIX", "NETFLIX EG", "BEIN ENTERTAINMENT", "BEIN SPORTS", "BEIN SPORTS 4K", "BEIN SPORTS MAX", "ALWAN ENTERTAINMENT", "ALWAN SPORTS", "DAZN", "ABU DHABI SPORTS", "ARABIC KIDS", "ARABIC NEWS", "ARABIC SPORTS"});
    /**
     * Removes a leading prefix of two to four uppercase letters followed by a dash, en dash, ▎ or
     * pipe; it sees only uppercase because callers uppercase first.
     */
    public static final Regex prefixRegex = new Regex("^\\s*[A-Z]{2,4}\\s*[-–▎|]\\s*");
    public static final Regex whitespaceRegex = new Regex("\\s+");
    /**
     * The genre regexes below are tried in field order by categorizeChannel; the \b guards stop
     * short tokens such as NICK or CNN from matching inside longer words.
     */
    public static final Regex kidsRegex = new Regex("\\bKIDS\\b|CARTOON|BARAE|\\bJEEM\\b|\\bMAJID\\b|SPACETOON|TOYOR|KARAM|\\bATFAL\\b|JUNIOR|\\bNICK\\b|DISNEY|CARTOONITO|BOOMERANG|SANABEL|BABY ?TV|COCOMELON");
    public static final Regex documentaryRegex = new Regex("NAT ?GEO|NATIONAL GEO|DISCOVERY|DOCUMENTAR|WATHAIQ|\\bHISTORY\\b|ANIMAL PLANET|BBC EARTH");
    public static final Regex newsRegex = new Regex("\\bNEWS\\b|\\bAKHBAR|EKHBAR|\\bHADATH\\b|AL ?JAZEERA|AL ?ARABIYA|AL ?MAYADEEN|EXTRA NEWS|NILE NEWS|SKY NEWS|\\bCNN\\b|BBC NEWS|BBC WORLD|FRANCE ?24|EURONEWS|ASHARQ|RT ARABIC");
    public static final Regex sportRegex = new Regex("\\bSPORT|KOORA|\\bMATCH\\b|AD SPORT|DUBAI SPORT|\\bSSC\\b|KSA SPORT|\\bDAZN\\b|MOSAR3A|MOSARA3A|\\bWWE\\b|FOOTBALL|\\bCRICKET\\b|EUROSPORT|ABU DHABI SPORT");
    public static final Regex musicRegex = new Regex("\\bMUSIC|MAZZIKA|MAZIKA|AGHANI|\\bTARAB\\b|MUSICA|MELODY|\\bCLIP\\b|\\bMTV\\b|ROTANA MUSI|NOGOUM");
    public static final Regex moviesRegex = new Regex("\\bMOVIE|\\bFILM|AFLAM|CINEMA|\\bCIMA\\b|MOSALSAL|\\bSERIE|STAR SERI|\\bDRAMA\\b|BOLLYWOOD|STAR FILMS|STAR MOVIE|\\bACTION\\b|MBC MAX|CINEMANA|FOX MOVIE|ROTANA CINEMA|OSN MOVIE|NETFLIX|\\bHBO\\b");

    /**
     * Splits the uppercased category on pipes, trims each part and drops blank ones, then needs at
     * least two parts with AR first and a known network last. Example: 'ar | | MBC ' leaves AR and
     * MBC, so true; 'AR' alone has one part and is false.
     */
    public static boolean isArabic(String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        String upperCase = categoryName.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        Iterable parts = StringsKt.split(upperCase, new String[]{"|"}, false, 0);
        ArrayList trimmedParts = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            trimmedParts.add(StringsKt.trim((CharSequence) (String) it.next()).toString());
        }
        ArrayList nonBlankParts = new ArrayList();
        Iterator it2 = trimmedParts.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            if (!StringsKt.isBlank((String) next)) {
                nonBlankParts.add(next);
            }
        }
        return nonBlankParts.size() >= 2 && Intrinsics.areEqual(CollectionsKt.first(nonBlankParts), "AR") && arabicNetworks.contains(CollectionsKt.last(nonBlankParts));
    }

    /**
     * Trims and uppercases before the lookup, so ' x ' and 'X' test the same entry.
     */
    public static boolean isArabicCountry(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        String upperCase = StringsKt.trim((CharSequence) countryCode).toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return countryCodes.contains(upperCase);
    }

    /**
     * Uppercasing comes first because the prefix regex only matches A–Z. Example: 'ar| mbc  1 hd'
     * becomes 'AR| MBC  1 HD', loses 'AR| ', then collapses to 'MBC 1 HD'.
     */
    public static String normalizeName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return StringsKt.trim((CharSequence) whitespaceRegex.replace(prefixRegex.replace(upperCase, ""), " ")).toString();
    }

    /**
     * The first regex that matches wins, so order settles overlaps: 'NAT GEO KIDS' is Kids, not
     * Documentary, and 'BEIN SPORTS NEWS' is News, not Sport. Returns null when neither the
     * channel name nor the category fallback yields a genre.
     */
    public static String categorizeChannel(String categoryName, String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        String upperCase = channelName.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        String category = null;
        if (kidsRegex.containsMatchIn(upperCase)) {
            category = "Kids";
        } else if (documentaryRegex.containsMatchIn(upperCase)) {
            category = "Documentary";
        } else if (newsRegex.containsMatchIn(upperCase)) {
            category = "News";
        } else if (sportRegex.containsMatchIn(upperCase)) {
            category = "Sport";
        } else if (musicRegex.containsMatchIn(upperCase)) {
            category = "Music";
        } else if (moviesRegex.containsMatchIn(upperCase)) {
            category = "Movies & Series";
        }
        if (category != null) {
            return category;
        }
        String upperCase2 = categoryName.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
        Iterable parts = StringsKt.split(upperCase2, new String[]{"|"}, false, 0);
        ArrayList trimmedParts = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            trimmedParts.add(StringsKt.trim((CharSequence) (String) it.next()).toString());
        }
        // Unlike isArabic, blank parts are kept here, so the last element is whatever follows the
        // final pipe, and it only has to contain NETFLIX. Example: 'AR | NETFLIX EG' returns
        // Movies & Series.
        if (trimmedParts.size() >= 2 && Intrinsics.areEqual(CollectionsKt.first(trimmedParts), "AR") && StringsKt.contains((CharSequence) CollectionsKt.last(trimmedParts), "NETFLIX", false)) {
            return "Movies & Series";
        }
        return null;
    }
}
