/*
 * Implements d4.a_2 by reading an integer from a K.e0_2 state each time b() is called, so callers
 * get the value current at call time rather than at construction.
 */
package app.channels;

import java.util.List;

public final class IntValueSupplier implements d4.a_2 {
    public final int variant;
    public final K.e0_2 $playerPositionMsState;

    public IntValueSupplier(K.e0_2 state, int variant) {
        this.variant = variant;
        this.$playerPositionMsState = state;
    }

    @Override
    public final Object b() {
        int value;
        // All three variant branches return the same state's g(); variant only changes which
        // branch runs.
        switch (this.variant) {
            case 0:
                value = this.$playerPositionMsState.g();
                break;
            case 1: {
                List sections = LiveTvScreenKt.screenSections;
                value = this.$playerPositionMsState.g();
                break;
            }
            default: {
                List sections = LiveTvScreenKt.screenSections;
                value = this.$playerPositionMsState.g();
                break;
            }
        }
        return value;
    }
}
