/*
 * Runs one of three state updates for a country load, chosen by variant, through p. n makes a copy
 * with the same view model, country id, name and variant, and f runs that copy's p with Q3.o_2.a.
 * Variants 0 and 2 act only when LiveTvViewModel.isCountryCurrent is false for the id and name.
 * Variant 1 acts only when hasNoCategories holds for the id. Every variant returns Q3.o_2.a.
 */
package app.channels;

import app.playback2.LivePlaybackController;

public final class CountryLoadAction extends W3.i implements d4.e_2 {
    public final int variant;
    public final String $countryId;
    public final String $countryName;
    public final LiveTvViewModel $viewModel;

    public CountryLoadAction(LiveTvViewModel liveTvViewModel, String str, String str2, U3.d_2 continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.$viewModel = liveTvViewModel;
        this.$countryId = str;
        this.$countryName = str2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((CountryLoadAction) n((U3.d_2) obj2, (n4.A_2) obj)).p(Q3.o_2.a);
            case 1:
                return ((CountryLoadAction) n((U3.d_2) obj2, (n4.A_2) obj)).p(Q3.o_2.a);
            default:
                return ((CountryLoadAction) n((U3.d_2) obj2, (n4.A_2) obj)).p(Q3.o_2.a);
        }
    }

    @Override
    public final U3.d_2 n(U3.d_2 continuation, Object obj) {
        switch (this.variant) {
            case 0:
                return new CountryLoadAction(this.$viewModel, this.$countryId, this.$countryName, continuation, 0);
            case 1:
                return new CountryLoadAction(this.$viewModel, this.$countryId, this.$countryName, continuation, 1);
            default:
                return new CountryLoadAction(this.$viewModel, this.$countryId, this.$countryName, continuation, 2);
        }
    }

    @Override
    public final Object p(Object obj) {
        int i = this.variant;
        LoadingStage loadingStage = LoadingStage.Ready;
        String str = this.$countryName;
        String str2 = this.$countryId;
        LiveTvViewModel liveTvViewModel = this.$viewModel;
        Q3.o_2 unit = Q3.o_2.a;
        switch (i) {
            case 0:
                E4.d_2.j0(obj);
                // Clears the loading flag and sets the stage to Ready, then reads loadingFlow
                // back. resetLiveSelection is called only if that read returns false, so it
                // depends on the value read rather than on the write alone.
                if (!LiveTvViewModel.isCountryCurrent(liveTvViewModel, str2, str)) {
                    q4.C_2 stateFlow = liveTvViewModel.loadingFlow;
                    Boolean bool = Boolean.FALSE;
                    stateFlow.i(null, bool);
                    q4.C_2 stateFlow2 = liveTvViewModel.fetchEpgPrimary;
                    stateFlow2.i(null, loadingStage);
                    if (!((Boolean) stateFlow.getValue()).booleanValue()) {
                        liveTvViewModel.resetLiveSelection();
                    }
                }
                return unit;
            case 1:
                E4.d_2.j0(obj);
                // With no category ids, the state is reset, loading is cleared, the stage is set
                // to Ready, the live selection is reset, and a warning naming the country is
                // logged.
                if (LiveTvViewModel.hasNoCategories(str2)) {
                    LiveTvViewModel.resetState(liveTvViewModel);
                    q4.C_2 loadingFlow = liveTvViewModel.loadingFlow;
                    Boolean bool2 = Boolean.FALSE;
                    loadingFlow.i(null, bool2);
                    q4.C_2 fetchEpgPrimary = liveTvViewModel.fetchEpgPrimary;
                    fetchEpgPrimary.i(null, loadingStage);
                    liveTvViewModel.resetLiveSelection();
                    liveTvViewModel.buildReplaySnapshot.warn("COUNTRY_LOAD: no category ids for ".concat(str));
                    q4.C_2 uiState = liveTvViewModel.uiState;
                    Object value;
                    // Rebuilds the new state from the latest uiState value on each pass, through
                    // copyWith and classifyPlayback, and repeats until uiState.g accepts the old
                    // and new pair.
                    do {
                        value = uiState.getValue();
                    } while (!uiState.g(value, LiveTvViewModel.classifyPlayback(LiveTvSessionState.copyWith((LiveTvSessionState) value, null, null, null, null, null, null, null, false, null, 383))));
                    // If channelStore still has a selected channel, its playUrl goes to
                    // playingUrlFlow and its name goes to buildCategoryGroup and to the
                    // LivePlaybackController title.
                    Channel channel = liveTvViewModel.channelStore.selectedChannel;
                    if (channel != null) {
                        String str3 = channel.channelName;
                        liveTvViewModel.playingUrlFlow.setValue(channel.playUrl);
                        liveTvViewModel.buildCategoryGroup.setValue(str3);
                        LivePlaybackController livePlaybackController = LivePlaybackController.INSTANCE;
                        LivePlaybackController.setTitle(str3);
                    }
                }
                return unit;
            default:
                E4.d_2.j0(obj);
                // Only moves the stage to BuildingChannels; the loading flag and the selection are
                // left as they are.
                if (!LiveTvViewModel.isCountryCurrent(liveTvViewModel, str2, str)) {
                    q4.C_2 stateFlow3 = liveTvViewModel.fetchEpgPrimary;
                    stateFlow3.i(null, LoadingStage.BuildingChannels);
                }
                return unit;
        }
    }
}
