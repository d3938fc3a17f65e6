/*
 * Logs the outcome of a network service discovery registration under one tag: the error code on
 * failure and the service name on success. The two unregistration callbacks only check their
 * argument.
 */
package app.portal;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class NsdRegistrationListener implements NsdManager.RegistrationListener {

    @Override
    public final void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        // checkNotNullParameter throws if the platform passes null, before anything is logged.
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
        Log.e("LinksyncServer", "Service registration failed: " + errorCode);
    }

    @Override
    public final void onServiceRegistered(NsdServiceInfo info) {
        Intrinsics.checkNotNullParameter(info, "NsdServiceInfo");
        Log.d("LinksyncServer", "Service registered: " + info.getServiceName());
    }

    @Override
    public final void onServiceUnregistered(NsdServiceInfo serviceInfo) {
        Intrinsics.checkNotNullParameter(serviceInfo, "arg0");
    }

    @Override
    public final void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
        Intrinsics.checkNotNullParameter(serviceInfo, "serviceInfo");
    }
}
