// Moved unchanged from PlayerActionTask.java: kinds 0-9 of the merged class (home, series, VOD
// screen and live-TV list callbacks), whose callers and types are still left out. Not compiled.
package app.channels;

import android.util.Log;
import app.catalog2.Season;
import app.functions.Function1;
import app.functions.NoArgCallback;
import app.home.HomeQuickPreviewModel;
import app.home.MainCategoryTarget;
import app.home.RecentlyWatchedUiModel;
import app.metadata.CastMember;
import app.playback.MutableState;
import app.runtime.Unit;
import app.series.SeriesMenuGroup;
import app.vod.VodMenuGroup;

/**
 * One callback object serving several screens: invoke switches on kind, casts target and argument
 * to the types that kind stores, and returns unit in every listed case. Kinds 1, 3, 5, 7, 8 and 9
 * only forward the argument to the Function1 in target; kind 3 forwards the argument's categoryId
 * instead of the whole argument.
 */
final class PlayerActionTaskHomeKinds {
    Object invoke() {
        switch (kind) {
            case 0:
                // renderCount is a one-element array kept across calls as a counter, and the
                // pre-increment makes the first render log n=1 and the second n=2.
                int[] renderCount = (int[]) target;
                List items = (List) argument;
                Log.d("LIVETV_DPAD_PERF", "CHANNEL_PANEL_RECOMPOSE n=" + ++renderCount[0] + " items=" + items.size());
                E4.d_2.i0("LIST_RENDERED items=" + items.size());
                return unit;
            case 1:
                ((Function1) target).invoke((RecentlyWatchedUiModel) argument);
                return unit;
            case 2:
                MutableState openState = (MutableState) target;
                NoArgCallback fallback = (NoArgCallback) argument;
                // When the state holds something, clearing it is the whole action and fallback is
                // not called; only an empty state reaches fallback.
                if (openState.getValue() != null) {
                    openState.setValue(null);
                } else {
                    fallback.invoke();
                }
                return unit;
            case 3:
                ((Function1) target).invoke(((MainCategoryTarget) argument).categoryId);
                return unit;
            case 4:
                MutableState previewState = (MutableState) target;
                HomeQuickPreviewModel homeQuickPreviewModel = (HomeQuickPreviewModel) argument;
                // The preview state is cleared before onPlay runs, so it is already empty when
                // onPlay is called.
                previewState.setValue(null);
                homeQuickPreviewModel.onPlay.invoke();
                return unit;
            case 5:
                ((Function1) target).invoke((Season) argument);
                return unit;
            case 6:
                Integer seasonNumber = (Integer) target;
                NoArgCallback onSeasonClick = (NoArgCallback) argument;
                // The season number may be null; only the log is skipped then, and onSeasonClick
                // still runs.
                if (seasonNumber != null) {
                    Log.d("QSAI_SEASON", "CLICK season=" + seasonNumber.intValue());
                }
                onSeasonClick.invoke();
                return unit;
            case 7:
                ((Function1) target).invoke((SeriesMenuGroup) argument);
                return unit;
            case 8:
                ((Function1) target).invoke((CastMember) argument);
                return unit;
            case 9:
                ((Function1) target).invoke((VodMenuGroup) argument);
                return unit;
        }
    }
}
