package app.home;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the action and ignores the argument after its null check. Variants 0 and 1 expect a String
 * and any other variant expects LayoutCoordinates. A wrong type throws ClassCastException, and null throws.
 */
public final class ActionCallback implements Function1 {
    public final int variant;
    public final Function0 action;

    public ActionCallback(Function0 action, int i) {
        this.variant = i;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                this.action.invoke();
                break;
            case 1:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                this.action.invoke();
                break;
            default:
                Intrinsics.checkNotNullParameter((LayoutCoordinates) obj, "it");
                this.action.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
