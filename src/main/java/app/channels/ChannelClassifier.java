/*
 * Assigns a channel name to a display category by ordered keyword matching, and supplies sort
 * ranks for channels within a subgroup and for group titles. Every entry point first runs the name
 * through normalizeChannelName, so separators, non-breaking spaces and repeated whitespace become
 * single spaces before any comparison. classify then lower-cases the text and tests keyword lists
 * in a fixed order, returning the first category that hits. subgroupPriority and groupOrder map
 * known names to small integers for use as sort keys, with 50 or 0 as the catch-all. All methods
 * are static and keep no state beyond the two precompiled patterns.
 */
package app.channels;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Classifies channel names into app groups.
 */
public abstract class ChannelClassifier {

    /**
     * Runs of pipe, colon, underscore or hyphen collapse to one space, so "DE|ZDF" and "DE - ZDF"
     * both become "DE ZDF" after whitespace collapsing and trimming, and "n-tv" becomes "n tv".
     */
    public static final Regex SEPARATOR_PATTERN = new Regex("[|:_\\-]+");
    public static final Regex SPACES_PATTERN = new Regex("\\s+");

    /**
     * Sort position of a channel inside its subgroup; lower comes first, 50 for all others.
     */
    public static int subgroupPriority(String subgroup, String channelName) {
        // Both inputs are lower-cased with Locale.ROOT because matchesAny compares
        // case-sensitively. Example: subgroup " News " with channel "DE: n-tv HD" normalizes to
        // "de n tv hd", misses tagesschau, welt and phoenix, and matches "n tv", giving 3.
        String name = normalizeChannelName(channelName).toLowerCase(Locale.ROOT);
        String key = StringsKt.trim((CharSequence) subgroup).toString().toLowerCase(Locale.ROOT);
        switch (key) {
            case "general":
                // Checks run top to bottom and the first hit returns, so a name containing both
                // "ard" and "zdf" ranks 0.
                if (matchesAny(name, "das erste", "ard")) {
                    return 0;
                }
                if (matchesAny(name, "zdf")) {
                    return 1;
                }
                if (matchesAny(name, "rtl")) {
                    return 2;
                }
                if (matchesAny(name, "sat1", "sat 1")) {
                    return 3;
                }
                if (matchesAny(name, "pro7", "pro 7")) {
                    return 4;
                }
                if (matchesAny(name, "kabel 1", "kabel1")) {
                    return 5;
                }
                if (matchesAny(name, "vox")) {
                    return 6;
                }
                if (matchesAny(name, "3sat")) {
                    return 7;
                }
                if (matchesAny(name, "arte")) {
                    return 8;
                }
                if (matchesAny(name, "servus")) {
                    return 9;
                }
                return 50;
            case "news":
                if (matchesAny(name, "tagesschau")) {
                    return 0;
                }
                if (matchesAny(name, "welt")) {
                    return 1;
                }
                if (matchesAny(name, "phoenix")) {
                    return 2;
                }
                if (matchesAny(name, "ntv", "n-tv", "n tv")) {
                    return 3;
                }
                if (matchesAny(name, "n24")) {
                    return 4;
                }
                if (matchesAny(name, "cnn")) {
                    return 5;
                }
                if (matchesAny(name, "bbc")) {
                    return 6;
                }
                if (matchesAny(name, "euronews")) {
                    return 7;
                }
                return 50;
            case "sport":
                // Sport ranks start at 5, and any name containing "sky" takes this branch before
                // the DAZN and Eurosport checks are reached.
                if (matchesAny(name, "sky sport", "sky")) {
                    return 5;
                }
                if (matchesAny(name, "dazn")) {
                    return 6;
                }
                if (matchesAny(name, "eurosport")) {
                    return 7;
                }
                return 50;
            // Subgroups other than general, news and sport give every channel 50, so all their
            // channels tie.
            default:
                return 50;
        }
    }

