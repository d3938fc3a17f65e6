/*
 * Two-argument function that renders live TV content. `f` takes a `K.p_2` as its first argument
 * and an `Integer` as its second. It passes the first argument, along with every stored callback,
 * the parser, the recently-watched model and the view model, into `LiveTvUtils.liveTvContent`.
 * Each call forwards the same stored values, so the rendered content changes only when a new
 * instance is built. It returns `Q3.o_2.a`.
 */
package app.channels;

import app.home.RecentlyWatchedUiModel;

public final class ChannelSyncFunction implements d4.e_2 {
    public final d4.a_2 backAction;
    public final ChannelNameParser nameParser;
    public final boolean active;
    public final d4.a_2 focusAction;
    public final RecentlyWatchedUiModel recentModel;
    public final d4.a_2 openAction;
    public final d4.a_2 closeAction;
    public final d4.c_2 onSelect;
    public final d4.a_2 retryAction;
    public final LiveTvViewModel viewModel;
    public final int defaultFlags;

    public ChannelSyncFunction(d4.a_2 noArgCallback, ChannelNameParser channelNameParser, boolean z, d4.a_2 noArgCallback2, RecentlyWatchedUiModel recentlyWatchedUiModel, d4.a_2 noArgCallback3, d4.a_2 noArgCallback4, d4.c_2 function1, d4.a_2 noArgCallback5, LiveTvViewModel liveTvViewModel, int i, int i2) {
        this.backAction = noArgCallback;
        this.nameParser = channelNameParser;
        this.active = z;
        this.focusAction = noArgCallback2;
        this.recentModel = recentlyWatchedUiModel;
        this.openAction = noArgCallback3;
        this.closeAction = noArgCallback4;
        this.onSelect = function1;
        this.retryAction = noArgCallback5;
        this.viewModel = liveTvViewModel;
        // Only the last constructor integer is kept; it is passed through unchanged as the final
        // argument of every render call.
        this.defaultFlags = i2;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        K.p_2 composer = (K.p_2) obj;
        ((Integer) obj2).intValue();
        // The result of `K.d_2.Z(1)` is computed fresh on each call rather than taken from the
        // caller's integer.
        int n = K.d_2.Z(1);
        LiveTvUtils.liveTvContent(this.backAction, this.nameParser, this.active, this.focusAction, this.recentModel, this.openAction, this.closeAction, this.onSelect, this.retryAction, this.viewModel, composer, n, this.defaultFlags);
        return Q3.o_2.a;
    }
}
