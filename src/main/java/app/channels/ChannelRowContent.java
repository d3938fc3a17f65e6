/*
 * Supplies the items of a horizontal row with one entry per element of items, building a single
 * GroupItem that receives the list and every other constructor value unchanged; each call returns
 * the same constant.
 */
package app.channels;

import java.util.List;

import app.portal.ListIndexLambda;

public final class ChannelRowContent implements d4.c_2 {
    public final List items;
    public final long firstLong;
    public final long secondLong;
    public final long thirdLong;
    public final K.e0_2 intState;
    public final K.a0_2 state;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final long fourthLong;
    public final long fifthLong;

    public ChannelRowContent(final List items, final long firstLong, final long secondLong, final long thirdLong, final K.e0_2 intState, final K.a0_2 state, final boolean firstFlag, final boolean secondFlag, final long fourthLong, final long fifthLong) {
        this.items = items;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.thirdLong = thirdLong;
        this.intState = intState;
        this.state = state;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.fourthLong = fourthLong;
        this.fifthLong = fifthLong;
    }

    @Override
    public final Object a(final Object o) {
        final y.i scope = (y.i)o;
        e4.j_2.e(scope, "$this$LazyRow");
        final List a = this.items;
        // Size is taken on each call, so the row follows the list's current length and an empty
        // list yields no items.
        final int size = a.size();
        final ListIndexLambda listIndexLambda = new ListIndexLambda(10, a);
        final GroupItem groupItem = new GroupItem(a, this.firstLong, this.secondLong, this.thirdLong, this.intState, this.state, this.firstFlag, this.secondFlag, this.fourthLong, this.fifthLong);
        // Passes the same S.b_2 number and flag as the category row; the content object is what
        // differs between the two rows.
        scope.e0(size, null, listIndexLambda, new S.b_2(-1091073711, groupItem, true));
        return Q3.o_2.a;
    }
}
