/*
 * Serves a small HTTP API and advertises it over DNS-SD for discovery on the local network. A POST
 * to /tv-portal passes its JSON body to portalHandler, and GET /status returns a fixed readiness
 * reply. start binds before it registers, and stop unregisters before it shuts down.
 */
package app.portal

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import fi.iki.elonen.NanoHTTPD
import java.util.HashMap
import org.json.JSONObject

/** Listens on port 18080, or on the port that the system property qsai.assistant.port sets. */
class NsdHttpServer(context: Context, val portalHandler: EpgItem) : NanoHTTPD(Integer.getInteger("qsai.assistant.port", 18080)) {

    /**
     * This reads the same key and default again, so the advertised port matches the bound one
     * unless the property changes between the two reads.
     */
    val port: Int = Integer.getInteger("qsai.assistant.port", 18080)

    init {
        // DefaultAsyncRunner serves each connection on its own thread.
        asyncRunner = DefaultAsyncRunner()
    }

    val nsdManager: NsdManager =
        context.getSystemService(Context.NSD_SERVICE) as NsdManager
    var registrationListener: NsdRegistrationListener? = null

    override fun serve(req: IHTTPSession): Response {
        if (req.method == Method.POST && req.uri == "/tv-portal") {
            return try {
                val files: MutableMap<String, String> = HashMap()
                // parseBody stores a body that is neither form-encoded nor multipart under
                // postData. For any other body the lookup is null and the request gets 400.
                req.parseBody(files)
                
                val jsonStr = files["postData"] ?: return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "Missing payload")
                val payload = JSONObject(jsonStr)
                portalHandler.onPortalReceived(payload)
                newFixedLengthResponse(Response.Status.OK, "application/json", "{\"success\":true,\"message\":\"Portal received successfully\"}")
            } catch (e: Exception) {
                android.util.Log.e("LinksyncServer", "Error parsing payload", e)
                newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Error: ${e.message}")
            }
        }
        
        if (req.method == Method.GET && req.uri == "/status") {
            return newFixedLengthResponse(Response.Status.OK, "application/json", "{\"device\":\"QSAI TV\",\"ready\":true}")
        }

        return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not Found")
    }

    override fun start() {
        // Binds on a non-daemon listener thread and returns once bound; a bind failure is thrown.
        super.start(SOCKET_READ_TIMEOUT, false)
        
        val serviceInfo = NsdServiceInfo().apply {
            serviceName = "QSAI TV Assistant"
            serviceType = "_qsaitvportal._tcp"
            this.port = this@NsdHttpServer.port
        }
        
        // The listener is kept so that stop can unregister it. A registration failure is only
        // logged and leaves HTTP serving up.
        registrationListener = NsdRegistrationListener()
        try {
            nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, registrationListener!!)
        } catch (e: Exception) {
            android.util.Log.e("LinksyncServer", "Failed to start NSD", e)
        }
    }

    override fun stop() {
        // If start never set a listener, only the HTTP server is stopped.
        val listener = registrationListener
        if (listener != null) {
            try {
                nsdManager.unregisterService(listener)
            } catch (e: Exception) {
                android.util.Log.e("LinksyncServer", "Error unregistering service", e)
            }
            registrationListener = null
        }
        super.stop()
    }

}
