/*
 * Sets focus rules on the FocusProperties receiver of one row item, chosen by where index falls
 * within items.
 */
package app.home;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.focus.FocusProperties;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Focus rules for one item in a row. The first item and the item at CollectionsKt.getLastIndex(items) get extra
 * rules, and wrapAround adds the requester to every item.
 */
public final class EdgeFocusProperties implements Function1 {
    public final int index;
    public final List items;
    public final boolean wrapAround;
    public final FocusRequester focusRequester;

    public EdgeFocusProperties(int index, List items, boolean wrapAround, FocusRequester focusRequester) {
        this.index = index;
        this.items = items;
        this.wrapAround = wrapAround;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object o) {
        FocusProperties focusProperties = (FocusProperties) o;
        Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
        int index = this.index;
        // Cancel stops focus from moving out on that side. With a one-item list, getLastIndex is
        // 0, so item 0 gets both left and right cancelled. With an empty list it is -1, so no
        // right rule is set for any index.
        if (index == 0) {
            focusProperties.setLeft(FocusRequester.Companion.getCancel());
        }
        if (index == CollectionsKt.getLastIndex(items)) {
            focusProperties.setRight(FocusRequester.Companion.getCancel());
        }
        // Only the up direction is pointed at focusRequester, and the down direction is never set
        // here.
        if (wrapAround) {
            focusProperties.setUp(focusRequester);
        }
        return Unit.INSTANCE;
    }
}
