package app.main.screen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.dispatch.LanguageParser;
import app.language.Language;
import app.playback2.LivePlaybackController;

import com.quaratix.tv.MainActivity;
import com.quaratix.tv.login.PortalActivity;

import K.a0_2;

/**
 * Runs one of three actions picked by actionId. Each one writes the shared state: cases 0 and 1
 * set it to false first, and the default case sets it last.
 */
public final class MainActivityAction implements d4.a_2 {
    public final int actionId;
    public final MainActivity activity;
    public final a0_2 state;

    public MainActivityAction(MainActivity mainActivity, a0_2 mutableState, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
        this.state = mutableState;
    }

    // 0: close the activity, 1: open the portal screen, otherwise: drop the content language override
    @Override
    public final Object b() {
        switch (this.actionId) {
            case 0:
                // The state goes false before all live playback is released, and finish() comes
                // last.
                this.state.setValue(Boolean.FALSE);
                LivePlaybackController.INSTANCE.releaseAll();
                this.activity.finish();
                break;
            case 1:
                this.state.setValue(Boolean.FALSE);
                MainActivity activity = this.activity;
                activity.startActivity(new Intent(activity, (Class<?>) PortalActivity.class));
                break;
            default:
                Context applicationContext = this.activity.getApplicationContext();
                // Mode 0 is MODE_PRIVATE. Only the content override key is removed. The app
                // language stored under "language_tag" in the same file is kept.
                SharedPreferences.Editor edit = applicationContext.getSharedPreferences("qsai_app_language", 0).edit();
                edit.remove("content_language_tag");
                edit.apply();
                LanguageParser languageParser = Language.parser;
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("qsai_app_language", 0);
                // With no stored app language the tag falls back to "en". The parsed language
                // becomes the new state value.
                String languageTag = sharedPreferences.getString("language_tag", "en");
                languageParser.getClass();
                this.state.setValue(LanguageParser.fromTag(languageTag));
                break;
        }
        return Q3.o_2.a;
    }
}
