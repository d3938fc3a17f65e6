package app.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import app.model.PortalType;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AssistantServerTest {
    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build();
    private final MutableState enabled = state(true), url = state(""), user = state(""), pass = state(""), mac = state(""),
            type = state(PortalType.API), name = state(""), server = state(null);
    private DisposableEffectResult disposer;
    private String base;

    @Before
    public void startAssistant() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("qsai.assistant.port", String.valueOf(free.getLocalPort()));
            base = "http://127.0.0.1:" + free.getLocalPort();
        }
        Context context = RuntimeEnvironment.getApplication();
        disposer = (DisposableEffectResult) new AssistantServerEffect(context, enabled, url, user, pass, mac, type, name, server)
                .invoke(new DisposableEffectScope());
    }

    @After
    public void stopAssistant() {
        disposer.dispose();
        assertNull(server.getValue());
    }

    @Test
    public void postedPortalFillsTheFormAndEndsTheAssistant() throws Exception {
        assertEquals("{\"device\":\"QSAI TV\",\"ready\":true}", call(new Request.Builder().url(base + "/status"), 200));
        post("{\"type\":\"STALKER\",\"name\":\"Lounge\",\"url\":\"http://portal.example:8080/c/\",\"mac\":\"00:1A:79:00:00:01\"}", 200);
        assertEquals(PortalType.STALKER, type.getValue());
        assertEquals("Lounge", name.getValue());
        assertEquals("http://portal.example:8080/c/", url.getValue());
        assertEquals("", user.getValue());
        assertEquals("00:1A:79:00:00:01", mac.getValue());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(false, enabled.getValue());
    }

    @Test
    public void badPayloadChangesNothing() throws Exception {
        post("", 400);
        post("{\"type\":", 500);
        assertEquals(PortalType.API, type.getValue());
        assertEquals("", url.getValue());
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(true, enabled.getValue());
    }

    private void post(String json, int code) throws Exception {
        call(new Request.Builder().url(base + "/tv-portal").post(RequestBody.create(json, MediaType.get("application/json"))), code);
    }

    private String call(Request.Builder request, int code) throws Exception {
        try (Response response = client.newCall(request.build()).execute()) {
            assertEquals(code, response.code());
            return response.body().string();
        }
    }

    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
