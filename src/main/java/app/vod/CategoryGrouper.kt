/*
 * Classifies VOD category names and titles, and supplies small Compose controls and state helpers
 * for the VOD screen. extractLanguage strips a leading VOD/movies prefix once. It then tests
 * several special groups in a fixed order before mapping a leading bracketed or bare word to a
 * short label. cleanTitle removes release-quality tokens and empty brackets from a title. The
 * other members compare and key VodItem values, clear preview state, read the cached mode for the
 * saved portal URL, and draw focusable chips and buttons that are driven by D-pad keys.
 */
package app.vod

import app.blueprint.FilterScope
import app.blueprint.PortalBlueprint
import app.blueprint.PrefixGroupCache
import app.catalog.VodItem
import app.config.AppConfig
import android.util.Log
import androidx.compose.runtime.MutableState
import java.util.regex.Pattern
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The object holds only compiled patterns and functions, with no mutable fields, so its members
 * can be called in any order.
 */
object CategoryGrouper {

    // ================================================================
    // TITLE CLEANING HELPERS
    // ================================================================
    val vodPrefixPattern = Regex("^\\s*(?:video\\s+on\\s+demand|vod|movies)\\b\\s*[-_:|/\\\\]*\\s*", RegexOption.IGNORE_CASE)
    val multiLanguagePattern = Regex("^\\s*(?:multilanguage|multi[\\s-]*language|multi[\\s-]*lang)(?=$|[\\s\\-_:|/\\\\▎])", RegexOption.IGNORE_CASE)
    val albanianTagPattern = Regex("\\[\\s*ALB\\s*\\]")


