/*
 * Fills the list scope given to a with one item per entry in groups. A key function and an index
 * function are built over the same list, and a RailLayout composes each row from nearly all
 * captured fields. After the rows it adds at most one trailing item: a ButtonContent footer when
 * showDialog holds true, or an ErrorHeader for message when showDialog is false and m4.h_2.r0
 * returns false for the message text. showDialog is read each time a runs, so the trailing item
 * follows its value at that moment.
 */
package app.series;

import app.grid.GridItemAction;
import app.portal.ItemSelector;
import app.portal.ListIndexLambda;
import app.home.ButtonContent;

import java.util.List;

public final class LazyListContent implements d4.c_2 {
    public final List groups;
    public final U.u_2 contentPadding;
    public final U.u_2 listState;
    public final long spacing;
    public final long backgroundColor;
    public final long dividerColor;
    public final b0.p_2 headerStyle;
    public final List entries;
    public final b0.p_2 itemStyle;
    public final K.a0_2 selectedId;
    public final K.a0_2 searchQuery;
    public final K.a0_2 isLoading;
    public final y.v scrollState;
    public final n4.A_2 scope;
    public final K.a0_2 errorMessage;
    public final K.a0_2 selectedItem;
    public final K.a0_2 expandedState;
    public final K.a0_2 menuState;
    public final K.a0_2 sortOrder;
    public final K.a0_2 filterState;
    public final K.a0_2 showEmpty;
    public final K.a0_2 showError;
    /**
     * Chooses between the two trailing items and is not passed to RailLayout.
     */
    public final K.a0_2 showDialog;
    /**
     * Used only as the ButtonContent footer's colour.
     */
    public final long dialogColor;
    /**
     * Shown by the ErrorHeader and not passed to RailLayout.
     */
    public final K.a0_2 message;

    public LazyListContent(
            List groups,
            U.u_2 contentPadding,
            U.u_2 listState,
            long spacing,
            long backgroundColor,
            long dividerColor,
            b0.p_2 headerStyle,
            List entries,
            b0.p_2 itemStyle,
            K.a0_2 selectedId,
            K.a0_2 searchQuery,
            K.a0_2 isLoading,
            y.v scrollState,
            n4.A_2 scope,
            K.a0_2 errorMessage,
            K.a0_2 selectedItem,
            K.a0_2 expandedState,
            K.a0_2 menuState,
            K.a0_2 sortOrder,
            K.a0_2 filterState,
            K.a0_2 showEmpty,
            K.a0_2 showError,
            K.a0_2 showDialog,
            long dialogColor,
            K.a0_2 message) {
        this.groups = groups;
        this.contentPadding = contentPadding;
        this.listState = listState;
        this.spacing = spacing;
        this.backgroundColor = backgroundColor;
        this.dividerColor = dividerColor;
        this.headerStyle = headerStyle;
        this.entries = entries;
        this.itemStyle = itemStyle;
        this.selectedId = selectedId;
        this.searchQuery = searchQuery;
        this.isLoading = isLoading;
        this.scrollState = scrollState;
        this.scope = scope;
        this.errorMessage = errorMessage;
        this.selectedItem = selectedItem;
        this.expandedState = expandedState;
        this.menuState = menuState;
        this.sortOrder = sortOrder;
        this.filterState = filterState;
        this.showEmpty = showEmpty;
        this.showError = showError;
        this.showDialog = showDialog;
        this.dialogColor = dialogColor;
        this.message = message;
    }

    @Override
    public final Object a(Object p1) {
        y.i lazyScope = (y.i) p1;
        e4.j_2.e(lazyScope, "$this$LazyColumn");
        // The item count, GridItemAction and ListIndexLambda all receive this same groups list, so
        // row count and key lookup use one source.
        int size = this.groups.size();
        ItemSelector keySelector = new ItemSelector(6, (byte) 0);
        GridItemAction itemKey = new GridItemAction(keySelector, 22, this.groups);
        ListIndexLambda lambda = new ListIndexLambda(20, this.groups);
        // RailLayout receives every captured field except showDialog, dialogColor and message,
        // which only decide the trailing item.
        RailLayout rowLayout = new RailLayout(this.groups, this.contentPadding, this.listState, this.spacing, this.backgroundColor, this.dividerColor, this.headerStyle, this.entries, this.itemStyle, this.selectedId, this.searchQuery, this.isLoading, this.scrollState, this.scope, this.errorMessage, this.selectedItem, this.expandedState, this.menuState, this.sortOrder, this.filterState, this.showEmpty, this.showError);
        lazyScope.e0(size, itemKey, lambda, new S.b_2(-1091073711, rowLayout, true));
        Object object = SeriesUi.cacheLock;
        // showDialog is read twice, once per check, and the two checks exclude each other, so at
        // most one extra item follows the rows.
        if (((Boolean) this.showDialog.getValue()).booleanValue()) {
            ButtonContent footerContent = new ButtonContent(this.dialogColor, 3);
            y.i.d0(lazyScope, null, new S.b_2(-1634925797, footerContent, true), 3);
        }
        // When showDialog is true the footer wins and message is not shown, even if it holds text.
        if (!((Boolean) this.showDialog.getValue()).booleanValue() && !m4.h_2.r0((String) this.message.getValue())) {
            // dividerColor is reused here as the ErrorHeader's colour, with kind 0.
            ErrorHeader errorHeader = new ErrorHeader(this.dividerColor, this.message, 0);
            y.i.d0(lazyScope, null, new S.b_2(153613124, errorHeader, true), 3);
        }
        return Q3.o_2.a;
    }
}
