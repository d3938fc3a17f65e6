package app.main.screen;

import app.channels.Channel;
import app.channels.LiveTvDefaultsProvider;
import app.core.AppContextHolder;
import app.home.CatalogItemMapper;
import app.home.MainHomePosterRestoreTarget;
import app.home.RecentlyWatchedUiModel;
import app.language.Language;
import app.metadata.SeriesLambda;
import app.playback2.HistoryItem;
import app.playback2.LivePlaybackController;
import app.portal.BackHandlerAction;
import app.portal.ResetStateAction;
import app.series.SelectionActionHandler;
import app.source.SourceConfig;
import app.vod.TrailerCallback;

import K.M0_2;
import K.U_2;
import K.a0_2;

import com.quaratix.tv.MainActivity;
import com.quaratix.tv.QsaiApp;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the home screen content. Each call collects the recently watched list, the current
 * source and the languages, then passes them with the cached callbacks to
 * CatalogItemMapper.CatalogContent. Most states are held only so those callbacks can be built from
 * them.
 */
public final class HomeScreen implements d4.e_2 {
    public final MainActivity activity;
    public final M0_2 sessionState;
    public final String tag;
    public final long timestamp;
    public final a0_2 stateFirst;
    public final a0_2 stateSecond;
    public final a0_2 stateThird;
    public final a0_2 stateFourth;
    public final a0_2 stateFifth;
    public final a0_2 stateSixth;
    public final a0_2 sourceState;
    public final a0_2 languageState;
    public final a0_2 stateSeventh;
    public final a0_2 stateEighth;
    public final a0_2 stateNinth;
    public final a0_2 stateTenth;
    public final a0_2 stateEleventh;
    public final a0_2 stateTwelfth;
    public final a0_2 stateThirteenth;
    public final a0_2 stateFourteenth;
    public final a0_2 stateFifteenth;
    public final a0_2 stateSixteenth;
    public final a0_2 stateSeventeenth;
    public final a0_2 stateEighteenth;

    /**
     * Positional order matters here. mainActivity is fourth and sessionStateValue tenth, so the
     * later parameters are offset from their field names: mutableState7 becomes sourceState and
     * mutableState9 becomes stateSeventh.
     */
    public HomeScreen(String str, long j, a0_2 mutableState, MainActivity mainActivity, a0_2 mutableState2, a0_2 mutableState3, a0_2 mutableState4, a0_2 mutableState5, a0_2 mutableState6, a0_2 sessionStateValue, a0_2 mutableState7, a0_2 mutableState8, a0_2 mutableState9, a0_2 mutableState10, a0_2 mutableState11, a0_2 mutableState12, a0_2 mutableState13, a0_2 mutableState14, a0_2 mutableState15, a0_2 mutableState16, a0_2 mutableState17, a0_2 mutableState18, a0_2 mutableState19, a0_2 mutableState20) {
        this.tag = str;
        this.timestamp = j;
        this.stateFirst = mutableState;
        this.activity = mainActivity;
        this.stateSecond = mutableState2;
        this.stateThird = mutableState3;
        this.stateFourth = mutableState4;
        this.stateFifth = mutableState5;
        this.stateSixth = mutableState6;
        this.sessionState = sessionStateValue;
        this.sourceState = mutableState7;
        this.languageState = mutableState8;
        this.stateSeventh = mutableState9;
        this.stateEighth = mutableState10;
        this.stateNinth = mutableState11;
        this.stateTenth = mutableState12;
        this.stateEleventh = mutableState13;
        this.stateTwelfth = mutableState14;
        this.stateThirteenth = mutableState15;
        this.stateFourteenth = mutableState16;
        this.stateFifteenth = mutableState17;
        this.stateSixteenth = mutableState18;
        this.stateSeventeenth = mutableState19;
        this.stateEighteenth = mutableState20;
    }

