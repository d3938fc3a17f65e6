package app.vod

import android.util.Log
import app.stalker.StalkerSessionHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
                Success(StalkerSessionHolder.getSession().createVodLink(cmd))
            } catch (e: Exception) {
                Log.w("TVAPP_VOD", "VOD_STALKER_RESOLVE_ERROR id=$id portal=$portalKey base=$baseUrl err=${e.message}")
                Failure(0, e.message, null)
            }
        }
}

val stalkerService = StalkerService()
