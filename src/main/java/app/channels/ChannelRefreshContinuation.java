/*
 * Holds the suspension state of LiveTvViewModel.fetchEpg; resuming stores the result, flags label
 * and calls fetchEpg again with this object, null and 0L.
 */
package app.channels;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelRefreshContinuation extends ContinuationImpl {
    public Channel savedChannel;
    public Object result;
    public int label;
    public final LiveTvViewModel viewModel;

    public ChannelRefreshContinuation(final LiveTvViewModel viewModel, final ContinuationImpl completion) {
        this.viewModel = viewModel;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit, the flag a Kotlin suspend function checks to tell a resumption from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return LiveTvViewModel.fetchEpg(this.viewModel, null, 0L, this);
    }
}
