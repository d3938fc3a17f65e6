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

import app.catalog.ItemComparator;
import app.catalog.ValueMapper;
import app.catalog2.LogStringHelper;
import app.iptv.ui.IptvUiHelpers;

/**
 * Looks up movie and TV metadata, cast and trailers from TMDB, and turns IPTV titles into a search
 * title and year. The static lookups catch every failure and return null or a fallback instead of
 * throwing.
 */
public final class TmdbMetadataClient implements MetadataProvider {

    /**
     * Matches a 19xx or 20xx year at the end of a title in two forms. The first form follows a
     * symbol separator or two or more spaces and may be trailed by bracket groups or quality tags.
     * The second form is the year alone in brackets or parentheses.
     */
    public static final List YEAR_SUFFIX_PATTERNS = R3.n_2.r0(new m4.f_2[]{new m4.f_2("(?:\\s+[-_:|\u258e\u2605\u2606\u2022]+\\s*|\\s{2,})(19\\d{2}|20\\d{2})(?:\\s*(?:\\[[^\\]]*]|\\([^)]*\\)|4K|UHD|FHD|HD|WEBRIP|WEB-RIP|WEB-DL|WEBDL|X264|X265|HEVC))*\\s*$", 0), new m4.f_2("[\\[\\(]\\s*(19\\d{2}|20\\d{2})\\s*[\\]\\)]\\s*$", 0)});
    public final Object syncLazy = IptvUiHelpers.createSpec(Q3.e_2.SYNCHRONIZED, new ProviderFactory(0));
    public final Q3.l_2 httpClient = IptvUiHelpers.lazy(new ProviderFactory(1));

    // Scores how well a candidate title (and year) matches the searched one, clamped to 0..1.
    public static final float scoreTitleMatch(TmdbMetadataClient client, String title, String candidateTitle, Integer year, Integer candidateYear) {
        String normalizedTitle = normalizeForMatch(title);
        String normalizedCandidate = normalizeForMatch(candidateTitle);
        if (!m4.h_2.r0(normalizedTitle) && !m4.h_2.r0(normalizedCandidate)) {
            float score;
            if (normalizedTitle.equals(normalizedCandidate)) {
                score = 0.92F;
            } else if (!m4.o_2.c0(normalizedCandidate, normalizedTitle, false) && !m4.o_2.c0(normalizedTitle, normalizedCandidate, false)) {
                Iterable titleParts = m4.h_2.B0(normalizedTitle, new String[]{" "});
                ArrayList titleWords = new ArrayList<>();
                for (Object part : titleParts) {
                    if (!m4.h_2.r0((String) part)) {
                        titleWords.add(part);
                    }
                }
                Set titleWordSet = R3.m_2.f1(titleWords);
                Iterable candidateParts = m4.h_2.B0(normalizedCandidate, new String[]{" "});
                ArrayList candidateWords = new ArrayList<>();
                for (Object part : candidateParts) {
                    if (!m4.h_2.r0((String) part)) {
                        candidateWords.add(part);
                    }
                }
                Set candidateWordSet = R3.m_2.f1(candidateWords);
                // This is a word-set ratio scaled by 0.62, so a fuzzy word match always ranks
                // below the 0.78 and 0.92 cases whenever the ratio is at most 1. Either set being
                // empty gives 0.
                score = !titleWordSet.isEmpty() && !candidateWordSet.isEmpty()
                        ? (float) R3.m_2.O0((Iterable) titleWordSet, (Iterable) candidateWordSet).size() / Math.max(titleWordSet.size(), candidateWordSet.size())
                        * 0.62F : 0.0F;
            } else {
                score = 0.78F;
            }
            // Year adjustment when both years are known: +0.08 if equal, +0.02 if one apart,
            // otherwise -0.2. If either year is missing it is +0.03. For example, an exact title
            // one year off gives 0.92 + 0.02 = 0.94, and an exact title five years off gives 0.72.
            return b4.b_2.v(score + (year != null && candidateYear != null
                    ? year.equals(candidateYear) ? 0.08F
                    : Math.abs(year.intValue() - candidateYear.intValue()) == 1 ? 0.02F : -0.2F : 0.03F), 0.0F, 1.0F);
        }
        return 0.0F;
    }

