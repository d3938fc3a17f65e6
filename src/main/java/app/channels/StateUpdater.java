/*
 * Zero-argument action whose b() first stores a value in the shared state and then reports the
 * position through a callback. Kind 0 stores a String and calls LiveTvUtils.updateIndex. Kind 1
 * and any other value store the id of a SeriesItem or VodItem and call the callback's f with index
 * and item.
 */
package app.channels;

import app.catalog.VodItem;
import app.catalog2.SeriesItem;
import java.util.List;

public final class StateUpdater implements d4.a_2 {
    public final int kind;
    public final Object value;
    public final Object callback;
    public final int index;
    public final K.a0_2 state;

    @Override
    public final Object b() {
        Q3.o_2 unit;
        switch (this.kind) {
            case 0:
                String str = (String) this.value;
                int position = this.index;
                List list = LiveTvUtils.items;
                // The state is written before the callback runs in every branch.
                this.state.setValue(str);
                LiveTvUtils.updateIndex((K.e0_2) this.callback, position);
                unit = Q3.o_2.a;
                break;
            case 1:
                SeriesItem seriesItem = (SeriesItem) this.value;
                this.state.setValue(seriesItem.id);
                ((d4.e_2) this.callback).f(this.index, seriesItem);
                unit = Q3.o_2.a;
                break;
            default:
                VodItem vodItem = (VodItem) this.value;
                this.state.setValue(vodItem.id);
                ((d4.e_2) this.callback).f(this.index, vodItem);
                unit = Q3.o_2.a;
                break;
        }
        return unit;
    }

    /**
     * Used for kinds other than 0. Case 0 casts callback to K.e0_2 and value to String, so kind 0
     * normally comes from the four-argument constructor.
     */
    public StateUpdater(Object value, d4.e_2 callback, int index, K.a0_2 state, int kind) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
        this.index = index;
        this.state = state;
    }

    /**
     * Fixes kind to 0 and takes the K.e0_2 callback that case 0 passes to LiveTvUtils.updateIndex.
     */
    public StateUpdater(String value, int index, K.a0_2 state, K.e0_2 callback) {
        this.kind = 0;
        this.value = value;
        this.index = index;
        this.state = state;
        this.callback = callback;
    }
}
