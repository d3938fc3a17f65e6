package app.live

import app.channels.ChannelGroups
import java.util.Locale

/** A category belongs to a country when its group title parses to that country's code. */
object CountryCategoryMatcher {
    fun matches(categoryName: String, countryCode: String): Boolean {
        val parsed = ChannelGroups.parseGroup(categoryName) ?: return false
        return !parsed.isVip && parsed.countryCode.trim().uppercase(Locale.ROOT) == countryCode.trim().uppercase(Locale.ROOT)
    }
}