    /**
     * Returns true on the first needle found as a case-sensitive substring; with no needles it
     * returns false.
     */
    public static final boolean matchesAny(String str, String... strs) {
        for (String str2 : strs) {
            if (StringsKt.contains(str, str2, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sort position of a top-level group title; general, entertainment and unknown titles give 0.
     */
    public static int groupOrder(String title) {
        // Titles are trimmed and lower-cased before the switch, so " NEWS " gives 1; any unlisted
        // title shares rank 0 with general and entertainment.
        String key = StringsKt.trim((CharSequence) title).toString().toLowerCase(Locale.ROOT);
        switch (key) {
            case "news":
                return 1;
            case "sport":
                return 2;
            case "movies":
            case "series":
            case "movies & series":
                return 3;
            case "events":
            case "vip":
                return 4;
            case "kids":
                return 5;
            case "documentary":
                return 6;
            case "music":
                return 7;
            case "on-demand":
                return 8;
            case "general":
            case "entertainment":
                return 0;
            default:
                return 0;
        }
    }

    public static String classify(String countryCode, String channelName) {
        String str = normalizeChannelName(channelName);
        // A name that normalizes to blank skips every keyword check and is classified as
        // Entertainment.
        if (!StringsKt.isBlank(str)) {
            String tmp = normalizeChannelName(countryCode);
            String obj = tmp.toUpperCase(Locale.ROOT);
            // Candidate codes are the normalized upper-case code and its 2- and 3-character
            // prefixes, deduplicated; for "DEU" the list is DEU, DE.
            List list = CollectionsKt.distinct(CollectionsKt.listOf(new String[]{obj, StringsKt.take(obj, 2), StringsKt.take(obj, 3)}));
            // Splitting on single spaces is enough because normalizeChannelName already collapsed
            // whitespace; blank tokens are still filtered out.
            Iterable r = StringsKt.split(str, new String[]{" "}, false, 0);
            ArrayList arrayList = new ArrayList<>();
            for (Object obj2 : r) {
                if (!StringsKt.isBlank((String) obj2)) {
                    arrayList.add(obj2);
                }
            }
            tmp = str;
            // a leading token equal to the country code or its 2/3-letter prefix is dropped
            if (!arrayList.isEmpty()) {
                String firstToken = normalizeChannelName((String) CollectionsKt.first(arrayList)).toUpperCase(Locale.ROOT);
                if (!list.isEmpty()) {
                    for (Object code : list) {
                        if (Intrinsics.areEqual((String) code, firstToken)) {
                            // Example: country "DE" with name "DE: Sky Sport 1" normalizes to "DE
                            // Sky Sport 1". The first token DE equals a candidate, so the text
                            // checked below is "Sky Sport 1", which hits "sport" and returns
                            // Sport.
                            tmp = StringsKt.trim((CharSequence) String.join(" ", CollectionsKt.drop(arrayList, 1))).toString();
                            break;
                        }
                    }
                }
            }

            tmp = normalizeChannelName(tmp).toLowerCase(Locale.ROOT);
            // Lists are tried in this order and matched as lower-case substrings, so earlier
            // categories win: "sky sport news" is Sport, and "mtv" is Music before the "tv" of the
            // General list is ever tested.
            if (containsAny(tmp, new String[]{"sport", "sports", "dazn", "the zone", "zone", "sky sport", "magenta sport", "bundesliga", "premier", "laliga", "la liga", "serie a", "uefa", "champions", "europa", "f1", "formula", "motogp", "nba", "nfl", "ufc", "golf", "tennis", "pdc", "darts", "setanta"})) {
                return "Sport";
            } else if (containsAny(tmp, new String[]{"cinema", "movie", "movies", "film", "kino", "sky cinema", "canal+", "hbo", "paramount", "star movies", "cinemania"})) {
                return "Movies";
            } else if (containsAny(tmp, new String[]{"series", "serie", "serien", "shows", "show", "drama", "netflix", "prime", "disney+", "hulu"})) {
                return "Series";
            } else if (containsAny(tmp, new String[]{"doc", "doku", "documentary", "history", "nat geo", "national geographic", "national geo", "discovery", "animal", "nature"})) {
                return "Documentary";
            } else if (containsAny(tmp, new String[]{"news", "nachrichten", "breaking", "welt", "phoenix", "tagesschau", "tagesschau24", "tagesschau 24", "ntv", "n-tv", "n tv", "n24", "cnn", "bbc", "euronews", "al jazeera", "sky news", "bloomberg", "cnbc", "oe24", "oe 24", "puls 24", "puls24", "parlament", "orf 2", "orf2", "orf iii", "orf 3"})) {
                return "News";
            } else if (containsAny(tmp, new String[]{"kids", "kid", "cartoon", "disney", "nick", "junior", "kika", "toon"})) {
                return "Kids";
            } else if (containsAny(tmp, new String[]{"music", "mtv", "hits", "radio", "vevo", "deluxe music"})) {
                return "Music";
            } else if (containsAny(tmp, new String[]{"general", "allgemein", "live tv", "tv", "ard", "das erste", "zdf", "rtl", "sat1", "sat 1", "pro7", "pro 7", "vox", "kabel 1", "kabel1", "3sat", "arte", "servus", "br", "ndr", "wdr", "swr", "hr", "rbb", "mdr", "orf", "tf1", "france 2", "france2", "france 3", "france3", "m6", "canal", "antena", "telecinco", "la1", "la 1", "la2", "la 2", "rai", "mediaset", "rte", "tg4", "virgin media", "abc", "nbc", "cbs", "pbs", "the cw"})) {
                return "General";
            }
        }
        return "Entertainment";
    }

    /**
     * Same case-sensitive substring test as matchesAny; classify passes it lower-case text and
     * lower-case keywords.
     */
    public static final boolean containsAny(String str, String... strs) {
        for (String str2 : strs) {
            if (StringsKt.contains(str, str2, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Non-breaking spaces (char 160) become plain spaces first, then separator runs become spaces,
     * then whitespace runs collapse and the ends are trimmed: "FR | TF1_HD" becomes "FR TF1 HD".
     */
    public static String normalizeChannelName(String str) {
        String tmp = SEPARATOR_PATTERN.replace(str.replace((char) 160, ' '), " ");
        return StringsKt.trim((CharSequence) SPACES_PATTERN.replace(tmp, " ")).toString();
    }
}
