package app.prefs

import android.content.Context
import app.config.AppConfig
import java.net.URI

/**
 * Remembers, per configured portal base URL, the base that last answered (after a redirect, or
 * an IP reached through the DNS fallback), in the "qsai_server_urls" preferences.
 */
object ServerUrlStore {
    private const val PREFS = "qsai_server_urls"

    /** Stores the base of a URL that just answered, under the current portal's base URL. */
    @JvmStatic
    fun saveWorkingUrl(context: Context, url: String?) {
        val working = extractBaseUrl(url ?: "") ?: return
        val key = extractBaseUrl(AppConfig.baseUrl ?: "") ?: return
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, working).apply()
    }

    /** The working base stored for a configured base (blank: the current portal's), or "". */
    @JvmStatic
    fun getResolvedBaseUrl(context: Context, baseUrl: String?): String {
        val key = extractBaseUrl(baseUrl?.takeIf { it.isNotBlank() } ?: AppConfig.baseUrl ?: "") ?: return ""
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "") ?: ""
    }

    /**
     * scheme://host[:port] and any path before the API part (player_api.php, /live/, timeshift),
     * without a trailing slash; null for a string with no scheme or host.
     */
    @JvmStatic
    fun extractBaseUrl(url: String): String? {
        val uri = runCatching { URI(url.trim()) }.getOrNull() ?: return null
        val scheme = uri.scheme ?: return null
        val host = uri.host ?: return null
        var path = uri.path ?: ""
        for (marker in listOf("/player_api.php", "/live/", "/streaming/timeshift/", "/timeshift/")) {
            val at = path.indexOf(marker, ignoreCase = true)
            if (at >= 0) path = path.substring(0, at)
        }
        val port = if (uri.port != -1) ":" + uri.port else ""
        return "$scheme://$host$port${path.trimEnd('/')}"
    }
}
