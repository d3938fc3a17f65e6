/*
 * Adapts a one-argument click callback for a recently watched channel into a call that opens live
 * TV on that channel. The constructor captures the activity and twelve shared screen states, and
 * each invocation forwards all of them unchanged together with the clicked channel, so the handler
 * keeps no state of its own beyond those references.
 */
package app.main.screen;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import app.home.RecentlyWatchedChannelUiModel;

import com.quaratix.tv.MainActivity;

public final class ChannelClickHandler implements Function1 {
    public final MainActivity activity;
    public final MutableState currentMovie;
    public final MutableState currentSeries;
    public final MutableState currentSeriesItem;
    public final MutableState currentSeriesUrl;
    public final MutableState errorMessage;
    public final MutableState overlayChannel;
    public final MutableState overlayDetail;
    public final MutableState overlayMovie;
    public final MutableState selectedItem;
    public final MutableState selectedLiveChannel;
    public final MutableState selectedNav;
    public final MutableState selectedSection;

    /**
     * Parameter order matches the argument order of MainContent.openLiveTv, not the field order;
     * since twelve parameters share the type MutableState, swapping two at a call site still
     * compiles but routes writes to the wrong state.
     */
    public ChannelClickHandler(MainActivity activity, MutableState currentMovie, MutableState currentSeries, MutableState currentSeriesUrl, MutableState currentSeriesItem, MutableState overlayChannel, MutableState overlayMovie, MutableState overlayDetail, MutableState selectedSection, MutableState selectedNav, MutableState selectedItem, MutableState selectedLiveChannel, MutableState errorMessage) {
        this.activity = activity;
        this.currentMovie = currentMovie;
        this.currentSeries = currentSeries;
        this.currentSeriesUrl = currentSeriesUrl;
        this.currentSeriesItem = currentSeriesItem;
        this.overlayChannel = overlayChannel;
        this.overlayMovie = overlayMovie;
        this.overlayDetail = overlayDetail;
        this.selectedSection = selectedSection;
        this.selectedNav = selectedNav;
        this.selectedItem = selectedItem;
        this.selectedLiveChannel = selectedLiveChannel;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails with ClassCastException for any other argument type, and the null check
        // rejects a null channel before anything is opened.
        RecentlyWatchedChannelUiModel channel = (RecentlyWatchedChannelUiModel) obj;
        Intrinsics.checkNotNullParameter(channel, "channel");
        // No section is passed (null) and the channel goes in the slot after it; the trailing 8192
        // is passed as is.
        MainContent.openLiveTv(this.activity, this.currentMovie, this.currentSeries, this.currentSeriesUrl, this.currentSeriesItem, this.overlayChannel, this.overlayMovie, this.overlayDetail, this.selectedSection, this.selectedNav, this.selectedItem, this.selectedLiveChannel, this.errorMessage, null, channel, 8192);
        return Unit.INSTANCE;
    }
}
