package app.series;

import java.util.List;

import app.home.ButtonContent;
import app.portal.ItemSelector;
import app.portal.ListIndexLambda;

public final class VodGridContent implements d4.c_2 {
    public final List items;
    public final boolean showFooter;
    public final long horizontalPadding;
    public final long verticalPadding;
    public final int columns;
    public final b0.p_2 modifier;
    public final boolean focusable;
    public final d4.a_2 onItemClick;
    public final d4.e_2 itemContent;
    public final K.a0_2 selectedKey;

    public VodGridContent(List list, boolean z, long j, long j2, int i, b0.p_2 modifier, boolean z2, d4.a_2 onItemClick, d4.e_2 itemContent, K.a0_2 selectedKey) {
        this.items = list;
        this.showFooter = z;
        this.horizontalPadding = j;
        this.verticalPadding = j2;
        this.columns = i;
        this.modifier = modifier;
        this.focusable = z2;
        this.onItemClick = onItemClick;
        this.itemContent = itemContent;
        this.selectedKey = selectedKey;
    }

    @Override
    public final Object a(Object obj) {
        z.h_2 scope = (z.h_2) obj;
        e4.j_2.e(scope, "$this$LazyVerticalGrid");
        // One ItemSelector supplies the key for every item, and ListIndexLambda supplies the
        // content type.
        ItemSelector key = new ItemSelector(4, (byte) 0);
        List items = this.items;
        int size = items.size();
        A.d0_2 keyLambda = new A.d0_2(key, 20, items);
        ListIndexLambda contentType = new ListIndexLambda(17, items);
        long horizontalPadding = this.horizontalPadding;
        boolean showFooter = this.showFooter;
        // items is passed twice: as the grid's items and as the key list GridItemContent checks
        // for prefetch. horizontalPadding also feeds the footer.
        GridItemContent gridItem = new GridItemContent(items, horizontalPadding, this.verticalPadding, this.columns, items, this.modifier, this.focusable, showFooter, this.onItemClick, this.itemContent, this.selectedKey);
        // Registers one cell per item. An empty list registers none, yet the footer below is still
        // added when showFooter is set.
        scope.d0(size, keyLambda, contentType, new S.b_2(1229287273, gridItem, true));
        if (showFooter) {
            ButtonContent footer = new ButtonContent(horizontalPadding, 2);
            S.b_2 footerContent = new S.b_2(339368993, footer, true);
            A.i0_2 intervals = scope.b;
            z.g_2 span = z.g_2.i;
            z.n_2 footerType = new z.n_2(1, 3);
            y.h_2 footerWrapper = new y.h_2(1, footerContent);
            S.b_2 footerItem = new S.b_2(-34608120, footerWrapper, true);
            // Appended after the items, so the footer is always the last cell, and it is a single
            // item.
            intervals.b(1, new z.f_2(null, span, footerType, footerItem));
        }
        return Q3.o_2.a;
    }
}
