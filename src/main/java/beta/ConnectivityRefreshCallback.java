/*
 * Network callback that, on each onAvailable, reads the email saved by BetaAccessManager and
 * starts a ClassifySaveJob for it.
 */
package beta;

import android.net.ConnectivityManager;
import android.net.Network;

import e4.Intrinsics;

import m4.h_2;

import n4.C_2;
import n4.K_2;

public final class ConnectivityRefreshCallback extends ConnectivityManager.NetworkCallback {

    // Re-checks the saved account in the background once a network is available.
    @Override
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        String email;
        // Without appContext there is no saved email and nothing starts, since prefs would throw.
        if (BetaAccessManager.appContext == null) {
            email = null;
        } else {
            email = BetaAccessManager.prefs().getString("email", null);
        }
        // Only a non-null email for which h_2.r0 returns false starts the job.
        if (email != null && !h_2.r0(email)) {
            C_2.r(C_2.a(K_2.b), null, new ClassifySaveJob(email, null, 0), 3);
        }
    }

}
