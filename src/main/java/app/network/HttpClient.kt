package app.network

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Plain GET over OkHttp. A transport failure or a non-2xx status throws IOException; otherwise
 * the body and the URL that finally answered are returned.
 */
class HttpClient {
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    fun get(url: String, headers: Map<String, String>?): HttpResponse {
        val builder = Request.Builder().url(url)
        headers?.forEach { (name, value) -> builder.header(name, value) }
        client.newCall(builder.build()).execute().use { response ->
            val body = response.body?.string() ?: ""
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for ${response.request.url.host}")
            }
            return HttpResponse(response.code, body, response.request.url.toString())
        }
    }

    companion object {
        @JvmField
        val instance = HttpClient()

        /** Requests the URL at the given IP, sending the original host in the Host header. */
        @JvmStatic
        fun getViaIp(url: String, ip: String): HttpResponse {
            val parsed = url.toHttpUrl()
            val host = if (parsed.port == okhttp3.HttpUrl.defaultPort(parsed.scheme)) parsed.host else "${parsed.host}:${parsed.port}"
            val viaIp = parsed.newBuilder().host(ip).build().toString()
            return instance.get(viaIp, mapOf("Host" to host))
        }
    }
}
