/*
 * Applies up to three focus-navigation targets to a focus-properties scope. Each non-null
 * requester is set for its direction (up, down or start), and a null one leaves that direction as
 * the scope already had it. Both variant values take the same path.
 */
package app.series;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusProperties;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FocusPropertiesBlock implements Function1 {
    public final int variant;
    public final FocusRequester focusDown;
    public final FocusRequester focusStart;
    public final FocusRequester focusUp;

    /**
     * Argument order is up, down, start; the variant comes last and only picks the switch branch.
     */
    public FocusPropertiesBlock(FocusRequester action, FocusRequester action2, FocusRequester action3, int variant) {
        this.variant = variant;
        this.focusUp = action;
        this.focusDown = action2;
        this.focusStart = action3;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                FocusProperties focusProperties = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                FocusRequester action = this.focusUp;
                // Example: built with (r1, null, r2), only setUp(r1) and setStart(r2) are called
                // and the down target is untouched.
                if (action != null) {
                    focusProperties.setUp(action);
                }
                FocusRequester action2 = this.focusDown;
                if (action2 != null) {
                    focusProperties.setDown(action2);
                }
                FocusRequester action3 = this.focusStart;
                if (action3 != null) {
                    focusProperties.setStart(action3);
                }
                return Unit.INSTANCE;
            default:
                FocusProperties focusProperties2 = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusProperties2, "$this$focusProperties");
                FocusRequester action4 = this.focusUp;
                if (action4 != null) {
                    focusProperties2.setUp(action4);
                }
                FocusRequester action5 = this.focusDown;
                if (action5 != null) {
                    focusProperties2.setDown(action5);
                }
                FocusRequester action6 = this.focusStart;
                if (action6 != null) {
                    focusProperties2.setStart(action6);
                }
                return Unit.INSTANCE;
        }
    }
}
