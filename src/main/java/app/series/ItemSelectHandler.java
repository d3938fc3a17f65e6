/*
 * Click callback for an indexed series item. It stores the index in two integer holders, makes the
 * item both the selected and the current item, and clears the query text. All five holders are
 * written on every call, even when the same item is picked again.
 */
package app.series;

import app.catalog2.SeriesItem;
import androidx.compose.runtime.MutableState;
import app.vod.VodScreenKt_2Kt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectHandler implements Function2 {
    public final MutableState focusedIndexState;
    public final MutableState indexState;
    public final MutableState selectedItemState;
    public final MutableState queryState;
    public final MutableState itemState;

    public ItemSelectHandler(MutableState focusedIndexState, MutableState indexState, MutableState selectedItemState, MutableState queryState, MutableState itemState) {
        this.focusedIndexState = focusedIndexState;
        this.indexState = indexState;
        this.selectedItemState = selectedItemState;
        this.queryState = queryState;
        this.itemState = itemState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument may be any Number and is truncated to int; a null item fails the
        // check below before any holder is written.
        int intValue = ((Number) first).intValue();
        SeriesItem seriesItem = (SeriesItem) second;
        Intrinsics.checkNotNullParameter(seriesItem, "item");
        VodScreenKt_2Kt.setIntValue(this.focusedIndexState, intValue);
        VodScreenKt_2Kt.setIntValue(this.indexState, intValue);
        this.selectedItemState.setValue(seriesItem);
        this.queryState.setValue("");
        this.itemState.setValue(seriesItem);
        return Unit.INSTANCE;
    }
}
