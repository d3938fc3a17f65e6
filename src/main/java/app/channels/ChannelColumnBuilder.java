/*
 * Passes a channel list, its selected index, four paddings and a spacing to the y.i argument's e0,
 * together with the list size, a ListIndexLambda tagged 4 and an OptionRowLambda wrapped in S.b_2.
 */
package app.channels;

import app.portal.ListIndexLambda;
import java.util.List;

public final class ChannelColumnBuilder implements d4.c_2 {
    public final List channels;
    public final long leftPadding;
    public final long rightPadding;
    public final int selectedIndex;
    public final long spacing;
    public final long topPadding;
    public final long bottomPadding;

    /**
     * Parameters run list, index, left, right, top, bottom, spacing, which is not the field
     * declaration order, so match callers by position.
     */
    public ChannelColumnBuilder(List list, int i, long j, long j2, long j3, long j4, long j5) {
        this.channels = list;
        this.selectedIndex = i;
        this.leftPadding = j;
        this.rightPadding = j2;
        this.topPadding = j3;
        this.bottomPadding = j4;
        this.spacing = j5;
    }

    @Override
    public final Object a(Object obj) {
        y.i lazyColumn = (y.i) obj;
        List list = this.channels;
        lazyColumn.e0(list.size(), null, new ListIndexLambda(4, list), new S.b_2(-1091073711, new OptionRowLambda(list, this.selectedIndex, this.leftPadding, this.rightPadding, this.topPadding, this.bottomPadding, this.spacing), true));
        return Q3.o_2.a;
    }
}
