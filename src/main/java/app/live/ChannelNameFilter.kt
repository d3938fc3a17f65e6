package app.live

/**
 * Names the channel lists leave out (separator rows such as "##### NEWS #####" or "----"), and
 * the quality-variant suffix by which "Sport 1 HD" is a variant of "Sport 1".
 */
object ChannelNameFilter {
    private val separator = Regex("^[\\s#*=~_\\-|.]*$|^\\s*[#*=~]{2,}.*[#*=~]{2,}\\s*$")

    val variantPattern = Regex("\\s*[\\[(]?\\b(SD|HD|FHD|UHD|4K|HEVC|H265)\\b[\\])]?\\s*$", RegexOption.IGNORE_CASE)

    fun isHidden(name: String): Boolean = separator.matches(name)
}
