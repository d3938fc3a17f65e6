package app.vod

import app.blueprint.FilterScope
import app.blueprint.PortalBlueprint
import app.blueprint.PrefixGroupCache
import app.catalog.VodItem
import app.config.AppConfig
import java.util.regex.Pattern

object CategoryGrouper {

    val PREFIX_PATTERN: Pattern = Pattern.compile(
        """^\s*(?:video\s+on\s+demand|vod|movies)\b\s*[-_:|/\\]*\s*""",
        Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
    )
    val MULTILANGUAGE_PATTERN: Pattern = Pattern.compile(
        """^\s*(?:multilanguage|multi[\s-]*language|multi[\s-]*lang)(?=$|[\s\-_:|/\\▎])""",
        Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
    )
    /**
     * Matches anywhere in the name, not only at its start. It runs on the uppercased text, so
     * "[alb]" also counts.
     */
    val ALBANIAN_TAG_PATTERN: Pattern = Pattern.compile("""\[\s*ALB\s*\]""")

    val LATIN_AMERICA_PATTERN: Pattern = Pattern.compile(
        """^\s*latin\s+america(?=$|[\s\-_:|/\\▎])""",
        Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
    )

    val EXYU_PATTERN: Pattern = Pattern.compile(
        """^\s*(?:ex[\s-]*u|exyu|x-yu|ex[\s-]*yugoslavia)(?=$|[\s\-_:|/\\▎])""",
        Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
    )

    /**
     * A tag of 2 to 12 letters, optionally bracketed, must end at the end of the name, whitespace
     * or a separator, so "ENGLISH Movies" yields "ENGLISH", not "EN".
     */
    val LANGUAGE_TAG_PATTERN: Pattern = Pattern.compile(
        """^\s*(?:[\[(]\s*)?([A-Za-zÀ-ÿ]{2,12}|X-YU)(?:\s*[\])])?\s*(?=$|[\s\-_:|/\\▎])"""
    )

    /**
     * Extracts the language label from the start of a category name
     * ("BG", "EN", "AL", "BR", …). Returns null if no known label is found.
     */
    fun extractLanguage(categoryName: String): String? {
        // Strips a leading "VOD", "Movies" or "Video on demand" and any separators, so "VOD | EN
        // Action" is tested as "EN Action".
        val trimmed = PREFIX_PATTERN.matcher(categoryName).replaceFirst("").trim()

        // uppercase() ignores the device locale, so accented tags such as "FRANÇAIS" keep their
        // letters for the table.
        val normalizedRaw = trimmed.uppercase()

        // --- Special-cased groups, checked before the generic tag ---

        if (isArabic(trimmed) || normalizedRaw.startsWith("ARAB")) return "Arabic"
        if (MULTILANGUAGE_PATTERN.matcher(trimmed).find()) return "Multilanguage"
        // Needed because the generic tag would capture only "SOUTH", which has no entry and gives
        // null.
        if (normalizedRaw.startsWith("SOUTH INDIA") || normalizedRaw.startsWith("SOUTH INDIAN")) return "IN"
        if (ALBANIAN_TAG_PATTERN.matcher(normalizedRaw).find() || normalizedRaw.startsWith("ALB") || normalizedRaw.startsWith("ALBAN") || normalizedRaw.startsWith("SHQIP") || normalizedRaw.startsWith("FILMAT")) return "AL"
        if (LATIN_AMERICA_PATTERN.matcher(trimmed).find()) return "LT"
        // Must run before the generic tag, which would capture just "EX" from "EX-YU" and return
        // null.
        if (EXYU_PATTERN.matcher(trimmed).find()) return "EX-YU"

        // --- Leading language/country tag mapped to a label ---
        val match = LANGUAGE_TAG_PATTERN.matcher(trimmed)
        if (match.find()) {
            val extracted = match.group(1)?.uppercase() ?: ""
            // Labels are not all two-letter codes; some groups map to names like "Nordic" or
            // "Norway".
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

        // An empty name, no leading tag, or an unlisted tag all give null.
        return null
    }

    val arabicPattern = Regex("[\\u0600-\\u06FF]")

    /**
     * Tags are stripped before empty brackets so that "Dune [HDRIP]" first becomes "Dune [ ]" and
     * then "Dune". A title made only of tags, like "[CAM]", ends up blank and falls back to
     * "Movie".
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
        if (cleaned.isBlank()) cleaned = "Movie"
        return cleaned
    }

    /**
     * Either an Arabic-block character or the letters ARAB anywhere, in any case, is enough. So
     * "Arabic Films" and "Parable" both match.
     */
    fun isArabic(str: String): Boolean =
        arabicPattern.containsMatchIn(str) || str.uppercase().contains("ARAB")

    /**
     * Because || short-circuits, the cached portal mode is only read when restoreFromDisk returns
     * false.
     */
    fun isLiveChannel(): Boolean {
        val savedUrl = AppConfig.getSavedUrl()
        return PrefixGroupCache.restoreFromDisk(savedUrl) ||
               PortalBlueprint.loadCachedMode(savedUrl) == FilterScope.CHANNEL_PREFIX
    }

    /**
     * Two nulls count as equal and one null never matches. Otherwise id and name are compared
     * exactly, without the trimming keyToString applies.
     */
    fun sameKey(a: VodItem?, b: VodItem?): Boolean =
        if (a == null || b == null) a == b
        else a.id == b.id && a.name == b.name

    /**
     * Both parts are trimmed, so id " 12 " and name "Up " give "12|Up".
     */
    fun keyToString(item: VodItem) =
        "${item.id.trim()}|${item.name.trim()}"
}
