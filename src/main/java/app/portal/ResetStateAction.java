/*
 * Writes one fixed value into a K.a0_2 state holder each time b() is called, with the value chosen
 * by variant, and returns Q3.o_2.a. Variants 0, 4, 7 to 9, 12, 16, 18, 23 to 25, 27 and 28 store
 * false. Variants 3, 5, 11 and 19 store true, and variant 6 stores true and logs it. Variants 1
 * and 2 store a PortalType, and variants 10, 15, 17, 21 and the default store null. Variants 13
 * and 14 go through SeriesUi.writeBoolean, and 20 and 22 go through CategoryGrouper.writeLoading,
 * each with false.
 */
package app.portal;

import app.series.SeriesUi;
import app.source.PortalType;
import app.vod.CategoryGrouper;
import android.util.Log;

public final class ResetStateAction implements d4.a_2 {

    public final K.a0_2 state;

    public final int variant;

    public ResetStateAction(K.a0_2 state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object b() {
        int variant = this.variant;
        Q3.o_2 unit = Q3.o_2.a;
        K.a0_2 mutableState = this.state;
        switch (variant) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 1:
                // Variants 1 and 2 put a PortalType, not a Boolean, in the holder, so this state
                // must accept that type.
                mutableState.setValue(PortalType.API);
                break;
            case 2:
                mutableState.setValue(PortalType.STALKER);
                break;
            case 3:
                // The primitive true is boxed to a Boolean, giving the same stored value as
                // variants 5, 11 and 19.
                mutableState.setValue(true);
                break;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 5:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                // The log reads the holder back after the write, so it reports the value now
                // stored.
                Log.d("QSAI_LANG", "SHOW_CONTENT_DIALOG=" + mutableState.getValue());
                break;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 10:
                mutableState.setValue(null);
                break;
            case 11:
                mutableState.setValue(Boolean.TRUE);
                break;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 13:
                // Logs before writing false through SeriesUi.writeBoolean; variant 14 makes the
                // same write without logging.
                Log.d("QSAI_TRAILER", "SERIES_TRAILER_BACK stop_preview");
                SeriesUi.writeBoolean(mutableState, false);
                break;
            case 14:
                SeriesUi.writeBoolean(mutableState, false);
                break;
            case 15:
                mutableState.setValue(null);
                break;
            case 16:
                Object obj = SeriesUi.cacheLock;
                mutableState.setValue(Boolean.FALSE);
                break;
            case 17:
                Object obj2 = SeriesUi.cacheLock;
                mutableState.setValue(null);
                break;
            case 18:
                Object obj3 = SeriesUi.cacheLock;
                mutableState.setValue(Boolean.FALSE);
                break;
            case 19:
                Object obj4 = SeriesUi.cacheLock;
                mutableState.setValue(Boolean.TRUE);
                break;
            case 20:
                // Variants 20 and 22 both pass false to CategoryGrouper.writeLoading rather than
                // calling setValue directly.
                CategoryGrouper.writeLoading(mutableState, false);
                break;
            case 21:
                mutableState.setValue(null);
                break;
            case 22:
                CategoryGrouper.writeLoading(mutableState, false);
                break;
            case 23:
                m4.f_2 pattern = CategoryGrouper.arabicPattern;
                mutableState.setValue(Boolean.FALSE);
                break;
            case 24:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 26:
                // Expects a non-null Boolean. Only false is changed to true; a holder already true
                // is left unwritten, so repeated calls cause a single write.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    mutableState.setValue(Boolean.TRUE);
                }
                break;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                break;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                break;
            default:
                mutableState.setValue(null);
                break;
        }
        return unit;
    }
}
