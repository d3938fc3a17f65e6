/*
 * Runs one of several back or exit actions, chosen by an integer mode, on three Compose
 * MutableState holders given at construction. Modes 0 to 2 clear a flag and then restore a
 * selection or cancel a preview. Mode 3 and every other mode clear the first holder and send the
 * screen holder to SEARCH when the search flag is set, otherwise to MAIN, logging each step under
 * QSAI_BACK_TRACE. The holders carry different value types per mode: in mode 0 the isSearchActive
 * holder is read as a SeriesItem, not a Boolean.
 */
package app.series;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.os.SystemClock;
import app.catalog2.SeriesItem;
import app.main.screen.Screen;
import app.util.LogUtils;
import app.vod.CategoryGrouper;

public final class BackNavigationHandler implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1, 2 and 3 each have their own branch, and every other
     * value, including 4 and negatives, takes the series-exit branch.
     */
    public final int mode;
    public final MutableState isLoading;
    public final MutableState isSearchActive;
    public final MutableState currentScreen;

    public BackNavigationHandler(MutableState isLoading, MutableState isSearchActive, MutableState currentScreen, int mode) {
        this.mode = mode;
        this.isLoading = isLoading;
        this.isSearchActive = isSearchActive;
        this.currentScreen = currentScreen;
    }

    @Override
    public final Object invoke() {
        Screen mainScreen = Screen.MAIN;
        Screen searchScreen = Screen.SEARCH;
        Unit unit = Unit.INSTANCE;
        MutableState screenState = this.currentScreen;
        MutableState searchState = this.isSearchActive;
        MutableState loadingState = this.isLoading;
        switch (this.mode) {
            case 0:
                Object lock = SeriesUi.cacheLock;
                // Mode 0 clears the flag, then copies the SeriesItem from the second holder into
                // the third only when it is non-null, so a null leaves the third holder as it was.
                loadingState.setValue(Boolean.FALSE);
                SeriesItem value = (SeriesItem) searchState.getValue();
                if (value != null) {
                    screenState.setValue(value);
                }
                return unit;
            case 1:
                // Modes 1 and 2 run the same two calls and differ only in the reason string handed
                // to cancelPreview.
                CategoryGrouper.writeSelected(loadingState, false);
                CategoryGrouper.cancelPreview(searchState, screenState, "back_pressed");
                return unit;
            case 2:
                CategoryGrouper.writeSelected(loadingState, false);
                CategoryGrouper.cancelPreview(searchState, screenState, "trailer_done");
                return unit;
            case 3:
                LogUtils.logWithTime(SystemClock.elapsedRealtime(), "MoviesScreen onExit callback at=", "QSAI_BACK_TRACE");
                // The first holder is reset to null before routing, so it is cleared on both the
                // SEARCH and MAIN paths.
                loadingState.setValue(null);
                // The search holder must contain a non-null Boolean, or unboxing throws
                // NullPointerException. When true it is cleared before SEARCH is shown, so the
                // next exit from here goes to MAIN.
                if (((Boolean) searchState.getValue()).booleanValue()) {
                    searchState.setValue(Boolean.FALSE);
                    screenState.setValue(searchScreen);
                    LogUtils.logWithTime(SystemClock.elapsedRealtime(), "currentScreen set SEARCH from Movies onExit at=", "QSAI_BACK_TRACE");
                } else {
                    screenState.setValue(mainScreen);
                    LogUtils.logWithTime(SystemClock.elapsedRealtime(), "currentScreen set MAIN from Movies onExit at=", "QSAI_BACK_TRACE");
                }
                return unit;
            default:
                // Same routing as mode 3, with Series instead of Movies in the log text.
                LogUtils.logWithTime(SystemClock.elapsedRealtime(), "SeriesScreen onExit callback at=", "QSAI_BACK_TRACE");
                loadingState.setValue(null);
                if (((Boolean) searchState.getValue()).booleanValue()) {
                    searchState.setValue(Boolean.FALSE);
                    screenState.setValue(searchScreen);
                    LogUtils.logWithTime(SystemClock.elapsedRealtime(), "currentScreen set SEARCH from Series onExit at=", "QSAI_BACK_TRACE");
                } else {
                    screenState.setValue(mainScreen);
                    LogUtils.logWithTime(SystemClock.elapsedRealtime(), "currentScreen set MAIN from Series onExit at=", "QSAI_BACK_TRACE");
                }
                return unit;
        }
    }
}
