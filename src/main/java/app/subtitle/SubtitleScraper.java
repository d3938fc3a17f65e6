package app.subtitle;

import C2.i;

import S1.n_2;

import e4.j_2;

import app.portal.util.a_2;

import m4.f_2;
import m4.g_2;

import w4.r_2;
import w4.s_2;

import java.util.Set;
import java.util.regex.Pattern;

public final class SubtitleScraper {
    public static final f_2 yearPattern;
    /**
     * The lazy +? stops at the first ".zip", and excluding quotes, angle brackets and whitespace
     * keeps a match inside one attribute value.
     */
    public static final f_2 subtitleZipUrlPattern = new f_2("(https://dl\\.subdl\\.com/subtitle/[^\"'<>\\s]+?\\.zip)");
    public static final f_2 jsonZipLinkPattern = new f_2("\"link\":\"([^\"]+?\\.zip)\"");
    public static final f_2 nextDataPattern;
    public static final f_2 camelCasePattern;
    public static final f_2 separatorPattern;
    public static final f_2 whitespacePattern;
    public static final f_2 languagePrefixPattern;
    public final s_2 client;

    static {
        // The flag bits are OR-ed into one int for Pattern.compile; with dot-matches-all, the lazy
        // group can capture JSON that spans line breaks.
        Set<g_2> set = (Set<g_2>) a_2.W(g_2.DOT_MATCHES_ALL);
        int elementHash = 0;
        for (g_2 value : set) {
            elementHash |= value.g;
        }
        Pattern pattern = Pattern.compile("<script id=\"__NEXT_DATA__\" type=\"application/json\">(.*?)</script>", n_2.m(elementHash));
        j_2.d(pattern, "compile(...)");
        nextDataPattern = new f_2(pattern);
        languagePrefixPattern = new f_2("^[A-Za-z]{2,3}\\s*[-_.]\\s*");
        // Matches a whole-word year from 1900 to 2099, such as "2011" in "Show.2011.S01". It does
        // not match "20115".
        yearPattern = new f_2("\\b(?:19|20)\\d{2}\\b");
        separatorPattern = new f_2("[._-]+");
        whitespacePattern = new f_2("\\s+");
        // The two groups keep both letters of each lower-to-upper boundary, such as "e" and "O" in
        // "TheOffice".
        camelCasePattern = new f_2("([a-z])([A-Z])");
    }

    public SubtitleScraper() {
        r_2 builder = new r_2();
        builder.h = true;
        builder.i = true;
        builder.f = true;
        client = new s_2(builder);
    }

    public static D4.g_2 buildRequest(String url) {
        i builder = new i();
        builder.v(url);
        builder.n();
        builder.j("User-Agent", "QSAI-TV/1.0 (Android TV; ExoPlayer)");
        builder.j("Accept", "text/html,application/json");
        builder.j("Accept-Language", "en-US,en;q=0.9");
        return builder.l();
    }
}
