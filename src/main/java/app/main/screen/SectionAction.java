/*
 * A no-argument callback that opens live TV, picked by the id given at construction: 0 opens it
 * without a section, 1 to 4 open it on the favorites, sport, news or kids channel group. It
 * captures the activity and twelve shared states and passes them all to MainContent.openLiveTv in
 * one fixed order. An id outside 0 to 4 is accepted by the constructor but makes invoke throw.
 */
package app.main.screen;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import app.catalog2.Episode;
import app.catalog2.Season;
import app.catalog2.SeriesItem;
import app.channels.ChannelNameParser;

import com.quaratix.tv.MainActivity;


public final class SectionAction implements Function0 {
    public final int actionId;
    /**
     * Holds the MainActivity typed as Object; each case casts it back before use.
     */
    public final Object target;
    public final MutableState currentMovie;
    public final MutableState currentSeries;
    public final MutableState currentSeriesUrl;
    public final MutableState currentSeriesItem;
    public final MutableState overlayChannel;
    public final MutableState overlayMovie;
    // Actions 0-4 keep live TV states here; action 5 reuses these fields for episode playback
    public final Object overlayDetail;
    public final Object selectedSection;
    public final Object selectedNav;
    public final Object selectedItem;
    public final Object selectedLiveChannel;
    public final Object errorMessage;

