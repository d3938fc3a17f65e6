/*
 * Supplies the items of a horizontal row for categories. When showPlaceholders is set it emits
 * five placeholder items built from the indexes 0 to 4; otherwise it emits one item per entry of
 * categories. The longs, the context and the state holders given to the constructor are handed
 * unchanged to the item content object, and every call returns the same constant.
 */
package app.channels;

import android.content.Context;

import app.lists.IndexLambda;
import app.portal.ListIndexLambda;

import java.util.ArrayList;
import java.util.List;

public final class CategoryRowContent implements d4.c_2 {
    public final boolean showPlaceholders;
    public final List categories;
    /**
     * firstLong and secondLong feed both branches; thirdLong, fourthLong, fifthLong, the context
     * and the state holders are used only when categories are shown.
     */
    public final long firstLong;
    public final long secondLong;
    public final long thirdLong;
    public final Context context;
    public final K.a0_2 firstState;
    public final K.a0_2 secondState;
    public final K.e0_2 intState;
    public final K.a0_2 thirdState;
    public final long fourthLong;
    public final long fifthLong;

    public CategoryRowContent(final boolean showPlaceholders, final List categories, final long firstLong, final long secondLong, final long thirdLong, final Context context, final K.a0_2 firstState, final K.a0_2 secondState, final K.e0_2 intState, final K.a0_2 thirdState, final long fourthLong, final long fifthLong) {
        this.showPlaceholders = showPlaceholders;
        this.categories = categories;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.thirdLong = thirdLong;
        this.context = context;
        this.firstState = firstState;
        this.secondState = secondState;
        this.intState = intState;
        this.thirdState = thirdState;
        this.fourthLong = fourthLong;
        this.fifthLong = fifthLong;
    }

    @Override
    public final Object a(final Object o) {
        final y.i scope = (y.i)o;
        e4.j_2.e(scope, "$this$LazyRow");
        final long firstLong = this.firstLong;
        final long secondLong = this.secondLong;
        if (this.showPlaceholders) {
            // Five placeholder items while content is not ready
            final ArrayList list = new ArrayList<>(5);
            // The list holds 0, 1, 2, 3 and 4, so size is always 5 and each placeholder's data is
            // its own index.
            for (int index = 0; index < 5; index++) {
                list.add(Integer.valueOf(index));
            }
            final int size = list.size();
            final IndexLambda indexLambda = new IndexLambda(2, list);
            final PlaceholderRowItem placeholderRowItem = new PlaceholderRowItem(list, firstLong, secondLong);
            // Both branches pass e0 the item count, null, a lambda over the same list and the
            // content wrapped in S.b_2 with the same number and true; only the content object
            // differs.
            scope.e0(size, null, indexLambda, new S.b_2(-1091073711, placeholderRowItem, true));
        } else {
            final List b2 = this.categories;
            // The count is read from the list on each call, so an empty list gives a row with zero
            // items.
            final int size = b2.size();
            final ListIndexLambda listIndexLambda = new ListIndexLambda(9, b2);
            final SportCategoryItem sportCategoryItem = new SportCategoryItem(b2, this.thirdLong, firstLong, secondLong, this.context, this.firstState, this.secondState, this.intState, this.thirdState, this.fourthLong, this.fifthLong);
            scope.e0(size, null, listIndexLambda, new S.b_2(-1091073711, sportCategoryItem, true));
        }
        return Q3.o_2.a;
    }
}
