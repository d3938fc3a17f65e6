/*
 * Holds the suspension state of LiveTvViewModel.loadChannels; resuming stores the result, flags
 * label and re-enters loadChannels with this object.
 */
package app.channels;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryLoadContinuation extends ContinuationImpl {
    public LiveTvViewModel savedViewModel;
    public String savedText;
    public long savedStartTime;
    public long savedEndTime;
    public Object result;
    public int label;
    public final LiveTvViewModel viewModel;

    public RepositoryLoadContinuation(final LiveTvViewModel viewModel, final ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit that marks this object as a resumed continuation for loadChannels.
        this.label |= Integer.MIN_VALUE;
        return LiveTvViewModel.loadChannels(this.viewModel, this);
    }
}
