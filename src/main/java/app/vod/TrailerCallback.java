/*
 * Function1 callback whose behavior depends on an integer variant fixed at construction. For
 * variant 11 it casts the argument to FocusState, rejects null, passes it with the held
 * MutableState to LogUtils.applyToState, and returns Unit.
 */
package app.vod;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.focus.FocusState;

import util.LogUtils;

public final class TrailerCallback implements Function1 {
    public final int variant;
    public final MutableState state;

    public TrailerCallback(MutableState state, int i) {
        this.variant = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other variant is accepted by the constructor but throws IllegalArgumentException on
        // the first invoke.
        switch (this.variant) {
            case 11: {
                FocusState semantics = (FocusState) obj;
                Intrinsics.checkNotNullParameter(semantics, "it");
                LogUtils.applyToState(semantics, this.state);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("TrailerCallback variant " + this.variant);
        }
    }
}
