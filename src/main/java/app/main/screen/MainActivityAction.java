/*
 * A no-argument callback that runs one of three fixed actions on the main activity, picked by the
 * id given at construction, and reports the outcome through one shared state.
 */
package app.main.screen;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.language.Language;
import app.playback2.LivePlaybackController;

import com.quaratix.tv.MainActivity;
import com.quaratix.tv.login.PortalActivity;


public final class MainActivityAction implements Function0 {
    public final int actionId;
    public final MainActivity activity;
    public final MutableState state;

    public MainActivityAction(MainActivity mainActivity, MutableState mutableState, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
        this.state = mutableState;
    }

    // 0: close the activity, 1: open the portal screen, otherwise: drop the content language override
    @Override
    public final Object invoke() {
        // Ids 0 and 1 store Boolean.FALSE while every other id stores a Language, so the state
        // passed in must hold the type that matches the id it is built with.
        switch (this.actionId) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                // Playback is released only after the state has been cleared, and before finish is
                // called.
                LivePlaybackController.INSTANCE.releaseForAppExit();
                this.activity.finish();
                break;
            case 1:
                this.state.setValue(Boolean.FALSE);
                MainActivity activity = this.activity;
                // Unlike id 0, this leaves the activity running; the portal screen is started on
                // top of it.
                activity.startActivity(new Intent(activity, (Class<?>) PortalActivity.class));
                break;
            default:
                Context applicationContext = this.activity.getApplicationContext();
                SharedPreferences.Editor edit = applicationContext.getSharedPreferences("qsai_app_language", 0).edit();
                edit.remove("content_language_tag");
                edit.apply();
                // apply writes to disk later but updates the in-memory preferences at once, so
                // this fresh read already sees the removal; the state then takes the language from
                // language_tag, or from the tag en when none is stored.
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("qsai_app_language", 0);
                String languageTag = sharedPreferences.getString("language_tag", "en");
                this.state.setValue(Language.fromTag(languageTag));
                break;
        }
        return Unit.INSTANCE;
    }
}
