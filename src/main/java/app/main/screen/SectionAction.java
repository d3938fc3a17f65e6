package app.main.screen;

import android.content.Context;

import app.catalog2.Episode;
import app.catalog2.Season;
import app.catalog2.SeriesItem;
import app.channels.ChannelNameParser;

import com.quaratix.tv.MainActivity;

import K.a0_2;

/**
 * Actions 0-4 open live TV with the activity and twelve states. Action 5 plays an episode, storing
 * other types in the same fields.
 */
public final class SectionAction implements d4.a_2 {
    public final int actionId;
    public final Object target;
    public final a0_2 currentMovie;
    public final a0_2 currentSeries;
    public final a0_2 currentSeriesUrl;
    public final a0_2 currentSeriesItem;
    public final a0_2 overlayChannel;
    public final a0_2 overlayMovie;
    // Actions 0-4 keep live TV states here; action 5 reuses these fields for episode playback
    public final Object overlayDetail;
    public final Object selectedSection;
    public final Object selectedNav;
    public final Object selectedItem;
    public final Object selectedLiveChannel;
    public final Object errorMessage;

    /**
     * actionId must be 0-4 here. Any other value reaches the episode branch, whose cast of a
     * MainActivity to Episode fails.
     */
    public SectionAction(MainActivity mainActivity, a0_2 currentMovie, a0_2 currentSeries, a0_2 currentSeriesUrl, a0_2 currentSeriesItem, a0_2 overlayChannel, a0_2 overlayMovie, a0_2 overlayDetail, a0_2 selectedSection, a0_2 selectedNav, a0_2 selectedItem, a0_2 selectedLiveChannel, a0_2 errorMessage, int actionId) {
        this.actionId = actionId;
        this.target = mainActivity;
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
    public final Object b() {
        switch (this.actionId) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                a0_2 currentMovie = this.currentMovie;
                a0_2 currentSeries = this.currentSeries;
                a0_2 currentSeriesUrl = this.currentSeriesUrl;
                a0_2 currentSeriesItem = this.currentSeriesItem;
                a0_2 overlayChannel = this.overlayChannel;
                a0_2 overlayMovie = this.overlayMovie;
                a0_2 overlayDetail = (a0_2) this.overlayDetail;
                a0_2 selectedSection = (a0_2) this.selectedSection;
                a0_2 selectedNav = (a0_2) this.selectedNav;
                a0_2 selectedItem = (a0_2) this.selectedItem;
                a0_2 selectedLiveChannel = (a0_2) this.selectedLiveChannel;
                a0_2 errorMessage = (a0_2) this.errorMessage;
                // 24576 is 16384 + 8192. In these calls 16384 comes with a null channel and 8192
                // with a null category, so both null means both bits.
                MainContent.openLiveTv(mainActivity, currentMovie, currentSeries, currentSeriesUrl, currentSeriesItem, overlayChannel, overlayMovie, overlayDetail, selectedSection, selectedNav, selectedItem, selectedLiveChannel, errorMessage, null, null, 24576);
                break;
            }
            // Cases 1-4 differ only in the ChannelNameParser category passed. Each pairs it with a
            // null channel and 16384.
            case 1: {
                MainActivity mainActivity = (MainActivity) this.target;
                a0_2 currentMovie = this.currentMovie;
                a0_2 currentSeries = this.currentSeries;
                a0_2 currentSeriesUrl = this.currentSeriesUrl;
                a0_2 currentSeriesItem = this.currentSeriesItem;
                a0_2 overlayChannel = this.overlayChannel;
                a0_2 overlayMovie = this.overlayMovie;
                a0_2 overlayDetail = (a0_2) this.overlayDetail;
                a0_2 selectedSection = (a0_2) this.selectedSection;
                a0_2 selectedNav = (a0_2) this.selectedNav;
                a0_2 selectedItem = (a0_2) this.selectedItem;
                a0_2 selectedLiveChannel = (a0_2) this.selectedLiveChannel;
                a0_2 errorMessage = (a0_2) this.errorMessage;
                MainContent.openLiveTv(mainActivity, currentMovie, currentSeries, currentSeriesUrl, currentSeriesItem, overlayChannel, overlayMovie, overlayDetail, selectedSection, selectedNav, selectedItem, selectedLiveChannel, errorMessage, ChannelNameParser.FAVORITES, null, 16384);
                break;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) this.target;
                a0_2 currentMovie = this.currentMovie;
                a0_2 currentSeries = this.currentSeries;
                a0_2 currentSeriesUrl = this.currentSeriesUrl;
                a0_2 currentSeriesItem = this.currentSeriesItem;
                a0_2 overlayChannel = this.overlayChannel;
                a0_2 overlayMovie = this.overlayMovie;
                a0_2 overlayDetail = (a0_2) this.overlayDetail;
                a0_2 selectedSection = (a0_2) this.selectedSection;
                a0_2 selectedNav = (a0_2) this.selectedNav;
                a0_2 selectedItem = (a0_2) this.selectedItem;
                a0_2 selectedLiveChannel = (a0_2) this.selectedLiveChannel;
                a0_2 errorMessage = (a0_2) this.errorMessage;
                MainContent.openLiveTv(mainActivity, currentMovie, currentSeries, currentSeriesUrl, currentSeriesItem, overlayChannel, overlayMovie, overlayDetail, selectedSection, selectedNav, selectedItem, selectedLiveChannel, errorMessage, ChannelNameParser.SPORT, null, 16384);
                break;
            }
            case 3: {
                MainActivity mainActivity = (MainActivity) this.target;
                a0_2 currentMovie = this.currentMovie;
                a0_2 currentSeries = this.currentSeries;
                a0_2 currentSeriesUrl = this.currentSeriesUrl;
                a0_2 currentSeriesItem = this.currentSeriesItem;
                a0_2 overlayChannel = this.overlayChannel;
                a0_2 overlayMovie = this.overlayMovie;
                a0_2 overlayDetail = (a0_2) this.overlayDetail;
                a0_2 selectedSection = (a0_2) this.selectedSection;
                a0_2 selectedNav = (a0_2) this.selectedNav;
                a0_2 selectedItem = (a0_2) this.selectedItem;
                a0_2 selectedLiveChannel = (a0_2) this.selectedLiveChannel;
                a0_2 errorMessage = (a0_2) this.errorMessage;
                MainContent.openLiveTv(mainActivity, currentMovie, currentSeries, currentSeriesUrl, currentSeriesItem, overlayChannel, overlayMovie, overlayDetail, selectedSection, selectedNav, selectedItem, selectedLiveChannel, errorMessage, ChannelNameParser.NEWS, null, 16384);
                break;
            }
            case 4: {
                MainActivity mainActivity = (MainActivity) this.target;
                a0_2 currentMovie = this.currentMovie;
                a0_2 currentSeries = this.currentSeries;
                a0_2 currentSeriesUrl = this.currentSeriesUrl;
                a0_2 currentSeriesItem = this.currentSeriesItem;
                a0_2 overlayChannel = this.overlayChannel;
                a0_2 overlayMovie = this.overlayMovie;
                a0_2 overlayDetail = (a0_2) this.overlayDetail;
                a0_2 selectedSection = (a0_2) this.selectedSection;
                a0_2 selectedNav = (a0_2) this.selectedNav;
                a0_2 selectedItem = (a0_2) this.selectedItem;
                a0_2 selectedLiveChannel = (a0_2) this.selectedLiveChannel;
                a0_2 errorMessage = (a0_2) this.errorMessage;
                MainContent.openLiveTv(mainActivity, currentMovie, currentSeries, currentSeriesUrl, currentSeriesItem, overlayChannel, overlayMovie, overlayDetail, selectedSection, selectedNav, selectedItem, selectedLiveChannel, errorMessage, ChannelNameParser.KIDS, null, 16384);
                break;
            }
            default: {
                // These casts hold only for the second constructor, which sets actionId 5. Each
                // field holds the type noted beside it.
                Episode episode = (Episode) this.target;
                Season season = (Season) this.overlayDetail;
                SeriesItem seriesItem = (SeriesItem) this.selectedSection;
                Context context = (Context) this.selectedNav;
                s4.d_2 scope = (s4.d_2) this.selectedItem;
                String firstText = (String) this.selectedLiveChannel;
                String secondText = (String) this.errorMessage;
                // Without an explicit episode, fall back to the first episode of the season
                if (episode == null) {
                    episode = season != null ? (Episode) R3.m_2.M0(season.episodes) : null;
                }
                // With no episode and no season nothing is played, and the action still returns
                // normally.
                if (episode != null) {
                    // The argument order differs from the constructor's. The two texts sit between
                    // overlayChannel and overlayMovie, and the episode goes last.
                    E4.d_2.x(seriesItem, context, scope, this.currentMovie, this.currentSeries, this.currentSeriesUrl, this.currentSeriesItem, this.overlayChannel, firstText, secondText, this.overlayMovie, episode);
                }
                return Q3.o_2.a;
            }
        }
        return Q3.o_2.a;
    }

    /**
     * Builds action 5. episode may be null when a season is given. season, seriesItem, context and
     * scope fill overlayDetail, selectedSection, selectedNav and selectedItem. The texts fill
     * selectedLiveChannel and errorMessage.
     */
    public SectionAction(Episode episode, Season season, SeriesItem seriesItem, Context context, s4.d_2 scope, a0_2 currentMovie, a0_2 currentSeries, a0_2 currentSeriesUrl, a0_2 currentSeriesItem, a0_2 overlayChannel, String firstText, String secondText, a0_2 overlayMovie) {
        this.actionId = 5;
        this.target = episode;
        this.overlayDetail = season;
        this.selectedSection = seriesItem;
        this.selectedNav = context;
        this.selectedItem = scope;
        this.currentMovie = currentMovie;
        this.currentSeries = currentSeries;
        this.currentSeriesUrl = currentSeriesUrl;
        this.currentSeriesItem = currentSeriesItem;
        this.overlayChannel = overlayChannel;
        this.selectedLiveChannel = firstText;
        this.errorMessage = secondText;
        this.overlayMovie = overlayMovie;
    }
}
