package app.vod

import android.util.Log
import app.stalker.StalkerClient
import app.stalker.StalkerSessionHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A Stalker portal's movie link: launchVodPlayer asks it for the stream URL of a movie's command
 * (create_link of type vod, through the portal's session) when none is cached for the movie.
 */
class StalkerService {
    sealed class Result
    class Success(val value: String) : Result()
    class Failure(val httpCode: Int, val message: String?, val raw: String?) : Result()

    suspend fun resolveVodStreamUrl(cmd: String, baseUrl: String, portalKey: String, id: String): Result =
        withContext(Dispatchers.IO) {
            try {
                val clean = StalkerClient.cleanCommand(cmd)
                if (clean.startsWith("http://") || clean.startsWith("https://")) {
                    return@withContext Success(clean)
                }
                val reply = StalkerClient.unwrapPayload(
                    StalkerSessionHolder.getSession().requestWithReauth(
                        mapOf(
                            "type" to "vod", "action" to "create_link", "cmd" to clean, "series" to "",
                            "forced_storage" to "false", "disable_ad" to "false", "download" to "false",
                            "JsHttpRequest" to "1-xml"
                        )
                    )
                )
                val link = (reply as? JSONObject)?.let { StalkerClient.cleanCommand(it.optString("cmd").ifBlank { it.optString("url") }) }
                if (link.isNullOrBlank()) Failure(0, "Empty Stalker movie URL for $id", reply?.toString()) else Success(link)
            } catch (e: Exception) {
                Log.w("TVAPP_VOD", "VOD_STALKER_RESOLVE_ERROR id=$id portal=$portalKey base=$baseUrl err=${e.message}")
                Failure(0, e.message, null)
            }
        }
}

val stalkerService = StalkerService()
