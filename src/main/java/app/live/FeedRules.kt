package app.live

import app.blueprint.ChannelRules
import java.util.Locale

/*
 * Which shared sport feeds a country's channel list takes in beside its own categories. Each
 * rule names the countries it serves; the feed's category ids are the channel store's lists of
 * the matching rule (South Asian cricket, Arabic cricket, Asian sports, rugby).
 */

private fun code(countryCode: String) = countryCode.trim().uppercase(Locale.ROOT)

/** South Asian cricket feeds. */
object PrimaryFeedRule {
    private val countries = setOf("IN", "PK", "BD", "LK", "AF", "NP")
    fun appliesTo(countryCode: String): Boolean = code(countryCode) in countries
}

/** Arabic cricket feeds. */
object SecondaryFeedRule {
    fun appliesTo(countryCode: String): Boolean = ChannelRules.ARABIC_COUNTRY_CODES.contains(code(countryCode))
}

/** Asian sports feeds. */
object RegionalFeedRule {
    private val countries = setOf("IN", "PK", "BD", "LK", "MY", "SG", "ID", "PH", "TH", "VN", "HK", "CN", "TW", "JP", "KR")
    fun appliesTo(countryCode: String): Boolean = code(countryCode) in countries
}

/** Rugby feeds. */
object ExtendedFeedRule {
    private val countries = setOf("GB", "UK", "IE", "FR", "ZA", "AU", "NZ")
    fun appliesTo(countryCode: String): Boolean = code(countryCode) in countries
}

/** Pan-Arab categories, found by their names, for the Arabic countries. */
object NameMatchedFeedRule {
    private val names = Regex("\\b(ARAB|ARABIC|MENA|BEIN)\\b")
    fun appliesTo(countryCode: String): Boolean = SecondaryFeedRule.appliesTo(countryCode)
    fun matches(categoryName: String): Boolean = names.containsMatchIn(categoryName.uppercase(Locale.ROOT))
}
