/*
 * Reads the short code before a '|' at the start of a channel name and sorts it into one kind:
 * language, country, platform, event or unresolved. classify upper-cases the code and tries four
 * lookups in order: the language table, the country table, the platform set and the event set.
 * Each lookup is tried first with the whole code, then with the part before its first '-'. The
 * first hit returns a PrefixResult of kind, label and code. All four tables are static and shared
 * by every call, and classify only reads them.
 */
package app.blueprint;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class ChannelClassifier {
    /**
     * Allows leading spaces, then 1 to 12 letters, digits, '.', '-', '+' or '/', optional spaces
     * and a literal '|'; group 1 holds the code. For "  uk | BBC One" the group is "uk". A name
     * with no '|', or with a code longer than 12 characters before it, gives no match.
     */
    public static final Regex prefixPattern = new Regex("^\\s*([A-Za-z0-9.\\-+/]{1,12})\\s*\\|");

    /**
     * Keys are upper-case codes, several of them aliases of one country ("MX" and "MXC" both give
     * MEXICO). The field is typed Object, so classify casts it to Map before each lookup.
     */
    public static final Object countryNames = MapsKt.mapOf(new Pair("US", "USA"), new Pair("USA", "USA"), new Pair("CA", "CANADA"), new Pair("MXC", "MEXICO"), new Pair("MX", "MEXICO"), new Pair("BR", "BRAZIL"), new Pair("ARG", "ARGENTINA"), new Pair("AR-G", "ARGENTINA"), new Pair("CO", "COLOMBIA"), new Pair("CRB", "CARIBBEAN"), new Pair("LAT", "LATINO"), new Pair("HT", "HAITI"), new Pair("CR", "COSTA RICA"), new Pair("CHL", "CHILE"), new Pair("VZ", "VENEZUELA"), new Pair("EC", "ECUADOR"), new Pair("HN", "HONDURAS"), new Pair("FR", "FRANCE"), new Pair("DE", "GERMANY"), new Pair("ES", "SPAIN"), new Pair("IT", "ITALY"), new Pair("NL", "NETHERLANDS"), new Pair("BE", "BELGIUM"), new Pair("PT", "PORTUGAL"), new Pair("GR", "GREECE"), new Pair("AT", "AUSTRIA"), new Pair("CH", "SWITZERLAND"), new Pair("IE", "IRELAND"), new Pair("MT", "MALTA"), new Pair("LU", "LUXEMBOURG"), new Pair("LUX", "LUXEMBOURG"), new Pair("UK", "UK"), new Pair("PL", "POLAND"), new Pair("CZ", "CZECH REPUBLIC"), new Pair("SK", "SLOVAKIA"), new Pair("HU", "HUNGARY"), new Pair("RO", "ROMANIA"), new Pair("BG", "BULGARIA"), new Pair("RS", "SERBIA"), new Pair("HR", "CROATIA"), new Pair("BA", "BOSNIA"), new Pair("SI", "SLOVENIA"), new Pair("MK", "NORTH MACEDONIA"), new Pair("ALB", "ALBANIA"), new Pair("AL", "ALBANIA"), new Pair("EXYU", "EXYU"), new Pair("MNG", "MONTENEGRO"), new Pair("CG", "MONTENEGRO"), new Pair("RU", "RUSSIA"), new Pair("UKR", "UKRAINE"), new Pair("BY", "BELARUS"), new Pair("GE", "GEORGIA"), new Pair("AZ", "AZERBAIJAN"), new Pair("AM", "ARMENIA"), new Pair("EST", "ESTONIA"), new Pair("LT", "LITHUANIA"), new Pair("LV", "LATVIA"), new Pair("UZ", "UZBEKISTAN"), new Pair("TJ", "TAJIKISTAN"), new Pair("KZ", "KAZAKHSTAN"), new Pair("TR", "TURKEY"), new Pair("IR", "IRAN"), new Pair("ISR", "ISRAEL"), new Pair("KU", "KURDISTAN"), new Pair("SA", "SOUTH AFRICA"), new Pair("AFR", "AFRICA"), new Pair("MU", "MAURITIUS"), new Pair("UGA", "UGANDA"), new Pair("SU", "SUDAN"), new Pair("NIG", "NIGERIA"), new Pair("GHA", "GHANA"), new Pair("SEN", "SENEGAL"), new Pair("CAM", "CAMEROON"), new Pair("MALI", "MALI"), new Pair("KN", "KENYA"), new Pair("SOM", "SOMALIA"), new Pair("CV", "CAPE VERDE"), new Pair("PK", "PAKISTAN"), new Pair("PAK", "PAKISTAN"), new Pair("BAN", "BANGLADESH"), new Pair("BANGLA", "BANGLADESH"), new Pair("AFG", "AFGHANISTAN"), new Pair("NP", "NEPAL"), new Pair("SRI", "SRI LANKA"), new Pair("KH", "CAMBODIA"), new Pair("CHN", "CHINA"), new Pair("SKR", "SOUTH KOREA"), new Pair("TWN", "TAIWAN"), new Pair("TH", "THAILAND"), new Pair("VN", "VIETNAM"), new Pair("VT", "VIETNAM"), new Pair("PH", "PHILIPPINES"), new Pair("ID", "INDONESIA"), new Pair("MY", "MALAYSIA"), new Pair("SG", "SINGAPORE"), new Pair("HK", "HONG KONG"), new Pair("JP", "JAPAN"), new Pair("TAI", "TAIWAN"), new Pair("AU", "AUSTRALIA"), new Pair("AUS", "AUSTRALIA"), new Pair("NZ", "NEW ZEALAND"), new Pair("CY", "CYPRUS"), new Pair("UA", "UKRAINE"), new Pair("IS", "ICELAND"), new Pair("SWE", "SWEDEN"), new Pair("SW", "SWEDEN"), new Pair("NOR", "NORWAY"), new Pair("DNK", "DENMARK"), new Pair("FIN", "FINLAND"), new Pair("FI", "FINLAND"), new Pair("ARM", "ARMENIA"), new Pair("CAR", "CARIBBEAN"));
    /**
     * Checked before the country table, so "AR" resolves to ARABIC here, while "AR-G", which is a
     * country key, still reaches ARGENTINA through the guard in classify.
     */
    public static final Object languageNames = MapsKt.mapOf(new Pair("HINDI", "HINDI"), new Pair("TAMIL", "TAMIL"), new Pair("TM", "TAMIL"), new Pair("TELUGU", "TELUGU"), new Pair("TELEGU", "TELUGU"), new Pair("PUNJABI", "PUNJABI"), new Pair("PB", "PUNJABI"), new Pair("KANNADA", "KANNADA"), new Pair("MALAYALAM", "MALAYALAM"), new Pair("BENGALI", "BENGALI"), new Pair("MARATHI", "MARATHI"), new Pair("GUJARATI", "GUJARATI"), new Pair("BHOJPURI", "BHOJPURI"), new Pair("ODIA", "ODIA"), new Pair("ODISHA", "ODIA"), new Pair("ASSAMESE", "ASSAMESE"), new Pair("ASSAM", "ASSAMESE"), new Pair("KN-PREM", "KANNADA"), new Pair("BANGALI", "BENGALI"), new Pair("BENGLAI", "BENGALI"), new Pair("IN", "INDIA"), new Pair("EN", "ENGLISH"), new Pair("ENGLISH", "ENGLISH"), new Pair("AR", "ARABIC"));
    /**
     * A platform match returns the code itself as the label; nothing is mapped.
     */
    public static final Set platformNames = SetsKt.setOf("PRIME", "GO", "PLAY+", "VIX", "JOYN", "TUBI", "HBO", "HULU", "STC", "ONE", "V+", "VO", "ANGHAMI", "ROYA", "VIVO", "WEYYAK", "MO", "YP", "CITY", "SKY", "WOW", "OSN", "BEE");
    /**
     * Tried last, only after languages, countries and platforms have all missed.
     */
    public static final Set eventNames = SetsKt.setOf("NEXT", "END", "ENDED", "ENF", "LIVE", "UEFA", "WC", "F1", "OD", "4K", "8K", "GOLD", "CDM");

    public static final PrefixResult classify(String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        // The ^ anchor means find only matches at the start of the name, so a '|' that comes after
        // other text is ignored.
        MatchResult match = prefixPattern.find(channelName, 0);
        String prefix = null;
        if (match != null) {
            String group = match.getGroupValues().get(1);
            if (group != null) {
                String trimmed = StringsKt.trim((CharSequence) group).toString();
                Locale locale = Locale.ROOT;
                // Locale.ROOT makes upper-casing independent of the device locale, so "in" becomes
                // "IN" and still matches its key under a Turkish locale.
                String upperCase = trimmed.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                if (!StringsKt.isBlank(upperCase)) {
                    prefix = upperCase;
                }
            }
        }
        ChannelKind unresolvedKind = ChannelKind.UNRESOLVED;
        // With no usable code, both the label and the code come back as empty strings.
        if (prefix == null) {
            return new PrefixResult(unresolvedKind, "", "");
        }
        // Part of the prefix before the first '-', trimmed
        String basePrefix = StringsKt.trim((CharSequence) StringsKt.substringBefore(prefix, '-', prefix)).toString();
        Object languages = languageNames;
        // An exact language key wins outright: "KN-PREM" gives KANNADA even though its base "KN"
        // is a country key (KENYA).
        String language = (String) ((Map) languages).get(prefix);
        ChannelKind languageKind = ChannelKind.LANGUAGE;
        if (language != null) {
            return new PrefixResult(languageKind, language, prefix);
        }
        String languageFromBase = (String) ((Map) languages).get(basePrefix);
        // A base-code language match is skipped when the whole code is itself a country key. For
        // "AR-G", the base "AR" would give ARABIC, but "AR-G" is in the country table, so control
        // falls through and the exact country lookup returns ARGENTINA.
        if (languageFromBase != null && !((Map) countryNames).containsKey(prefix)) {
            return new PrefixResult(languageKind, languageFromBase, prefix);
        }
        Object countries = countryNames;
        String country = (String) ((Map) countries).get(prefix);
        ChannelKind countryKind = ChannelKind.COUNTRY;
        if (country != null) {
            return new PrefixResult(countryKind, country, prefix);
        }
        // A base-code country match keeps the full code: "UK-SPORT" gives kind COUNTRY, label UK
        // and code "UK-SPORT".
        String countryFromBase = (String) ((Map) countries).get(basePrefix);
        if (countryFromBase != null) {
            return new PrefixResult(countryKind, countryFromBase, prefix);
        }
        // Platforms and events match on the whole or the base code but use the whole code as the
        // label, so "SKY-DE" becomes PLATFORM with label "SKY-DE".
        if (platformNames.contains(prefix) || platformNames.contains(basePrefix)) {
            return new PrefixResult(ChannelKind.PLATFORM, prefix, prefix);
        }
        Set set = eventNames;
        // A code that matches nothing is UNRESOLVED but, unlike the no-code case, keeps the code
        // as both label and code.
        return (set.contains(prefix) || set.contains(basePrefix)) ? new PrefixResult(ChannelKind.EVENT, prefix, prefix) : new PrefixResult(unresolvedKind, prefix, prefix);
    }
}
