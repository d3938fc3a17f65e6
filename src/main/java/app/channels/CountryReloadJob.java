/*
 * Applies a pending country result to the view model unless that country is already current. Both
 * variants run the same steps in p. They clear the loading flag, set the stage to Ready, reset the
 * live selection, optionally restore the saved selection, and then install the pending groups, the
 * subgroup map and the channel store's pending channels. n copies every field with the given
 * continuation and keeps the variant, and f runs that copy's p with Q3.o_2.a.
 */
package app.channels;

public final class CountryReloadJob extends W3.i implements d4.e_2 {
    public final int variant;
    public final String countryId;
    public final String countryName;
    public final boolean keepCurrent;
    public final CountryCache2 pendingRequest;
    public final LiveTvViewModel viewModel;

    public CountryReloadJob(LiveTvViewModel liveTvViewModel, String str, String str2, boolean z, CountryCache2 countryCache2, U3.d_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.viewModel = liveTvViewModel;
        this.countryId = str;
        this.countryName = str2;
        this.keepCurrent = z;
        this.pendingRequest = countryCache2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((CountryReloadJob) n((U3.d_2) obj2, (n4.A_2) obj)).p(Q3.o_2.a);
            default:
                return ((CountryReloadJob) n((U3.d_2) obj2, (n4.A_2) obj)).p(Q3.o_2.a);
        }
    }

    @Override
    public final U3.d_2 n(U3.d_2 continuation, Object obj) {
        switch (this.variant) {
            case 0:
                return new CountryReloadJob(this.viewModel, this.countryId, this.countryName, this.keepCurrent, this.pendingRequest, continuation, 0);
            default:
                return new CountryReloadJob(this.viewModel, this.countryId, this.countryName, this.keepCurrent, this.pendingRequest, continuation, 1);
        }
    }

    @Override
    public final Object p(Object obj) {
        int i = this.variant;
        LoadingStage loadingStage = LoadingStage.Ready;
        String str = this.countryName;
        LiveTvViewModel liveTvViewModel = this.viewModel;
        String str2 = this.countryId;
        Q3.o_2 unit = Q3.o_2.a;
        switch (i) {
            case 0:
                E4.d_2.j0(obj);
                // The whole update is skipped when isCountryCurrent reports this id and name, so a
                // repeated request for the current country leaves the selection and loaded data
                // alone.
                if (!LiveTvViewModel.isCountryCurrent(liveTvViewModel, str2, str)) {
                    q4.C_2 eventBus = liveTvViewModel.loadingFlow;
                    Boolean bool = Boolean.FALSE;
                    eventBus.i(null, bool);
                    q4.C_2 eventBus2 = liveTvViewModel.fetchEpgPrimary;
                    eventBus2.i(null, loadingStage);
                    liveTvViewModel.resetLiveSelection();
                    // When keepCurrent is true, restoreSelection is not called for the id, and the
                    // selection stays as resetLiveSelection left it.
                    if (!this.keepCurrent) {
                        LiveTvViewModel.restoreSelection(liveTvViewModel, str2);
                    }
                    CountryCache2 countryCache2 = this.pendingRequest;
                    // Runs last, after the reset and the optional restore. Groups and the subgroup
                    // map come from pendingRequest, but the channels come from
                    // channelStore.pendingChannels.
                    liveTvViewModel.setChannelsAndGroups(countryCache2.groups, countryCache2.subgroupMap, liveTvViewModel.channelStore.pendingChannels);
                }
                return unit;
            default:
                E4.d_2.j0(obj);
                // Same steps as variant 0; the variant only decides which variant n copies.
                if (!LiveTvViewModel.isCountryCurrent(liveTvViewModel, str2, str)) {
                    q4.C_2 eventBus3 = liveTvViewModel.loadingFlow;
                    Boolean bool2 = Boolean.FALSE;
                    eventBus3.i(null, bool2);
                    q4.C_2 eventBus4 = liveTvViewModel.fetchEpgPrimary;
                    eventBus4.i(null, loadingStage);
                    liveTvViewModel.resetLiveSelection();
                    if (!this.keepCurrent) {
                        LiveTvViewModel.restoreSelection(liveTvViewModel, str2);
                    }
                    CountryCache2 countryCache22 = this.pendingRequest;
                    liveTvViewModel.setChannelsAndGroups(countryCache22.groups, countryCache22.subgroupMap, liveTvViewModel.channelStore.pendingChannels);
                }
                return unit;
        }
    }
}
