/*
 * Sets pagerState to -1 only when it still holds targetPage. With value 3 and targetPage 3 it
 * becomes -1, while value 4 is left as is, so this action never clears a different value.
 */
package app.home;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final MutableIntState pagerState;
    public final int targetPage;

    public ResetAction(MutableIntState pagerState, int targetPage) {
        this.pagerState = pagerState;
        this.targetPage = targetPage;
    }

    @Override
    public final Object invoke() {
        MutableIntState pagerState = this.pagerState;
        if (pagerState.getIntValue() == targetPage) {
            pagerState.setIntValue(-1);
        }
        return Unit.INSTANCE;
    }
}
