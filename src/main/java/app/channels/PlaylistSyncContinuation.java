/*
 * Applies a loaded playlist to the view model when isSameSource returns false for the given URL
 * and name; when it returns true, the run changes nothing. Applying the playlist ends loading,
 * sets the stage to Ready and resets the live selection. It then restores the saved selection for
 * the URL unless forceRefresh is set, and hands the entries and cache to setChannelsAndGroups.
 */
package app.channels;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PlaylistSyncContinuation extends SuspendLambda implements Function2 {
    public final LiveTvViewModel repository;
    public final String playlistUrl;
    public final String playlistName;
    public final boolean forceRefresh;
    public final ArrayList entries;
    public final LinkedHashMap cache;

    public PlaylistSyncContinuation(final LiveTvViewModel repository, final String playlistUrl, final String playlistName, final boolean forceRefresh, final ArrayList entries, final LinkedHashMap cache, final Continuation completion) {
        this.repository = repository;
        this.playlistUrl = playlistUrl;
        this.playlistName = playlistName;
        this.forceRefresh = forceRefresh;
        this.entries = entries;
        this.cache = cache;
        super(2, completion);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        return ((PlaylistSyncContinuation) this.create(p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object result, final Continuation completion) {
        return new PlaylistSyncContinuation(this.repository, this.playlistUrl, this.playlistName, this.forceRefresh, this.entries, this.cache, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        if (!LiveTvViewModel.isSameSource(this.repository, this.playlistUrl, this.playlistName)) {
            this.repository.loadingFlow.setValue(Boolean.FALSE);
            this.repository.loadingStage.setValue(LoadingStage.Ready);
            // The order here is reset, then the optional restore, then setChannelsAndGroups.
            this.repository.resetLiveSelection();
            // forceRefresh skips restoring the selection saved for this URL.
            if (!this.forceRefresh) {
                LiveTvViewModel.restoreSelection(this.repository, this.playlistUrl);
            }
            // The portal key is read from the view model's config at this point, not captured with
            // the other fields.
            final String portalKey = this.repository.config.portalKey;
            this.repository.setChannelsAndGroups(this.entries, this.cache, portalKey);
        }
        return Unit.INSTANCE;
    }
}
