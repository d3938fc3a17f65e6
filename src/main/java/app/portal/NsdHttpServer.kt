package app.portal

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import P3.a_2
import P3.e_2
import P3.h_2
import P3.k_2
import P3.l_2
import java.net.ServerSocket
import java.util.ArrayList
import java.util.HashMap
import java.util.logging.Level
import org.json.JSONObject

class NsdHttpServer(context: Context, val portalHandler: EpgItem) : l_2() {

    val port: Int = 18080

    init {
        c = C4.a_2(3)
    }

    val nsdManager: NsdManager =
        context.getSystemService(Context.NSD_SERVICE) as NsdManager
    var registrationListener: NsdRegistrationListener? = null

    override fun f(req: e_2): P3.i {
        // Method code 3 is POST
        if (req.g == 3 && req.f == "/tv-portal") {
            return try {
                val files: MutableMap<String, String> = HashMap()
                req.g(files)
                
                val jsonStr = files["postData"] ?: return l_2.c(h_2.BAD_REQUEST, "text/plain", "Missing payload")
                val payload = JSONObject(jsonStr)
                portalHandler.onPortalReceived(payload)
                l_2.c(h_2.OK, "application/json", "{\"success\":true,\"message\":\"Portal received successfully\"}")
            } catch (e: Exception) {
                android.util.Log.e("LinksyncServer", "Error parsing payload", e)
                l_2.c(h_2.INTERNAL_ERROR, "text/plain", "Error: ${e.message}")
            }
        }
        
        // Method code 1 is GET
        if (req.g == 1 && req.f == "/status") {
            return l_2.c(h_2.OK, "application/json", "{\"device\":\"QSAI TV\",\"ready\":true}")
        }

        return l_2.c(h_2.NOT_FOUND, "text/plain", "Not Found")
    }

    override fun g() {
        a = ServerSocket()
        a.reuseAddress = true
        val listenerRunner = k_2(this)
        b = Thread(listenerRunner).apply {
            isDaemon = false
            name = "NanoHttpd Main Listener"
            start()
        }
        
        // Wait until the listener has bound or failed
        while (!listenerRunner.h && listenerRunner.g == null) {
            try {
                Thread.sleep(10L)
            } catch (ignore: Throwable) {
            }
        }
        if (listenerRunner.g != null) {
            throw listenerRunner.g!!
        }
        
        val serviceInfo = NsdServiceInfo().apply {
            serviceName = "QSAI TV Assistant"
            serviceType = "_qsaitvportal._tcp"
            this.port = this@NsdHttpServer.port
        }
        
        registrationListener = NsdRegistrationListener()
        try {
            nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, registrationListener!!)
        } catch (e: Exception) {
            android.util.Log.e("LinksyncServer", "Failed to start NSD", e)
        }
    }

    override fun h() {
        val listener = registrationListener
        if (listener != null) {
            try {
                nsdManager.unregisterService(listener)
            } catch (e: Exception) {
                android.util.Log.e("LinksyncServer", "Error unregistering service", e)
            }
            registrationListener = null
        }
        try {
            l_2.d(a)
            for (ti in ArrayList(c.i as List<*>)) {
                ti as a_2
                l_2.d(ti.g)
                l_2.d(ti.h)
            }
            b?.join()
        } catch (e: Exception) {
            l_2.g.log(Level.SEVERE, "Could not stop all connections", e)
        }
    }

}
