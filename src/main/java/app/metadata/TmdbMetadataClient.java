/*
 * Turns IPTV movie entries into TMDB metadata. A raw title is stripped of provider, language,
 * quality and year tags, then searched on TMDB. Each result is scored against the cleaned title
 * and year, and the best one at or above 0.78 confidence is expanded with a trailer key, cast and,
 * when needed, an English overview. Every request goes through fetchJson, which rewrites the URL
 * with the base read from shared preferences, retries once, unpacks gzip bodies and rejects
 * replies that are not JSON. The trailer, cast and English helpers turn their own errors into null
 * or empty results, so those lookups never abort the main lookup.
 */
package app.metadata;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import android.content.SharedPreferences;

import app.catalog.ItemComparator;
import app.catalog.ValueMapper;
import app.catalog.VodItem;
import app.catalog2.LogStringHelper;

import com.quaratix.tv.QsaiApp;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The static helpers take a client instance as their first argument, so they can call its
 * fetchJson and share its lazily built HTTP client.
 */
public final class TmdbMetadataClient implements MetadataProvider {

    /**
     * Group 1 of both patterns captures a year from 1900 to 2099 at the end of the title. The
     * first pattern needs a separator run or at least two spaces before the year, and it allows
     * trailing bracket groups or quality tags, so "Heat - 1995 HD" matches. The second needs the
     * year in brackets or parentheses at the very end, so "Heat (1995)" matches. parseTitleAndYear
     * uses these patterns both to read the year and to cut it off.
     */
    public static final List YEAR_SUFFIX_PATTERNS = CollectionsKt.listOf(new Regex[]{new Regex("(?:\\s+[-_:|\u258e\u2605\u2606\u2022]+\\s*|\\s{2,})(19\\d{2}|20\\d{2})(?:\\s*(?:\\[[^\\]]*]|\\([^)]*\\)|4K|UHD|FHD|HD|WEBRIP|WEB-RIP|WEB-DL|WEBDL|X264|X265|HEVC))*\\s*$"), new Regex("[\\[\\(]\\s*(19\\d{2}|20\\d{2})\\s*[\\]\\)]\\s*$")});
    public final Lazy syncLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProviderFactory(0));
    /**
     * This is the OkHttpClient that fetchJson uses. It is built on the first fetch, and Kotlin's
     * default lazy mode synchronizes that first build.
     */
    public final Lazy httpClient = LazyKt.lazy(new ProviderFactory(1));

    // Scores how well a candidate title (and year) matches the searched one, clamped to 0..1.
    public static final float scoreTitleMatch(TmdbMetadataClient client, String title, String candidateTitle, Integer year, Integer candidateYear) {
        // Both sides are lowercased and reduced to ASCII letters and digits. A title written only
        // in another script therefore normalizes to blank and scores 0 here.
        String normalizedTitle = normalizeForMatch(title);
        String normalizedCandidate = normalizeForMatch(candidateTitle);
        if (!StringsKt.isBlank(normalizedTitle) && !StringsKt.isBlank(normalizedCandidate)) {
            float score;
            // An identical normalized title scores 0.92 before the year adjustment.
            if (normalizedTitle.equals(normalizedCandidate)) {
                score = 0.92F;
            } else if (!StringsKt.startsWith(normalizedCandidate, normalizedTitle, false) && !StringsKt.startsWith(normalizedTitle, normalizedCandidate, false)) {
                Iterable titleParts = StringsKt.split(normalizedTitle, new String[]{" "}, false, 0);
                ArrayList titleWords = new ArrayList<>();
                for (Object part : titleParts) {
                    if (!StringsKt.isBlank((String) part)) {
                        titleWords.add(part);
                    }
                }
                // The words are kept as sets, so a word repeated in one title is counted once.
                Set titleWordSet = CollectionsKt.toSet(titleWords);
                Iterable candidateParts = StringsKt.split(normalizedCandidate, new String[]{" "}, false, 0);
                ArrayList candidateWords = new ArrayList<>();
                for (Object part : candidateParts) {
                    if (!StringsKt.isBlank((String) part)) {
                        candidateWords.add(part);
                    }
                }
                Set candidateWordSet = CollectionsKt.toSet(candidateWords);
                // Shared words are divided by the larger word count and scaled by 0.62. For
                // example, "the dark knight" against "dark knight rises" shares 2 of 3 words,
                // which gives 2/3 × 0.62 ≈ 0.41.
                score = !titleWordSet.isEmpty() && !candidateWordSet.isEmpty()
                        ? (float) CollectionsKt.intersect((Iterable) titleWordSet, (Iterable) candidateWordSet).size() / Math.max(titleWordSet.size(), candidateWordSet.size())
                        * 0.62F : 0.0F;
            } else {
                score = 0.78F;
            }
            // The year adjustment is +0.08 for an exact year, +0.02 for a year one apart and −0.2
            // for any other gap. When either year is missing it is +0.03, which is more than a
            // year one apart earns. The sum is clamped to 0..1. An exact title with an exact year
            // gives 1.0, a prefix match without a year gives 0.81, and an exact title two years
            // off gives 0.72.
            return RangesKt.coerceIn(score + (year != null && candidateYear != null
                    ? year.equals(candidateYear) ? 0.08F
                    : Math.abs(year.intValue() - candidateYear.intValue()) == 1 ? 0.02F : -0.2F : 0.03F), 0.0F, 1.0F);
        }
        // If either title is blank after normalizing, there is nothing to compare.
        return 0.0F;
    }

    /**
     * Fetches the movie's credits and keeps at most the first 8 cast entries as CastMember values.
     * Entries without a name are skipped, so fewer than 8 may come back. Any network or JSON
     * failure yields an empty list instead of an exception.
     */
    public static final List fetchMovieCast(TmdbMetadataClient client, String apiKey, int tmdbId) {
        Object emptyList = CollectionsKt.emptyList();
        Object result;
        try {
            String json = client.fetchJson("https://api.themoviedb.org/3/movie/" + tmdbId + "/credits?api_key=" + urlEncode(apiKey));
            JSONArray cast = new JSONObject(json).optJSONArray("cast");
            if (cast == null) {
                result = emptyList;
            } else {
                // min keeps the range inside the array when the cast has fewer than 8 entries, and
                // the cap of 8 is taken before any skipping.
                IntRange range = RangesKt.until(0, Math.min(cast.length(), 8));
                ArrayList list = new ArrayList<>();
                result = list;
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    JSONObject member = cast.optJSONObject(((IntIterator) iterator).nextInt());
                    Object castMember = null;
                    if (member != null) {
                        // The name is trimmed and checked for blank, and a blank name drops the
                        // entry altogether.
                        String name = StringsKt.trim(member.optString("name")).toString();
                        if (!StringsKt.isBlank(name)) {
                            String profilePath = StringsKt.trim(member.optString("profile_path")).toString();
                            if (StringsKt.isBlank(profilePath)) {
                                profilePath = null;
                            }
                            // Only a non-blank profile path is appended to the w185 image base.
                            // Otherwise the member has no picture URL.
                            String profileUrl = profilePath != null ? "https://image.tmdb.org/t/p/w185" + profilePath : null;
                            int personId = member.optInt("id");
                            // optInt yields 0 for a missing id, and any id of 0 or below is stored
                            // as null.
                            Integer id = personId > 0 ? Integer.valueOf(personId) : null;
                            castMember = new CastMember(id, name, profileUrl);
                        }
                    }
                    if (castMember != null) {
                        list.add(castMember);
                    }
                }
            }
        } catch (Throwable e) {
            // The failure is wrapped as a Result failure so the return below can tell it apart
            // from a real list.
            result = ResultKt.createFailure(e);
        }
        // A failure becomes the empty list.
        return (List) (!(result instanceof Result.Failure) ? result : emptyList);
    }

    /**
     * Re-reads the movie details in en-US, using original_title when title is blank. It returns
     * null when both the title and the overview are blank, and also on any error; the error is
     * logged by its class name only.
     */
    public static final TmdbEnglishFallback fetchEnglishMovieMetadata(TmdbMetadataClient client, String apiKey, int tmdbId) {
        Object metadata = null;
        Object result;
        try {
            String json = client.fetchJson("https://api.themoviedb.org/3/movie/" + tmdbId + "?api_key=" + urlEncode(apiKey) + "&language=" + urlEncode("en-US"));
            JSONObject object = new JSONObject(json);
            String title = object.optString("title");
            if (StringsKt.isBlank(title)) {
                title = object.optString("original_title");
            }
            String trimmedTitle = StringsKt.trim(title).toString();
            if (StringsKt.isBlank(trimmedTitle)) {
                trimmedTitle = null;
            }
            String overview = StringsKt.trim(object.optString("overview")).toString();
            if (StringsKt.isBlank(overview)) {
                overview = null;
            }
            // Returning null here, rather than an object with two null fields, lets callers treat
            // an empty English record the same as a failed fetch.
            if (overview == null && trimmedTitle == null) {
                Log.d("QSAI_TMDB_LANGUAGE", "fallback_to_en_US result=empty tmdbId=" + tmdbId);
                result = null;
            } else {
                Log.d("QSAI_TMDB_LANGUAGE", "fallback_to_en_US result=metadata overviewPresent=" + (overview != null));
                result = new TmdbEnglishFallback(trimmedTitle, overview);
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Result.Failure carries the caught exception. Anything else is the plain value set above,
        // which may itself be null.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error == null) {
            metadata = result;
        } else {
            Log.d("QSAI_TMDB_LANGUAGE", "fallback_to_en_US result=" + error.getClass().getSimpleName() + " tmdbId=" + tmdbId);
        }
        return (TmdbEnglishFallback) metadata;
    }

    /**
     * Does the same as fetchMovieCast against the tv credits endpoint: a cap of 8 entries,
     * skipping of nameless entries and an empty list on any failure.
     */
    public static final List fetchTvCast(TmdbMetadataClient client, String apiKey, int tmdbId) {
        Object emptyList = CollectionsKt.emptyList();
        Object result;
        try {
            String json = client.fetchJson("https://api.themoviedb.org/3/tv/" + tmdbId + "/credits?api_key=" + urlEncode(apiKey));
            JSONArray cast = new JSONObject(json).optJSONArray("cast");
            if (cast == null) {
                result = emptyList;
            } else {
                // The cap is applied to positions before nameless entries are removed, as in the
                // movie variant.
                IntRange range = RangesKt.until(0, Math.min(cast.length(), 8));
                ArrayList list = new ArrayList<>();
                result = list;
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    JSONObject member = cast.optJSONObject(((IntIterator) iterator).nextInt());
                    Object castMember = null;
                    if (member != null) {
                        String name = StringsKt.trim(member.optString("name")).toString();
                        if (!StringsKt.isBlank(name)) {
                            String profilePath = StringsKt.trim(member.optString("profile_path")).toString();
                            if (StringsKt.isBlank(profilePath)) {
                                profilePath = null;
                            }
                            String profileUrl = profilePath != null ? "https://image.tmdb.org/t/p/w185" + profilePath : null;
                            int personId = member.optInt("id");
                            Integer id = personId > 0 ? Integer.valueOf(personId) : null;
                            castMember = new CastMember(id, name, profileUrl);
                        }
                    }
                    if (castMember != null) {
                        list.add(castMember);
                    }
                }
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // A failure becomes the empty list, so callers never see an exception from this lookup.
        return (List) (!(result instanceof Result.Failure) ? result : emptyList);
    }

    /**
     * Reads the movie's videos in the requested language and returns the key of the highest-ranked
     * candidate. It returns null when there are no videos, when no candidate survives mapping, or
     * on any error.
     */
    public static final String fetchMovieTrailerKey(TmdbMetadataClient client, String apiKey, int tmdbId, String languageCode) {
        Object trailerKey = null;
        Object result;
        try {
            String json = client.fetchJson("https://api.themoviedb.org/3/movie/" + tmdbId + "/videos?api_key=" + urlEncode(apiKey) + "&language="
                    + urlEncode(languageCode));
            JSONArray videos = new JSONObject(json).optJSONArray("results");
            // A missing or empty results array ends the lookup before any mapping is done.
            if (videos != null && videos.length() != 0) {
                // Each index is turned into its JSON object and then into a VideoCandidate.
                // Positions that either mapper turns into null are dropped.
                Sequence candidates = SequencesKt.mapNotNull(SequencesKt.mapNotNull(CollectionsKt.asSequence(RangesKt.until(0, videos.length())), new ArrayObjectMapper(videos, 0)), new ValueMapper(2));
                // The comparator decides the order, and the first element after sorting is taken
                // as the best trailer.
                RankingComparator comparator = new RankingComparator(new ItemComparator(2), 0);
                ArrayList sorted = new ArrayList<>();
                Iterator candidateIterator = candidates.iterator();
                while (candidateIterator.hasNext()) {
                    sorted.add(candidateIterator.next());
                }
                // Kotlin's sortWith on a list is stable, so candidates that rank equally keep the
                // order TMDB returned them in.
                CollectionsKt.sortWith(sorted, comparator);
                Iterator sortedIterator = sorted.iterator();
                VideoCandidate best = (VideoCandidate) (!sortedIterator.hasNext() ? null : sortedIterator.next());
                if (best == null) {
                    Log.d("QSAI_TMDB", "provider trailer none reason=no_youtube_trailer tmdbId=" + tmdbId);
                } else {
                    Log.d("QSAI_TMDB",
                            "provider trailer selected tmdbId=" + tmdbId + " official=" + best.official + " typeRank=" + best.typeRank);
                }
                if (best != null) {
                    result = best.key;
                } else {
                    result = null;
                }
            } else {
                Log.d("QSAI_TMDB", "provider trailer none reason=empty_videos tmdbId=" + tmdbId);
                result = null;
            }
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // A failure is logged by exception class name and the method returns null.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error == null) {
            trailerKey = result;
        } else {
            Log.d("QSAI_TMDB", "provider trailer none reason=" + error.getClass().getSimpleName() + " tmdbId=" + tmdbId);
        }
        return (String) trailerKey;
    }

    // True when the text contains characters of the script used by the given language; unknown languages always match.
    public static final boolean matchesLanguageScript(TmdbMetadataClient client, String text, String languageCode) {
        // take returns the whole code when it is shorter than two characters.
        String prefix = StringsKt.take(languageCode, 2);
        Locale locale = Locale.US;
        String language = prefix.toLowerCase(locale);
        switch (language) {
            case "ar":
                for (int index = 0; index < text.length(); index++) {
                    char ch = text.charAt(index);
                    if ('\u0600' <= ch && ch < '\u0700') {
                        return true;
                    }
                }
                return false;
            case "el":
                for (int index = 0; index < text.length(); index++) {
                    char ch = text.charAt(index);
                    if ('\u0370' <= ch && ch < '\u0400') {
                        return true;
                    }
                }
                return false;
            case "he":
                for (int index = 0; index < text.length(); index++) {
                    char ch = text.charAt(index);
                    if ('\u0590' <= ch && ch < '\u0600') {
                        return true;
                    }
                }
                return false;
            case "ja":
                for (int index = 0; index < text.length(); index++) {
                    char ch = text.charAt(index);
                    // ja accepts either of two ranges. The second is the same range zh uses, so
                    // text that only has characters from that range passes for both ja and zh.
                    if ('\u3040' <= ch && ch < '\u3100' || '\u4e00' <= ch && ch < '\ua000') {
                        return true;
                    }
                }
                return false;
            case "ko":
                for (int index = 0; index < text.length(); index++) {
                    char ch = text.charAt(index);
                    if ('\uac00' <= ch && ch < '\ud7a4') {
                        return true;
                    }
                }
                return false;
            // ru and uk share one character range, so they cannot be told apart here.
            case "ru":
            case "uk":
                for (int index = 0; index < text.length(); index++) {
                    char ch = text.charAt(index);
                    if ('\u0400' <= ch && ch < '\u0500') {
                        return true;
                    }
                }
                return false;
            case "th":
                for (int index = 0; index < text.length(); index++) {
                    char ch = text.charAt(index);
                    if ('\u0e00' <= ch && ch < '\u0e80') {
                        return true;
                    }
                }
                return false;
            case "zh":
                for (int index = 0; index < text.length(); index++) {
                    char ch = text.charAt(index);
                    if ('\u4e00' <= ch && ch < '\ua000') {
                        return true;
                    }
                }
                return false;
            default:
                return true;
        }
    }

    /**
     * Builds the season endpoint with the key and language form-encoded. Like every URL here, it
     * is only rewritten to the configured base when fetchJson routes it.
     */
    public static String buildSeasonUrl(int tmdbId, int seasonNumber, String apiKey, String languageCode) {
        String encodedKey = urlEncode(apiKey);
        String encodedLanguage = urlEncode(languageCode);
        return new StringBuilder("https://api.themoviedb.org/3/tv/").append(tmdbId).append("/season/").append(seasonNumber).append("?api_key=").append(encodedKey)
                .append("&language=").append(encodedLanguage).toString();
    }

    // Strips provider, language, country and quality prefixes/suffixes from an IPTV title.
    public static String cleanTitle(String title) {
        // UNICODE_CASE together with CASE_INSENSITIVE makes the prefix patterns ignore case for
        // non-ASCII letters too.
        int flags = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        String trimmed = StringsKt.trim(title).toString();
        // A blank input comes back trimmed, that is, as an empty string.
        if (StringsKt.isBlank(trimmed)) {
            return trimmed;
        }
        // Matches one of the listed words, optionally in brackets, only when it is followed by the
        // end, a separator character or two or more spaces. The separators after it are removed
        // too, so "HINDI - Dangal" becomes "Dangal". A single space after the word is not enough.
        Pattern indianPrefix = Pattern.compile("^\\s*(?:[\\[\\(]\\s*)?(IN|INDIA|INDIAN|HINDI|TAMIL|TELUGU|MALAYALAM|KANNADA|BENGALI|PUNJABI|MARATHI|GUJARATI|URDU|BHOJPURI)(?:\\s*[\\]\\)])?\\s*(?=$|[-_:|/\\\\\u258e.\u2605\u2606\u2022]|\\s{2,})\\s*[-_:|/\\\\\u258e.\u2605\u2606\u2022]*\\s*",
                flags);
        // The lookbehind (?<!IT) stops a code followed by plain whitespace from matching when the
        // two characters just before the lookahead are "IT" in any case. So "IT Follows" keeps its
        // first word, while "IT - Title" and "ES Roma" lose their prefixes.
        Pattern regionPrefix = Pattern.compile("^\\s*(?:[\\[\\(]\\s*)?(EAR|AF|ES|NL|IT|PT|GR|ALB|EX-U|EXYU|PL|DK|SW|SC|BG|RU|TR|BL)(?:\\s*[\\]\\)])?\\s*(?=$|[-_:|/\\\\\u258e.\u2605\u2606\u2022]|(?<!IT)\\s+)\\s*[-_:|/\\\\\u258e.\u2605\u2606\u2022]*\\s*",
                flags);
        // Overlaps the region list but accepts "EX-U", "EX_U", "EX U" and "EXU", and it needs a
        // separator or two spaces after the code.
        Pattern easternPrefix = Pattern.compile("^\\s*(?:[\\[\\(]\\s*)?(PL|DK|SW|SC|BG|RU|TR|BL|EX[-_ ]?U|EXYU)(?:\\s*[\\]\\)])?\\s*(?=$|[-_:|/\\\\\u258e.\u2605\u2606\u2022]|\\s{2,})\\s*[-_:|/\\\\\u258e.\u2605\u2606\u2022]*\\s*",
                flags);
        // Unlike the earlier prefix lists, any single whitespace after the code is enough here, so
        // "KOREA Parasite" becomes "Parasite".
        Pattern countryPrefix = Pattern.compile("^\\s*(?:[\\[\\(]\\s*)?(PH|PHILIPPINES|FILIPINO|AL|ALBANIA|ALBANIAN|ALBANISCH|SHQIP|KU|KURDISH|KURDISTAN|KURDISCH|IR|IRAN|PERSIAN|PERSIA|PERSIEN|LT|LATINO|LATIN(?:\\s+AMERICA)?|LA|BR|BRAZIL|BRASIL|BRASILIEN|CH|CN|CHINA|CHINESE|KO|KOREA|KOREAN|JP|JAPAN|JAPANESE|ID|INDONESIA|INDONESIAN|MY|MALAYSIA|MALAYSIAN|TH|THAILAND|THAI|PK|PAKISTAN|PAKISTANI|NORDIC)(?:\\s*[\\]\\)])?\\s*(?=$|[-_:|/\\\\\u258e.\u2605\u2606\u2022]|\\s+)\\s*[-_:|/\\\\\u258e.\u2605\u2606\u2022]*\\s*",
                flags);
        // Removes a 1 to 3 digit number that stands alone at the start, together with the
        // separators after it, so "12 | Title" becomes "Title".
        Pattern numberPrefix = Pattern.compile("^\\s*\\d{1,3}(?=$|[\\s\\-_:|/\\\\\u258e.\u2605\u2606\u2022])\\s*[-_:|/\\\\\u258e.\u2605\u2606\u2022]*\\s*");
        // A second pass removes a 1 to 3 digit number followed by spaces, in case the first
        // pattern left one.
        Pattern numberSpacePrefix = Pattern.compile("^\\s*\\d{1,3}\\s+");
        boolean removedQualityTag = false;
        String current = trimmed;
        // The pattern is anchored with ^, so each replaceAll removes at most one prefix. Three
        // passes remove up to three stacked prefixes, as in "[IN] | HINDI | Title".
        for (int pass = 0; pass < 3; pass++) {
            current = indianPrefix.matcher(current).replaceAll("");
        }
        for (int pass = 0; pass < 3; pass++) {
            current = regionPrefix.matcher(current).replaceAll("");
        }
        for (int pass = 0; pass < 3; pass++) {
            current = easternPrefix.matcher(current).replaceAll("");
        }
        for (int pass = 0; pass < 3; pass++) {
            current = countryPrefix.matcher(current).replaceAll("");
        }
        current = numberPrefix.matcher(current).replaceAll("");
        current = numberSpacePrefix.matcher(current).replaceAll("");
        Pattern leadingSymbols = Pattern.compile("^[^\\p{L}\\p{N}]+");
        // Leading symbols become a space rather than nothing, and the trim that follows removes
        // it.
        current = leadingSymbols.matcher(current).replaceAll(" ");
        current = StringsKt.trim(current).toString();
        // TOP is only removed when at least one separator character follows it, so a title that
        // merely starts with "Top" stays intact.
        Pattern topPrefix = Pattern.compile("^\\s*TOP\\s*[-_:|\u258e.\u2605\u2606\u2022]+\\s*", flags);
        current = topPrefix.matcher(current).replaceAll(" ");
        // Removes an optional 4K followed by AMZ or D+, when a separator or whitespace follows.
        Pattern streamingPrefix = Pattern.compile("^\\s*(?:4K\\s*(?:[-_:|\u258e.\u2605\u2606\u2022]+|\\s+)\\s*)?(?:AMZ|D\\+)\\s*(?:[-_:|\u258e.\u2605\u2606\u2022]+|\\s+)\\s*",
                flags);
        current = streamingPrefix.matcher(current).replaceAll(" ");
        // Same shape as the previous pattern for another set of codes; OSN may carry a trailing
        // plus.
        Pattern studioPrefix = Pattern.compile("^\\s*(?:4K\\s*(?:[-_:|\u258e.\u2605\u2606\u2022]+|\\s+)\\s*)?(?:MRVL|DWA|UNV|A\\+|VP|OSN\\+?)\\s*(?:[-_:|\u258e.\u2605\u2606\u2022]+|\\s+)\\s*",
                flags);
        current = studioPrefix.matcher(current).replaceAll(" ");
        // NF is only removed when a separator follows, or whitespace and then a letter or digit.
        Pattern netflixPrefix = Pattern.compile("^\\s*NF(?=\\s*(?:[-_:|\u258e.\u2605\u2606\u2022]|\\s+\\p{L}|\\s+\\p{N}))\\s*[-_:|\u258e.\u2605\u2606\u2022]*\\s*",
                flags);
        String withoutNetflix = netflixPrefix.matcher(current).replaceAll(" ");
        // A "DO" prefix is only stripped when an "NF" prefix was found before it
        if (!withoutNetflix.equals(current)) {
            current = withoutNetflix;
            Pattern doPrefix = Pattern.compile("^\\s*DO(?=\\s*(?:[-_:|\u258e.\u2605\u2606\u2022]|\\s+\\p{L}|\\s+\\p{N}))\\s*[-_:|\u258e.\u2605\u2606\u2022]*\\s*",
                    flags);
            current = doPrefix.matcher(current).replaceAll(" ");
        }
        // Removes a bracketed language code such as "[EN]" or "(FR)" at the start.
        Pattern bracketLanguagePrefix = Pattern.compile("^\\s*[\\[\\(]\\s*(EN|ENG|DE|GER|FR|FRA|ES|SPA|IT|TR|RU|AR)\\s*[\\]\\)]\\s*",
                flags);
        current = bracketLanguagePrefix.matcher(current).replaceAll(" ");
        // A language or service word counts as a prefix only when a separator, an opening bracket
        // or two spaces follows it, so "ES - Title" and "VOD  Title" lose it.
        Pattern languagePrefix = Pattern.compile("^\\s*(EN|ENG|ENGLISH|VIDEO\\s+ON\\s+DEMAND|VOD|NETFLIX|DISNEY\\+?|DC|HBO|DE|GER|FR|FRA|ES|SPA|IT|TR|RU|AR|NL)(?=\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]|\\s{2,})\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]*\\s*",
                flags);
        current = languagePrefix.matcher(current).replaceAll(" ");
        // Handles a code separated by spaces and then separator characters, for example "EN |
        // Title".
        Pattern spacedLanguagePrefix = Pattern.compile("^\\s*(EN|ENG|DE|GER|FR|FRA|ES|SPA|IT|TR|RU|AR|NL)\\s+[-_:|\u258e.\u2605\u2606\u2022]+\\s*",
                flags);
        current = spacedLanguagePrefix.matcher(current).replaceAll(" ");
        // Removes a listed word followed by any whitespace. IT and NL are not in this list, so
        // titles beginning with "It " keep their first word at this step.
        Pattern wordLanguagePrefix = Pattern.compile("^\\s*(EN|ENG|ENGLISH|VIDEO\\s+ON\\s+DEMAND|VOD|NETFLIX|DISNEY\\+?|DE|GER|FR|FRA|ES|SPA|TR|RU|AR)\\s+",
                flags);
        current = wordLanguagePrefix.matcher(current).replaceAll(" ");
        Pattern remainingSymbols = Pattern.compile("^[^\\p{L}\\p{N}]+");
        current = remainingSymbols.matcher(current).replaceAll(" ");
        // Kotlin Regex is case-sensitive by default, so only upper-case tags such as "[HD]" or "-
        // 4K" at the end are removed. Any removal sets the flag that later enables stripping of
        // trailing tag words.
        Iterator qualitySuffixes = CollectionsKt.listOf(new Regex[]{new Regex("[\\[\\(]\\s*(?:4K|UHD|FHD|HD|WEBRIP|WEB-RIP|WEB-DL|WEBDL|X264|X265|HEVC)\\s*[\\]\\)]\\s*$"), new Regex("[-_:|.]\\s*(?:4K|UHD|FHD|HD|WEBRIP|WEB-RIP|WEB-DL|WEBDL|X264|X265|HEVC)\\s*$")})
                .iterator();
        while (qualitySuffixes.hasNext()) {
            String replaced = ((Regex) qualitySuffixes.next()).replace(current, " ");
            if (!replaced.equals(current)) {
                removedQualityTag = true;
            }
            current = replaced;
        }
        // Drops every bracketed or parenthesized group, matching non-greedily, so "Movie
        // [Extended] (FR)" becomes "Movie".
        Pattern bracketed = Pattern.compile("[\\[\\(].*?[\\]\\)]");
        String withoutBrackets = bracketed.matcher(current).replaceAll(" ");
        // The (?i) flag makes this token pass case-insensitive. A token only counts when it is
        // bounded by a separator or the string ends.
        Pattern qualityTokens = Pattern.compile("(?i)(^|[\\s._\\-:|])(?:4K|UHD|FHD|HD|HDTS|HDCAM|CAM|TS|WEBRIP|WEB-RIP|WEB-DL|WEBDL|HDRIP|BRRIP|BLURAY|DVDRIP|X264|X265|HEVC)(?=$|[\\s._\\-:|])");
        String withoutQuality = qualityTokens.matcher(withoutBrackets).replaceAll(" ");
        // Once a quality tag was found, trailing upper-case words are treated as release tags
        if (!withoutQuality.equals(withoutBrackets) || removedQualityTag) {
            // Needs two or more upper-case words at the end, each at least two characters. For
            // example, "Dune HD FRENCH AC3" loses HD in the token pass and then "FRENCH AC3" here,
            // leaving "Dune". A single trailing upper-case word stays.
            Pattern trailingTags = Pattern.compile("\\s+[A-Z][A-Z0-9]+(?:\\s+[A-Z][A-Z0-9]+)+\\s*$");
            withoutQuality = trailingTags.matcher(withoutQuality).replaceAll(" ");
        }
        // normalizeTitle turns the leftover separators into single spaces.
        String cleaned = normalizeTitle(withoutQuality);
        if (StringsKt.isBlank(cleaned)) {
            // If stripping removed everything, the normalized original is returned instead, so the
            // result is blank only when the input was.
            return normalizeTitle(trimmed);
        }
        return cleaned;
    }

    /**
     * Replaces leading symbols, runs of colon, dot, underscore and hyphen, and the listed
     * separator symbols with spaces, then collapses whitespace and trims. For example,
     * "Spider-Man: No Way Home" becomes "Spider Man No Way Home".
     */
    public static final String normalizeTitle(String str) {
        Pattern leadingSymbols = Pattern.compile("^[^\\p{L}\\p{N}]+");
        String withoutLeading = leadingSymbols.matcher(str).replaceAll(" ");
        Pattern punctuation = Pattern.compile("[:._-]+");
        String withoutPunctuation = punctuation.matcher(withoutLeading).replaceAll(" ");
        Pattern patternCompile = Pattern.compile("[|\u258e\u2605\u2606\u2022]+");
        String strReplaceAll = patternCompile.matcher(withoutPunctuation).replaceAll(" ");
        Pattern patternCompile2 = Pattern.compile("\\s+");
        String strReplaceAll2 = patternCompile2.matcher(strReplaceAll).replaceAll(" ");
        return StringsKt.trim(strReplaceAll2).toString();
    }

    public static String urlEncode(String str) {
        try {
            // URLEncoder uses form encoding, so spaces become "+" and non-ASCII characters become
            // percent-encoded UTF-8 bytes.
            return URLEncoder.encode(str, Charsets.UTF_8.name());
        } catch (Throwable failure) {
            // The checked exception from encode is passed on unchanged through rethrow, without
            // being declared.
            throw rethrow(failure);
        }
    }

    /**
     * Null, empty or blank text counts as a placeholder. Otherwise the lowercased text is checked
     * for any of the fixed phrases, so "Static VOD hero text" returns true.
     */
    public static boolean isPlaceholderOverview(String str) {
        String strJ0 = str != null ? StringsKt.trim(str).toString() : null;
        if (strJ0 == null) {
            strJ0 = "";
        }
        if (StringsKt.isBlank(strJ0)) {
            return true;
        }
        Locale locale = Locale.US;
        String strK = strJ0.toLowerCase(locale);
        return StringsKt.contains(strK, "hero was prepared", false) || StringsKt.contains(strK, "provider movies", false) || StringsKt.contains(strK, "prepared for provider", false) || StringsKt.contains(strK, "static vod hero", false) || StringsKt.contains(strK, "details, trailers, subtitles", false) || StringsKt.contains(strK, "more information is not available", false) || StringsKt.contains(strK, "metadata placeholder", false) || StringsKt.contains(strK, "provider placeholder", false) || StringsKt.contains(strK, "debug placeholder", false);
    }

    /**
     * Any run of characters outside a-z and 0-9 becomes one space. For example, "Amélie" becomes
     * "am lie" and "WALL·E" becomes "wall e".
     */
    public static String normalizeForMatch(String str) {
        Locale locale = Locale.US;
        String strK = str.toLowerCase(locale);
        Pattern patternCompile = Pattern.compile("[^a-z0-9]+");
        String strReplaceAll = patternCompile.matcher(strK).replaceAll(" ");
        Pattern patternCompile2 = Pattern.compile("\\s+");
        String strReplaceAll2 = patternCompile2.matcher(strReplaceAll).replaceAll(" ");
        return StringsKt.trim(strReplaceAll2).toString();
    }

    /**
     * Returns the cleaned title together with the last year found at the end of the title, or null
     * when there is none. When stripLanguageTags is true, subtitle, dub, region and German
     * prefixes are removed before cleanTitle runs.
     */
    public static ParsedTitle parseTitleAndYear(String str, boolean stripLanguageTags) {
        String strJ0 = StringsKt.trim(str).toString();
        Iterable patterns = YEAR_SUFFIX_PATTERNS;
        // Each pattern is handed, with the trimmed title, to TextTransform. Its non-null results
        // are read as numbers.
        Sequence years = SequencesKt.mapNotNull(CollectionsKt.asSequence(patterns), new TextTransform(strJ0, 0));
        Iterator yearIterator = years.iterator();
        Object lastYear = null;
        // The last plausible year found wins
        while (yearIterator.hasNext()) {
            Object next = yearIterator.next();
            int iIntValue = ((Number) next).intValue();
            // Years are kept only within 1900..2100. The patterns themselves capture only 19xx or
            // 20xx.
            if (1900 <= iIntValue && iIntValue < 2101) {
                lastYear = next;
            }
        }
        Integer num = (Integer) lastYear;
        if (num != null) {
            String strJ02 = StringsKt.trim(str).toString();
            // Every pattern is applied, not only the one that found the year, so "Heat (1995) -
            // 1995" loses both parts.
            for (Regex pattern : (Iterable<Regex>) patterns) {
                // The year is replaced with a space and the double spaces are collapsed just
                // below, so "Heat - 1995 HD" becomes "Heat".
                strJ02 = pattern.replace(strJ02, " ");
            }
            Pattern patternCompile = Pattern.compile("\\s+");
            String strReplaceAll = patternCompile.matcher(strJ02).replaceAll(" ");
            String withoutYear = StringsKt.trim(strReplaceAll).toString();
            if (withoutYear != null) {
                str = withoutYear;
            }
        }
        String strCleanTitle;
        if (stripLanguageTags) {
            String trimmed = StringsKt.trim(str).toString();
            // Removes subtitle or dub markers such as "VOSTFR -" when a separator, a bracket or
            // two spaces follows them.
            Pattern subtitlePrefix = Pattern.compile("^\\s*(?:MULTI|VOSTFR|VOST|SUBBED|DUBBED|VF|VO|SUB|DUB)(?=\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]|\\s{2,})\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]*\\s*",
                    Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            String withoutSubtitle = subtitlePrefix.matcher(trimmed).replaceAll("");
            // Removes a combined quality and region tag such as "4K-DE |".
            Pattern qualityRegionPrefix = Pattern.compile("^\\s*(?:4K|UHD|FHD|HD)-(?:DE|EN|NL|AR|IR|BE|US|UK|AU|CA|ZA|EX)(?=\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]|\\s{2,})\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]*\\s*",
                    Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            String withoutQualityRegion = qualityRegionPrefix.matcher(withoutSubtitle).replaceAll("");
            Pattern regionPrefix = Pattern.compile("^\\s*(?:BE|US|UK|AU|CA|ZA|EX|EN|NL|IR|AR)(?=\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]|\\s{2,})\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]*\\s*",
                    Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            String withoutRegion = regionPrefix.matcher(withoutQualityRegion).replaceAll("");
            // A German marker only needs a single following space to be removed.
            Pattern germanPrefix = Pattern.compile("^\\s*(?:GE|DE|GER|German|Deutsch)\\s+", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            String withoutGerman = germanPrefix.matcher(withoutRegion).replaceAll("");
            strCleanTitle = cleanTitle(withoutGerman);
        } else {
            strCleanTitle = cleanTitle(str);
        }
        // Falls back to the trimmed input, which may still hold the year when cleaning leaves
        // nothing.
        String title = StringsKt.isBlank(strCleanTitle) ? StringsKt.trim(str).toString() : strCleanTitle;
        return new ParsedTitle(title, num);
    }

    /**
     * Looks the movie up on TMDB by its cleaned title and year and returns its details, trailer and
     * cast, or null when nothing matches well enough.
     */
    public final VodMetadata fetchMovieDetails(VodItem movie) {
        // The key comes from shared preferences on each call. A blank key ends the lookup below
        // before any request is made.
        String apiKey = StringsKt.trim(apiKey()).toString();
        String title = StringsKt.trim(movie.name).toString();
        // This one locale tag drives the search language, the trailer language and the language
        // and fallback checks below.
        String language = LanguageTags.currentLocaleTag();
        Log.d("QSAI_TMDB_LANGUAGE", "tmdbLanguage=" + language);
        Log.d("QSAI_TMDB", "provider apiKeyPresent=" + !StringsKt.isBlank(apiKey));
        if (StringsKt.isBlank(apiKey)) {
            Log.d("QSAI_TMDB", "provider returnNull reason=missing_api_key");
        } else if (StringsKt.isBlank(title)) {
            Log.d("QSAI_TMDB", "provider returnNull reason=blank_title");
        } else {
            TmdbMetadataClient tmdbMetadataClient = this;
            Object outcome;
            try {
                // Passing false means only cleanTitle's prefix rules are applied, not the extra
                // subtitle and region stripping.
                ParsedTitle parsed = TmdbMetadataClient.parseTitleAndYear(title, false);
                String titleQuery = parsed.title;
                if (StringsKt.isBlank(titleQuery)) {
                    Log.d("QSAI_TMDB", "provider returnNull reason=blank_cleaned_query");
                    outcome = null;
                } else {
                    Integer num = parsed.releaseYear;
                    Log.d("QSAI_TMDB",
                            "metadata_parse raw=\"" + title + "\" cleaned=\"" + titleQuery + "\" releaseYear="
                            + String.valueOf(num == null ? "none" : (Object) num) + " type=movie");
                    Log.d("QSAI_TMDB",
                            "provider query=\"" + titleQuery + "\" year="
                            + String.valueOf(num == null ? "none" : (Object) num));
                    String encodedKey = TmdbMetadataClient.urlEncode(apiKey);
                    String encodedQuery = TmdbMetadataClient.urlEncode(titleQuery);
                    // The year filter is added to the query only when a year was parsed from the
                    // title.
                    String yearSuffix = num != null ? "&year=" + num.intValue() : null;
                    if (yearSuffix == null) {
                        yearSuffix = "";
                    }
                    String encodedLanguage = TmdbMetadataClient.urlEncode(language);
                    String url = "https://api.themoviedb.org/3/search/movie?api_key=" + encodedKey
                            + "&query=" + encodedQuery + yearSuffix
                            + "&include_adult=false&language=" + encodedLanguage;
                    Log.d("QSAI_TMDB", "provider requestStarted=true");
                    // fetchJson throws when both attempts fail. The catch below turns that into a
                    // logged null result.
                    String responseJson = tmdbMetadataClient.fetchJson(url);
                    JSONArray results = new JSONObject(responseJson).optJSONArray("results");
                    if (results == null) {
                        Log.d("QSAI_TMDB", "provider returnNull reason=missing_results");
                        outcome = null;
                    } else {
                        Log.d("QSAI_TMDB", "provider resultCount=" + results.length());
                        // The Thai flag is passed to the scorer and also turns on an extra log
                        // line when the best match is rejected.
                        boolean isThaiLanguage = language.equals("th-TH");
                        // Each result object is turned into a (JSON, score) Pair by
                        // TmdbMovieScorer. Objects the mappers return null for are skipped.
                        Iterator candidateIterator = SequencesKt.mapNotNull(SequencesKt.mapNotNull(CollectionsKt.asSequence(RangesKt.until(0,
                                results.length())), new ArrayObjectMapper(results, 1)),
                                new TmdbMovieScorer(tmdbMetadataClient, titleQuery, num, isThaiLanguage, language)).iterator();
                        // Keep the candidate with the highest score
                        Object bestCandidate;
                        if (!candidateIterator.hasNext()) {
                            bestCandidate = null;
                        } else {
                            bestCandidate = candidateIterator.next();
                            if (candidateIterator.hasNext()) {
                                float bestScore = ((Number) ((Pair) bestCandidate).getSecond()).floatValue();
                                do {
                                    Object candidate = candidateIterator.next();
                                    float candidateScore = ((Number) ((Pair) candidate).getSecond()).floatValue();
                                    // Only a strictly higher score replaces the current best, so
                                    // when scores tie the earliest result in TMDB order wins.
                                    if (Float.compare(bestScore, candidateScore) < 0) {
                                        bestCandidate = candidate;
                                        bestScore = candidateScore;
                                    }
                                } while (candidateIterator.hasNext());
                            }
                        }
                        Pair best = (Pair) bestCandidate;
                        if (best == null) {
                            Log.d("QSAI_TMDB", "provider returnNull reason=no_scored_candidates");
                            outcome = null;
                        } else {
                            Object candidateJson = best.getFirst();
                            Object score = best.getSecond();
                            String title2 = ((JSONObject) candidateJson).optString("title");
                            if (StringsKt.isBlank(title2)) {
                                title2 = ((JSONObject) candidateJson).optString("original_title");
                            }
                            String bestTitle = StringsKt.trim(title2).toString();
                            String releaseDateStr = ((JSONObject) candidateJson).optString("release_date");
                            // A release date shorter than four characters gives no year. Otherwise
                            // the first four characters are parsed, and a non-numeric prefix also
                            // gives null.
                            if (releaseDateStr.length() < 4) {
                                releaseDateStr = null;
                            }
                            Integer bestYear;
                            if (releaseDateStr != null) {
                                bestYear = StringsKt.toIntOrNull(StringsKt.take(releaseDateStr, 4));
                            } else {
                                bestYear = null;
                            }
                            Log.d("QSAI_TMDB",
                                    "provider bestCandidate title=\"" + bestTitle + "\" year="
                                    + String.valueOf(bestYear == null ? "none" : (Object) bestYear)
                                    + " confidence=" + score);
                            // A score of 0.78 or more is accepted. Anything lower, including a
                            // candidate with the right title but the wrong year, leads to a logged
                            // rejection and null.
                            if (!(((Number) score).floatValue() < 0.78F)) {
                                JSONObject bestObj = (JSONObject) candidateJson;
                                Integer id = Integer.valueOf(bestObj.optInt("id"));
                                // optInt returns 0 for a missing id. Without an id there are no
                                // trailer, cast or English fallback requests.
                                if (id.intValue() <= 0) {
                                    id = null;
                                }
                                String dateStr = bestObj.optString("release_date");
                                if (dateStr.length() < 4) {
                                    dateStr = null;
                                }
                                Integer releaseYear = dateStr != null ? StringsKt.toIntOrNull(StringsKt.take(dateStr, 4)) : null;
                                String backdropPath = bestObj.optString("backdrop_path");
                                String backdrop = StringsKt.trim(backdropPath).toString();
                                if (StringsKt.isBlank(backdrop)) {
                                    backdrop = null;
                                }
                                String posterPath = bestObj.optString("poster_path");
                                String poster = StringsKt.trim(posterPath).toString();
                                if (StringsKt.isBlank(poster)) {
                                    poster = null;
                                }
                                // The trailer is looked up in the same language as the search and
                                // may be null.
                                String youtubeKey = id != null
                                        ? TmdbMetadataClient.fetchMovieTrailerKey(tmdbMetadataClient, apiKey, id.intValue(), language)
                                        : null;
                                String overviewRaw = bestObj.optString("overview");
                                String overview = StringsKt.trim(overviewRaw).toString();
                                if (StringsKt.isBlank(overview)) {
                                    overview = null;
                                }
                                // The overview came back in another language than requested
                                boolean hasEnglishFallback = overview != null && !StringsKt.isBlank(overview)
                                        && !language.equals("en-US")
                                        && !TmdbMetadataClient.matchesLanguageScript(tmdbMetadataClient, overview, language);
                                TmdbEnglishFallback englishDetails;
                                // The English re-fetch happens only for a blank or placeholder
                                // overview. A wrong-script overview alone does not trigger it.
                                if (TmdbMetadataClient.isPlaceholderOverview(overview) && !language.equals("en-US") && id != null) {
                                    Log.d("QSAI_TMDB_LANGUAGE",
                                            "fallback_to_en_US reason=bad_or_empty_overview tmdbId=" + id);
                                    englishDetails = TmdbMetadataClient.fetchEnglishMovieMetadata(tmdbMetadataClient, apiKey, id);
                                } else {
                                    englishDetails = null;
                                }
                                String appLanguage = LanguageTags.currentLanguage();
                                String aiOverview;
                                if (!TmdbMetadataClient.isPlaceholderOverview(overview) && !hasEnglishFallback || id == null) {
                                    Log.d("QSAI_TMDB",
                                            "metadata_tmdb_localized_hit type=movie tmdbId="
                                            + (id != null ? id.intValue() : 0)
                                            + " overviewPresent=true");
                                    aiOverview = null;
                                } else {
                                    String reason = hasEnglishFallback ? "english_fallback_detected" : "bad_overview";
                                    Log.d("QSAI_TMDB",
                                            "metadata_ai_fallback_triggered type=movie tmdbId=" + id
                                            + " lang=" + appLanguage + " reason=" + reason);
                                    // Cut: the AI overview translation (TranslationService) is left out of the build.
                                    aiOverview = null;
                                }
                                String finalOverview;
                                // A usable localized overview is kept. For a placeholder or
                                // wrong-script overview, the order of preference is the non-blank
                                // aiOverview, then the English overview, then the original. For
                                // example, fr-FR with a blank overview and an English text ends up
                                // with the English text.
                                if (TmdbMetadataClient.isPlaceholderOverview(overview) || hasEnglishFallback) {
                                    if (aiOverview != null && !StringsKt.isBlank(aiOverview)) {
                                        finalOverview = aiOverview;
                                    } else if (englishDetails != null) {
                                        finalOverview = englishDetails.overview;
                                        if (finalOverview == null) {
                                            finalOverview = overview;
                                        }
                                    } else {
                                        finalOverview = overview;
                                    }
                                } else {
                                    finalOverview = overview;
                                }
                                // The title is the one TMDB returned for the requested language,
                                // not the raw IPTV name.
                                String localizedTitle = StringsKt.isBlank(bestTitle) ? null : bestTitle;
                                String backdropUrl;
                                // Backdrop and poster both use the w1280 image size.
                                if (backdrop != null) {
                                    backdropUrl = "https://image.tmdb.org/t/p/w1280" + backdrop;
                                } else {
                                    backdropUrl = null;
                                }
                                String posterUrl;
                                if (poster != null) {
                                    posterUrl = "https://image.tmdb.org/t/p/w1280" + poster;
                                } else {
                                    posterUrl = null;
                                }
                                // Without an id the cast is an empty list and no credits request
                                // is made.
                                List cast = id != null
                                        ? TmdbMetadataClient.fetchMovieCast(tmdbMetadataClient, apiKey, id.intValue())
                                        : CollectionsKt.emptyList();
                                float confidence = ((Number) score).floatValue();
                                outcome = new VodMetadata(id, localizedTitle, backdropUrl, posterUrl, finalOverview,
                                        releaseYear, cast, youtubeKey, confidence);
                                Log.d("QSAI_TMDB",
                                        "metadata_image_fields type=movie tmdbId="
                                        + (id != null ? id.intValue() : 0)
                                        + " posterPathPresent=" + (poster != null) + " posterUrlPresent="
                                        + (posterUrl != null && !StringsKt.isBlank(posterUrl)) + " backdropPathPresent="
                                        + (backdrop != null) + " backdropUrlPresent="
                                        + (backdropUrl != null && !StringsKt.isBlank(backdropUrl)) + " overviewPresent="
                                        + (finalOverview != null && !StringsKt.isBlank(finalOverview)) + " aiFallbackTriggered="
                                        + !(aiOverview == null || StringsKt.isBlank(aiOverview)));
                            } else {
                                Log.d("QSAI_TMDB",
                                        "provider returnNull reason=confidence_too_low threshold=0.78 confidence="
                                        + score);
                                if (isThaiLanguage) {
                                    Log.d("QSAI_TMDB",
                                            "confidence_diag_rejected tmdbLang=" + language + " bestTitle=\""
                                            + bestTitle + "\" bestYear="
                                            + String.valueOf(bestYear == null ? "none" : (Object) bestYear)
                                            + " bestScore=" + score + " threshold=0.78");
                                }
                                outcome = null;
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                outcome = ResultKt.createFailure(th);
            }
            // Any throwable from the search block is logged with its class and message, and the
            // method then returns null.
            Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
            if (error == null) {
                return (VodMetadata) outcome;
            }
            String simpleName = error.getClass().getSimpleName();
            String errorMessage = error.getMessage();
            LogStringHelper.logDebugMessage("provider exception=", simpleName, " message=",
                    errorMessage == null ? "" : errorMessage, "QSAI_TMDB");
        }
        // This is also reached for a missing key or a blank title.
        return null;
    }

    // The app's TMDB settings: the API key, and the API base that replaces the TMDB address the
    // code names (a stand-in on this machine, for example).
    private static SharedPreferences settings() {
        // Mode 0 is Context.MODE_PRIVATE. The preferences are read again on every call, so a
        // change to the key or base applies to the next request.
        return QsaiApp.appContext.getSharedPreferences("qsai_tmdb_settings", 0);
    }

    public static String apiKey() {
        // The default is an empty string, which fetchMovieDetails treats as a missing key.
        return settings().getString("api_key", "");
    }

    private static String route(String url) {
        String base = settings().getString("api_base", null);
        // With no base stored the URL is unchanged. Otherwise every occurrence of the TMDB API
        // prefix is replaced with the stored base.
        return base == null ? url : url.replace("https://api.themoviedb.org/3", base);
    }

    /**
     * Makes at most two attempts. A reply counts only when it has a 2xx status, a non-empty body,
     * and text that starts with "{" or "[" after leading whitespace. Each failed attempt stores
     * and logs its exception, and after both fail the last one is thrown through rethrow, so a
     * checked IOException escapes undeclared.
     */
    public final String fetchJson(String str) {
        try {
            Throwable lastError = new IOException("TMDB fetch failed");
            int attempt = 0;
            while (attempt < 2) {
                if (attempt > 0) {
                    // The 250 ms pause only comes before the second attempt. An interrupt here
                    // falls outside the inner catch, so there is no further retry.
                    Thread.sleep(250L);
                }
                try {
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(route(str));
                    requestBuilder.header("Accept", "application/json");
                    // OkHttp only decompresses transparently when it adds Accept-Encoding itself.
                    // Because the header is set by hand, the body may arrive gzipped, which is why
                    // the bytes are checked below.
                    requestBuilder.header("Accept-Encoding", "gzip, identity");
                    // Asking for the connection to be closed means each attempt, including the
                    // retry, uses a new connection.
                    requestBuilder.header("Connection", "close");
                    requestBuilder.get();
                    Request request = requestBuilder.build();
                    Response response = ((OkHttpClient) httpClient.getValue()).newCall(request).execute();
                    String body;
                    try {
                        int code = response.code();
                        ResponseBody responseBody = response.body();
                        // A missing body is treated as zero bytes, which then fails the empty-body
                        // check.
                        byte[] bytes = responseBody != null ? responseBody.bytes() : new byte[0];
                        // The URL is logged with the key redacted and cut to its last 60
                        // characters.
                        Log.d("QSAI_TMDB_SERIES_MAP", "TMDB_FETCH attempt=" + (attempt + 1) + " code=" + code + " bodyLen=" + bytes.length + " url=" + StringsKt.takeLast(redactApiKey(str), 60));
                        Log.d("QSAI_TMDB_SERIES_MAP", "TMDB_DIAG_MARKER active bodyLen=" + bytes.length);
                        // A status outside 200..299 throws an IOException. The inner catch records
                        // it, and the next attempt runs.
                        if (200 > code || code >= 300) {
                            throw new IOException("HTTP " + code);
                        }
                        if (bytes.length == 0) {
                            throw new IOException("Empty body HTTP " + code);
                        }
                        // 0x1f 0x8b is the gzip magic number
                        if (bytes.length >= 2 && bytes[0] == 31 && bytes[1] == -117) {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(new ByteArrayInputStream(bytes)), Charsets.UTF_8), 8192);
                            try {
                                body = TextStreamsKt.readText(reader);
                            } catch (Throwable readFailure) {
                                // The reader is closed together with the read error before the
                                // error goes on to the response handler.
                                CloseableKt.closeFinally(reader, readFailure);
                                throw readFailure;
                            }
                            reader.close();
                        } else {
                            body = new String(bytes, Charsets.UTF_8);
                        }
                        int length = body.length();
                        int index = 0;
                        CharSequence trimmedStart;
                        // This trims leading whitespace by hand to find the body's first
                        // significant character.
                        while (true) {
                            if (index >= length) {
                                trimmedStart = "";
                                break;
                            }
                            if (!CharsKt.isWhitespace(body.charAt(index))) {
                                trimmedStart = body.subSequence(index, body.length());
                                break;
                            }
                            index++;
                        }
                        String start = trimmedStart.toString();
                        if (!StringsKt.startsWith(start, "{", false) && !StringsKt.startsWith(start, "[", false)) {
                            // A limit of -1 means no truncation, so the whole body is written to
                            // the warning log in the form ValueMapper(1) produces.
                            String hex = CollectionsKt.joinToString(ArraysKt.asList(bytes), " ", "", "", -1, "...", new ValueMapper(1));
                            Log.w("QSAI_TMDB_SERIES_MAP", "TMDB_BODY_NOT_JSON bodyLen=" + bytes.length + " hex=[" + hex + "] url=" + StringsKt.takeLast(redactApiKey(str), 60));
                            throw new IOException("Non-JSON body len=" + bytes.length);
                        }
                    } catch (Throwable failure) {
                        // The response is closed on any failure, and the error is thrown again to
                        // the attempt's catch.
                        CloseableKt.closeFinally(response, failure);
                        throw failure;
                    }
                    response.close();
                    return body;
                } catch (Exception e) {
                    lastError = e;
                }
                attempt++;
                String simpleName = lastError.getClass().getSimpleName();
                String message = lastError.getMessage();
                // The logged message is limited to 80 characters.
                String shortMessage = message != null ? StringsKt.take(message, 80) : null;
                String shortUrl = StringsKt.takeLast(redactApiKey(str), 60);
                LogStringHelper.appendAndDebug(new StringBuilder("TMDB_FETCH_ERROR attempt=").append(attempt).append(" error=").append(simpleName)
                        .append(" msg="), shortMessage, " url=", shortUrl, "QSAI_TMDB_SERIES_MAP");
            }
            // This is reached only after both attempts failed. The preset IOException would only
            // be thrown if no attempt ever stored an error.
            throw lastError;
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    // Keeps the API key out of logged URLs.
    private static String redactApiKey(String url) {
        // Everything from "api_key=" up to the next "&" is replaced, so
        // "…?api_key=abc&language=de" is logged as "…?api_key=REDACTED&language=de".
        return url.replaceAll("api_key=[^&]*", "api_key=REDACTED");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged.
        // Declaring a RuntimeException return type lets callers write "throw rethrow(x)"; the
        // method never returns.
        throw (T) thrown;
    }
}
