/*
 * Compose content lambda that builds the home menu. When not skipped it schedules a remembered
 * LiveTvDefaultsProvider as a SideEffect, copies the recent-channel history from
 * LivePlaybackController under its lock, and maps at most ten entries to
 * RecentlyWatchedChannelUiModel items, marking the one that matches the current playback URL. It
 * then fetches or creates its callbacks from remembered slots, each rebuilt only when its key
 * states change, and hands the source name, the list and callbacks to HomeMenu. All state fields
 * are fixed at construction and shared by reference with those callbacks.
 */
package app.main.screen;

import com.quaratix.tv.R;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.channels.Channel;
import app.channels.LiveTvDefaultsProvider;
import app.core.AppContextHolder;
import app.home.MainHomePosterRestoreTarget;
import app.home.RecentlyWatchedChannelUiModel;
import app.language.Language;
import app.playback2.HistoryItem;
import app.playback2.LivePlaybackController;
import app.portal.BackHandlerAction;
import app.model.SourceConfig;


import com.quaratix.tv.MainActivity;
import com.quaratix.tv.QsaiApp;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class HomeScreen implements Function2 {
    /**
     * Used for string resources and as a key for the callbacks that capture it.
     */
    public final MainActivity activity;
    /**
     * Read-only State; only its getValue is called, during composition.
     */
    public final State sessionState;
    public final String tag;
    public final long timestamp;
    public final MutableState stateFirst;
    public final MutableState stateSecond;
    public final MutableState stateThird;
    public final MutableState stateFourth;
    public final MutableState stateFifth;
    public final MutableState stateSixth;
    public final MutableState sourceState;
    public final MutableState languageState;
    public final MutableState stateSeventh;
    public final MutableState stateEighth;
    public final MutableState stateNinth;
    public final MutableState stateTenth;
    public final MutableState stateEleventh;
    public final MutableState stateTwelfth;
    public final MutableState stateThirteenth;
    public final MutableState stateFourteenth;
    public final MutableState stateFifteenth;
    public final MutableState stateSixteenth;
    public final MutableState stateSeventeenth;
    public final MutableState stateEighteenth;

    /**
     * Parameter order differs from field order: the third argument is stateFirst, the fourth the
     * activity, the tenth the read-only sessionState, and the eleventh and twelfth sourceState and
     * languageState; stateSeventh onward take the remaining arguments in order.
     */
    public HomeScreen(String str, long j, MutableState mutableState, MainActivity mainActivity, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, State sessionStateValue, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15, MutableState mutableState16, MutableState mutableState17, MutableState mutableState18, MutableState mutableState19, MutableState mutableState20) {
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
     * obj must be a Composer and obj2 a Number, or the casts throw ClassCastException. Unit.INSTANCE is
     * returned whether or not the body runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Composer.Empty marks a slot that has never been written; each remember block below
        // compares with it to detect the first composition.
        Object emptySlot = Composer.Companion.getEmpty();
        // When the skip condition holds, skipToGroupEnd reuses the previous output and none of the
        // history or callback work below runs.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Remembered without keys, so the provider is created once for this slot and reused on
            // later compositions.
            composer.startReplaceGroup(-147651915);
            Object defaults = composer.rememberedValue();
            if (defaults == emptySlot) {
                defaults = new LiveTvDefaultsProvider(20);
                composer.updateRememberedValue(defaults);
            }
            // The remembered object is cast to Function0 so SideEffect can run it.
            Function0 defaultsCallback = (Function0) defaults;
            composer.endReplaceGroup();
            // SideEffect runs its callback after every composition that is applied, so the
            // provider is invoked on each recomposition of this body, not just once.
            EffectsKt.SideEffect(defaultsCallback, composer, 0);
            LivePlaybackController controller = LivePlaybackController.INSTANCE;
            // Both values are trimmed so that whitespace-only strings count as blank.
            String playbackUrl = StringsKt.trim((CharSequence) LivePlaybackController.currentPlaybackUrl).toString();
            String currentTitle = StringsKt.trim((CharSequence) LivePlaybackController.currentChannelName).toString();
            // A blank title becomes null, and then no history entry gets a subtitle.
            if (StringsKt.isBlank(currentTitle)) {
                currentTitle = null;
            }
            // the session state is read here, its value is not used
            this.sessionState.getValue();
            boolean matchesPlaybackUrl = !StringsKt.isBlank(playbackUrl) && playbackUrl.equals("");
            Context appContext = QsaiApp.appContext;
            // The logo of the portal's selected channel is taken here, before the history loop,
            // and reused for whichever entry is current.
            Channel channel = AppContextHolder.getPortalRepository().getSelectedChannel();
            // This logo is used only for the current history entry. It is null when there is no
            // current channel, the channel has no logo, or the trimmed logo is blank.
            String logoUrl = channel != null && channel.logoUrl != null ? StringsKt.trim((CharSequence) channel.logoUrl).toString() : null;
            if (logoUrl != null && StringsKt.isBlank(logoUrl)) {
                logoUrl = null;
            }
            List history;
            synchronized (LivePlaybackController.channelLock) {
                // toList copies the shared collection while channelLock is held; the loop below
                // reads only this copy.
                history = CollectionsKt.toList(LivePlaybackController.recentChannels);
            }
            // take keeps the first ten entries in list order: 14 entries yield the first 10, 3
            // yield all 3, and an empty history yields an empty list, so HomeMenu gets no recent
            // channels.
            Iterable recentHistory = CollectionsKt.take(history, 10);
            MainActivity mainActivity = this.activity;
            // take returns a List, so its size sets the initial capacity; 10 is only the fallback
            // for non-collection iterables.
            ArrayList<RecentlyWatchedChannelUiModel> recentlyWatched = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recentHistory, 10));
            // Loop order follows the history copy, so the menu shows entries in that same order.
            for (HistoryItem historyItem : (Iterable<HistoryItem>) recentHistory) {
                // areEqual is null-safe, so an entry with a null url is simply not current; the
                // entry url is compared untrimmed against the trimmed playback URL.
                boolean isCurrent = matchesPlaybackUrl && Intrinsics.areEqual(historyItem.url, playbackUrl);
                String itemLogoUrl;
                // The current entry takes the channel logo even when that is null. Other entries
                // use their own logo, or null when it is missing or blank.
                if (isCurrent) {
                    itemLogoUrl = logoUrl;
                } else if (historyItem.logoUrl != null) {
                    itemLogoUrl = StringsKt.trim((CharSequence) historyItem.logoUrl).toString();
                    if (StringsKt.isBlank(itemLogoUrl)) {
                        itemLogoUrl = null;
                    }
                } else {
                    itemLogoUrl = null;
                }
                String title;
                if (isCurrent) {
                    if (StringsKt.isBlank("")) {
                        title = mainActivity.getString(R.string.home_unknown_channel);
                    } else {
                        title = "";
                    }
                } else {
                    // A blank history title falls back to R.string.home_unknown_channel.
                    title = StringsKt.trim((CharSequence) historyItem.title).toString();
                    if (StringsKt.isBlank(title)) {
                        title = mainActivity.getString(R.string.home_unknown_channel);
                    }
                }
                // Only the current entry can get a subtitle, the trimmed channel name.
                String subtitle = currentTitle != null && isCurrent ? currentTitle : null;
                // The model keeps historyItem.url unchanged; title is non-null here since blank
                // values fall back to the string resource.
                recentlyWatched.add(new RecentlyWatchedChannelUiModel(historyItem.url, itemLogoUrl, title, subtitle));
            }
            // sourceState must hold a non-null SourceConfig, or the getName call throws
            // NullPointerException; the name goes to HomeMenu untrimmed.
            String sourceName = ((SourceConfig) this.sourceState.getValue()).getName();
            String tag = this.tag;
            long timestamp = this.timestamp;
            // hasSource depends only on whether the source name is blank.
            boolean hasSource = !StringsKt.isBlank(((SourceConfig) this.sourceState.getValue()).getName());
            Language language = (Language) this.languageState.getValue();
            // each callback is remembered in the composition and rebuilt only when its inputs change
            composer.startReplaceGroup(-147556538);
            // The flags are combined with | rather than ||, so every changed call runs: each one
            // reads and records its own slot, and short-circuiting would skip slots and misalign
            // later reads. changedInstance compares the activity by identity. sourceState and
            // stateSeventh to stateEleventh are captured by the handler but not keyed, so a new
            // object in one of those alone does not rebuild it.
            boolean channelClickChanged = composer.changed(this.stateFirst) | composer.changedInstance(this.activity) | composer.changed(this.stateSecond) | composer.changed(this.stateThird) | composer.changed(this.stateFourth) | composer.changed(this.stateFifth) | composer.changed(this.stateSixth);
            Object channelClick = composer.rememberedValue();
            if (channelClickChanged || channelClick == emptySlot) {
                // ChannelClickHandler is used as a Function1, taking one argument; the section
                // actions below are Function0 and take none.
                channelClick = new ChannelClickHandler(this.activity, this.stateFirst, this.sourceState, this.stateSecond, this.stateThird, this.stateSeventh, this.stateEighth, this.stateNinth, this.stateTenth, this.stateEleventh, this.stateFourth, this.stateFifth, this.stateSixth);
                composer.updateRememberedValue(channelClick);
            }
            Function1 onChannelClick = (Function1) channelClick;
            // Each callback sits in its own replace group with a distinct fixed key, keeping its
            // remembered slot apart from the others'.
            composer.endReplaceGroup();
            composer.startReplaceGroup(-147551079);
            // Keyed on exactly the same states as the channel click handler, so all six of these
            // callbacks are rebuilt together.
            boolean sectionAction0Changed = composer.changed(this.stateFirst) | composer.changedInstance(this.activity) | composer.changed(this.stateSecond) | composer.changed(this.stateThird) | composer.changed(this.stateFourth) | composer.changed(this.stateFifth) | composer.changed(this.stateSixth);
            Object sectionAction0 = composer.rememberedValue();
            if (sectionAction0Changed || sectionAction0 == emptySlot) {
                // The five section actions share the same captured states and keys and differ only
                // in their last argument, 0 to 4.
                sectionAction0 = new SectionAction(this.activity, this.stateFirst, this.sourceState, this.stateSecond, this.stateThird, this.stateSeventh, this.stateEighth, this.stateNinth, this.stateTenth, this.stateEleventh, this.stateFourth, this.stateFifth, this.stateSixth, 0);
                composer.updateRememberedValue(sectionAction0);
            }
            Function0 onSectionAction0 = (Function0) sectionAction0;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-147548684);
            boolean sectionAction1Changed = composer.changed(this.stateFirst) | composer.changedInstance(this.activity) | composer.changed(this.stateSecond) | composer.changed(this.stateThird) | composer.changed(this.stateFourth) | composer.changed(this.stateFifth) | composer.changed(this.stateSixth);
            Object sectionAction1 = composer.rememberedValue();
            if (sectionAction1Changed || sectionAction1 == emptySlot) {
                sectionAction1 = new SectionAction(this.activity, this.stateFirst, this.sourceState, this.stateSecond, this.stateThird, this.stateSeventh, this.stateEighth, this.stateNinth, this.stateTenth, this.stateEleventh, this.stateFourth, this.stateFifth, this.stateSixth, 1);
                composer.updateRememberedValue(sectionAction1);
            }
            Function0 onSectionAction1 = (Function0) sectionAction1;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-147545584);
            boolean sectionAction2Changed = composer.changed(this.stateFirst) | composer.changedInstance(this.activity) | composer.changed(this.stateSecond) | composer.changed(this.stateThird) | composer.changed(this.stateFourth) | composer.changed(this.stateFifth) | composer.changed(this.stateSixth);
            Object sectionAction2 = composer.rememberedValue();
            if (sectionAction2Changed || sectionAction2 == emptySlot) {
                sectionAction2 = new SectionAction(this.activity, this.stateFirst, this.sourceState, this.stateSecond, this.stateThird, this.stateSeventh, this.stateEighth, this.stateNinth, this.stateTenth, this.stateEleventh, this.stateFourth, this.stateFifth, this.stateSixth, 2);
                composer.updateRememberedValue(sectionAction2);
            }
            Function0 onSectionAction2 = (Function0) sectionAction2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-147542641);
            boolean sectionAction3Changed = composer.changed(this.stateFirst) | composer.changedInstance(this.activity) | composer.changed(this.stateSecond) | composer.changed(this.stateThird) | composer.changed(this.stateFourth) | composer.changed(this.stateFifth) | composer.changed(this.stateSixth);
            Object sectionAction3 = composer.rememberedValue();
            if (sectionAction3Changed || sectionAction3 == emptySlot) {
                sectionAction3 = new SectionAction(this.activity, this.stateFirst, this.sourceState, this.stateSecond, this.stateThird, this.stateSeventh, this.stateEighth, this.stateNinth, this.stateTenth, this.stateEleventh, this.stateFourth, this.stateFifth, this.stateSixth, 3);
                composer.updateRememberedValue(sectionAction3);
            }
            Function0 onSectionAction3 = (Function0) sectionAction3;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-147539729);
            boolean sectionAction4Changed = composer.changed(this.stateFirst) | composer.changedInstance(this.activity) | composer.changed(this.stateSecond) | composer.changed(this.stateThird) | composer.changed(this.stateFourth) | composer.changed(this.stateFifth) | composer.changed(this.stateSixth);
            Object sectionAction4 = composer.rememberedValue();
            if (sectionAction4Changed || sectionAction4 == emptySlot) {
                sectionAction4 = new SectionAction(this.activity, this.stateFirst, this.sourceState, this.stateSecond, this.stateThird, this.stateSeventh, this.stateEighth, this.stateNinth, this.stateTenth, this.stateEleventh, this.stateFourth, this.stateFifth, this.stateSixth, 4);
                composer.updateRememberedValue(sectionAction4);
            }
            Function0 onSectionAction4 = (Function0) sectionAction4;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-147536935);
            // Keyed only on stateSixth, although the action also captures stateTwelfth,
            // stateThirteenth, stateFourteenth and stateFifteenth.
            boolean pairedToggle0Changed = composer.changed(this.stateSixth);
            Object pairedToggle0 = composer.rememberedValue();
            if (pairedToggle0Changed || pairedToggle0 == emptySlot) {
                pairedToggle0 = new PairedToggleAction(this.stateTwelfth, this.stateThirteenth, this.stateSixth, this.stateFourteenth, this.stateFifteenth, 0);
                composer.updateRememberedValue(pairedToggle0);
            }
            Function0 onPairedToggle0 = (Function0) pairedToggle0;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-147527591);
            boolean pairedToggle1Changed = composer.changed(this.stateSixth);
            Object pairedToggle1 = composer.rememberedValue();
            if (pairedToggle1Changed || pairedToggle1 == emptySlot) {
                // Same as the first toggle except for its fifth state, stateSixteenth instead of
                // stateFifteenth, and index 1.
                pairedToggle1 = new PairedToggleAction(this.stateTwelfth, this.stateThirteenth, this.stateSixth, this.stateFourteenth, this.stateSixteenth, 1);
                composer.updateRememberedValue(pairedToggle1);
            }
            Function0 onPairedToggle1 = (Function0) pairedToggle1;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-147518119);
            boolean backHandlerChanged = composer.changed(this.stateSixth);
            Object backHandler = composer.rememberedValue();
            if (backHandlerChanged || backHandler == emptySlot) {
                // Keyed on stateSixth only; captures stateSeventeenth and stateSixth with tag 9.
                backHandler = new BackHandlerAction(this.stateSeventeenth, this.stateSixth, 9);
                composer.updateRememberedValue(backHandler);
            }
            Function0 onBack = (Function0) backHandler;
            composer.endReplaceGroup();
            // Reading these states during composition subscribes this body to them, so a change to
            // either value recomposes it.
            MainHomePosterRestoreTarget mainHomePosterRestoreTarget = (MainHomePosterRestoreTarget) this.stateThirteenth.getValue();
            Language language2 = (Language) this.stateEighteenth.getValue();
            // The home's Portal entry: MainActivityAction 1 (clears the exit-dialog flag and opens
            // the portal list).
            composer.startReplaceGroup(-147440000);
            // Keyed on the activity instance only; stateSeventh is captured but not checked.
            boolean portalActionChanged = composer.changedInstance(this.activity);
            Object portalAction = composer.rememberedValue();
            if (portalActionChanged || portalAction == emptySlot) {
                portalAction = new MainActivityAction(this.activity, this.stateSeventh, 1);
                composer.updateRememberedValue(portalAction);
            }
            Function0 onPortal = (Function0) portalAction;
            composer.endReplaceGroup();
            // The home tree (CatalogItemMapper.CatalogContent) is not built: HomeMenu shows one entry
            // per section and the recently watched channels, over the same actions.
            HomeMenuKt.HomeMenu(sourceName, recentlyWatched, onChannelClick, onSectionAction0, onPairedToggle0, onPairedToggle1, onBack, onPortal, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