    /**
     * obj must be a K.p_2 and obj2 a Number, or the casts throw ClassCastException. Q3.o_2.a is
     * returned whether or not the body runs.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        K.p_2 composer = (K.p_2) obj;
        int intValue = ((Number) obj2).intValue();
        U_2 emptySlot = K.l_2.a;
        // When the low two bits of obj2 equal 2 and C() returns true, only Q() runs and nothing
        // below is built.
        if ((intValue & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            // The defaults provider has no change check, so it is created once for this slot and
            // reused on every later call.
            composer.V(-147651915);
            Object defaults = composer.L();
            if (defaults == emptySlot) {
                defaults = new LiveTvDefaultsProvider(20);
                composer.f0(defaults);
            }
            d4.a_2 defaultsCallback = (d4.a_2) defaults;
            composer.p(false);
            K.d_2.j(defaultsCallback, composer);
            LivePlaybackController controller = LivePlaybackController.INSTANCE;
            String playbackUrl = m4.h_2.L0(LivePlaybackController.currentPlaybackUrlValue).toString();
            String currentTitle = m4.h_2.L0(LivePlaybackController.currentTitle).toString();
            // A title flagged by r0 becomes null, and then no history entry gets a subtitle.
            if (m4.h_2.r0(currentTitle)) {
                currentTitle = null;
            }
            // the session state is read here, its value is not used
            this.sessionState.getValue();
            boolean matchesPlaybackUrl = !m4.h_2.r0(playbackUrl) && playbackUrl.equals("");
            Context appContext = QsaiApp.appContext;
            Channel channel = AppContextHolder.getInstance().currentChannel;
            // This logo is used only for the current history entry. It is null when there is no
            // current channel, the channel has no logo, or r0 flags the result.
            String logoUrl = channel != null && channel.logoUrl != null ? m4.h_2.L0(channel.logoUrl).toString() : null;
            if (logoUrl != null && m4.h_2.r0(logoUrl)) {
                logoUrl = null;
            }
            List history;
            // Only the result of c1 is used after the lock is released; the loop below never reads
            // LivePlaybackController.history directly.
            synchronized (LivePlaybackController.historyLock) {
                history = R3.m_2.c1(LivePlaybackController.history);
            }
            Iterable recentHistory = R3.m_2.Y0(history, 10);
            MainActivity mainActivity = this.activity;
            // The constructor argument is only an initial capacity. The list receives exactly one
            // model per entry of recentHistory, in the same order.
            ArrayList<RecentlyWatchedUiModel> recentlyWatched = new ArrayList<>(R3.o_2.y0(recentHistory, 10));
            for (HistoryItem historyItem : (Iterable<HistoryItem>) recentHistory) {
                boolean isCurrent = matchesPlaybackUrl && e4.j_2.a(historyItem.url, playbackUrl);
                String itemLogoUrl;
                // The current entry takes the channel logo even when that is null. Other entries
                // use their own logo, or null when it is missing or flagged by r0.
                if (isCurrent) {
                    itemLogoUrl = logoUrl;
                } else if (historyItem.logoUrl != null) {
                    itemLogoUrl = m4.h_2.L0(historyItem.logoUrl).toString();
                    if (m4.h_2.r0(itemLogoUrl)) {
                        itemLogoUrl = null;
                    }
                } else {
                    itemLogoUrl = null;
                }
                String title;
                if (isCurrent) {
                    if (m4.h_2.r0("")) {
                        title = mainActivity.getString(2131755203);
                    } else {
                        title = "";
                    }
                } else {
                    // A history title flagged by r0 falls back to string resource 2131755203.
                    title = m4.h_2.L0(historyItem.title).toString();
                    if (m4.h_2.r0(title)) {
                        title = mainActivity.getString(2131755203);
                    }
                }
                // Only the current entry can carry a subtitle.
                String subtitle = currentTitle != null && isCurrent ? currentTitle : null;
                recentlyWatched.add(new RecentlyWatchedUiModel(historyItem.url, itemLogoUrl, title, subtitle));
            }
            String sourceName = ((SourceConfig) this.sourceState.getValue()).getName();
            String tag = this.tag;
            long timestamp = this.timestamp;
            // hasSource depends only on whether r0 flags the source name.
            boolean hasSource = !m4.h_2.r0(((SourceConfig) this.sourceState.getValue()).getName());
            Language language = (Language) this.languageState.getValue();
            // each callback is remembered in the composition and rebuilt only when its inputs change
            composer.V(-147556538);
            // The non-short-circuit | makes every f and h call run even after one returns true, so
            // replacing it with || would change which inputs get checked. Only stateFirst,
            // activity and stateSecond to stateSixth are checked. sourceState and stateSeventh to
            // stateEleventh are passed in unchecked, so the handler keeps the states it was built
            // with.
            boolean channelClickChanged = composer.f(this.stateFirst) | composer.h(this.activity) | composer.f(this.stateSecond) | composer.f(this.stateThird) | composer.f(this.stateFourth) | composer.f(this.stateFifth) | composer.f(this.stateSixth);
            Object channelClick = composer.L();
            if (channelClickChanged || channelClick == emptySlot) {
                channelClick = new ChannelClickHandler(this.activity, this.stateFirst, this.sourceState, this.stateSecond, this.stateThird, this.stateSeventh, this.stateEighth, this.stateNinth, this.stateTenth, this.stateEleventh, this.stateFourth, this.stateFifth, this.stateSixth);
                composer.f0(channelClick);
            }
            d4.c_2 onChannelClick = (d4.c_2) channelClick;
            composer.p(false);
            // The five SectionAction blocks check the same inputs and differ only in their V key
            // and the final index 0 to 4. Each block keeps its own key and its V call paired with
            // p(false).
            composer.V(-147551079);
            boolean sectionAction0Changed = composer.f(this.stateFirst) | composer.h(this.activity) | composer.f(this.stateSecond) | composer.f(this.stateThird) | composer.f(this.stateFourth) | composer.f(this.stateFifth) | composer.f(this.stateSixth);
            Object sectionAction0 = composer.L();
            if (sectionAction0Changed || sectionAction0 == emptySlot) {
                sectionAction0 = new SectionAction(this.activity, this.stateFirst, this.sourceState, this.stateSecond, this.stateThird, this.stateSeventh, this.stateEighth, this.stateNinth, this.stateTenth, this.stateEleventh, this.stateFourth, this.stateFifth, this.stateSixth, 0);
                composer.f0(sectionAction0);
            }
            d4.a_2 onSectionAction0 = (d4.a_2) sectionAction0;
            composer.p(false);
            composer.V(-147548684);
            boolean sectionAction1Changed = composer.f(this.stateFirst) | composer.h(this.activity) | composer.f(this.stateSecond) | composer.f(this.stateThird) | composer.f(this.stateFourth) | composer.f(this.stateFifth) | composer.f(this.stateSixth);
            Object sectionAction1 = composer.L();
            if (sectionAction1Changed || sectionAction1 == emptySlot) {
                sectionAction1 = new SectionAction(this.activity, this.stateFirst, this.sourceState, this.stateSecond, this.stateThird, this.stateSeventh, this.stateEighth, this.stateNinth, this.stateTenth, this.stateEleventh, this.stateFourth, this.stateFifth, this.stateSixth, 1);
                composer.f0(sectionAction1);
            }
            d4.a_2 onSectionAction1 = (d4.a_2) sectionAction1;
            composer.p(false);
            composer.V(-147545584);
            boolean sectionAction2Changed = composer.f(this.stateFirst) | composer.h(this.activity) | composer.f(this.stateSecond) | composer.f(this.stateThird) | composer.f(this.stateFourth) | composer.f(this.stateFifth) | composer.f(this.stateSixth);
            Object sectionAction2 = composer.L();
            if (sectionAction2Changed || sectionAction2 == emptySlot) {
                sectionAction2 = new SectionAction(this.activity, this.stateFirst, this.sourceState, this.stateSecond, this.stateThird, this.stateSeventh, this.stateEighth, this.stateNinth, this.stateTenth, this.stateEleventh, this.stateFourth, this.stateFifth, this.stateSixth, 2);
                composer.f0(sectionAction2);
            }
            d4.a_2 onSectionAction2 = (d4.a_2) sectionAction2;
            composer.p(false);
            composer.V(-147542641);
            boolean sectionAction3Changed = composer.f(this.stateFirst) | composer.h(this.activity) | composer.f(this.stateSecond) | composer.f(this.stateThird) | composer.f(this.stateFourth) | composer.f(this.stateFifth) | composer.f(this.stateSixth);
            Object sectionAction3 = composer.L();
            if (sectionAction3Changed || sectionAction3 == emptySlot) {
                sectionAction3 = new SectionAction(this.activity, this.stateFirst, this.sourceState, this.stateSecond, this.stateThird, this.stateSeventh, this.stateEighth, this.stateNinth, this.stateTenth, this.stateEleventh, this.stateFourth, this.stateFifth, this.stateSixth, 3);
                composer.f0(sectionAction3);
            }
            d4.a_2 onSectionAction3 = (d4.a_2) sectionAction3;
            composer.p(false);
            composer.V(-147539729);
            boolean sectionAction4Changed = composer.f(this.stateFirst) | composer.h(this.activity) | composer.f(this.stateSecond) | composer.f(this.stateThird) | composer.f(this.stateFourth) | composer.f(this.stateFifth) | composer.f(this.stateSixth);
            Object sectionAction4 = composer.L();
            if (sectionAction4Changed || sectionAction4 == emptySlot) {
                sectionAction4 = new SectionAction(this.activity, this.stateFirst, this.sourceState, this.stateSecond, this.stateThird, this.stateSeventh, this.stateEighth, this.stateNinth, this.stateTenth, this.stateEleventh, this.stateFourth, this.stateFifth, this.stateSixth, 4);
                composer.f0(sectionAction4);
            }
            d4.a_2 onSectionAction4 = (d4.a_2) sectionAction4;
            composer.p(false);
            // All four toggle and selection handlers rebuild only on a stateSixth change. Toggle 0
            // and selection handler 1 hold stateFifteenth, while toggle 1 and selection handler 2
            // hold stateSixteenth.
            composer.V(-147536935);
            boolean pairedToggle0Changed = composer.f(this.stateSixth);
            Object pairedToggle0 = composer.L();
            if (pairedToggle0Changed || pairedToggle0 == emptySlot) {
                pairedToggle0 = new PairedToggleAction(this.stateTwelfth, this.stateThirteenth, this.stateSixth, this.stateFourteenth, this.stateFifteenth, 0);
                composer.f0(pairedToggle0);
            }
            d4.a_2 onPairedToggle0 = (d4.a_2) pairedToggle0;
            composer.p(false);
            composer.V(-147534260);
            boolean selectionHandler1Changed = composer.f(this.stateSixth);
            Object selectionHandler1 = composer.L();
            if (selectionHandler1Changed || selectionHandler1 == emptySlot) {
                selectionHandler1 = new SelectionActionHandler(this.stateTwelfth, this.stateThirteenth, this.stateSixth, this.stateFourteenth, this.stateFifteenth, 1);
                composer.f0(selectionHandler1);
            }
            d4.e_2 onSelection1 = (d4.e_2) selectionHandler1;
            composer.p(false);
            composer.V(-147527591);
            boolean pairedToggle1Changed = composer.f(this.stateSixth);
            Object pairedToggle1 = composer.L();
            if (pairedToggle1Changed || pairedToggle1 == emptySlot) {
                pairedToggle1 = new PairedToggleAction(this.stateTwelfth, this.stateThirteenth, this.stateSixth, this.stateFourteenth, this.stateSixteenth, 1);
                composer.f0(pairedToggle1);
            }
            d4.a_2 onPairedToggle1 = (d4.a_2) pairedToggle1;
            composer.p(false);
            composer.V(-147524880);
            boolean selectionHandler2Changed = composer.f(this.stateSixth);
            Object selectionHandler2 = composer.L();
            if (selectionHandler2Changed || selectionHandler2 == emptySlot) {
                selectionHandler2 = new SelectionActionHandler(this.stateTwelfth, this.stateThirteenth, this.stateSixth, this.stateFourteenth, this.stateSixteenth, 2);
                composer.f0(selectionHandler2);
            }
            d4.e_2 onSelection2 = (d4.e_2) selectionHandler2;
            composer.p(false);
            composer.V(-147518119);
            // Rebuilt only when stateSixth changes, and stateSeventeenth is kept as passed.
            boolean backHandlerChanged = composer.f(this.stateSixth);
            Object backHandler = composer.L();
            if (backHandlerChanged || backHandler == emptySlot) {
                backHandler = new BackHandlerAction(this.stateSeventeenth, this.stateSixth, 9);
                composer.f0(backHandler);
            }
            d4.a_2 onBack = (d4.a_2) backHandler;
            composer.p(false);
            // The restore target is read on every call rather than cached, so CatalogContent gets
            // its current value.
            MainHomePosterRestoreTarget mainHomePosterRestoreTarget = (MainHomePosterRestoreTarget) this.stateThirteenth.getValue();
            composer.V(-147513096);
            // The trailer and reset callbacks have no change check and are built once for their
            // slots.
            Object trailerCallback = composer.L();
            if (trailerCallback == emptySlot) {
                trailerCallback = new TrailerCallback(this.stateTwelfth, 13);
                composer.f0(trailerCallback);
            }
            d4.c_2 onTrailer = (d4.c_2) trailerCallback;
            composer.p(false);
            composer.V(-147507626);
            Object resetState = composer.L();
            if (resetState == emptySlot) {
                resetState = new ResetStateAction(this.stateThirteenth, 29);
                composer.f0(resetState);
            }
            d4.a_2 onReset = (d4.a_2) resetState;
            composer.p(false);
            composer.V(-147501999);
            // Rebuilt only when activity changes, even though it also holds languageState and
            // stateEighteenth.
            boolean seriesLambdaChanged = composer.h(this.activity);
            Object seriesLambda = composer.L();
            if (seriesLambdaChanged || seriesLambda == emptySlot) {
                seriesLambda = new SeriesLambda(this.activity, this.languageState, this.stateEighteenth, 4);
                composer.f0(seriesLambda);
            }
            d4.c_2 onSeries = (d4.c_2) seriesLambda;
            composer.p(false);
            // language2 comes from stateEighteenth, apart from language, which comes from
            // languageState; CatalogContent takes both.
            Language language2 = (Language) this.stateEighteenth.getValue();
            composer.V(-147479967);
            // The EPG, activity and StalkerApi callbacks likewise rebuild only when activity
            // changes.
            boolean epgItemChanged = composer.h(this.activity);
            Object epgItem = composer.L();
            if (epgItemChanged || epgItem == emptySlot) {
                epgItem = new EpgItem(this.activity, this.stateEighteenth, 1);
                composer.f0(epgItem);
            }
            d4.c_2 onEpgItem = (d4.c_2) epgItem;
            composer.p(false);
            composer.V(-147467173);
            boolean activityActionChanged = composer.h(this.activity);
            Object activityAction = composer.L();
            if (activityActionChanged || activityAction == emptySlot) {
                activityAction = new MainActivityAction(this.activity, this.stateEighteenth, 2);
                composer.f0(activityAction);
            }
            d4.a_2 onActivityAction = (d4.a_2) activityAction;
            composer.p(false);
            composer.V(-147457947);
            boolean stalkerApiChanged = composer.h(this.activity);
            Object stalkerApi = composer.L();
            if (stalkerApiChanged || stalkerApi == emptySlot) {
                stalkerApi = new StalkerApi(this.activity, 3);
                composer.f0(stalkerApi);
            }
            d4.a_2 onStalkerApi = (d4.a_2) stalkerApi;
            composer.p(false);
            // Arguments are positional. The three null arguments leave those callback slots unset,
            // one after onPairedToggle0 and two after onPairedToggle1.
            CatalogItemMapper.CatalogContent(sourceName, tag, timestamp, hasSource, language, recentlyWatched, onChannelClick, onSectionAction0, onSectionAction1, onSectionAction2, onSectionAction3, onSectionAction4, onPairedToggle0, null, onSelection1, onPairedToggle1, null, null, onSelection2, onBack, mainHomePosterRestoreTarget, onTrailer, onReset, onSeries, language2, onEpgItem, onActivityAction, onStalkerApi, composer, 0);
        }
        return Q3.o_2.a;
    }
}