    /**
     * Any int is stored as the id without checking; argument order matches that of openLiveTv, and
     * because the state parameters share one type a swap compiles but misroutes every write.
     */
    public SectionAction(MainActivity mainActivity, MutableState currentMovie, MutableState currentSeries, MutableState currentSeriesUrl, MutableState currentSeriesItem, MutableState overlayChannel, MutableState overlayMovie, MutableState overlayDetail, MutableState selectedSection, MutableState selectedNav, MutableState selectedItem, MutableState selectedLiveChannel, MutableState errorMessage, int actionId) {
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
    public final Object invoke() {
        // Every case copies the fields into locals, casting the Object-typed ones back to
        // MutableState, then makes one openLiveTv call; the cases differ only in the section
        // argument and the trailing number, and all pass null for the channel.
        switch (this.actionId) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                MutableState currentMovie = this.currentMovie;
                MutableState currentSeries = this.currentSeries;
                MutableState currentSeriesUrl = this.currentSeriesUrl;
                MutableState currentSeriesItem = this.currentSeriesItem;
                MutableState overlayChannel = this.overlayChannel;
                MutableState overlayMovie = this.overlayMovie;
                // The constructor only accepts MutableState for these Object fields, so the casts
                // hold for every instance it builds.
                MutableState overlayDetail = (MutableState) this.overlayDetail;
                MutableState selectedSection = (MutableState) this.selectedSection;
                MutableState selectedNav = (MutableState) this.selectedNav;
                MutableState selectedItem = (MutableState) this.selectedItem;
                MutableState selectedLiveChannel = (MutableState) this.selectedLiveChannel;
                MutableState errorMessage = (MutableState) this.errorMessage;
                // Both section and channel are null here and the trailing value is 24576. Across
                // the callers the value pairs with which of the two arguments are null: 16384 with
                // a section only (cases 1 to 4), 8192 with a channel only (the recently watched
                // click), and 24576, the sum of the two, with neither; a new case should copy the
                // value used by a caller with the same nulls.
                MainContent.openLiveTv(mainActivity, currentMovie, currentSeries, currentSeriesUrl, currentSeriesItem, overlayChannel, overlayMovie, overlayDetail, selectedSection, selectedNav, selectedItem, selectedLiveChannel, errorMessage, null, null, 24576);
                break;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) this.target;
                MutableState currentMovie = this.currentMovie;
                MutableState currentSeries = this.currentSeries;
                MutableState currentSeriesUrl = this.currentSeriesUrl;
                MutableState currentSeriesItem = this.currentSeriesItem;
                MutableState overlayChannel = this.overlayChannel;
                MutableState overlayMovie = this.overlayMovie;
                MutableState overlayDetail = (MutableState) this.overlayDetail;
                MutableState selectedSection = (MutableState) this.selectedSection;
                MutableState selectedNav = (MutableState) this.selectedNav;
                MutableState selectedItem = (MutableState) this.selectedItem;
                MutableState selectedLiveChannel = (MutableState) this.selectedLiveChannel;
                MutableState errorMessage = (MutableState) this.errorMessage;
                // Opens on the FAVORITES group; cases 2 to 4 repeat this call with only the group
                // constant changed.
                MainContent.openLiveTv(mainActivity, currentMovie, currentSeries, currentSeriesUrl, currentSeriesItem, overlayChannel, overlayMovie, overlayDetail, selectedSection, selectedNav, selectedItem, selectedLiveChannel, errorMessage, ChannelNameParser.FAVORITES, null, 16384);
                break;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) this.target;
                MutableState currentMovie = this.currentMovie;
                MutableState currentSeries = this.currentSeries;
                MutableState currentSeriesUrl = this.currentSeriesUrl;
                MutableState currentSeriesItem = this.currentSeriesItem;
                MutableState overlayChannel = this.overlayChannel;
                MutableState overlayMovie = this.overlayMovie;
                MutableState overlayDetail = (MutableState) this.overlayDetail;
                MutableState selectedSection = (MutableState) this.selectedSection;
                MutableState selectedNav = (MutableState) this.selectedNav;
                MutableState selectedItem = (MutableState) this.selectedItem;
                MutableState selectedLiveChannel = (MutableState) this.selectedLiveChannel;
                MutableState errorMessage = (MutableState) this.errorMessage;
                // Id 2 maps to SPORT; the id-to-group mapping lives only in this switch, so
                // callers depend on these numbers staying fixed.
                MainContent.openLiveTv(mainActivity, currentMovie, currentSeries, currentSeriesUrl, currentSeriesItem, overlayChannel, overlayMovie, overlayDetail, selectedSection, selectedNav, selectedItem, selectedLiveChannel, errorMessage, ChannelNameParser.SPORT, null, 16384);
                break;
            }
            case 3: {
                MainActivity mainActivity = (MainActivity) this.target;
                MutableState currentMovie = this.currentMovie;
                MutableState currentSeries = this.currentSeries;
                MutableState currentSeriesUrl = this.currentSeriesUrl;
                MutableState currentSeriesItem = this.currentSeriesItem;
                MutableState overlayChannel = this.overlayChannel;
                MutableState overlayMovie = this.overlayMovie;
                MutableState overlayDetail = (MutableState) this.overlayDetail;
                MutableState selectedSection = (MutableState) this.selectedSection;
                MutableState selectedNav = (MutableState) this.selectedNav;
                MutableState selectedItem = (MutableState) this.selectedItem;
                MutableState selectedLiveChannel = (MutableState) this.selectedLiveChannel;
                MutableState errorMessage = (MutableState) this.errorMessage;
                // Id 3 maps to NEWS, with the same null channel and 16384 as cases 1 and 2.
                MainContent.openLiveTv(mainActivity, currentMovie, currentSeries, currentSeriesUrl, currentSeriesItem, overlayChannel, overlayMovie, overlayDetail, selectedSection, selectedNav, selectedItem, selectedLiveChannel, errorMessage, ChannelNameParser.NEWS, null, 16384);
                break;
            }
            case 4: {
                MainActivity mainActivity = (MainActivity) this.target;
                MutableState currentMovie = this.currentMovie;
                MutableState currentSeries = this.currentSeries;
                MutableState currentSeriesUrl = this.currentSeriesUrl;
                MutableState currentSeriesItem = this.currentSeriesItem;
                MutableState overlayChannel = this.overlayChannel;
                MutableState overlayMovie = this.overlayMovie;
                MutableState overlayDetail = (MutableState) this.overlayDetail;
                MutableState selectedSection = (MutableState) this.selectedSection;
                MutableState selectedNav = (MutableState) this.selectedNav;
                MutableState selectedItem = (MutableState) this.selectedItem;
                MutableState selectedLiveChannel = (MutableState) this.selectedLiveChannel;
                MutableState errorMessage = (MutableState) this.errorMessage;
                // Id 4 maps to KIDS, the highest id handled; 5 and above fall through to the
                // exception.
                MainContent.openLiveTv(mainActivity, currentMovie, currentSeries, currentSeriesUrl, currentSeriesItem, overlayChannel, overlayMovie, overlayDetail, selectedSection, selectedNav, selectedItem, selectedLiveChannel, errorMessage, ChannelNameParser.KIDS, null, 16384);
                break;
            }
            default:
                // Thrown when the callback runs, not at construction, so a bad id only shows up on
                // use; for id 7 the message reads SectionAction kind 7. Negative ids land here
                // too.
                throw new IllegalArgumentException("SectionAction kind " + this.actionId);
        }
        // Unit is returned because the Kotlin Function0 contract requires a value even for an
        // action.
        return Unit.INSTANCE;
    }
}
