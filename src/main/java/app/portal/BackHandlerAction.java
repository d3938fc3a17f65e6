/*
 * Runs one of several small UI state updates on two shared MutableState holders, chosen by the
 * variant fixed at construction, and returns Unit so it can serve as a no-argument callback. What
 * the two states hold depends on the variant: Booleans, a String, a SeriesItem or a Screen. The
 * back-navigation variant reads the current Screen and a Boolean flag to pick between SEARCH and
 * MAIN, and logs each decision with the elapsed-realtime clock. Every other variant writes fixed
 * values or copies a value from the first state into the second.
 */
package app.portal;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.catalog2.SeriesItem;
import app.main.screen.Screen;
import app.series.SeriesUi;
import app.util.LogUtils;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;

public final class BackHandlerAction implements Function0 {

    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * Picks the branch in invoke; any value without its own case, such as 1, 3, 6 or 7, runs the
     * default branch.
     */
    public final int variant;

    public BackHandlerAction(MutableState firstState, MutableState secondState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Screen mainScreen = Screen.SEARCH;
        Screen mainScreen2 = Screen.MAIN;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.secondState;
        MutableState mutableState2 = this.firstState;
        switch (variant) {
            case 0:
                // Expects the first state to hold a non-null Boolean. It is read back after the
                // flip, so the second state is set to true only when the toggle turns it on: false
                // becomes true and sets the second state, while true becomes false and leaves the
                // second state alone.
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                }
                break;
            case 2:
                Boolean bool = Boolean.FALSE;
                mutableState2.setValue(bool);
                mutableState.setValue(bool);
                break;
            case 4:
                Object obj = SeriesUi.cacheLock;
                // Stores an empty String in the first state, so in this variant the first state
                // holds text, not a Boolean.
                mutableState2.setValue("");
                mutableState.setValue(Boolean.TRUE);
                break;
            case 5:
                Object obj2 = SeriesUi.cacheLock;
                // A null selection leaves the second state untouched, so whatever was selected
                // before stays in place.
                SeriesItem seriesItem = (SeriesItem) mutableState2.getValue();
                if (seriesItem != null) {
                    mutableState.setValue(seriesItem);
                }
                break;
            case 8:
                Screen mainScreen3 = (Screen) mutableState2.getValue();
                long jElapsedRealtime = SystemClock.elapsedRealtime();
                // Logs the screen seen on entry, before either branch changes it, so each trace
                // line can be matched with the write that follows.
                Log.d("QSAI_BACK_TRACE", "BackHandler received screen=" + mainScreen3 + " at=" + jElapsedRealtime);
                // Back from movies or series with the flag set returns to search, otherwise to the main screen.
                if (((Screen) mutableState2.getValue()) != Screen.MOVIES && ((Screen) mutableState2.getValue()) != Screen.SERIES || !((Boolean) mutableState.getValue()).booleanValue()) {
                    // Example: on SERIES with the flag false, or on any screen other than MOVIES
                    // or SERIES, the screen becomes MAIN and the flag is left as it is.
                    mutableState2.setValue(mainScreen2);
                    LogUtils.logWithTime(SystemClock.elapsedRealtime(), "currentScreen set MAIN from BackHandler at=", "QSAI_BACK_TRACE");
                    break;
                } else {
                    // The flag is cleared before the switch to SEARCH. A later back press from
                    // MOVIES or SERIES then goes to MAIN unless something sets the flag again.
                    mutableState.setValue(Boolean.FALSE);
                    mutableState2.setValue(mainScreen);
                    LogUtils.logWithTime(SystemClock.elapsedRealtime(), "currentScreen set SEARCH from BackHandler at=", "QSAI_BACK_TRACE");
                    break;
                }
            case 9:
                mutableState2.setValue(null);
                mutableState.setValue(mainScreen);
                break;
            default:
                // Clears the first state and sends the second to MAIN; variant 9 does the same but
                // targets SEARCH.
                mutableState2.setValue(null);
                mutableState.setValue(mainScreen2);
                break;
        }
        return unit;
    }
}
