/*
 * Fills a lazy row for one of four kinds. a calls e0 on the scope with four arguments: the list
 * size, a GridItemAction and a ListIndexLambda over the same list, and a b_2 wrapping an
 * ActorItemContent that has the same kind and click handler. Kind k selects ActorItemContent kind
 * k, so kinds 0 and 2 show movie cards and kinds 1 and 3 show series cards. Each kind also has its
 * own HomeLambdaSwitch, GridItemAction and ListIndexLambda codes.
 */
package app.actor;

import Q3.o_2;

import S.b_2;

import app.grid.GridItemAction;

import app.home.HomeLambdaSwitch;

import app.portal.ListIndexLambda;

import d4.c_2;

import d4.e_2;

import e4.j_2;

import java.util.List;

import y.i;

public final class ActorRowBuilder implements c_2 {
    public final int kind;
    public final List items;
    public final e_2 onItemClick;

    public ActorRowBuilder(List list, e_2 onItemClick, int kind) {
        this.kind = kind;
        this.items = list;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object a(Object obj) {
        int kind = this.kind;
        i scope = (i) obj;
        Object unit = o_2.a;
        // Each kind fills the lazy row with its own item content variant
        switch (kind) {
            case 0:
                j_2.e(scope, "$this$LazyRow");
                List list = this.items;
                HomeLambdaSwitch homeLambdaSwitch = new HomeLambdaSwitch(5);
                List list2 = this.items;
                // All four arguments read the one items list, and the count is its size at this
                // call; the b_2 constant and the true flag are the same for every kind.
                scope.e0(list.size(), new GridItemAction(homeLambdaSwitch, 16, list2), new ListIndexLambda(13, list2), new b_2(-632812321, new ActorItemContent(this.items, this.onItemClick, 0), true));
                return unit;
            case 1:
                j_2.e(scope, "$this$LazyRow");
                List list3 = this.items;
                HomeLambdaSwitch homeLambdaSwitch2 = new HomeLambdaSwitch(4);
                List list4 = this.items;
                scope.e0(list3.size(), new GridItemAction(homeLambdaSwitch2, 17, list4), new ListIndexLambda(14, list4), new b_2(-632812321, new ActorItemContent(this.items, this.onItemClick, 1), true));
                return unit;
            case 2:
                j_2.e(scope, "$this$LazyRow");
                List list5 = this.items;
                HomeLambdaSwitch homeLambdaSwitch3 = new HomeLambdaSwitch(6);
                List list6 = this.items;
                scope.e0(list5.size(), new GridItemAction(homeLambdaSwitch3, 18, list6), new ListIndexLambda(15, list6), new b_2(-632812321, new ActorItemContent(this.items, this.onItemClick, 2), true));
                return unit;
            // Any kind other than 0 to 2 lands here and uses ActorItemContent kind 3, the series
            // variant.
            default:
                j_2.e(scope, "$this$LazyRow");
                List list7 = this.items;
                HomeLambdaSwitch homeLambdaSwitch4 = new HomeLambdaSwitch(3);
                List list8 = this.items;
                scope.e0(list7.size(), new GridItemAction(homeLambdaSwitch4, 19, list8), new ListIndexLambda(16, list8), new b_2(-632812321, new ActorItemContent(this.items, this.onItemClick, 3), true));
                return unit;
        }
    }
}
