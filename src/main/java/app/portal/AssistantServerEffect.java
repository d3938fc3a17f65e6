package app.portal;

import android.content.Context;
import android.util.Log;

public final class AssistantServerEffect implements d4.c_2 {
    public final Context context;
    public final K.a0_2 enabled;
    public final K.a0_2 baseUrl;
    public final K.a0_2 username;
    public final K.a0_2 password;
    public final K.a0_2 portalKey;
    public final K.a0_2 portalType;
    public final K.a0_2 portalName;
    public final K.a0_2 server;

    public AssistantServerEffect(Context context, K.a0_2 enabled, K.a0_2 baseUrl, K.a0_2 username, K.a0_2 password, K.a0_2 portalKey, K.a0_2 portalType, K.a0_2 portalName, K.a0_2 server) {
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
    public final Object a(Object obj) {
        Context appContext = this.context;
        K.a0_2 baseUrl$delegate = this.baseUrl;
        K.a0_2 username$delegate = this.username;
        K.a0_2 password$delegate = this.password;
        K.a0_2 portalKey$delegate = this.portalKey;
        K.a0_2 portalType$delegate = this.portalType;
        K.a0_2 portalName$delegate = this.portalName;
        e4.j_2.e((K.G_2) obj, "$this$DisposableEffect");
        K.a0_2 enabled = this.enabled;
        if (((Boolean) enabled.getValue()).booleanValue()) {
            try {
                // The server is stored before start() runs. If start() throws, the failure is only
                // logged and the unstarted instance stays in state. If the constructor throws, the
                // state is left unchanged.
                this.server.setValue(new NsdHttpServer(appContext, new ProfileSettingsLambda(baseUrl$delegate, username$delegate, password$delegate, portalKey$delegate, portalType$delegate, portalName$delegate, enabled)));
                NsdHttpServer nsdHttpServer = (NsdHttpServer) this.server.getValue();
                // Reads the server back from state rather than keeping a local reference.
                if (nsdHttpServer != null) {
                    nsdHttpServer.start();
                }
            } catch (Exception e) {
                Log.e("AddPortalScreen", "Failed to start Assistant server", e);
            }
        } else {
            NsdHttpServer nsdHttpServer2 = (NsdHttpServer) this.server.getValue();
            if (nsdHttpServer2 != null) {
                nsdHttpServer2.stop();
            }
            this.server.setValue(null);
        }
        // Both branches return the same disposer, which is built on the shared server state.
        return new PlayerReleaser(this.server, 0);
    }
}
