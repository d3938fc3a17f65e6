/*
 * Holds an OkHttpClient that follows redirects, retries connection failures and adds the
 * SubtitleHostSetting interceptor. It builds GET requests with fixed User-Agent, Accept and
 * Accept-Language headers. It also keeps shared regexes for zip links, embedded __NEXT_DATA__
 * JSON, years, separators, whitespace, lower-to-upper case boundaries and a short leading prefix.
 * All patterns are compiled once in the static block and shared by every instance.
 */
package app.subtitle;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.Set;
import java.util.regex.Pattern;

public final class SubtitleScraper {
    public static final Regex yearPattern;
    /**
     * Captures an https .zip URL on the subtitle download host; the lazy match stops at the first
     * .zip and never crosses a quote, angle bracket or whitespace.
     */
    public static final Regex subtitleZipUrlPattern = new Regex("(https://dl\\.subdl\\.com/subtitle/[^\"'<>\\s]+?\\.zip)");
    /**
     * Captures the value of a JSON "link" field ending in .zip, without the surrounding quotes.
     */
    public static final Regex jsonZipLinkPattern = new Regex("\"link\":\"([^\"]+?\\.zip)\"");
    public static final Regex nextDataPattern;
    public static final Regex camelCasePattern;
    public static final Regex separatorPattern;
    public static final Regex whitespacePattern;
    public static final Regex languagePrefixPattern;
    public final OkHttpClient client;

    static {
        // The options are ORed into one flag mask so the pattern can be compiled with
        // java.util.regex. DOT_MATCHES_ALL lets (.*?) span line breaks inside the script body.
        Set<RegexOption> set = SetsKt.setOf(RegexOption.DOT_MATCHES_ALL);
        int elementHash = 0;
        for (RegexOption value : set) {
            elementHash |= value.getValue();
        }
        Pattern pattern = Pattern.compile("<script id=\"__NEXT_DATA__\" type=\"application/json\">(.*?)</script>", elementHash);
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        nextDataPattern = new Regex(pattern);
        // Matches a leading token of 2 or 3 letters followed by '-', '_' or '.', with optional
        // spaces around it; for example, "en - Movie" matches "en - ".
        languagePrefixPattern = new Regex("^[A-Za-z]{2,3}\\s*[-_.]\\s*");
        // Matches 1900 to 2099 as whole words: it finds 2019 in "Film.2019" but nothing in
        // "12019".
        yearPattern = new Regex("\\b(?:19|20)\\d{2}\\b");
        separatorPattern = new Regex("[._-]+");
        whitespacePattern = new Regex("\\s+");
        // Captures a lowercase letter and the uppercase letter after it, for example "eA" in
        // "TheAvengers".
        camelCasePattern = new Regex("([a-z])([A-Z])");
    }

    public SubtitleScraper() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(new SubtitleHostSetting());
        client = builder.build();
    }

    public static Request buildRequest(String url) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.get();
        builder.header("User-Agent", "QSAI-TV/1.0 (Android TV; ExoPlayer)");
        builder.header("Accept", "text/html,application/json");
        builder.header("Accept-Language", "en-US,en;q=0.9");
        return builder.build();
    }
}
