package app.network

import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Plain GET over OkHttp. A transport failure or a non-2xx status throws IOException; otherwise
 * the body and the URL that finally answered are returned.
 */
class HttpClient(
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build(),
) {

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

        /**
         * Requests the URL at the given IP, sending the original host in the Host header. An https
         * URL keeps its host, so TLS sends it and checks the certificate for it; only the host's
         * address lookup answers with the IP.
         */
        @JvmStatic
        fun getViaIp(url: String, ip: String): HttpResponse {
            val parsed = url.toHttpUrl()
            if (parsed.isHttps) {
                val pinned = instance.client.newBuilder()
                    .dns(object : Dns {
                        override fun lookup(hostname: String): List<InetAddress> =
                            if (hostname == parsed.host) listOf(InetAddress.getByName(ip)) else Dns.SYSTEM.lookup(hostname)
                    })
                    .build()
                return HttpClient(pinned).get(url, null)
            }
            val host = if (parsed.port == okhttp3.HttpUrl.defaultPort(parsed.scheme)) parsed.host else "${parsed.host}:${parsed.port}"
            val viaIp = parsed.newBuilder().host(ip).build().toString()
            return instance.get(viaIp, mapOf("Host" to host))
        }
    }
}
