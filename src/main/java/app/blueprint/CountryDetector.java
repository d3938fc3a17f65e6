/*
 * Derives a country label from a channel name and its group title. detectCountry gives up on event
 * groups, then takes a COUNTRY or LANGUAGE key from ChannelClassifier, trying the channel name
 * before the group title. With no key, it falls back to Nordic prefixes of the title. An ARABIC
 * key is refined from the title into a specific country, and a UK key can become INDIA.
 * detectCountryOrFallback turns a null result into a marked copy of the group title.
 */
package app.blueprint;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class CountryDetector {
    public static final List NORDIC_COUNTRIES;
    public static final List ARABIC_COUNTRY_PREFIXES;

    /**
     * Returns null for event groups. It also returns null when no key is found and the trimmed
     * title starts with no Nordic country name.
     */
    public static final String detectCountry(String channelName, String groupTitle) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        if (CategoryMapper.isEventCategory(groupTitle, null)) {
            return null;
        }
        PrefixResult result = ChannelClassifier.classify(channelName);
        String countryKey = null;
        Object found = null;
        if (result.type == ChannelKind.COUNTRY || result.type == ChannelKind.LANGUAGE) {
            countryKey = result.key;
        } else {
            // Reached only when the channel name gave neither kind of key, so a key from the name
            // always takes priority over one from the title.
            result = ChannelClassifier.classify(groupTitle);
            if (result.type == ChannelKind.COUNTRY || result.type == ChannelKind.LANGUAGE) {
                countryKey = result.key;
            }
        }
        if (countryKey == null) {
            // Trimming matters because the Nordic test uses startsWith. "  sweden | kids" becomes
            // SWEDEN | KIDS and returns SWEDEN, while a title with SWEDEN only later on returns
            // null.
            String upper = StringsKt.trim((CharSequence) groupTitle).toString().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
            Iterator it = NORDIC_COUNTRIES.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (StringsKt.startsWith(upper, (String) next, false)) {
                    found = next;
                    break;
                }
            }
            return (String) found;
        } else if (countryKey.equals("ARABIC")) {
            // The first prefix pair, in list order, found anywhere in the uppercased title decides
            // the country; for example, ARABIC | EMIRATES gives UNITED ARAB EMIRATES. With no
            // pair, the generic ARABIC key is kept.
            String upper = groupTitle.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
            Iterator it = ARABIC_COUNTRY_PREFIXES.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (StringsKt.contains(upper, (String) ((Pair) next).getFirst(), false)) {
                    found = next;
                    break;
                }
            }
            Pair pair = (Pair) found;
            if (pair == null) {
                return "ARABIC";
            }
            return (String) pair.getSecond();
        } else if (countryKey.equals("UK")) {
            // A UK key becomes INDIA when the title mentions INDIA; any other key is returned
            // unchanged.
            String upper = groupTitle.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
            if (StringsKt.contains(upper, "INDIA", false)) {
                return "INDIA";
            }
        }
        return countryKey;
    }

    /**
     * When detectCountry returns null, puts the U+25E6 mark and a space in front of the trimmed
     * group title, so a title of " Local Mix " yields that mark followed by Local Mix.
     * Concatenation never yields null, so callers always get a label.
     */
    public static final String detectCountryOrFallback(String channelName, String groupTitle) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        String detected = detectCountry(channelName, groupTitle);
        return detected == null
                ? "\u25e6 " + StringsKt.trim((CharSequence) groupTitle).toString()
                :
                detected;
    }

    static {
        // Matched only as title prefixes, and only when no classifier key was found.
        NORDIC_COUNTRIES =
                CollectionsKt.listOf(
                        new String[]{
                                "SWEDEN",
                                "NORWAY",
                                "DENMARK",
                                "FINLAND",
                                "ICELAND"
                        }
                );
        // Pairs a title substring with a country label. Stems such as LEBAN match both LEBANON and
        // LEBANESE, and two spellings map to PALESTINE.
        ARABIC_COUNTRY_PREFIXES =
                CollectionsKt.listOf(
                        new Pair[]{
                                new Pair("SAUDI", "SAUDI ARABIA"),
                                new Pair("EMIRAT", "UNITED ARAB EMIRATES"),
                                new Pair("UAE", "UNITED ARAB EMIRATES"),
                                new Pair("EGYPT", "EGYPT"),
                                new Pair("QATAR", "QATAR"),
                                new Pair("KUWAIT", "KUWAIT"),
                                new Pair("IRAQ", "IRAQ"),
                                new Pair("LEBAN", "LEBANON"),
                                new Pair("JORDAN", "JORDAN"),
                                new Pair("SYRIA", "SYRIA"),
                                new Pair("MOROCC", "MOROCCO"),
                                new Pair("ALGER", "ALGERIA"),
                                new Pair("TUNIS", "TUNISIA"),
                                new Pair("LIBYA", "LIBYA"),
                                new Pair("SUDAN", "SUDAN"),
                                new Pair("OMAN", "OMAN"),
                                new Pair("BAHRAIN", "BAHRAIN"),
                                new Pair("YEMEN", "YEMEN"),
                                new Pair("PALESTIN", "PALESTINE"),
                                new Pair("PALASTIN", "PALESTINE"),
                                new Pair("MAURITAN", "MAURITANIA")
                        }
                );
    }
}
