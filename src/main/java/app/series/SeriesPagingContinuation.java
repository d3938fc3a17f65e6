/*
 * State object for resuming SeriesScreenLogic.loadPage: its fields hold a map, a state, two
 * spilled values, a flag and the last result. Each resume stores the result, sets the top bit of
 * label, and calls loadPage with null arguments and this object, so loadPage must take its state
 * from these fields.
 */
package app.series;

import app.continuation.ContinuationImpl;
import app.coroutines.Continuation;
import app.playback.MutableState;
import app.util.ItemMap;

public final class SeriesPagingContinuation
        extends ContinuationImpl {
    public ItemMap stateHolder;

    public MutableState stateKey;

    public Object spilledObject;

    public Object spilledValue;

    public boolean spilledFlag;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return SeriesScreenLogic.loadPage(null, null, null, null, this);
    }

    public SeriesPagingContinuation(Continuation continuation) {
        super(continuation);
    }

}
