/*
 * Sorts a raw group name into a category result. classify first collapses runs of two or more '#'
 * and uppercases the name. It then filters adult terms and returns a VipGroup when any
 * pipe-separated part is exactly VIP. Otherwise it drops region codes and short all-caps tags, and
 * tests the remaining text in a fixed priority: sports brands, per-word keyword sets, PPV,
 * streaming services and brands, then general words, falling back to UnclassifiedGroup.
 * containsWholeWord supports the adult checks. inferSeriesOrEntertainment and isDocumentaryChannel
 * are separate lookups on channel names, and all data lives in static final collections that no
 * method modifies.
 */
package app.blueprint;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import classification.ClassificationResult;

public abstract class ChannelGroupClassifier {
    /**
     * Filled in the static block below and consulted three ways by classify: as whole words in the
     * full name, in each non-VIP part, and as exact words after tokenizing. Any hit returns
     * DefaultInputFilter.INSTANCE.
     */
    public static final Set adultKeywords;
    /**
     * Matches a run of two or more '#' plus whitespace on one side; classify replaces each match
     * with a space, so "##SPORT##" becomes " SPORT " and then "SPORT" after trimming.
     */
    public static final Regex separatorPattern = new Regex("#{2,}\\s*|\\s*#{2,}");
    /**
     * Compared against whole trimmed parts, so a part "EU" is dropped but "EUROPE" is kept.
     */
    public static final Set regionCodes = SetsKt.setOf(new String[]{"EU", "AM", "AS", "AR", "AF", "LA", "MENA", "INT", "INTL"});
    /**
     * Matched as substrings of the joined text before any keyword set, so "SKY SPORTS NEWS"
     * becomes Sport through "SKY SPORT" even though NEWS is a news keyword.
     */
    public static final List sportsChannelBrands = CollectionsKt.listOf(new String[]{"FLO NETWORK", "SKY SPORT", "SKY SPORTS", "SKY BUNDESLIGA", "SKY GOLF", "MAGENTA SPORT", "MAGENTA SPORTS", "MAGENTASPORT", "BLUE SPORT", "BLUESPORT", "MY TEAM TV", "MYTEAMTV", "SPORT TOTAAL", "SPORTTOTAAL", "SPORTTOTAL", "PREMIER LEAGUE", "BUNDESLIGA", "LA LIGA", "LALIGA", "SERIE A", "LIGUE 1", "CHAMPIONS LEAGUE", "EUROPA LEAGUE", "WORLD CUP", "FORMULA 1", "FORMULA ONE", "ROLAND GARROS", "MOTOGP", "CHAMPIONSHIP", "LEAGUE ONE", "LEAGUE TWO", "NATIONAL LEAGUE", "SPFL", "ESPN", "BTN", "FIFA"});
    public static final Set sportKeywords = SetsKt.setOf(new String[]{"SPORT", "SPORTS", "FOOTBALL", "SOCCER", "TENNIS", "FORMULA", "F1", "NBA", "NFL", "UFC", "BOXING", "CRICKET", "GOLF", "RUGBY", "HOCKEY", "BASEBALL", "MOTORSPORT", "CYCLING", "ATHLETICS", "SWIMMING", "OLYMPICS", "DAZN", "EUROSPORT", "TELEKOM", "DYN", "MYTEAMTV", "SPORTTOTAAL", "SPORTTOTAL", "PPV", "NCAA", "NHL", "MLB", "MLS", "AHL", "BTN", "MILB", "WNBA", "SPOR", "DEPORTE", "DEPORTES", "ESPORTE", "ESPORTES", "SPORTOWE", "SPORTSKI", "SETANTA", "SUPERSPORT", "VIAPLAY", "ELEVEN"});
    public static final Set newsKeywords = SetsKt.setOf(new String[]{"NEWS", "NACHRICHTEN", "ACTUALITES", "NOTICIAS", "NIEUWS", "INFO", "INFOS", "INFORMATION", "HABER", "LAJME", "NOTICIA"});
    public static final Set movieKeywords = SetsKt.setOf(new String[]{"MOVIE", "MOVIES", "FILM", "FILME", "CINEMA", "KINO", "CINE", "SINEMA", "PELICULA", "PELICULAS", "FILMES", "FILMY", "FILMA", "FILMSKI"});
    public static final Set seriesKeywords = SetsKt.setOf(new String[]{"SERIES", "SERIE", "SERIEN", "SHOW", "SHOWS", "NETFLIX", "PLEX", "DRAMA", "DIZI", "DIZILER", "SERIALE", "SERIJE", "NOVELA", "NOVELAS"});
    public static final List streamingServiceNames = CollectionsKt.listOf(new String[]{"APPLE TV", "PRIME CHANNELS", "PRIME VIDEO", "PRIME SERIES", "DISNEY PLUS", "DISNEY+", "HBO MAX", "HBOMAX", "HBO GO", "PARAMOUNT PLUS", "PARAMOUNT+", "CRUNCHYROLL", "PEACOCK", "PLAY SERIES", "PLEX SERIES", "WARNER SERIES", "WARNER BROS"});
    public static final Set streamingBrandWords = SetsKt.setOf(new String[]{"PRIME", "WARNER", "HBO", "DISNEY", "PARAMOUNT", "APPLE", "HULU", "PEACOCK", "CRUNCHYROLL"});
    public static final Set kidsKeywords = SetsKt.setOf(new String[]{"KIDS", "KINDER", "ENFANTS", "JUNIOR", "BAMBINI", "CARTOON", "CHILDREN", "COCUK", "ÇOCUK", "NINOS", "NIÑOS", "INFANTIL", "DZIECI", "FEMIJE", "FËMIJË"});
    public static final Set musicKeywords = SetsKt.setOf(new String[]{"MUSIC", "MUSIK", "MUSIQUE", "MUSICA", "MUZIK", "MUZYKA", "MUZIKA", "MUZICKI"});
    public static final Set documentaryKeywords = SetsKt.setOf(new String[]{"DOCUMENTARY", "DOCUMENTARIES", "DOKU", "DOCU", "DOKUMENTATION", "DOCUMENTAIRE", "DOCUMANTARY", "BELGESEL", "DOCUMENTAL", "DOCUMENTARIO", "DOKUMENTARNI"});
    public static final Set entertainmentKeywords = SetsKt.setOf(new String[]{"ENTERTAINMENT", "UNTERHALTUNG", "VARIETE"});
    public static final Set generalKeywords = SetsKt.setOf(new String[]{"ALLGEMEIN", "ALLGEMEINES", "GENERAL", "LIVE", "TV", "REGULAR", "BASIC"});
    /**
     * Lowercase because inferSeriesOrEntertainment compares them against a lowercased name.
     */
    public static final List seriesChannelHints = CollectionsKt.listOf(new String[]{"serie", "series", "serien", "netflix", "prime", "apple tv", "warner", "show", "drama", "plex", "play channels"});
    /**
     * Union of every category set except the adult one; classify uses it only to keep short
     * all-caps parts such as "TV" that would otherwise be discarded as tags.
     */
    public static final Set knownCategoryWords = SetsKt.plus(SetsKt.plus(SetsKt.plus(SetsKt.plus(SetsKt.plus(SetsKt.plus(SetsKt.plus(SetsKt.plus(SetsKt.plus(sportKeywords, (Iterable) newsKeywords), (Iterable) movieKeywords), (Iterable) seriesKeywords), (Iterable) streamingBrandWords), (Iterable) kidsKeywords), (Iterable) musicKeywords), (Iterable) documentaryKeywords), (Iterable) entertainmentKeywords), (Iterable) generalKeywords);
    /**
     * Matched as substrings of the uppercased channel name by isDocumentaryChannel.
     */
    public static final List documentaryChannelNames = CollectionsKt.listOf(new String[]{"DISCOVERY", "HISTORY", "NAT GEO", "NATIONAL GEOGRAPHIC", "ANIMAL PLANET", "SMITHSONIAN", "SCIENCE CHANNEL", "A&E", "DESTINATION AMERICA", "AMERICAN HEROES", "BBC EARTH", "CURIOSITY", "MOTOR TREND", "CRIME & INVESTIGATION", "CRIME+INVESTIGATION", "BLAZE", "VICELAND"});

