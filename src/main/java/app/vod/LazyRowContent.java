/*
 * Builds the content of a lazy row when invoked with the row's scope. It hands the item count,
 * with key, type and content lambdas, to the scope, then makes a second call carrying the fixed
 * key "view_all". The timing values, headers, styling and callbacks captured at construction go to
 * the per-item MovieSectionItem content, and a subset goes to the trailing CountedRowItem.
 */
package app.vod;

import java.util.List;
import java.util.Map;

import app.common.GridItemAction;
import app.portal.ItemSelector;
import app.portal.ListIndexLambda;
import d4.Function0;
import d4.Function1;
import d4.Function2;
import Q3.Unit;
import e4.Intrinsics;

public final class LazyRowContent implements Function1 {
    public final List items;
    public final long startMs;
    public final long endMs;
    public final long bufferMs;
    public final long holdMs;
    public final Map headers;
    public final b0.p_2 stateOne;
    public final b0.p_2 stateTwo;
    public final s4.d_2 colors;
    public final y.v shape;
    public final Function2 onLeft;
    public final Function2 onRight;
    public final b0.p_2 modifier;
    public final List rows;
    public final Function0 onDone;

    public LazyRowContent(List items, long startMs, long endMs, long bufferMs, long holdMs, Map headers, b0.p_2 stateOne, b0.p_2 stateTwo, s4.d_2 colors, y.v shape, Function2 onLeft, Function2 onRight, b0.p_2 modifier, List rows, Function0 onDone) {
        this.items = items;
        this.startMs = startMs;
        this.endMs = endMs;
        this.bufferMs = bufferMs;
        this.holdMs = holdMs;
        this.headers = headers;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
        this.colors = colors;
        this.shape = shape;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.modifier = modifier;
        this.rows = rows;
        this.onDone = onDone;
    }

    @Override // d4.Function1
    public final Object invoke(Object receiver) {
        y.i scope = (y.i) receiver;
        Intrinsics.e(scope, "$this$LazyRow");
        ItemSelector key = new ItemSelector(8, (byte) 0);
        List list = this.items;
        // Size is read once at invocation, and the key and type lambdas wrap the same list, so the
        // count and the lambdas see the same items.
        int size = list.size();
        GridItemAction keys = new GridItemAction(key, 25, list);
        ListIndexLambda type = new ListIndexLambda(23, list);
        // The same list is passed twice, once as the first argument and once in the ninth
        // position. startMs reaches only this per-item content, not the trailing entry.
        MovieSectionItem itemBelow = new MovieSectionItem(list, this.startMs, this.endMs, this.bufferMs, this.holdMs, this.headers, this.stateOne, this.stateTwo, list, this.colors, this.shape, this.onLeft, this.onRight, this.modifier);
        scope.e0(size, keys, type, new S.b_2(-1091073711, itemBelow, true));
        CountedRowItem itemBelow2 = new CountedRowItem(this.rows, this.endMs, this.bufferMs, this.holdMs, this.modifier, this.onDone);
        y.i.d0(scope, "view_all", new S.b_2(-1927809522, itemBelow2, true), 2);
        return Unit.a;
    }
}