    public static final List fetchMovieCast(TmdbMetadataClient client, String apiKey, int tmdbId) {
        Object emptyList = R3.u_2.g;
        Object result;
        try {
            String json = client.fetchJson("https://api.themoviedb.org/3/movie/" + tmdbId + "/credits?api_key=" + urlEncode(apiKey));
            JSONArray cast = new JSONObject(json).optJSONArray("cast");
            if (cast == null) {
                result = emptyList;
            } else {
                // Reads at most the first 8 entries. Entries that are not objects or have a blank
                // name are skipped, so the list can be shorter than 8.
                j4.b_2 range = b4.b_2.v0(0, Math.min(cast.length(), 8));
                ArrayList list = new ArrayList<>();
                result = list;
                Iterator iterator = range.iterator();
                while (((j4.c_2) iterator).i) {
                    JSONObject member = cast.optJSONObject(((j4.c_2) iterator).nextInt());
                    Object castMember = null;
                    if (member != null) {
                        String name = m4.h_2.L0(member.optString("name")).toString();
                        if (!m4.h_2.r0(name)) {
                            String profilePath = m4.h_2.L0(member.optString("profile_path")).toString();
                            if (m4.h_2.r0(profilePath)) {
                                profilePath = null;
                            }
                            // A blank profile path gives no image URL. Otherwise the path is
                            // appended to the w185 image base.
                            String profileUrl = profilePath != null ? "https://image.tmdb.org/t/p/w185" + profilePath : null;
                            int personId = member.optInt("id");
                            // A missing or non-positive id is stored as null.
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
            result = E4.d_2.N(e);
        }
        // Any failure, including network or JSON errors, returns the same fallback as a missing
        // "cast" array.
        return (List) (Q3.j_2.a(result) == null ? result : emptyList);
    }

    public static final EnglishMetadata fetchEnglishMovieMetadata(TmdbMetadataClient client, String apiKey, int tmdbId) {
        Object metadata = null;
        Object result;
        try {
            String json = client.fetchJson("https://api.themoviedb.org/3/movie/" + tmdbId + "?api_key=" + urlEncode(apiKey) + "&language=" + urlEncode("en-US"));
            JSONObject object = new JSONObject(json);
            String title = object.optString("title");
            if (m4.h_2.r0(title)) {
                // Uses original_title only when title is blank.
                title = object.optString("original_title");
            }
            String trimmedTitle = m4.h_2.L0(title).toString();
            if (m4.h_2.r0(trimmedTitle)) {
                trimmedTitle = null;
            }
            String overview = m4.h_2.L0(object.optString("overview")).toString();
            if (m4.h_2.r0(overview)) {
                overview = null;
            }
            // Returns null only when both title and overview are blank. Either one alone is enough
            // to produce metadata.
            if (overview == null && trimmedTitle == null) {
                Log.d("QSAI_TMDB_LANGUAGE", "fallback_to_en_US result=empty tmdbId=" + tmdbId);
                result = null;
            } else {
                Log.d("QSAI_TMDB_LANGUAGE", "fallback_to_en_US result=metadata overviewPresent=" + (overview != null));
                result = new EnglishMetadata(trimmedTitle, overview);
            }
        } catch (Throwable e) {
            result = E4.d_2.N(e);
        }
        Throwable error = Q3.j_2.a(result);
        if (error == null) {
            metadata = result;
        } else {
            // On failure only the exception class and id are logged, and null is returned.
            Log.d("QSAI_TMDB_LANGUAGE", "fallback_to_en_US result=" + error.getClass().getSimpleName() + " tmdbId=" + tmdbId);
        }
        return (EnglishMetadata) metadata;
    }

    public static final List fetchTvCast(TmdbMetadataClient client, String apiKey, int tmdbId) {
        Object emptyList = R3.u_2.g;
        Object result;
        try {
            String json = client.fetchJson("https://api.themoviedb.org/3/tv/" + tmdbId + "/credits?api_key=" + urlEncode(apiKey));
            JSONArray cast = new JSONObject(json).optJSONArray("cast");
            if (cast == null) {
                result = emptyList;
            } else {
                // Follows the same rules as the movie cast: up to 8 entries, unnamed entries
                // skipped, and the fallback on failure.
                j4.b_2 range = b4.b_2.v0(0, Math.min(cast.length(), 8));
                ArrayList list = new ArrayList<>();
                result = list;
                Iterator iterator = range.iterator();
                while (((j4.c_2) iterator).i) {
                    JSONObject member = cast.optJSONObject(((j4.c_2) iterator).nextInt());
                    Object castMember = null;
                    if (member != null) {
                        String name = m4.h_2.L0(member.optString("name")).toString();
                        if (!m4.h_2.r0(name)) {
                            String profilePath = m4.h_2.L0(member.optString("profile_path")).toString();
                            if (m4.h_2.r0(profilePath)) {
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
            result = E4.d_2.N(e);
        }
        return (List) (Q3.j_2.a(result) == null ? result : emptyList);
    }

    /**
     * Returns null when results is empty, when no candidate survives the mapping, or on any
     * failure. A failure is logged by exception class name only.
     */
    public static final String fetchMovieTrailerKey(TmdbMetadataClient client, String apiKey, int tmdbId, String languageCode) {
        Object trailerKey = null;
        Object result;
        try {
            String json = client.fetchJson("https://api.themoviedb.org/3/movie/" + tmdbId + "/videos?api_key=" + urlEncode(apiKey) + "&language="
                    + urlEncode(languageCode));
            JSONArray videos = new JSONObject(json).optJSONArray("results");
            if (videos != null && videos.length() != 0) {
                l4.g_2 candidates = l4.k_2.T(l4.k_2.T(R3.m_2.E0(b4.b_2.v0(0, videos.length())), new JsonArrayItemMapper(videos, 0)), new ValueMapper(2));
                CandidateComparator comparator = new CandidateComparator(new ItemComparator(2), 0);
                ArrayList sorted = new ArrayList<>();
                l4.f_2 candidateIterator = new l4.f_2(candidates);
                while (candidateIterator.hasNext()) {
                    sorted.add(candidateIterator.next());
                }
                R3.r_2.B0(comparator, sorted);
                Iterator sortedIterator = sorted.iterator();
                // After sorting, the first candidate is the one used.
                TrailerCandidate best = (TrailerCandidate) (!sortedIterator.hasNext() ? null : sortedIterator.next());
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
            result = E4.d_2.N(e);
        }
        Throwable error = Q3.j_2.a(result);
        if (error == null) {
            trailerKey = result;
        } else {
            Log.d("QSAI_TMDB", "provider trailer none reason=" + error.getClass().getSimpleName() + " tmdbId=" + tmdbId);
        }
        return (String) trailerKey;
    }

    // True when the text contains characters of the script used by the given language; unknown languages always match.
    public static final boolean matchesLanguageScript(TmdbMetadataClient client, String text, String languageCode) {
        // Only the first two characters matter, so "zh-TW" and "zh-CN" both use the zh range. For
        // a listed language, empty text returns false.
        String prefix = m4.h_2.J0(languageCode, 2);
        Locale locale = Locale.US;
        String language = A.u_2.k(locale, "US", prefix, locale, "toLowerCase(...)");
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
                    // Kana (U+3040 to U+30FF) or CJK ideographs both count, so Chinese text also
                    // passes for ja.
                    if ('\u3040' <= ch && ch < '\u3100' || '\u4e00' <= ch && ch < '\ua000') {
                        return true;
                    }
                }
                return false;
            case "ko":
                for (int index = 0; index < text.length(); index++) {
                    char ch = text.charAt(index);
                    // Covers Hangul syllables U+AC00 to U+D7A3 only. Text made only of standalone
                    // jamo does not match.
                    if ('\uac00' <= ch && ch < '\ud7a4') {
                        return true;
                    }
                }
                return false;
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
     * The key and the language are URL-encoded. The id and season number are inserted as plain
     * integers.
     */
    public static String buildSeasonUrl(int tmdbId, int seasonNumber, String apiKey, String languageCode) {
        String encodedKey = urlEncode(apiKey);
        String encodedLanguage = urlEncode(languageCode);
        return LogStringHelper.builderOf("https://api.themoviedb.org/3/tv/", tmdbId, "/season/", seasonNumber, "?api_key=").append(encodedKey)
                .append("&language=").append(encodedLanguage).toString();
    }

    // Strips provider, language, country and quality prefixes/suffixes from an IPTV title.
    public static String cleanTitle(String title) {
        int flags = S1.n_2.m(2);
        String trimmed = m4.h_2.L0(title).toString();
        // Blank input is returned as its trimmed form without any cleaning.
        if (m4.h_2.r0(trimmed)) {
            return trimmed;
        }
        Pattern indianPrefix = Pattern.compile("^\\s*(?:[\\[\\(]\\s*)?(IN|INDIA|INDIAN|HINDI|TAMIL|TELUGU|MALAYALAM|KANNADA|BENGALI|PUNJABI|MARATHI|GUJARATI|URDU|BHOJPURI)(?:\\s*[\\]\\)])?\\s*(?=$|[-_:|/\\\\\u258e.\u2605\u2606\u2022]|\\s{2,})\\s*[-_:|/\\\\\u258e.\u2605\u2606\u2022]*\\s*",
                flags);
        Pattern regionPrefix = Pattern.compile("^\\s*(?:[\\[\\(]\\s*)?(EAR|AF|ES|NL|IT|PT|GR|ALB|EX-U|EXYU|PL|DK|SW|SC|BG|RU|TR|BL)(?:\\s*[\\]\\)])?\\s*(?=$|[-_:|/\\\\\u258e.\u2605\u2606\u2022]|\\s+)\\s*[-_:|/\\\\\u258e.\u2605\u2606\u2022]*\\s*",
                flags);
        Pattern easternPrefix = Pattern.compile("^\\s*(?:[\\[\\(]\\s*)?(PL|DK|SW|SC|BG|RU|TR|BL|EX[-_ ]?U|EXYU)(?:\\s*[\\]\\)])?\\s*(?=$|[-_:|/\\\\\u258e.\u2605\u2606\u2022]|\\s{2,})\\s*[-_:|/\\\\\u258e.\u2605\u2606\u2022]*\\s*",
                flags);
        Pattern countryPrefix = Pattern.compile("^\\s*(?:[\\[\\(]\\s*)?(PH|PHILIPPINES|FILIPINO|AL|ALBANIA|ALBANIAN|ALBANISCH|SHQIP|KU|KURDISH|KURDISTAN|KURDISCH|IR|IRAN|PERSIAN|PERSIA|PERSIEN|LT|LATINO|LATIN(?:\\s+AMERICA)?|LA|BR|BRAZIL|BRASIL|BRASILIEN|CH|CN|CHINA|CHINESE|KO|KOREA|KOREAN|JP|JAPAN|JAPANESE|ID|INDONESIA|INDONESIAN|MY|MALAYSIA|MALAYSIAN|TH|THAILAND|THAI|PK|PAKISTAN|PAKISTANI|NORDIC)(?:\\s*[\\]\\)])?\\s*(?=$|[-_:|/\\\\\u258e.\u2605\u2606\u2022]|\\s+)\\s*[-_:|/\\\\\u258e.\u2605\u2606\u2022]*\\s*",
                flags);
        Pattern numberPrefix = Pattern.compile("^\\s*\\d{1,3}(?=$|[\\s\\-_:|/\\\\\u258e.\u2605\u2606\u2022])\\s*[-_:|/\\\\\u258e.\u2605\u2606\u2022]*\\s*");
        Pattern numberSpacePrefix = Pattern.compile("^\\s*\\d{1,3}\\s+");
        boolean removedQualityTag = false;
        String current = trimmed;
        // Each pass strips only the tag now at the start, so stacked tags such as "IN | HINDI |
        // Title" need more than one pass. A fourth stacked tag of the same kind is left in place.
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
        // Strips a leading number of 1 to 3 digits followed by a separator, for example "12 |
        // Title" becomes "Title". The next line also strips such a number followed only by spaces.
        current = numberPrefix.matcher(current).replaceAll("");
        current = numberSpacePrefix.matcher(current).replaceAll("");
        Pattern leadingSymbols = Pattern.compile("^[^\\p{L}\\p{N}]+");
        // Leading non-letter, non-digit characters become a space, and that space is trimmed next.
        current = leadingSymbols.matcher(current).replaceAll(" ");
        current = m4.h_2.L0(current).toString();
        Pattern topPrefix = Pattern.compile("^\\s*TOP\\s*[-_:|\u258e.\u2605\u2606\u2022]+\\s*", flags);
        current = topPrefix.matcher(current).replaceAll(" ");
        Pattern streamingPrefix = Pattern.compile("^\\s*(?:4K\\s*(?:[-_:|\u258e.\u2605\u2606\u2022]+|\\s+)\\s*)?(?:AMZ|D\\+)\\s*(?:[-_:|\u258e.\u2605\u2606\u2022]+|\\s+)\\s*",
                flags);
        current = streamingPrefix.matcher(current).replaceAll(" ");
        Pattern studioPrefix = Pattern.compile("^\\s*(?:4K\\s*(?:[-_:|\u258e.\u2605\u2606\u2022]+|\\s+)\\s*)?(?:MRVL|DWA|UNV|A\\+|VP|OSN\\+?)\\s*(?:[-_:|\u258e.\u2605\u2606\u2022]+|\\s+)\\s*",
                flags);
        current = studioPrefix.matcher(current).replaceAll(" ");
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
        Pattern bracketLanguagePrefix = Pattern.compile("^\\s*[\\[\\(]\\s*(EN|ENG|DE|GER|FR|FRA|ES|SPA|IT|TR|RU|AR)\\s*[\\]\\)]\\s*",
                flags);
        current = bracketLanguagePrefix.matcher(current).replaceAll(" ");
        Pattern languagePrefix = Pattern.compile("^\\s*(EN|ENG|ENGLISH|VIDEO\\s+ON\\s+DEMAND|VOD|NETFLIX|DISNEY\\+?|DC|HBO|DE|GER|FR|FRA|ES|SPA|IT|TR|RU|AR|NL)(?=\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]|\\s{2,})\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]*\\s*",
                flags);
        current = languagePrefix.matcher(current).replaceAll(" ");
        Pattern spacedLanguagePrefix = Pattern.compile("^\\s*(EN|ENG|DE|GER|FR|FRA|ES|SPA|IT|TR|RU|AR|NL)\\s+[-_:|\u258e.\u2605\u2606\u2022]+\\s*",
                flags);
        current = spacedLanguagePrefix.matcher(current).replaceAll(" ");
        Pattern wordLanguagePrefix = Pattern.compile("^\\s*(EN|ENG|ENGLISH|VIDEO\\s+ON\\s+DEMAND|VOD|NETFLIX|DISNEY\\+?|DE|GER|FR|FRA|ES|SPA|TR|RU|AR)\\s+",
                flags);
        current = wordLanguagePrefix.matcher(current).replaceAll(" ");
        Pattern remainingSymbols = Pattern.compile("^[^\\p{L}\\p{N}]+");
        current = remainingSymbols.matcher(current).replaceAll(" ");
        // Records whether a bracketed or separated quality suffix was removed, which turns on the
        // trailing-tag pass below.
        Iterator qualitySuffixes = R3.n_2.r0(new m4.f_2[]{new m4.f_2("[\\[\\(]\\s*(?:4K|UHD|FHD|HD|WEBRIP|WEB-RIP|WEB-DL|WEBDL|X264|X265|HEVC)\\s*[\\]\\)]\\s*$",
                0), new m4.f_2("[-_:|.]\\s*(?:4K|UHD|FHD|HD|WEBRIP|WEB-RIP|WEB-DL|WEBDL|X264|X265|HEVC)\\s*$", 0)})
                .iterator();
        while (qualitySuffixes.hasNext()) {
            String replaced = ((m4.f_2) qualitySuffixes.next()).e(current, " ");
            if (!replaced.equals(current)) {
                removedQualityTag = true;
            }
            current = replaced;
        }
        // Removes bracketed text anywhere in the title. The match is non-greedy, so "(a) Title
        // (b)" keeps "Title".
        Pattern bracketed = Pattern.compile("[\\[\\(].*?[\\]\\)]");
        String withoutBrackets = bracketed.matcher(current).replaceAll(" ");
        Pattern qualityTokens = Pattern.compile("(?i)(^|[\\s._\\-:|])(?:4K|UHD|FHD|HD|HDTS|HDCAM|CAM|TS|WEBRIP|WEB-RIP|WEB-DL|WEBDL|HDRIP|BRRIP|BLURAY|DVDRIP|X264|X265|HEVC)(?=$|[\\s._\\-:|])");
        String withoutQuality = qualityTokens.matcher(withoutBrackets).replaceAll(" ");
        // Once a quality tag was found, trailing upper-case words are treated as release tags
        if (!withoutQuality.equals(withoutBrackets) || removedQualityTag) {
            // Removes two or more trailing upper-case words, for example "Title GERMAN DL" becomes
            // "Title".
            Pattern trailingTags = Pattern.compile("\\s+[A-Z][A-Z0-9]+(?:\\s+[A-Z][A-Z0-9]+)+\\s*$");
            withoutQuality = trailingTags.matcher(withoutQuality).replaceAll(" ");
        }
        String cleaned = normalizeTitle(withoutQuality);
        // If cleaning leaves nothing, the normalized original text is returned instead.
        if (m4.h_2.r0(cleaned)) {
            return normalizeTitle(trimmed);
        }
        return cleaned;
    }

    /**
     * Turns separators into single spaces and drops leading symbols. For example,
     * "The.Matrix_Reloaded - 2" becomes "The Matrix Reloaded 2".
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
        return m4.h_2.L0(strReplaceAll2).toString();
    }

    public static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, m4.a_2.a.name());
        } catch (Throwable failure) {
            // The checked encoding exception is rethrown without being wrapped or declared.
            throw rethrow(failure);
        }
    }

    /**
     * A null or blank overview counts as a placeholder. Phrase matching runs on a lowercased copy
     * made with Locale.US, so case does not matter.
     */
    public static boolean isPlaceholderOverview(String str) {
        String strJ0 = str != null ? m4.h_2.L0(str).toString() : null;
        if (strJ0 == null) {
            strJ0 = "";
        }
        if (m4.h_2.r0(strJ0)) {
            return true;
        }
        Locale locale = Locale.US;
        String strK = A.u_2.k(locale, "US", strJ0, locale, "toLowerCase(...)");
        return m4.h_2.g0(strK, "hero was prepared", false) || m4.h_2.g0(strK, "provider movies", false) || m4.h_2.g0(strK, "prepared for provider", false) || m4.h_2.g0(strK, "static vod hero", false) || m4.h_2.g0(strK, "details, trailers, subtitles", false) || m4.h_2.g0(strK, "more information is not available", false) || m4.h_2.g0(strK, "metadata placeholder", false) || m4.h_2.g0(strK, "provider placeholder", false) || m4.h_2.g0(strK, "debug placeholder", false);
    }

    /**
     * Lowercases with Locale.US so the result does not depend on the device locale. Every run of
     * characters outside a-z and 0-9 becomes one space, so "Amélie" gives "am lie". A title
     * written entirely in a non-Latin script becomes blank, and scoreTitleMatch then returns 0.
     */
    public static String normalizeForMatch(String str) {
        Locale locale = Locale.US;
        String strK = A.u_2.k(locale, "US", str, locale, "toLowerCase(...)");
        Pattern patternCompile = Pattern.compile("[^a-z0-9]+");
        String strReplaceAll = patternCompile.matcher(strK).replaceAll(" ");
        Pattern patternCompile2 = Pattern.compile("\\s+");
        String strReplaceAll2 = patternCompile2.matcher(strReplaceAll).replaceAll(" ");
        return m4.h_2.L0(strReplaceAll2).toString();
    }

    public static ParsedTitle parseTitleAndYear(String str, boolean stripLanguageTags) {
        String strJ0 = m4.h_2.L0(str).toString();
        Iterable patterns = YEAR_SUFFIX_PATTERNS;
        l4.g_2 years = l4.k_2.T(R3.m_2.E0(patterns), new YearExtractor(strJ0, 0));
        l4.f_2 yearIterator = new l4.f_2(years);
        Object lastYear = null;
        // The last plausible year found wins
        while (yearIterator.hasNext()) {
            Object next = yearIterator.next();
            int iIntValue = ((Number) next).intValue();
            // Years outside 1900 to 2100 are ignored.
            if (1900 <= iIntValue && iIntValue < 2101) {
                lastYear = next;
            }
        }
        Integer num = (Integer) lastYear;
        // Year text is removed only when a year was accepted. Otherwise the input goes to cleaning
        // unchanged.
        if (num != null) {
            String strJ02 = m4.h_2.L0(str).toString();
            for (m4.f_2 pattern : (Iterable<m4.f_2>) patterns) {
                strJ02 = pattern.e(strJ02, " ");
            }
            Pattern patternCompile = Pattern.compile("\\s+");
            String strReplaceAll = patternCompile.matcher(strJ02).replaceAll(" ");
            String withoutYear = m4.h_2.L0(strReplaceAll).toString();
            if (withoutYear != null) {
                str = withoutYear;
            }
        }
        String strCleanTitle;
        // Before the general cleaning, strips subtitle or dub markers, then quality-region tags
        // such as "4K-DE", then region codes, then German markers. "4K-DE" is handled before the
        // bare region codes.
        if (stripLanguageTags) {
            String trimmed = m4.h_2.L0(str).toString();
            Pattern subtitlePrefix = Pattern.compile("^\\s*(?:MULTI|VOSTFR|VOST|SUBBED|DUBBED|VF|VO|SUB|DUB)(?=\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]|\\s{2,})\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]*\\s*",
                    S1.n_2.m(2));
            String withoutSubtitle = subtitlePrefix.matcher(trimmed).replaceAll("");
            Pattern qualityRegionPrefix = Pattern.compile("^\\s*(?:4K|UHD|FHD|HD)-(?:DE|EN|NL|AR|IR|BE|US|UK|AU|CA|ZA|EX)(?=\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]|\\s{2,})\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]*\\s*",
                    S1.n_2.m(2));
            String withoutQualityRegion = qualityRegionPrefix.matcher(withoutSubtitle).replaceAll("");
            Pattern regionPrefix = Pattern.compile("^\\s*(?:BE|US|UK|AU|CA|ZA|EX|EN|NL|IR|AR)(?=\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]|\\s{2,})\\s*[-_:|\u258e.\\[\\(\u2605\u2606\u2022]*\\s*",
                    S1.n_2.m(2));
            String withoutRegion = regionPrefix.matcher(withoutQualityRegion).replaceAll("");
            Pattern germanPrefix = Pattern.compile("^\\s*(?:GE|DE|GER|German|Deutsch)\\s+", S1.n_2.m(2));
            String withoutGerman = germanPrefix.matcher(withoutRegion).replaceAll("");
            strCleanTitle = cleanTitle(withoutGerman);
        } else {
            strCleanTitle = cleanTitle(str);
        }
        // If cleaning leaves a blank title, the trimmed input is used, so a non-blank input never
        // yields a blank title.
        String title = m4.h_2.r0(strCleanTitle) ? m4.h_2.L0(str).toString() : strCleanTitle;
        return new ParsedTitle(title, num);
    }

    public final String fetchJson(String str) {
        try {
            Throwable lastError = new IOException("TMDB fetch failed");
            int attempt = 0;
            // Makes two attempts, with a 250 ms pause before the second. A non-2xx status, an
            // empty body, a non-JSON body or a transport error each count as a failed attempt. The
            // sleep is outside the per-attempt catch, so an interrupt ends the fetch at once.
            while (attempt < 2) {
                if (attempt > 0) {
                    Thread.sleep(250L);
                }
                try {
                    C2.i requestBuilder = new C2.i();
                    requestBuilder.v(str);
                    requestBuilder.s("Accept", "application/json");
                    // Because gzip is advertised, the body may arrive compressed. It is recognized
                    // by its leading bytes below, not by response headers.
                    requestBuilder.s("Accept-Encoding", "gzip, identity");
                    requestBuilder.s("Connection", "close");
                    requestBuilder.n();
                    D4.g_2 request = requestBuilder.l();
                    w4.w_2 response = ((w4.s_2) httpClient.getValue()).a(request).f();
                    String body;
                    try {
                        int code = response.j;
                        U2.o_2 responseBody = response.m;
                        byte[] bytes = responseBody != null ? responseBody.b() : new byte[0];
                        // The logged URL has the key redacted and is shortened. bodyLen is the raw
                        // byte count before any decompression.
                        Log.d("QSAI_TMDB_SERIES_MAP", "TMDB_FETCH attempt=" + (attempt + 1) + " code=" + code + " bodyLen=" + bytes.length + " url=" + m4.h_2.K0(redactApiKey(str), 60));
                        Log.d("QSAI_TMDB_SERIES_MAP", "TMDB_DIAG_MARKER active bodyLen=" + bytes.length);
                        if (200 > code || code >= 300) {
                            throw new IOException("HTTP " + code);
                        }
                        if (bytes.length == 0) {
                            throw new IOException("Empty body HTTP " + code);
                        }
                        // 0x1f 0x8b is the gzip magic number
                        if (bytes.length >= 2 && bytes[0] == 31 && bytes[1] == -117) {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(new ByteArrayInputStream(bytes)), m4.a_2.a), 8192);
                            try {
                                body = b3.c_2.C(reader);
                            } catch (Throwable readFailure) {
                                b4.b_2.r(reader, readFailure);
                                throw readFailure;
                            }
                            reader.close();
                        } else {
                            body = new String(bytes, m4.a_2.a);
                        }
                        int length = body.length();
                        int index = 0;
                        CharSequence trimmedStart;
                        while (true) {
                            if (index >= length) {
                                trimmedStart = "";
                                break;
                            }
                            if (!b4.a_2.D(body.charAt(index))) {
                                trimmedStart = body.subSequence(index, body.length());
                                break;
                            }
                            index++;
                        }
                        String start = trimmedStart.toString();
                        // Only a body whose first non-whitespace character is { or [ is accepted.
                        // Error pages and other text fail here and are retried.
                        if (!m4.o_2.c0(start, "{", false) && !m4.o_2.c0(start, "[", false)) {
                            String hex = R3.m_2.R0(R3.k_2.A0(bytes), " ", null, null, new ValueMapper(1), 30);
                            Log.w("QSAI_TMDB_SERIES_MAP", "TMDB_BODY_NOT_JSON bodyLen=" + bytes.length + " hex=[" + hex + "] url=" + m4.h_2.K0(redactApiKey(str), 60));
                            throw new IOException("Non-JSON body len=" + bytes.length);
                        }
                    } catch (Throwable failure) {
                        // The response is closed on both the failure path and the success path.
                        b4.b_2.r(response, failure);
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
                String shortMessage = message != null ? m4.h_2.J0(message, 80) : null;
                String shortUrl = m4.h_2.K0(redactApiKey(str), 60);
                LogStringHelper.appendAndLog(new StringBuilder("TMDB_FETCH_ERROR attempt=").append(attempt).append(" error=").append(simpleName)
                        .append(" msg="), shortMessage, " url=", shortUrl, "QSAI_TMDB_SERIES_MAP");
            }
            // Reached only after both attempts fail. The last error then escapes unchecked, and
            // the lookup methods depend on catching Throwable.
            throw lastError;
        } catch (Throwable failure) {
            throw rethrow(failure);
        }
    }

    // Keeps the API key out of logged URLs.
    private static String redactApiKey(String url) {
        return url.replaceAll("api_key=[^&]*", "api_key=REDACTED");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
