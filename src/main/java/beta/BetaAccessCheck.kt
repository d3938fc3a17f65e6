package beta

import android.content.Context
import android.provider.Settings
import com.quaratix.tv.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The beta-access check of an email: asks the beta-access server (POST <server>/access with the
 * email and the device id). An active, expired or suspended account is stored in the signed cache
 * (BetaAccessManager); a refusal gives EMAIL_NOT_FOUND or PENDING_APPROVAL. Without a network the
 * signed cache answers (seven days' grace), else NETWORK_ERROR.
 */
object BetaAccessCheck {
    /** The server's URL: a setting, the string beta_access_server_url unless set here. */
    @JvmStatic
    @Volatile
    var serverUrl: String? = null

    suspend fun check(context: Context, email: String): BetaAccessInfo = withContext(Dispatchers.IO) {
        val base = (serverUrl ?: context.getString(R.string.beta_access_server_url)).trimEnd('/')
        val device = Settings.Secure.getString(context.contentResolver, "android_id") ?: "unknown_device"
        val body = JSONObject().put("email", email).put("device", device).toString()
        val request = Request.Builder().url("$base/access").post(body.toRequestBody("application/json".toMediaType())).build()
        try {
            BetaAccessManager.httpClient.newCall(request).execute().use { response ->
                val json = JSONObject(response.body?.string().orEmpty().ifBlank { "{}" })
                when (val status = json.optString("status")) {
                    "active", "expired", "suspended" -> {
                        fun time(key: String) = if (json.has(key)) json.optLong(key) else null
                        val serverTime = time("server_time") ?: System.currentTimeMillis()
                        val info = BetaAccessManager.buildAccessInfo(email, true, status, time("access_expires_at"), time("trial_start_date"),
                            time("trial_end_date"), json.optBoolean("feedback_submitted"), false, serverTime)
                        BetaAccessManager.saveToCache(info, serverTime)
                        info
                    }
                    "pending" -> BetaAccessInfo(AccessResult.PENDING_APPROVAL, email, 256)
                    else -> BetaAccessInfo(AccessResult.EMAIL_NOT_FOUND, email, 256)
                }
            }
        } catch (e: IOException) {
            BetaAccessManager.loadAccessInfo(email)
        }
    }
}