    @Composable
    fun SelectableChip(
        label: String,
        selected: Boolean,
        textColor: Color,
        idleTextColor: Color,
        strokeColor: Color,
        focusRequester: FocusRequester?,
        onClick: () -> Unit
    ) {
        var focused by remember { mutableStateOf(false) }
        // Focus takes priority over selection, so a chip that is both focused and selected gets
        // the 0.28 alpha fill.
        val bgColor = when {
            focused -> strokeColor.copy(alpha = 0.28f)
            selected -> strokeColor.copy(alpha = 0.18f)
            else -> Color.Transparent
        }
        // The caller's FocusRequester is attached before focusable so it can move focus here.
        // onFocusChanged sits before focusable so it tracks this node's own focus.
        Box(
            modifier = (if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(bgColor)
                .border(1.dp, if (focused || selected) strokeColor else Color.Transparent, RoundedCornerShape(8.dp))
                .onFocusChanged { focused = it.isFocused }
                .focusable()
                .clickable(onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 12.dp)
        ) {
            // Selected or focused chips share the same strong colour and bold weight; all other
            // chips use idleTextColor at medium weight.
            Text(
                label,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = if (selected || focused) textColor else idleTextColor,
                fontWeight = if (selected || focused) FontWeight.Bold else FontWeight.Medium,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }

    @Composable
    fun OptionButton(
        label: String,
        downFocusRequester: FocusRequester,
        focusRequester: FocusRequester?,
        upFocusRequester: FocusRequester,
        leadingFocusRequester: FocusRequester,
        trailingFocusRequester: FocusRequester,
        onNavigateDown: () -> Unit,
        onClick: () -> Unit,
    ) {
        var focused by remember { mutableStateOf(false) }
        val focusedBorder = Color(0xFF4F8DF7)
        val idleBorder = Color(0xFFA9B1C0)
        // The border grows from 1dp to 2dp on focus and switches from the idle grey at 22% alpha
        // to the focused blue.
        Box(
            modifier = Modifier
                .heightIn(min = 26.dp)
                .widthIn(min = 70.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color.Black.copy(alpha = 0.55f))
                .border(
                    if (focused) 2.dp else 1.dp,
                    if (!focused) idleBorder.copy(alpha = 0.22f) else focusedBorder,
                    RoundedCornerShape(14.dp)
                )
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .focusProperties {
                    // Up, left and right go straight to the given requesters instead of the
                    // default focus search; down is handled by the key handler below.
                    up = upFocusRequester
                    left = leadingFocusRequester
                    right = trailingFocusRequester
                }
                .onFocusChanged { focused = it.isFocused }
                .focusable()
                // Down notifies the caller, then moves focus to the given target
                .onPreviewKeyEvent { event ->
                    if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionDown) {
                        // The callback runs before requestFocus, so any state it changes is
                        // already set when the target gains focus.
                        onNavigateDown()
                        downFocusRequester.requestFocus()
                        // Returning true consumes the Down press so the default focus search does
                        // not move focus a second time.
                        true
                    } else {
                        // Every other key passes through, and so does the key-up of Down, which
                        // stays unhandled.
                        false
                    }
                }
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 3.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = label,
                color = Color.White,
                fontSize = 11.sp,
                lineHeight = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                fontWeight = if (focused) FontWeight.Bold else FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * This matches a whole leading word "video on demand", "vod" or "movies", then any run of - _
     * : | / \ separators and spaces. For example, "VOD | English" leaves "English". The \b stops
     * "Vodka" from matching.
     */
    val PREFIX_PATTERN: Pattern = Pattern.compile(
        """^\s*(?:video\s+on\s+demand|vod|movies)\b\s*[-_:|/\\]*\s*""",
        Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
    )
    /**
     * The lookahead needs end of text or a separator, so "Multilanguage ▎ Action" matches but
     * "Multilanguages" does not.
     */
    val MULTILANGUAGE_PATTERN: Pattern = Pattern.compile(
        """^\s*(?:multilanguage|multi[\s-]*language|multi[\s-]*lang)(?=$|[\s\-_:|/\\▎])""",
        Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
    )
    /**
     * This pattern is case-sensitive, and extractLanguage runs it on uppercased text so "[alb]" is
     * caught too. It accepts inner spaces, as in "[ ALB ]".
     */
    val ALBANIAN_TAG_PATTERN: Pattern = Pattern.compile("""\[\s*ALB\s*\]""")

    val LATIN_AMERICA_PATTERN: Pattern = Pattern.compile(
        """^\s*latin\s+america(?=$|[\s\-_:|/\\▎])""",
        Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
    )

    /**
     * "Ex Yu", "EX-YU", "x-yu" and "Ex-Yugoslavia" all match. For the last one, the short
     * alternative fails the lookahead at "g" and the full word is tried instead.
     */
    val EXYU_PATTERN: Pattern = Pattern.compile(
        """^\s*(?:ex[\s-]*y?u|exyu|x-yu|ex[\s-]*yugoslavia)(?=$|[\s\-_:|/\\▎])""",
        Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
    )

    /**
     * Group 1 captures 2 to 12 letters, optionally inside [] or (), followed by end of text or a
     * separator. For "[DE] Action" the group is "DE". A first word of 13 or more letters, such as
     * "International", cannot satisfy the lookahead, so nothing matches.
     */
    val LANGUAGE_TAG_PATTERN: Pattern = Pattern.compile(
        """^\s*(?:[\[(]\s*)?([A-Za-zÀ-ÿ]{2,12}|X-YU)(?:\s*[\])])?\s*(?=$|[\s\-_:|/\\▎])"""
    )

    /**
     * Extracts the language label from the start of a category name
     * ("BG", "EN", "AL", "BR", …). Returns null if no known label is found.
     */
    fun extractLanguage(categoryName: String): String? {
        // Only the first prefix is removed. For example, "VOD: EN Action" becomes "EN Action".
        val trimmed = PREFIX_PATTERN.matcher(categoryName).replaceFirst("").trim()

        // The uppercased copy serves the startsWith tests. The regexes run on the trimmed text,
        // because they are case-insensitive or use an uppercase-only literal.
        val normalizedRaw = trimmed.uppercase()

        // --- Special-cased groups, checked before the generic tag ---

        if (isArabic(trimmed) || normalizedRaw.startsWith("ARAB")) return "Arabic"
        // Arabic is tested first, on script or "ARAB" anywhere, so "EN Arabic Dub" returns
        // "Arabic" ahead of its EN tag. Multilanguage names come next, because the tag below would
        // only capture "MULTI", which maps to nothing.
        if (MULTILANGUAGE_PATTERN.matcher(trimmed).find()) return "Multilanguage"
        // This check is needed because the generic tag would capture only "SOUTH" and return null.
        if (normalizedRaw.startsWith("SOUTH INDIA") || normalizedRaw.startsWith("SOUTH INDIAN")) return "IN"
        // The bracket tag is found anywhere in the name, so "Action [ALB]" gives "AL". The other
        // tests look only at the start of the name.
        if (ALBANIAN_TAG_PATTERN.matcher(normalizedRaw).find() || normalizedRaw.startsWith("ALB") || normalizedRaw.startsWith("ALBAN") || normalizedRaw.startsWith("SHQIP") || normalizedRaw.startsWith("FILMAT")) return "AL"
        if (LATIN_AMERICA_PATTERN.matcher(trimmed).find()) return "LT"
        // This runs before the generic tag, which would read "Ex Yu" as "EX" and find no mapping.
        if (EXYU_PATTERN.matcher(trimmed).find()) return "EX-YU"

        // --- Leading language/country tag mapped to a label ---
        val match = LANGUAGE_TAG_PATTERN.matcher(trimmed)
        // find() still only matches at the start, because the pattern is anchored with ^.
        if (match.find()) {
            // An empty string here falls to the else branch and yields null.
            val extracted = match.group(1)?.uppercase() ?: ""
            // The lookup uses the uppercased capture, so "Deutsch" becomes "DEUTSCH" and maps to
            // "DE". Several spellings share one label, and some labels are words, such as Nordic,
            // Norway, Suomi and Island. A recognised word like "ACTION" gives null.
            return when (extracted) {
                "ISRAEL", "IL" -> "IL"; "PERSIA", "PERSIAN", "PERSIEN", "IRAN", "IR" -> "IR"; "INDIA", "INDIAN", "HINDI", "IN" -> "IN"; "BRASIL", "BRAZIL", "BRASILIEN", "BR" -> "BR"
                "DEUTSCH", "GERMAN", "GERMANY", "GER", "GE", "DE" -> "DE"
                "ENGLISH", "ENG", "EN" -> "EN"
                "FRANCAIS", "FRANÇAIS", "FRENCH", "FR" -> "FR"
                "NORDIC", "SC" -> "Nordic"
                "ESPANOL", "ESPAÑOL", "SPANISH", "ES" -> "ES"
                "PORTUGUES", "PORTUGUÊS", "PORTUGUESE", "PT" -> "PT"
                "ITALIANO", "ITALIAN", "IT" -> "IT"
                "TÜRK", "TURK", "TURKISH", "TR" -> "TR"
                "POLISH", "POLAND", "PL" -> "PL"
                "RUSSIAN", "RUSSIA", "RU" -> "RU"
                "ROMANIAN", "ROMANIA", "RO" -> "RO"
                "GREEK", "GREECE", "GR" -> "GR"
                "BULGARIAN", "BULGARIA", "BG" -> "BG"
                "AR" -> "AR"
                "ALBANIAN", "ALBANIA", "SHQIPTAR", "SHQIP", "ALB", "AL" -> "AL"
                "KURDISH", "KURDISTAN", "KURDISCH", "KU" -> "KU"
                "AFRICAN", "AFRICA", "AF" -> "AF"
                "CHINA", "CHINESE", "CN" -> "CN"
                "JAPAN", "JAPANESE", "JP" -> "JP"
                "KOREA", "KOREAN", "KO" -> "KO"
                "INDONESIA", "INDONESIAN", "ID" -> "ID"
                "MALAYSIA", "MALAYSIAN", "MY" -> "MY"
                "PHILIPPINES", "FILIPINO", "PH" -> "PH"
                "PAKISTAN", "PAKISTANI", "PK" -> "PK"
                "LATIN", "LATINO", "LA", "LT" -> "LT"
                "DENMARK", "DANSK", "DANSKE", "DANISH", "DK" -> "DK"
                "SVENSKA", "SWEDISH", "SWEDEN", "SW" -> "SW"
                "NORGE", "NORSK", "NORWAY", "NORWEGIAN" -> "Norway"
                "SUOMI", "FINLAND", "FINNISH" -> "Suomi"
                "THAILAND", "THAI", "TH" -> "TH"
                "ISLAND", "ICELAND", "ICELANDIC" -> "Island"
                "TURKEY" -> "TR"
                "EXYU", "X-YU" -> "EX-YU"
                "QC" -> "QC"
                "NL" -> "NL" // Dutch

                // Indian Regional Fallbacks
                "TAMIL" -> "IN"
                "TELUGU" -> "IN"
                "MALAYALAM" -> "IN"
                "KANNADA" -> "IN"
                "PUNJABI" -> "IN"
                "BENGALI" -> "IN"
                "BOLLYWOOD" -> "IN"

                else -> null
            }
        }

        // This is reached when the name does not start with a letter tag at all. For example, "4K
        // Movies" starts with a digit and returns null.
        return null
    }

    /**
     * This covers the basic Arabic Unicode block, U+0600 to U+06FF.
     */
    val arabicPattern = Regex("[\\u0600-\\u06FF]")

    /**
     * Worked example: "Dune (2021) HDCAM [ ]" loses HDCAM, then the "[ ]" pair, then the extra
     * spaces, and becomes "Dune (2021)". Quality tokens are removed only as whole words. The
     * bracket pattern also removes mismatched empty pairs such as "(]".
     */
    fun cleanTitle(name: String): String {
        var cleaned = name
        // Remove quality indicators
        cleaned = Pattern.compile(
            "\\b(HDTS|HDCAM|CAM|TS|WEBRIP|WEB-RIP|WEB-DL|WEBDL|HDRIP)\\b",
            Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
        ).matcher(cleaned).replaceAll(" ")
        // Remove empty brackets
        cleaned = Pattern.compile("[\\[\\(]\\s*[\\]\\)]")
            .matcher(cleaned).replaceAll(" ")
        // Collapse whitespace
        cleaned = Pattern.compile("\\s+")
            .matcher(cleaned).replaceAll(" ")
        cleaned = cleaned.trim()
        // Empty input, or a title made only of quality tokens such as "HDCAM", becomes "Movie".
        if (cleaned.isBlank()) cleaned = "Movie"
        return cleaned
    }

    /**
     * This is true for any Arabic-script character, or for "arab" in any letter case anywhere in
     * the text, such as "Arabian Nights".
     */
    fun isArabic(str: String): Boolean =
        arabicPattern.containsMatchIn(str) || str.uppercase().contains("ARAB")

    /**
     * The result depends only on cached data for the saved URL. It is true when restoreFromDisk
     * returns true. Otherwise it is true when the cached mode is CHANNEL_PREFIX, and that second
     * lookup runs only when the first returns false.
     */
    fun isLiveChannel(): Boolean {
        val savedUrl = AppConfig.getSavedUrl()
        return PrefixGroupCache.restoreFromDisk(savedUrl) ||
               PortalBlueprint.loadCachedMode(savedUrl) == FilterScope.CHANNEL_PREFIX
    }

    /**
     * Two nulls are equal, and a single null is unequal. Non-null items compare id and name
     * exactly without trimming, unlike keyToString. So " 42" and "42" give the same key string but
     * are not sameKey.
     */
    fun sameKey(a: VodItem?, b: VodItem?): Boolean =
        if (a == null || b == null) a == b
        else a.id == b.id && a.name == b.name

    /**
     * For example, id " 42 " with name "Dune " gives "42|Dune".
     */
    fun keyToString(item: VodItem) =
        "${item.id.trim()}|${item.name.trim()}"

    @JvmStatic
    fun writeSelected(previewEnabled: MutableState<Boolean>, value: Boolean) { previewEnabled.value = value }

    /** Clears both preview values; the cancel is logged only when one of them was set. */
    @JvmStatic
    fun cancelPreview(previewUrlState: MutableState<String?>, previewSubtitleState: MutableState<String?>, reason: String) {
        // This check runs before the clearing below, since afterwards both values are always null.
        if (previewUrlState.value != null || previewSubtitleState.value != null) {
            Log.d("QSAI_VOD_PREVIEW", "preview cancelled reason=$reason")
        }
        // Both values are cleared every time, so repeated calls are harmless and log nothing after
        // the first one.
        previewUrlState.value = null
        previewSubtitleState.value = null
    }
}
