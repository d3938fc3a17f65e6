/*
 * Fills a portal profile form from a JSON object. The type, name, URL, username, password and MAC
 * states are set in turn. Then, after 500 ms, a MainThreadTask built with 7 and the completion
 * state is posted to the main looper. The same work runs whether it arrives through invoke or
 * through the EpgItem callback onPortalReceived.
 */
package app.portal;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.dispatch.MainThreadTask;
import app.model.PortalType;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ProfileSettingsLambda implements Function1, EpgItem {
    // 0: profile import from JSON, 1: episode focus change, 2: beta email submit
    public final int kind;
    public final MutableState typeState;
    public final Object nameState;
    public final Object urlState;
    public final Object usernameState;
    public final Object passwordState;
    public final Object macState;
    public final Object completion;

    /**
     * This is the only constructor, and it always sets kind 0. Each Object field receives a
     * MutableState that invoke casts back.
     */
    public ProfileSettingsLambda(MutableState typeState, MutableState nameState, MutableState urlState, MutableState usernameState, MutableState passwordState, MutableState macState, MutableState completion) {
        this.kind = 0;
        this.typeState = typeState;
        this.nameState = nameState;
        this.urlState = urlState;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
        this.macState = macState;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                JSONObject json = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(json, "json");
                // Only the exact string "STALKER" selects PortalType.STALKER. A missing type,
                // "API", "stalker" or any other text gives PortalType.API.
                this.typeState.setValue(Intrinsics.areEqual(json.optString("type", "API"), "STALKER") ? PortalType.STALKER : PortalType.API);
                ((MutableState) this.nameState).setValue(json.optString("name", ""));
                ((MutableState) this.urlState).setValue(json.optString("url", ""));
                ((MutableState) this.usernameState).setValue(json.optString("username", ""));
                ((MutableState) this.passwordState).setValue(json.optString("password", ""));
                ((MutableState) this.macState).setValue(json.optString("mac", ""));
                // Missing keys leave their fields as empty strings through the optString defaults.
                // The delayed task is posted only after every state is set, and it runs on the
                // main looper's thread whichever thread called invoke.
                new Handler(Looper.getMainLooper()).postDelayed(new MainThreadTask(7, (MutableState) this.completion), 500L);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final void onPortalReceived(JSONObject json) {
        // Delegates to invoke so both entry points share the same JSON handling.
        invoke(json);
    }
}
