/*
 * Runs as a Compose DisposableEffect body that starts or stops a local NsdHttpServer depending on
 * the enabled state. When enabled, it builds a new server around a ProfileSettingsLambda that
 * holds the portal form's state holders, stores it in the shared server state and starts it. When
 * disabled, it stops whatever server that state holds and clears it. Each run returns a
 * PlayerReleaser built on the same server state as the effect's dispose result.
 */
package app.portal;

import android.content.Context;
import android.util.Log;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AssistantServerEffect implements Function1 {
    public final Context context;
    public final MutableState enabled;
    public final MutableState baseUrl;
    public final MutableState username;
    public final MutableState password;
    public final MutableState portalKey;
    public final MutableState portalType;
    public final MutableState portalName;
    public final MutableState server;

    public AssistantServerEffect(Context context, MutableState enabled, MutableState baseUrl, MutableState username, MutableState password, MutableState portalKey, MutableState portalType, MutableState portalName, MutableState server) {
        this.context = context;
        this.enabled = enabled;
        this.baseUrl = baseUrl;
        this.username = username;
        this.password = password;
        this.portalKey = portalKey;
        this.portalType = portalType;
        this.portalName = portalName;
        this.server = server;
    }

    @Override
    public final Object invoke(Object obj) {
        Context appContext = this.context;
        MutableState baseUrl$delegate = this.baseUrl;
        MutableState username$delegate = this.username;
        MutableState password$delegate = this.password;
        MutableState portalKey$delegate = this.portalKey;
        MutableState portalType$delegate = this.portalType;
        MutableState portalName$delegate = this.portalName;
        // The receiver must be a non-null DisposableEffectScope, and this check happens before any
        // server work starts.
        Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
        MutableState enabled = this.enabled;
        if (((Boolean) enabled.getValue()).booleanValue()) {
            try {
                // The state holders themselves, including enabled, are handed over rather than
                // their current values.
                this.server.setValue(new NsdHttpServer(appContext, new ProfileSettingsLambda(portalType$delegate, portalName$delegate, baseUrl$delegate, username$delegate, password$delegate, portalKey$delegate, enabled)));
                // The new server is read back from the shared state and null-checked before start
                // is called.
                NsdHttpServer nsdHttpServer = (NsdHttpServer) this.server.getValue();
                if (nsdHttpServer != null) {
                    nsdHttpServer.start();
                }
            } catch (Exception e) {
                // Any exception from construction or start is logged and swallowed, so the effect
                // still returns its release object. The server state may then hold a server whose
                // start failed.
                Log.e("AddPortalScreen", "Failed to start Assistant server", e);
            }
        } else {
            // The server is stopped before the state is cleared so the running server is not left
            // without a reference.
            NsdHttpServer nsdHttpServer2 = (NsdHttpServer) this.server.getValue();
            if (nsdHttpServer2 != null) {
                nsdHttpServer2.stop();
            }
            this.server.setValue(null);
        }
        return new PlayerReleaser(this.server, 0);
    }
}
