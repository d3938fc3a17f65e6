package app.main.screen;

import K.a0_2;

import app.home.RecentlyWatchedUiModel;

import com.quaratix.tv.MainActivity;

/**
 * Opens live TV at the tapped recently watched channel, using the same states as SectionAction's
 * live TV actions.
 */
public final class ChannelClickHandler implements d4.c_2 {
    public final MainActivity activity;
    public final a0_2 currentMovie;
    public final a0_2 currentSeries;
    public final a0_2 currentSeriesItem;
    public final a0_2 currentSeriesUrl;
    public final a0_2 errorMessage;
    public final a0_2 overlayChannel;
    public final a0_2 overlayDetail;
    public final a0_2 overlayMovie;
    public final a0_2 selectedItem;
    public final a0_2 selectedLiveChannel;
    public final a0_2 selectedNav;
    public final a0_2 selectedSection;

    /**
     * Parameter order matches openLiveTv's, not the field order. Swapping two states here would
     * still compile.
     */
    public ChannelClickHandler(MainActivity activity, a0_2 currentMovie, a0_2 currentSeries, a0_2 currentSeriesUrl, a0_2 currentSeriesItem, a0_2 overlayChannel, a0_2 overlayMovie, a0_2 overlayDetail, a0_2 selectedSection, a0_2 selectedNav, a0_2 selectedItem, a0_2 selectedLiveChannel, a0_2 errorMessage) {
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
    public final Object a(Object obj) {
        RecentlyWatchedUiModel channel = (RecentlyWatchedUiModel) obj;
        e4.j_2.e(channel, "channel");
        // Passes the channel with a null category and 8192. SectionAction's category calls do the
        // reverse: a category, a null channel and 16384.
        MainContent.openLiveTv(this.activity, this.currentMovie, this.currentSeries, this.currentSeriesUrl, this.currentSeriesItem, this.overlayChannel, this.overlayMovie, this.overlayDetail, this.selectedSection, this.selectedNav, this.selectedItem, this.selectedLiveChannel, this.errorMessage, null, channel, 8192);
        return Q3.o_2.a;
    }
}
