/*
 * Runs one of several small actions, picked by caseId, against a target object, so one
 * NoArgCallback type can stand in for many callbacks. The caller must pair each caseId with the
 * matching target type: invoke casts the target, so a mismatched pair throws ClassCastException.
 * Cases that only cause side effects return Unit.INSTANCE, while cases 4, 5 and the default return
 * a computed value.
 */
package app.portal;

import android.util.Log;

import base.Unit;
import com.quaratix.tv.login.LiveTvInitialLoadActivity;
import details.MovieCast;
import functions.NoArgCallback;
import app.home.SmartRailCard;
import app.home.TopNavItem;
import lazylist.ItemInfo;
import lazylist.ListState;
import result.CompletableResult;

import java.util.Iterator;

public final class ActionDispatcher implements NoArgCallback {

    // Selects which action runs on the target.
    public final int caseId;
    public final Object target;

    public ActionDispatcher(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int caseId2 = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (caseId2) {
            case 0:
                LiveTvInitialLoadActivity activity = (LiveTvInitialLoadActivity) obj;
                int loadFlag = LiveTvInitialLoadActivity.LOAD_FLAG_NONE;
                activity.startInitialLoad();
                return unit;
            case 1:
                // Counts recompositions of the screen.
                int[] local = (int[]) obj;
                // The array is a shared mutable holder, so each call raises the count for every
                // holder of the same array, and the log shows the new value; for example, 0
                // becomes 1 and logs n=1.
                local[0] = local[0] + 1;
                Log.d("LIVETV_FRAME", "SCREEN_RECOMPOSE n=" + local[0]);
                return unit;
            case 2:
                NoArgCallback onClick = ((SmartRailCard) obj).onClick;
                // A card or nav item without a click handler is ignored instead of throwing.
                if (onClick != null) {
                    onClick.invoke();
                }
                return unit;
            case 3:
                NoArgCallback navClick = ((TopNavItem) obj).onClick;
                if (navClick != null) {
                    navClick.invoke();
                }
                return unit;
            case 4:
                // Largest item index, or -1 when there are no items.
                Integer maxIndex = null;
                Iterator it = ((Iterable) ((ListState) obj).layoutInfo().items).iterator();
                if (it.hasNext()) {
                    Integer index = ((ItemInfo) it.next()).index;
                    while (it.hasNext()) {
                        Integer nextIndex = ((ItemInfo) it.next()).index;
                        // Keeps the running maximum: compareTo < 0 takes the later index only when
                        // it is strictly larger, so indices 3, 7, 5 give 7.
                        index = ((Comparable) index).compareTo(nextIndex) < 0 ? nextIndex : index;
                    }
                    maxIndex = index;
                }
                return Integer.valueOf(maxIndex != null ? maxIndex.intValue() : -1);
            case 5:
                return ((MovieCast) obj).imageRequest.getValue();
            default:
                return CompletableResult.resolve((CompletableResult) obj);
        }
    }
}
