package app.metadata;

import app.playback.ComposeScope;

import app.playback.MutableState;

import app.series.SeriesDisposableEffect;

import android.os.SystemClock;

import app.epg.AppHelpersKt;

import catalog.Extensions;

import com.quaratix.tv.MainActivity;

import core.Pair;
import core.Unit;

import events.VisibilityEvent;

import functions.Function1;

import app.home.MainHomePosterRestoreTarget;

import i18n.Language;

import intrinsics.Intrinsics;

import text.StringExt;
import text.StringUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Behaviour depends on mode. The constructor must pass first, second and third with the types that
 * mode casts them to.
 */
public final class SeriesLambda implements Function1 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public SeriesLambda(Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                TmdbMetadataClient tmdbMetadataClient = (TmdbMetadataClient) this.first;
                String str = (String) this.second;
                Integer num = (Integer) this.third;
                JSONObject jSONObject = (JSONObject) obj;
                // Mode 0 scores a TV result the same way TmdbMovieScorer scores a movie, but uses
                // name, original_name and first_air_date, and writes no diagnostics log.
                String optTrimmed = Extensions.optTrimmed(jSONObject, "name", "optString(...)");
                String optTrimmed2 = Extensions.optTrimmed(jSONObject, "original_name", "optString(...)");
                String str2 = StringUtils.isBlank(optTrimmed) ? optTrimmed2 : optTrimmed;
                if (StringUtils.isBlank(str2)) {
                    return null;
                }
                String optString = jSONObject.optString("first_air_date");
                String str3 = optString.length() >= 4 ? optString : null;
                Integer releaseYear = str3 != null ? StringExt.toIntOrNull(StringUtils.take(str3, 4)) : null;
                float matchScore = TmdbMetadataClient.matchScore(tmdbMetadataClient, str, str2, num, releaseYear);
                float matchScore2 = matchScore;
                if (!StringUtils.isBlank(optTrimmed2) && !Intrinsics.areEqual(optTrimmed2, str2)) {
                    matchScore2 = TmdbMetadataClient.matchScore(tmdbMetadataClient, str, optTrimmed2, num, releaseYear);
                }
                float max = Math.max(matchScore, matchScore2);
                return new Pair(jSONObject, Float.valueOf(max));
            case 1:
                MutableState mutableState = (MutableState) this.first;
                Function1 function1 = (Function1) this.second;
                MainHomePosterRestoreTarget mainHomePosterRestoreTarget = (MainHomePosterRestoreTarget) this.third;
                VisibilityEvent visibilityEvent = (VisibilityEvent) obj;
                Intrinsics.checkNotNullParameter(visibilityEvent, "it");
                // The visibility state is updated on every event. The restore callback runs only
                // when the event reports visible.
                mutableState.setValue(Boolean.valueOf(visibilityEvent.isVisible()));
                if (visibilityEvent.isVisible()) {
                    function1.invoke(mainHomePosterRestoreTarget);
                }
                return unit;
            case 2:
                MutableState mutableState2 = (MutableState) this.first;
                MutableState mutableState3 = (MutableState) this.second;
                Function1 function12 = (Function1) this.third;
                Language language = (Language) obj;
                Intrinsics.checkNotNullParameter(language, "language");
                // Both flags are cleared before the callback receives the chosen language.
                Boolean bool = Boolean.FALSE;
                mutableState2.setValue(bool);
                mutableState3.setValue(bool);
                function12.invoke(language);
                return unit;
            case 3:
                MutableState mutableState4 = (MutableState) this.first;
                Map map = (Map) this.second;
                MutableState mutableState5 = (MutableState) this.third;
                Intrinsics.checkNotNullParameter((ComposeScope) obj, "$this$DisposableEffect");
                // Marks the screen as active and hands the same state objects to the returned
                // effect, which owns the disposal.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                util.LogUtils.logValue(elapsedRealtime, "SeriesScreen composed/dispose hook active at=", "QSAI_SERIES");
                mutableState4.setValue(Boolean.TRUE);
                return new SeriesDisposableEffect(mutableState4, map, mutableState5);
            default:
                MainActivity mainActivity = (MainActivity) this.first;
                MutableState mutableState6 = (MutableState) this.second;
                MutableState mutableState7 = (MutableState) this.third;
                Language language2 = (Language) obj;
                Intrinsics.checkNotNullParameter(language2, "language");
                // Picking the language that is already current does nothing, which avoids a
                // needless activity restart.
                if (language2 != ((Language) mutableState6.getValue())) {
                    mutableState6.setValue(language2);
                    // Both preference writes use apply() before recreate(). The rebuilt activity
                    // then reads the new values from the in-memory preferences, even if the disk
                    // write has not finished.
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
