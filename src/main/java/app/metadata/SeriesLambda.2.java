/*
 * Event callbacks chosen by mode. Mode 1 copies a visibility event into a state and passes the
 * poster restore target on when the event is visible. Mode 2 sets two flags to false and passes
 * the chosen language on. Mode 3 marks the series screen as composed and returns its dispose
 * effect. The default mode switches the app language. Every mode except 3 returns the Unit passed
 * in.
 */
package app.metadata;

import app.playback.ComposeScope;

import app.playback.MutableState;

import app.series.SeriesDisposableEffect;

import android.os.SystemClock;

import app.epg.AppHelpersKt;

import com.quaratix.tv.MainActivity;

import core.Unit;

import events.VisibilityEvent;

import functions.Function1;

import app.home.MainHomePosterRestoreTarget;

import i18n.Language;

import intrinsics.Intrinsics;

import java.util.Map;

// Left out of the build (see build/left-out.txt): the modes of SeriesLambda that belong to screens that
// are not built, moved here unchanged from SeriesLambda.java.
final class SeriesLambdaLeftOut {
    static Object invoke(int mode, Object first, Object second, Object third, Object obj, Unit unit) {
        switch (mode) {
            case 1:
                MutableState mutableState = (MutableState) first;
                Function1 function1 = (Function1) second;
                MainHomePosterRestoreTarget mainHomePosterRestoreTarget = (MainHomePosterRestoreTarget) third;
                VisibilityEvent visibilityEvent = (VisibilityEvent) obj;
                Intrinsics.checkNotNullParameter(visibilityEvent, "it");
                mutableState.setValue(Boolean.valueOf(visibilityEvent.isVisible()));
                if (visibilityEvent.isVisible()) {
                    // The restore target is passed on only for visible events; hidden events just
                    // update the state.
                    function1.invoke(mainHomePosterRestoreTarget);
                }
                return unit;
            case 2:
                MutableState mutableState2 = (MutableState) first;
                MutableState mutableState3 = (MutableState) second;
                Function1 function12 = (Function1) third;
                Language language = (Language) obj;
                Intrinsics.checkNotNullParameter(language, "language");
                Boolean bool = Boolean.FALSE;
                // Both states are set false before the callback runs, so the callback already sees
                // them cleared.
                mutableState2.setValue(bool);
                mutableState3.setValue(bool);
                function12.invoke(language);
                return unit;
            case 3:
                MutableState mutableState4 = (MutableState) first;
                Map map = (Map) second;
                MutableState mutableState5 = (MutableState) third;
                Intrinsics.checkNotNullParameter((ComposeScope) obj, "$this$DisposableEffect");
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Logs the time of the hook in elapsedRealtime milliseconds under the QSAI_SERIES
                // tag.
                util.LogUtils.logValue(elapsedRealtime, "SeriesScreen composed/dispose hook active at=", "QSAI_SERIES");
                mutableState4.setValue(Boolean.TRUE);
                // The effect receives the state that was just set true, together with the map and
                // the second state.
                return new SeriesDisposableEffect(mutableState4, map, mutableState5);
            default:
                MainActivity mainActivity = (MainActivity) first;
                MutableState mutableState6 = (MutableState) second;
                MutableState mutableState7 = (MutableState) third;
                Language language2 = (Language) obj;
                Intrinsics.checkNotNullParameter(language2, "language");
                // A language equal to the current one does nothing, so the activity is not
                // recreated for it.
                if (language2 != ((Language) mutableState6.getValue())) {
                    mutableState6.setValue(language2);
                    // In the qsai_app_language preferences, content_language_tag is removed and
                    // language_tag is written. The language is then applied and the activity is
                    // recreated so that its UI is rebuilt in the new language.
                    mainActivity.getApplicationContext().getSharedPreferences("qsai_app_language", 0).edit().remove("content_language_tag").apply();
                    mutableState7.setValue(language2);
                    mainActivity.getApplicationContext().getSharedPreferences("qsai_app_language", 0).edit().putString("language_tag", language2.tag).apply();
                    AppHelpersKt.applyLanguage(language2);
                    mainActivity.recreate();
                }
                return unit;
        }
    }
}
