package app.series;

import core.Unit;
import focus.Action;
import focus.FocusProperties;
import functions.Function1;
import jvm.Intrinsics;

/**
 * Applies optional focus targets. A null Action leaves that direction untouched instead of
 * overriding it. Both variants behave the same.
 */
public final class FocusPropertiesBlock implements Function1 {
    public final int variant;
    public final Action focusDown;
    public final Action focusStart;
    public final Action focusUp;

    public FocusPropertiesBlock(Action action, Action action2, Action action3, int variant) {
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
                // Each direction is set independently and only when non-null. Passing null for all
                // three leaves the focus properties as they were.
                Action action = this.focusUp;
                if (action != null) {
                    focusProperties.up(action);
                }
                Action action2 = this.focusDown;
                if (action2 != null) {
                    focusProperties.down(action2);
                }
                Action action3 = this.focusStart;
                if (action3 != null) {
                    focusProperties.start(action3);
                }
                return Unit.INSTANCE;
            default:
                FocusProperties focusProperties2 = (FocusProperties) obj;
                Intrinsics.checkNotNullParameter(focusProperties2, "$this$focusProperties");
                Action action4 = this.focusUp;
                if (action4 != null) {
                    focusProperties2.up(action4);
                }
                Action action5 = this.focusDown;
                if (action5 != null) {
                    focusProperties2.down(action5);
                }
                Action action6 = this.focusStart;
                if (action6 != null) {
                    focusProperties2.start(action6);
                }
                return Unit.INSTANCE;
        }
    }
}