    static {
        String[] adultWords = new String[11];
        adultWords[0] = "ADULT";
        adultWords[1] = "ADULTS";
        adultWords[2] = "XXX";
        adultWords[3] = "18+";
        adultWords[4] = "EROTIC";
        adultWords[5] = "EROTIK";
        adultWords[6] = "PORN";
        adultWords[7] = "PORNO";
        adultWords[8] = "SEX";
        adultWords[9] = "SEXY";
        adultWords[10] = "NACKT";
        adultKeywords = SetsKt.setOf(adultWords);
    }

    public static ClassificationResult classify(String rawGroupName) {
        Intrinsics.checkNotNullParameter(rawGroupName, "rawGroupName");
        if (StringsKt.isBlank(rawGroupName)) {
            return UnclassifiedGroup.INSTANCE;
        }
        Regex separator = separatorPattern;
        // Separator runs are replaced before uppercasing and splitting, so "##" never reaches the
        // pipe split or the word lists.
        String cleaned = StringsKt.trim((CharSequence) separator.replace(rawGroupName, " ")).toString();
        Locale locale = Locale.ROOT;
        String upperCase = cleaned.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        // The adult check on the whole name runs before the VIP test, so "VIP | XXX" returns
        // DefaultInputFilter.INSTANCE rather than a VipGroup.
        Iterator<String> adultIterator = adultKeywords.iterator();
        while (adultIterator.hasNext()) {
            if (containsWholeWord(upperCase, adultIterator.next())) {
                return DefaultInputFilter.INSTANCE;
            }
        }
        // Splits on the literal "|" with no limit. Parts are trimmed and blank ones removed, so
        // "EU || SPORT" yields [EU, SPORT].
        Iterable splitParts = StringsKt.split(upperCase, new String[]{"|"}, false, 0);
        ArrayList trimmedParts = new ArrayList(CollectionsKt.collectionSizeOrDefault(splitParts, 10));
        Iterator splitIterator = splitParts.iterator();
        while (splitIterator.hasNext()) {
            trimmedParts.add(StringsKt.trim((CharSequence) (String) splitIterator.next()).toString());
        }
        ArrayList parts = new ArrayList();
        for (Object part : trimmedParts) {
            if (!StringsKt.isBlank((String) part)) {
                parts.add(part);
            }
        }
        if (!parts.isEmpty()) {
            Iterator partIterator = parts.iterator();
            while (partIterator.hasNext()) {
                // Only a part that is exactly "VIP" counts; a part like "VIP SPORT" continues to
                // the category tests.
                if (Intrinsics.areEqual((String) partIterator.next(), "VIP")) {
                    ArrayList nonVipParts = new ArrayList();
                    for (Object part : parts) {
                        if (!Intrinsics.areEqual((String) part, "VIP")) {
                            nonVipParts.add(part);
                        }
                    }
                    Iterator nonVipIterator = nonVipParts.iterator();
                    while (nonVipIterator.hasNext()) {
                        String nonVipPart = (String) nonVipIterator.next();
                        Iterator<String> keywordIterator = adultKeywords.iterator();
                        while (keywordIterator.hasNext()) {
                            if (containsWholeWord(nonVipPart, keywordIterator.next())) {
                                return DefaultInputFilter.INSTANCE;
                            }
                        }
                    }
                    // A new instance is created on each call, but VipGroup compares by its fixed
                    // title, so the instances are interchangeable.
                    return new VipGroup();
                }
            }
        }
        ArrayList categoryParts = new ArrayList();
        for (Object part : parts) {
            String partName = (String) part;
            if (regionCodes.contains(partName)) {
                continue;
            }
            int length = partName.length();
            // Targets parts of 2 or 3 characters. Character.isUpperCase is false for digits and
            // symbols, so "F1" or "18+" is never treated as a tag and stays; "UK" is all letters,
            // is not a known word, and is dropped.
            if (2 <= length && length < 4) {
                boolean allUpperCase = true;
                for (int index = 0; index < partName.length(); index++) {
                    if (!Character.isUpperCase(partName.charAt(index))) {
                        allUpperCase = false;
                        break;
                    }
                }
                // Short all-caps tags (e.g. country codes) are dropped unless they are known category words
                if (allUpperCase && !knownCategoryWords.contains(partName)) {
                    continue;
                }
            }
            categoryParts.add(part);
        }
        if (!categoryParts.isEmpty()) {
            // Surviving parts are joined with single spaces, so "EU | UK | SPORTS" reduces to
            // "SPORTS".
            String joined = String.join(" ", categoryParts);
            Iterator brandIterator = sportsChannelBrands.iterator();
            while (brandIterator.hasNext()) {
                // Both sides are uppercase, so this case-sensitive substring test behaves
                // case-insensitively.
                if (StringsKt.contains(joined, (String) brandIterator.next(), false)) {
                    return new ClassifiedGroup("Sport");
                }
            }
            Pattern whitespace = Pattern.compile("\\s+");
            Intrinsics.checkNotNullExpressionValue(whitespace, "compile(...)");
            Matcher matcher = whitespace.matcher(joined);
            Iterable tokens;
            if (matcher.find()) {
                ArrayList splitWords = new ArrayList(10);
                int start = 0;
                do {
                    splitWords.add(joined.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                splitWords.add(joined.subSequence(start, joined.length()).toString());
                tokens = splitWords;
            } else {
                tokens = CollectionsKt.listOf(joined.toString());
            }
            ArrayList words = new ArrayList();
            for (Object token : tokens) {
                String word = (String) token;
                if (!StringsKt.isBlank(word)) {
                    words.add(word);
                }
            }
            // Words are visited in order and the first word hitting any set decides, with sets
            // tried in the listed order per word: "KIDS MOVIES" gives Kids, while "MOVIES KIDS"
            // gives Movies.
            Iterator wordIterator = words.iterator();
            while (wordIterator.hasNext()) {
                String word = (String) wordIterator.next();
                if (adultKeywords.contains(word)) {
                    return DefaultInputFilter.INSTANCE;
                }
                if (sportKeywords.contains(word)) {
                    return new ClassifiedGroup("Sport");
                }
                if (newsKeywords.contains(word)) {
                    return new ClassifiedGroup("News");
                }
                if (movieKeywords.contains(word)) {
                    return new ClassifiedGroup("Movies");
                }
                if (seriesKeywords.contains(word)) {
                    return new ClassifiedGroup("Series");
                }
                if (kidsKeywords.contains(word)) {
                    return new ClassifiedGroup("Kids");
                }
                if (musicKeywords.contains(word)) {
                    return new ClassifiedGroup("Music");
                }
                if (documentaryKeywords.contains(word)) {
                    return new ClassifiedGroup("Documentary");
                }
                if (entertainmentKeywords.contains(word)) {
                    return new ClassifiedGroup("Entertainment");
                }
            }
            // Catches PPV inside a longer token such as "PPV1", which the exact-word check above
            // misses.
            if (StringsKt.contains(joined, "PPV", false)) {
                return new ClassifiedGroup("Sport");
            }
            // The substring test lets names like "DISNEY+" match, since the token "DISNEY+" is not
            // an exact brand word.
            Iterator<String> serviceIterator = streamingServiceNames.iterator();
            while (serviceIterator.hasNext()) {
                if (StringsKt.contains(joined, serviceIterator.next(), false)) {
                    return new ClassifiedGroup("Series");
                }
            }
            Iterator streamingIterator = words.iterator();
            while (streamingIterator.hasNext()) {
                if (streamingBrandWords.contains(streamingIterator.next())) {
                    return new ClassifiedGroup("Series");
                }
            }
            // General words are checked only after every word failed the specific sets, so "TV
            // SPORT" gives Sport even though TV comes first.
            Iterator generalIterator = words.iterator();
            while (generalIterator.hasNext()) {
                if (generalKeywords.contains(generalIterator.next())) {
                    return new ClassifiedGroup("General");
                }
            }
        }
        // Also reached when filtering removed every part, e.g. "EU | UK".
        return UnclassifiedGroup.INSTANCE;
    }

    // Checks each occurrence of the word, requiring non-alphanumeric characters (or the text edges) around it
    public static boolean containsWholeWord(String text, String word) {
        // The search is case-sensitive, so callers pass uppercase text. In "SUSSEX", "SEX" is
        // found at index 3 but preceded by 'S', so it is rejected.
        int index = StringsKt.indexOf(text, word, 0, false);
        while (index >= 0) {
            boolean startsAtBoundary = index == 0 || !Character.isLetterOrDigit(text.charAt(index - 1));
            int end = word.length() + index;
            if (startsAtBoundary && (end == text.length() || !Character.isLetterOrDigit(text.charAt(end)))) {
                return true;
            }
            // Restarting at index + 1 lets a later occurrence qualify: in "SEXY SEX", the hit at 0
            // fails because 'Y' follows, and the hit at 5 succeeds.
            index = StringsKt.indexOf(text, word, index + 1, false);
        }
        return false;
    }

    /**
     * Returns "Series" if any hint appears as a substring of the lowercased name, otherwise
     * "Entertainment"; for example, "Showtime 2" matches "show" and gives Series.
     */
    public static String inferSeriesOrEntertainment(String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        String lowerCase = channelName.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        Iterator<String> it = seriesChannelHints.iterator();
        while (it.hasNext()) {
            if (StringsKt.contains(lowerCase, it.next(), false)) {
                return "Series";
            }
        }
        return "Entertainment";
    }

    /**
     * A substring test, so "Discovery Science HD" is true through "DISCOVERY".
     */
    public static boolean isDocumentaryChannel(String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        String upperCase = channelName.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        Iterator<String> it = documentaryChannelNames.iterator();
        while (it.hasNext()) {
            if (StringsKt.contains(upperCase, it.next(), false)) {
                return true;
            }
        }
        return false;
    }
}
