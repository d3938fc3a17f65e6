/*
 * State object for resuming SeriesScreenLogic.loadSeries: its public fields carry the flow holder,
 * loaded and pending items, state holders, series key, paging state and page index between
 * suspensions. Each resume stores the result, sets the top bit of label and calls loadSeries again
 * with null for every other argument and this object, so loadSeries must read everything it needs
 * from these fields.
 */
package app.series;

import app.continuation.ContinuationImpl;
import app.coroutines.Continuation;
import app.playback.MutableState;
import app.util.ItemMap;

public final class SeriesLoadContinuation
        extends ContinuationImpl {
    public ItemMap flowHolder;

    public MutableState loadedItems;

    public ItemMap pendingItems;

    public MutableState refreshing;

    public MutableState stateHolder;

    public String seriesKey;

    public SeriesPagingState pagingState;

    public int pageIndex;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Or-ing in 0x80000000 sets only the sign bit and leaves the lower bits of label as they
        // were.
        label |= 0x80000000;
        return SeriesScreenLogic.loadSeries(null, null, null, null, null, null, this);
    }

    public SeriesLoadContinuation(Continuation continuation) {
        super(continuation);
    }

}
