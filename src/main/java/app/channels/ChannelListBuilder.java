/*
 * Builds the items for the y.i argument of a from a channel list, with variant choosing one of
 * three layouts. Variant 0 passes a single LabelItem to d0 when the list is empty and otherwise
 * one DayTabItem per channel to e0. Variants 1 and 2 always pass one ItemRowLambda per channel to
 * e0 and hand their own variant on as its last argument.
 */
package app.channels;

import app.portal.ListIndexLambda;
import java.util.List;

public final class ChannelListBuilder implements d4.c_2 {
    public final int variant;
    public final List channels;
    public final long height;
    public final long leftPadding;
    public final long rightPadding;
    public final int selectedIndex;
    public final long width;

    /**
     * The six-argument form always sets variant 0, and its width and height come before the index,
     * while the other constructor takes the index first.
     */
    public ChannelListBuilder(List list, long j, long j2, int i, long j3, long j4) {
        this.variant = 0;
        this.channels = list;
        this.width = j;
        this.height = j2;
        this.selectedIndex = i;
        this.leftPadding = j3;
        this.rightPadding = j4;
    }

    public ChannelListBuilder(List list, int i, long j, long j2, long j3, long j4, int i2) {
        this.variant = i2;
        this.channels = list;
        this.selectedIndex = i;
        this.width = j;
        this.height = j2;
        this.leftPadding = j3;
        this.rightPadding = j4;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.variant;
        y.i lazyScope = (y.i) obj;
        switch (i) {
            case 0:
                List list = this.channels;
                // For an empty list, e0 is not called at all; a LabelItem sized by width and
                // height goes to d0 instead, so the list still shows one item.
                if (list.isEmpty()) {
                    LabelItem labelItem = new LabelItem(0, this.width, this.height);
                    y.i.d0(lazyScope, null, new S.b_2(173517510, labelItem, true), 3);
                } else {
                    lazyScope.e0(list.size(), null, new ListIndexLambda(3, list), new S.b_2(-1091073711, new DayTabItem(list, this.selectedIndex, this.leftPadding, this.rightPadding, this.width, 1), true));
                }
                return Q3.o_2.a;
            case 1:
                List list2 = this.channels;
                lazyScope.e0(list2.size(), null, new ListIndexLambda(5, list2), new S.b_2(-1091073711, new ItemRowLambda(list2, this.selectedIndex, this.width, this.height, this.leftPadding, this.rightPadding, 1), true));
                break;
            // Every variant other than 0 or 1 lands here, not just 2, and builds its ItemRowLambda
            // with 2.
            default:
                List list3 = this.channels;
                lazyScope.e0(list3.size(), null, new ListIndexLambda(7, list3), new S.b_2(-1091073711, new ItemRowLambda(list3, this.selectedIndex, this.width, this.height, this.leftPadding, this.rightPadding, 2), true));
                break;
        }
        return Q3.o_2.a;
    }
}
