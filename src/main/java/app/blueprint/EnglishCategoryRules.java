/*
 * Maps 24/7 category labels to English display categories and cleans channel names for comparison.
 * findCategory and findKidsCategory act only on labels starting with 24/7, returning the value of
 * the first mapping whose key occurs in the label. isEnglishCategory is true when either of them
 * finds one. isEnglishCountry is an exact lookup after trim and uppercase, and cleanName strips
 * quality tags and separators.
 */
package app.blueprint;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public abstract class EnglishCategoryRules {
    public static final Regex qualityTagRegex;
    public static final Regex separatorRegex;
    public static final Set englishCountries = SetsKt.setOf(new String[]{"ENGLISH", "USA", "UK", "CANADA", "AUSTRALIA", "NEW ZEALAND", "IRELAND", "SOUTH AFRICA", "SINGAPORE", "PHILIPPINES", "MALAYSIA", "GHANA", "NIGERIA", "KENYA"});
    /**
     * Order matters because the first key found wins: '24/7 ACTION COMEDY' gives Action &
     * Adventure, not Comedy.
     */
    public static final List categoryMappings = CollectionsKt.listOf(new Pair[]{new Pair("ACTION", "Action & Adventure"), new Pair("CLASSIC", "Classic"), new Pair("COMEDY", "Comedy"), new Pair("CRIME", "Crime VIP"), new Pair("DRAMA", "Drama VIP"), new Pair("ACTORS", "Movie Actors"), new Pair("PRIME VIDEO", "Prime Video"), new Pair("REALITY", "Reality VIP"), new Pair("ONEPLAY", "OnePlay"), new Pair("MOVIES & SERIES", "Movies & Series"), new Pair("SHOWS", "Shows VIP")});
    /**
     * Searched only by findKidsCategory; KIDS comes last, so '24/7 DISNEY KIDS' gives Disney.
     */
    public static final List kidsMappings = CollectionsKt.listOf(new Pair[]{new Pair("CARTOON", "Cartoon VIP"), new Pair("DISNEY", "Disney"), new Pair("KIDS", "Kids & Family")});

    /**
     * A label can match both lists; either non-null result is enough.
     */
    public static boolean isEnglishCategory(String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        return findCategory(categoryName) != null || findKidsCategory(categoryName) != null;
    }

    public static boolean isEnglishCountry(String countryCode) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        String upperCase = StringsKt.trim((CharSequence) countryCode).toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return englishCountries.contains(upperCase);
    }

    public static String findKidsCategory(String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        String upperCase = StringsKt.trim((CharSequence) categoryName).toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // The prefix test uses the trimmed label, so ' 24/7 KIDS' still qualifies; the key search
        // then runs on the untrimmed uppercase copy, which finds the same substrings.
        if (StringsKt.startsWith(upperCase, "24/7", false)) {
            String upperCase2 = categoryName.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
            Iterator it = kidsMappings.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                Object next = it.next();
                if (StringsKt.contains(upperCase2, (CharSequence) ((Pair) next).getFirst(), false)) {
                    return (String) ((Pair) next).getSecond();
                }
            }
        }
        return null;
    }

    /**
     * The tags in the regex are uppercase, so the name is uppercased first. Example: 'UK: Sky One
     * FHD | VIP' becomes 'UK: SKY ONE FHD | VIP', the tags and the ':' and '|' turn into spaces,
     * and collapsing and trimming leave 'UK SKY ONE'.
     */
    public static String cleanName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        String upperCase = name.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        String withoutSeparators = separatorRegex.replace(qualityTagRegex.replace(upperCase, " "), " ");
        Pattern pattern = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        String collapsed = pattern.matcher(withoutSeparators).replaceAll(" ");
        Intrinsics.checkNotNullExpressionValue(collapsed, "replaceAll(...)");
        return StringsKt.trim((CharSequence) collapsed).toString();
    }

    public static String findCategory(String categoryName) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        String upperCase = StringsKt.trim((CharSequence) categoryName).toString().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (StringsKt.startsWith(upperCase, "24/7", false)) {
            String upperCase2 = categoryName.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
            Iterator it = categoryMappings.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return null;
                }
                Object next = it.next();
                if (StringsKt.contains(upperCase2, (CharSequence) ((Pair) next).getFirst(), false)) {
                    return (String) ((Pair) next).getSecond();
                }
            }
        }
        return null;
    }

    static {
        // Tags match only as whole words, so the HD inside 'HDTV' is kept; separators are pipe,
        // colon, underscore and hyphen.
        qualityTagRegex = new Regex("\\b(FHD|UHD|HD|SD|HEVC|H265|H264|4K|8K|LQ|MQ|HQ|RAW|VIP|24/7)\\b");
        separatorRegex = new Regex("[|:_\\-]+");
    }
}
