package app.portal;

import app.catalog2.SeriesItem;
import app.home.CatalogItemMapper;
import app.home.HomeQuickPreviewModel;
import app.home.MainHomePosterRestoreTarget;
import app.main.screen.MainScreen;
import app.series.SeriesUi;
import app.vod.CategoryGrouper;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;

/**
 * A back or dismiss action over two states, where variant selects the transition. firstState is
 * written in every variant except 5, which only reads it.
 */
public final class BackHandlerAction implements d4.a_2 {

    public final K.a0_2 firstState;
    public final K.a0_2 secondState;

    public final int variant;

    public BackHandlerAction(K.a0_2 firstState, K.a0_2 secondState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object b() {
        int variant = this.variant;
        MainScreen mainScreen = MainScreen.SEARCH;
        MainScreen mainScreen2 = MainScreen.MAIN;
        Q3.o_2 unit = Q3.o_2.a;
        K.a0_2 mutableState = this.secondState;
        K.a0_2 mutableState2 = this.firstState;
        switch (variant) {
            case 0:
                // This toggles the flag. It sets secondState to true only when the toggle turns
                // the flag on, and turning it off leaves secondState as it was.
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                }
                break;
            case 1:
                HomeQuickPreviewModel previewModel = (HomeQuickPreviewModel) mutableState2.getValue();
                // The restore target is read before the preview is cleared. Clearing it first
                // would always pass null to secondState.
                MainHomePosterRestoreTarget restoreTarget = previewModel != null ? previewModel.restoreTarget : null;
                mutableState2.setValue(null);
                mutableState.setValue(restoreTarget);
                break;
            case 2:
                Boolean bool = Boolean.FALSE;
                mutableState2.setValue(bool);
                mutableState.setValue(bool);
                break;
            case 3:
                List list = CatalogItemMapper.items;
                HomeQuickPreviewModel previewModel2 = (HomeQuickPreviewModel) mutableState2.getValue();
                // Same as variant 1: capture the restore target, then clear the preview.
                MainHomePosterRestoreTarget restoreTarget2 = previewModel2 != null ? previewModel2.restoreTarget : null;
                mutableState2.setValue(null);
                mutableState.setValue(restoreTarget2);
                break;
            case 4:
                Object obj = SeriesUi.cacheLock;
                mutableState2.setValue("");
                mutableState.setValue(Boolean.TRUE);
                break;
            case 5:
                Object obj2 = SeriesUi.cacheLock;
                SeriesItem seriesItem = (SeriesItem) mutableState2.getValue();
                // A null series item leaves secondState unchanged.
                if (seriesItem != null) {
                    mutableState.setValue(seriesItem);
                }
                break;
            case 6:
                m4.f_2 pattern = CategoryGrouper.arabicPattern;
                // Counter increment; for example, 3 becomes 4. A null current value throws
                // NullPointerException on unboxing.
                mutableState2.setValue(Integer.valueOf(((Number) mutableState2.getValue()).intValue() + 1));
                mutableState.setValue(Boolean.TRUE);
                break;
            case 7:
                m4.f_2 pattern2 = CategoryGrouper.arabicPattern;
                mutableState2.setValue(Boolean.TRUE);
                mutableState.setValue(Boolean.FALSE);
                break;
            case 8:
                MainScreen mainScreen3 = (MainScreen) mutableState2.getValue();
                long jElapsedRealtime = SystemClock.elapsedRealtime();
                Log.d("QSAI_BACK_TRACE", "BackHandler received screen=" + mainScreen3 + " at=" + jElapsedRealtime);
                // Back from movies or series with the flag set returns to search, otherwise to the main screen.
                if (((MainScreen) mutableState2.getValue()) != MainScreen.MOVIES && ((MainScreen) mutableState2.getValue()) != MainScreen.SERIES || !((Boolean) mutableState.getValue()).booleanValue()) {
                    // secondState is left as it is on this path. It is cleared only when going to
                    // SEARCH.
                    mutableState2.setValue(mainScreen2);
                    U.v.t(SystemClock.elapsedRealtime(), "currentScreen set MAIN from BackHandler at=", "QSAI_BACK_TRACE");
                    break;
                } else {
                    // The flag is cleared before the screen switch, so a later back from MOVIES or
                    // SERIES goes to MAIN unless the flag is set again.
                    mutableState.setValue(Boolean.FALSE);
                    mutableState2.setValue(mainScreen);
                    U.v.t(SystemClock.elapsedRealtime(), "currentScreen set SEARCH from BackHandler at=", "QSAI_BACK_TRACE");
                    break;
                }
            case 9:
                // Variant 9 and the default both clear firstState. They differ only in the target
                // screen: SEARCH here, MAIN in the default.
                mutableState2.setValue(null);
                mutableState.setValue(mainScreen);
                break;
            default:
                mutableState2.setValue(null);
                mutableState.setValue(mainScreen2);
                break;
        }
        return unit;
    }
}
