/*
 * Builds the top-level Compose content of the main activity. It remembers the shared navigation,
 * language, progress and overlay state, starts the effects that react to activity flags, and
 * routes to one of five screen bodies by the ordinal of screenState. The static open* helpers are
 * the navigation entry points. They take the same MutableState objects that invoke creates, and
 * each one that switches screens writes screenState last, so the new screen composes with its
 * selection and flags already set. Over the routed screen, invoke draws up to two loading overlays
 * and a stream-starting placeholder, then the exit and notice dialogs. Overlay texts come from the
 * startup step key first and from the country load stage second.
 */
package app.main.screen;

import com.quaratix.tv.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.blueprint.ChannelIndexer;

import app.channels.CategoryRepository;
import app.channels.ChannelListSupplier;
import app.channels.ChannelNameParser;
import app.channels.ChannelNames;
import app.channels.CountryBuildProgress;
import app.channels.CountryLoadProgress;
import app.channels.LiveTvDefaultsProvider;
import app.channels.LiveTvStartupProgressInputs;
import app.channels.LoadingStage;
import app.channels.ChannelUiState;
import app.channels.StartupOverlayState;
import app.channels.StartupProgressStep;

import app.core.AppContextHolder;

import app.countrydata.LiveDiskCache;

import app.data.UpdateStateCoroutine;

import app.metadata.CastMember;

import app.epg.AppHelpersKt;

import app.home.MainHomePosterRestoreTarget;
import app.home.RecentlyWatchedChannelUiModel;

import app.language.Language;

import app.catalog.CoroutineTask;
import app.catalog.VodItem;

import app.playback2.LivePlaybackController;

import app.portal.BackHandlerAction;
import app.portal.DialogActionContent;
import app.portal.InitialLoadScreenKt;
import app.portal.DialogStateAction;
import app.portal.LiveTvInitialLoadUiState;

import app.actor.ActorQuery;

import app.series.BackNavigationHandler;
import app.series.ChannelStatusUpdater;
import app.series.DetailsNavigationAction;
import app.series.SeriesUi;

import app.model.SourceConfig;

import app.catalog2.SeriesItem;

import app.portal.util.PortalUtils;
import app.util.ComposeCalls;
import app.util.LogUtils;

import app.vod.VodScreenKt;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import androidx.compose.foundation.layout.SizeKt;

import com.quaratix.tv.MainActivity;
import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

import java.util.Collection;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.NoWhenBranchMatchedException;
import kotlin.random.Random;

/**
 * Composable body in the form of a two-argument function: invoke receives the Composer and the
 * changed-bits int, and the three fields are the inputs captured at construction.
 */
public final class MainContent implements Function2 {
    /**
     * Host activity. Its state fields (portalState, loadingState, liveStreamActive,
     * returningFromFullscreen) are read during composition, and it keys most remembered suppliers
     * and effects, so a new activity instance rebuilds them.
     */
    public final MainActivity activity;
    /**
     * Passed to ChannelListSupplier and AutoStartStateSupplier; a change rebuilds both, because
     * composer.changed(autoStart) is part of their keys.
     */
    public final boolean autoStart;
    /**
     * Initial value of sessionState, used only when that slot is empty. A later session does not
     * replace the remembered state, but it does rebuild the cache-key and screen-key suppliers.
     */
    public final SourceConfig session;

    /**
     * Stores the three inputs without checks; none of them is read until invoke runs.
     */
    public MainContent(MainActivity activity, boolean autoStart, SourceConfig session) {
        this.activity = activity;
        this.autoStart = autoStart;
        this.session = session;
    }

    /**
     * Writes Boolean.FALSE. openLiveTv uses it to reset autoStartHandledState on every call that
     * gets past the session check.
     */
    public static final void clearFlag(MutableState state) {
        state.setValue(Boolean.FALSE);
    }

    /**
     * Writes the given value unconditionally (boxed to Boolean); there is no condition despite the
     * name.
     */
    public static final void setFlagWhen(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Same unconditional write as setFlagWhen. openLiveTv uses it for the load overlay state,
     * which invoke checks separately from the initial overlay.
     */
    public static final void setPanelVisible(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Fills three states from one cast member. actorQueryState gets an ActorQuery of the name and
     * id, and searchQueryState gets the name as query text. screenState moves to SEARCH last, so
     * the search content composes with both queries already in place.
     */
    public static final void openActorSearch(MutableState actorQueryState, MutableState searchQueryState, MutableState screenState,
            CastMember member) {
        Integer id;
        actorQueryState.setValue(new ActorQuery(member.name, id = member.id));
        String name = member.name;
        searchQueryState.setValue(name);
        // Debug trace only; it prints the values just stored.
        Log.d("LUMA_BACK_TRACE", "openActorSearch name=" + name + " id=" + id);
        screenState.setValue(Screen.SEARCH);
    }

    /**
     * Switches to Live TV and resets portal-scoped data when the portal key changes. Bit 0x2000 of
     * defaultsMask replaces mode with ChannelNameParser.DEFAULT, and bit 0x4000 replaces portal
     * with null; a mask of 0x6000 ignores both arguments. When the channel repository holds no
     * data yet, it shows the load overlays and returns without touching screenState. Otherwise it
     * hides the overlays and sets LIVETV.
     */
    public static void openLiveTv(MainActivity activity, MutableState channelModeState, MutableState sessionState,
            MutableState sessionCacheKeyState, MutableState moduleScopeKeyState, MutableState autoStartHandledState, MutableState topBarTitleState,
            MutableState progressState, MutableState countryBuildProgressState, MutableState startupProgressState,
            MutableState showInitialLoadOverlayState, MutableState loadOverlayState, MutableState screenState, ChannelNameParser mode,
            RecentlyWatchedChannelUiModel portal, int defaultsMask) {
        // Bits of defaultsMask mark parameters left at their defaults.
        ChannelNameParser resolvedMode = (defaultsMask & 0x2000) != 0 ? ChannelNameParser.DEFAULT : mode;
        // A null portal turns the activity's fullscreen flag off through
        // setFullscreenActive(false); a non-null portal turns it on.
        RecentlyWatchedChannelUiModel resolvedPortal;
        if ((defaultsMask & 0x4000) != 0) {
            resolvedPortal = null;
        } else {
            resolvedPortal = portal;
        }
        // The mode is stored as its enum name string, and invoke parses it back with valueOf, so
        // the stored text must remain a constant name.
        channelModeState.setValue(resolvedMode.name());
        activity.portalState.setValue(resolvedPortal);
        activity.setFullscreenActive(resolvedPortal != null);
        activity.setReturningFromFullscreen(false);
        SourceConfig config = MainActivity.resolveSession(activity);
        // The mode, portal and fullscreen writes above stay in effect even when no session
        // resolves and the method returns here.
        if (config == null) {
            return;
        }
        sessionState.setValue(config);
        CategoryRepository repo = AppContextHolder.getPortalRepository();
        // Read back from sessionState after the write; sessionState holds the same config object
        // at this point.
        String requestedPortalKey = ((SourceConfig) sessionState.getValue()).portalKey();
        String existingPortalKey = CategoryRepository.currentPortal;
        // Resets only on a switch from one recorded portal to a different one. When currentPortal
        // is null or equal to the request, cached data is kept. For example, "a" to "b" resets,
        // while null to "b" does not.
        if (existingPortalKey != null && !existingPortalKey.equals(requestedPortalKey)) {
            // The reset runs in this order: the repository, the disk cache (after its context is
            // set), the channel indexer, the saved Live TV preferences, and then the playback
            // title and URL.
            AppContextHolder.getPortalRepository().resetFor(null);
            Context applicationContext = activity.getApplicationContext();
            // Assigned before clearCache() runs below.
            LiveDiskCache.context = applicationContext.getApplicationContext();
            LiveDiskCache.clearCache();
            // Indexing is cancelled before indexing for the requested key is started.
            ChannelIndexer.cancelAll();
            ChannelIndexer.ensureStarted(requestedPortalKey);
            // Clears every entry in the qsai_live_tv_state preferences, not only entries tied to
            // the old portal.
            activity.getSharedPreferences("qsai_live_tv_state", 0).edit().clear().apply();
            LivePlaybackController.setTitle("");
            LivePlaybackController.resetPlaybackUrl();
            // elapsedRealtime makes each new key differ from earlier ones. At 52340 ms with portal
            // "b" the key is live_tv_52340_b, so returning to a portal used before still yields a
            // new key.
            sessionCacheKeyState.setValue("live_tv_" + SystemClock.elapsedRealtime() + "_" + requestedPortalKey);
        }
        // Set on every call, not only on a portal switch; for portal "b" the value is
        // live_tv_screen_b.
        moduleScopeKeyState.setValue("live_tv_screen_".concat(requestedPortalKey));
        // Recorded after the comparison above, so the next call compares against this key.
        CategoryRepository.currentPortal = requestedPortalKey;
        clearFlag(autoStartHandledState);
        // Remote key input is blocked here on both return paths below, and nothing in this method
        // clears the flag again.
        activity.remoteKeysBlocked = true;
        // Data counts as absent only when the repository is not ready, all four id lists are empty
        // and no job is active. The inner test also needs no categories and no country groups. If
        // any of these holds data, the method falls through and shows Live TV directly.
        if (!repo.isReady() && repo.getFeaturedIds().getValue().isEmpty()
                && ((Collection) repo.getRecommendedIds().getValue()).isEmpty()
                && ((Collection) repo.getGroupIdsC().getValue()).isEmpty()
                && ((Collection) repo.getGroupIdsA().getValue()).isEmpty()
                && repo.getActiveJob().getValue() == null) {
            if (((ChannelUiState) repo.getUiState().getValue()).getCategories().isEmpty()
                    && repo.getCountryGroups().isEmpty()) {
                // The label and both progress counters return to empty and zero. The startup
                // inputs get their first flag set, all others false, and stage Ready, so the
                // overlay starts from a blank state.
                topBarTitleState.setValue("");
                progressState.setValue(new CountryLoadProgress(0, 0));
                countryBuildProgressState.setValue(new CountryBuildProgress(0, 0));
                startupProgressState.setValue(new LiveTvStartupProgressInputs(true, false, false, false, false, false,
                        false, LoadingStage.Ready, null, null, false, false, false, false, false));
                setFlagWhen(showInitialLoadOverlayState, true);
                setPanelVisible(loadOverlayState, true);
                // Returns with screenState unchanged; the overlays are now visible over whatever
                // route is current.
                return;
            }
        }
        // Both overlays are cleared before the screen switch, which remains the last write.
        setFlagWhen(showInitialLoadOverlayState, false);
        setPanelVisible(loadOverlayState, false);
        screenState.setValue(Screen.LIVETV);
    }

    /**
     * Opens the movies route for selection. For a non-null selection the current restore target is
     * copied into returnTargetState. A null selection keeps the old return target and still opens
     * MOVIES, where MoviesScreen then receives a null movie.
     */
    public static final void openMovieItem(MutableState restoreTargetState, MutableState returnTargetState, MutableState screenState,
            MutableState returnToSearchState, MutableState selectedMovieState, PendingMovieTarget selection) {
        if (selection != null) {
            returnTargetState.setValue((MainHomePosterRestoreTarget) restoreTargetState.getValue());
        }
        // Computed before screenState is overwritten; after the write below it would always read
        // MOVIES and store false. Called from SEARCH, it stores true; called from MAIN, it stores
        // false.
        returnToSearchState.setValue((Screen) screenState.getValue() == Screen.SEARCH);
        selectedMovieState.setValue(selection);
        screenState.setValue(Screen.MOVIES);
    }

    /**
     * Same sequence as openMovieItem, for series: the return target is copied only for a non-null
     * selection, the return-to-search flag is read before the switch, and SERIES is set last.
     */
    public static final void openSeriesItem(MutableState restoreTargetState, MutableState returnTargetState, MutableState screenState,
            MutableState returnToSearchState, MutableState selectedSeriesState, PendingSeriesTarget selection) {
        if (selection != null) {
            returnTargetState.setValue((MainHomePosterRestoreTarget) restoreTargetState.getValue());
        }
        returnToSearchState.setValue((Screen) screenState.getValue() == Screen.SEARCH);
        selectedSeriesState.setValue(selection);
        screenState.setValue(Screen.SERIES);
    }

    /**
     * Composes the whole main content on each recomposition. It first remembers every state slot,
     * supplier and effect in a fixed order, because the composer matches remembered values by call
     * position and group key, so reordering these calls mixes up their slots. It then emits a
     * full-size Box holding the routed screen, the overlays and the placeholder, and after the Box
     * the two dialogs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // One structural-equality policy is shared by every mutableStateOf below, so writing a
        // value equal to the current one does not count as a change.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        boolean autoStart = this.autoStart;
        SourceConfig session = this.session;
        MainActivity activity = this.activity;
        // The low two bits of changed describe the whole call. The value 2, together with a
        // composer that can skip, means nothing changed, so the entire body, including every slot
        // lookup, is skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A slot created only when the composer returns Composer.Empty is computed once and
            // then reused. sessionState therefore keeps the constructor's session until something
            // writes to it.
            composer.startReplaceGroup(1483036309);
            Object sessionSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (sessionSlot == empty) {
                sessionSlot = SnapshotStateKt.mutableStateOf(session, policy);
                composer.updateRememberedValue(sessionSlot);
            }
            MutableState sessionState = (MutableState) sessionSlot;
            Object languageSlot = LogUtils.nextRememberedValue(1483038971, composer, false);
            if (languageSlot == empty) {
                // The language preference is read only once, with "en" as the fallback tag. Later
                // changes to the preference reach selectedLanguageState only if the state itself
                // is written.
                String languageTag = activity.getApplicationContext().getSharedPreferences("qsai_app_language", 0)
                        .getString("language_tag", "en");
                languageSlot = SnapshotStateKt.mutableStateOf(Language.fromTag(languageTag), policy);
                composer.updateRememberedValue(languageSlot);
            }
            MutableState selectedLanguageState = (MutableState) languageSlot;
            Object appLanguageSlot = LogUtils.nextRememberedValue(1483042946, composer, false);
            if (appLanguageSlot == empty) {
                // A second language state, initialised from the activity. It and
                // selectedLanguageState are both passed to HomeScreen.
                appLanguageSlot = SnapshotStateKt.mutableStateOf(AppHelpersKt.getAppLanguage(activity), policy);
                composer.updateRememberedValue(appLanguageSlot);
            }
            MutableState appLanguageState = (MutableState) appLanguageSlot;
            composer.endReplaceGroup();
            // Each supplier-backed state gets an empty input array. The supplier objects are
            // remembered separately with their own keys, and a new supplier is built whenever its
            // key changes.
            Object[] screenInputs = new Object[0];
            composer.startReplaceGroup(1483047481);
            // Rebuilt when the activity instance or autoStart changes.
            boolean screenSupplierChanged = composer.changedInstance(activity) | composer.changed(autoStart);
            Object screenSupplierSlot = composer.rememberedValue();
            if (screenSupplierChanged || screenSupplierSlot == empty) {
                screenSupplierSlot = new ChannelListSupplier(activity, autoStart);
                composer.updateRememberedValue(screenSupplierSlot);
            }
            Function0 screenSupplier = (Function0) screenSupplierSlot;
            composer.endReplaceGroup();
            // screenState drives the route switch below, both back handlers and every open*
            // helper. Its initial value comes from ChannelListSupplier.
            MutableState screenState = ComposeCalls.rememberSaveableState(screenInputs, screenSupplier, composer, 0);
            Object[] autoStartInputs = new Object[0];
            composer.startReplaceGroup(1483062041);
            boolean autoStartChanged = composer.changed(autoStart);
            Object autoStartSlot = composer.rememberedValue();
            if (autoStartChanged || autoStartSlot == empty) {
                autoStartSlot = new AutoStartStateSupplier(autoStart);
                composer.updateRememberedValue(autoStartSlot);
            }
            Function0 autoStartSupplier = (Function0) autoStartSlot;
            composer.endReplaceGroup();
            // Passed only to the Live TV route's ContentScreen.
            MutableState autoStartPendingState = ComposeCalls.rememberSaveableState(autoStartInputs, autoStartSupplier, composer, 0);
            composer.startReplaceGroup(1483064621);
            Object exitDialogSlot = composer.rememberedValue();
            if (exitDialogSlot == empty) {
                // Plain remembered flag created directly with mutableStateOf; it survives
                // recomposition but does not go through the supplier helper.
                exitDialogSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(exitDialogSlot);
            }
            MutableState exitDialogState = (MutableState) exitDialogSlot;
            composer.endReplaceGroup();
            Object[] noticeInputs = new Object[0];
            composer.startReplaceGroup(1483067434);
            boolean noticeSupplierChanged = composer.changedInstance(activity);
            Object noticeSupplierSlot = composer.rememberedValue();
            if (noticeSupplierChanged || noticeSupplierSlot == empty) {
                // The same supplier class, given 0, 1 and 2, creates the notice dialog state, the
                // load overlay state and the initial overlay state.
                noticeSupplierSlot = new ActivityStateSupplier(activity, 0);
                composer.updateRememberedValue(noticeSupplierSlot);
            }
            Function0 noticeSupplier = (Function0) noticeSupplierSlot;
            composer.endReplaceGroup();
            MutableState noticeDialogState = ComposeCalls.rememberSaveableState(noticeInputs, noticeSupplier, composer, 0);
            Object[] cacheKeyInputs = new Object[0];
            composer.startReplaceGroup(1483072489);
            boolean cacheKeyChanged = composer.changedInstance(activity) | composer.changed(session);
            Object cacheKeySlot = composer.rememberedValue();
            if (cacheKeyChanged || cacheKeySlot == empty) {
                // The cache key and the Live TV screen key both come from SessionStateSupplier
                // over the same activity and session. They differ only in the last argument, 0 or
                // 1, and both are rebuilt when either input changes.
                cacheKeySlot = new SessionStateSupplier(activity, session, 0);
                composer.updateRememberedValue(cacheKeySlot);
            }
            Function0 cacheKeySupplier = (Function0) cacheKeySlot;
            composer.endReplaceGroup();
            MutableState sessionCacheKeyState = ComposeCalls.rememberSaveableState(cacheKeyInputs, cacheKeySupplier, composer, 0);
            Object[] screenKeyInputs = new Object[0];
            composer.startReplaceGroup(1483084502);
            boolean screenKeyChanged = composer.changedInstance(activity) | composer.changed(session);
            Object screenKeySlot = composer.rememberedValue();
            if (screenKeyChanged || screenKeySlot == empty) {
                screenKeySlot = new SessionStateSupplier(activity, session, 1);
                composer.updateRememberedValue(screenKeySlot);
            }
            Function0 screenKeySupplier = (Function0) screenKeySlot;
            composer.endReplaceGroup();
            MutableState liveTvScreenKeyState = ComposeCalls.rememberSaveableState(screenKeyInputs, screenKeySupplier, composer, 0);
            Object[] channelModeInputs = new Object[0];
            composer.startReplaceGroup(1483095961);
            Object channelModeSupplierSlot = composer.rememberedValue();
            if (channelModeSupplierSlot == empty) {
                // LiveTvDefaultsProvider with 17, 18 and 19 supplies the channel mode, refresh and
                // search query states. These suppliers are remembered without keys and never
                // rebuilt.
                channelModeSupplierSlot = new LiveTvDefaultsProvider(17);
                composer.updateRememberedValue(channelModeSupplierSlot);
            }
            Function0 channelModeSupplier = (Function0) channelModeSupplierSlot;
            composer.endReplaceGroup();
            MutableState channelModeState = ComposeCalls.rememberSaveableState(channelModeInputs, channelModeSupplier, composer, 0);
            Object[] loadOverlayInputs = new Object[0];
            composer.startReplaceGroup(1483100405);
            boolean loadOverlayChanged = composer.changedInstance(activity);
            Object loadOverlaySlot = composer.rememberedValue();
            if (loadOverlayChanged || loadOverlaySlot == empty) {
                loadOverlaySlot = new ActivityStateSupplier(activity, 1);
                composer.updateRememberedValue(loadOverlaySlot);
            }
            Function0 loadOverlaySupplier = (Function0) loadOverlaySlot;
            composer.endReplaceGroup();
            MutableState loadOverlayState = ComposeCalls.rememberSaveableState(loadOverlayInputs, loadOverlaySupplier, composer, 0);
            Object[] initialOverlayInputs = new Object[0];
            composer.startReplaceGroup(1483104821);
            boolean initialOverlayChanged = composer.changedInstance(activity);
            Object initialOverlaySlot = composer.rememberedValue();
            if (initialOverlayChanged || initialOverlaySlot == empty) {
                initialOverlaySlot = new ActivityStateSupplier(activity, 2);
                composer.updateRememberedValue(initialOverlaySlot);
            }
            Function0 initialOverlaySupplier = (Function0) initialOverlaySlot;
            composer.endReplaceGroup();
            MutableState showInitialLoadOverlayState = ComposeCalls.rememberSaveableState(initialOverlayInputs, initialOverlaySupplier,
                    composer, 0);
            Object[] refreshInputs = new Object[0];
            composer.startReplaceGroup(1483109220);
            Object refreshSupplierSlot = composer.rememberedValue();
            if (refreshSupplierSlot == empty) {
                refreshSupplierSlot = new LiveTvDefaultsProvider(18);
                composer.updateRememberedValue(refreshSupplierSlot);
            }
            Function0 refreshSupplier = (Function0) refreshSupplierSlot;
            composer.endReplaceGroup();
            MutableState liveTvRefreshState = ComposeCalls.rememberSaveableState(refreshInputs, refreshSupplier, composer, 0);
            composer.startReplaceGroup(1483111297);
            Object selectedMovieSlot = composer.rememberedValue();
            if (selectedMovieSlot == empty) {
                // Selected movie and series start as null. openMovieItem and openSeriesItem write
                // them, and routes 2 and 3 read them.
                selectedMovieSlot = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(selectedMovieSlot);
            }
            MutableState selectedMovieState = (MutableState) selectedMovieSlot;
            Object selectedSeriesSlot = LogUtils.nextRememberedValue(1483114306, composer, false);
            if (selectedSeriesSlot == empty) {
                selectedSeriesSlot = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(selectedSeriesSlot);
            }
            MutableState selectedSeriesState = (MutableState) selectedSeriesSlot;
            composer.endReplaceGroup();
            Object[] searchQueryInputs = new Object[0];
            composer.startReplaceGroup(1483117601);
            Object searchQuerySupplierSlot = composer.rememberedValue();
            if (searchQuerySupplierSlot == empty) {
                searchQuerySupplierSlot = new LiveTvDefaultsProvider(19);
                composer.updateRememberedValue(searchQuerySupplierSlot);
            }
            Function0 searchQuerySupplier = (Function0) searchQuerySupplierSlot;
            composer.endReplaceGroup();
            MutableState searchQueryState = ComposeCalls.rememberSaveableState(searchQueryInputs, searchQuerySupplier, composer, 0);
            composer.startReplaceGroup(1483125145);
            Object pendingDetailsSlot = composer.rememberedValue();
            if (pendingDetailsSlot == empty) {
                // Handed to the details callbacks of both detail routes, to HomeScreen and to the
                // search content.
                pendingDetailsSlot = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(pendingDetailsSlot);
            }
            MutableState pendingDetailsState = (MutableState) pendingDetailsSlot;
            Object returnToSearchSlot = LogUtils.nextRememberedValue(1483127885, composer, false);
            if (returnToSearchSlot == empty) {
                returnToSearchSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(returnToSearchSlot);
            }
            MutableState returnToSearchState = (MutableState) returnToSearchSlot;
            // restoreTargetState is the value openMovieItem and openSeriesItem copy into
            // returnTargetState when their selection is non-null.
            Object restoreTargetSlot = LogUtils.nextRememberedValue(1483130314, composer, false);
            if (restoreTargetSlot == empty) {
                restoreTargetSlot = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(restoreTargetSlot);
            }
            MutableState restoreTargetState = (MutableState) restoreTargetSlot;
            Object returnTargetSlot = LogUtils.nextRememberedValue(1483133962, composer, false);
            if (returnTargetSlot == empty) {
                returnTargetSlot = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(returnTargetSlot);
            }
            MutableState returnTargetState = (MutableState) returnTargetSlot;
            composer.endReplaceGroup();
            // portalKey is read from the current session on every composition; it keys the seed
            // below and is passed to the home content.
            SourceConfig currentSession = (SourceConfig) sessionState.getValue();
            String portalKey = currentSession.portalKey();
            composer.startReplaceGroup(1483139808);
            // A new random seed is drawn whenever the portal key differs from the previous
            // composition, and reused otherwise. Switching from portal a to b draws a fresh value;
            // recomposing again with b keeps that value.
            boolean portalKeyChanged = composer.changed(portalKey);
            Object seedSlot = composer.rememberedValue();
            if (portalKeyChanged || seedSlot == empty) {
                seedSlot = Random.Default.nextLong();
                composer.updateRememberedValue(seedSlot);
            }
            long sessionSeed = ((Number) seedSlot).longValue();
            composer.endReplaceGroup();
            composer.startReplaceGroup(1483143018);
            Object countryLabelSlot = composer.rememberedValue();
            // The country label, load progress, build progress and startup inputs are plain
            // remembered states. The handoff effect and both Live TV routes share them, and the
            // overlay texts below are computed from them.
            if (countryLabelSlot == empty) {
                countryLabelSlot = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(countryLabelSlot);
            }
            MutableState countryLabelState = (MutableState) countryLabelSlot;
            Object loadProgressSlot = LogUtils.nextRememberedValue(1483145645, composer, false);
            if (loadProgressSlot == empty) {
                loadProgressSlot = SnapshotStateKt.mutableStateOf(new CountryLoadProgress(0, 0), policy);
                composer.updateRememberedValue(loadProgressSlot);
            }
            MutableState loadProgressState = (MutableState) loadProgressSlot;
            Object buildProgressSlot = LogUtils.nextRememberedValue(1483150382, composer, false);
            if (buildProgressSlot == empty) {
                buildProgressSlot = SnapshotStateKt.mutableStateOf(new CountryBuildProgress(0, 0), policy);
                composer.updateRememberedValue(buildProgressSlot);
            }
            MutableState buildProgressState = (MutableState) buildProgressSlot;
            Object startupInputsSlot = LogUtils.nextRememberedValue(1483155805, composer, false);
            if (startupInputsSlot == empty) {
                startupInputsSlot = SnapshotStateKt.mutableStateOf(new LiveTvStartupProgressInputs(false, false, false, false, false, false,
                        false, LoadingStage.Ready, null, null, false, false, false, false, false), policy);
                composer.updateRememberedValue(startupInputsSlot);
            }
            MutableState startupInputsState = (MutableState) startupInputsSlot;
            composer.endReplaceGroup();
            // One saveable-state holder serves routes 0, 1 and 4, each under its own key, so their
            // saved UI state survives a switch to another route.
            SaveableStateHolder stateHolder = SaveableStateHolderKt.rememberSaveableStateHolder(composer, 0);
            String channelModeName = (String) channelModeState.getValue();
            composer.startReplaceGroup(1483188585);
            boolean channelModeChanged = composer.changed(channelModeName);
            Object channelModeSlot = composer.rememberedValue();
            // Re-parsed only when the stored name changes. valueOf throws IllegalArgumentException
            // for text that is not a constant name.
            if (channelModeChanged || channelModeSlot == empty) {
                channelModeSlot = ChannelNameParser.valueOf((String) channelModeState.getValue());
                composer.updateRememberedValue(channelModeSlot);
            }
            ChannelNameParser channelMode = (ChannelNameParser) channelModeSlot;
            composer.endReplaceGroup();
            // The handoff value is the key of the LaunchedEffect below. A new value restarts the
            // coroutine; a rebuilt effect instance alone does not restart one that is already
            // running.
            Boolean portalHandoff = activity.getPortalHandoff();
            composer.startReplaceGroup(1483196620);
            boolean handoffChanged = composer.changedInstance(activity) | composer.changed(channelModeState)
                    | composer.changed(sessionCacheKeyState) | composer.changed(liveTvScreenKeyState)
                    | composer.changed(showInitialLoadOverlayState) | composer.changed(liveTvRefreshState)
                    | composer.changed(screenState);
            Object handoffSlot = composer.rememberedValue();
            if (handoffChanged || handoffSlot == empty) {
                // The effect receives the activity plus the session, channel mode, exit dialog,
                // both keys, label, progress, startup inputs, initial overlay, refresh and screen
                // states.
                handoffSlot = new PortalHandoffEffect(activity, sessionState, channelModeState, exitDialogState,
                        sessionCacheKeyState, liveTvScreenKeyState, countryLabelState, loadProgressState,
                        buildProgressState, startupInputsState, showInitialLoadOverlayState, liveTvRefreshState,
                        screenState, null);
                composer.updateRememberedValue(handoffSlot);
            }
            Function2 handoffEffect = (Function2) handoffSlot;
            composer.endReplaceGroup();
            EffectsKt.LaunchedEffect(portalHandoff, handoffEffect, composer, 0);
            // Back presses on the main screen go to an action built on exitDialogState; on every
            // other screen this handler is disabled.
            boolean onMainScreen = (Screen) screenState.getValue() == Screen.MAIN;
            composer.startReplaceGroup(1483442397);
            Object mainBackSlot = composer.rememberedValue();
            if (mainBackSlot == empty) {
                mainBackSlot = new DialogStateAction(exitDialogState, 26);
                composer.updateRememberedValue(mainBackSlot);
            }
            Function0 mainBackAction = (Function0) mainBackSlot;
            composer.endReplaceGroup();
            BackHandlerKt.BackHandler(onMainScreen, mainBackAction, composer, 48, 0);
            // The second back handler is enabled only on MOVIES, SERIES and SEARCH. Its condition
            // never overlaps MAIN, so at most one of the two handlers is enabled, and on LIVETV
            // neither is.
            boolean onContentScreen = (Screen) screenState.getValue() == Screen.MOVIES
                    || (Screen) screenState.getValue() == Screen.SERIES
                    || (Screen) screenState.getValue() == Screen.SEARCH;
            composer.startReplaceGroup(1483451364);
            boolean contentBackChanged = composer.changed(screenState);
            Object contentBackSlot = composer.rememberedValue();
            if (contentBackChanged || contentBackSlot == empty) {
                // Rebuilt whenever the screenState object changes, so the callback holds the
                // current state objects.
                contentBackSlot = new BackHandlerAction(screenState, returnToSearchState, 8);
                composer.updateRememberedValue(contentBackSlot);
            }
            Function0 contentBackAction = (Function0) contentBackSlot;
            composer.endReplaceGroup();
            BackHandlerKt.BackHandler(onContentScreen, contentBackAction, composer, 0, 0);
            Screen currentScreen = (Screen) screenState.getValue();
            composer.startReplaceGroup(1483474861);
            boolean screenEffectChanged = composer.changed(screenState) | composer.changedInstance(activity);
            Object screenEffectSlot = composer.rememberedValue();
            if (screenEffectChanged || screenEffectSlot == empty) {
                screenEffectSlot = new ScreenChangeEffect(activity, screenState, 0);
                composer.updateRememberedValue(screenEffectSlot);
            }
            Function1 screenEffect = (Function1) screenEffectSlot;
            composer.endReplaceGroup();
            // Each new screen value disposes the previous DisposableEffect and runs
            // ScreenChangeEffect again for the new screen.
            EffectsKt.DisposableEffect(currentScreen, screenEffect, composer, 0);
            // The repository's UI state flow is collected into Compose state and handed to both
            // the home and the Live TV content.
            State uiState = SnapshotStateKt.collectAsState(AppContextHolder.getPortalRepository().getUiState(), null, composer, 0, 1);
            Boolean refreshPending = (Boolean) liveTvRefreshState.getValue();
            composer.startReplaceGroup(1483492747);
            boolean refreshChanged = composer.changed(liveTvRefreshState) | composer.changed(screenState);
            Object refreshSlot = composer.rememberedValue();
            if (refreshChanged || refreshSlot == empty) {
                refreshSlot = new ChannelStatusUpdater(liveTvRefreshState, screenState, null, 2);
                composer.updateRememberedValue(refreshSlot);
            }
            Function2 refreshEffect = (Function2) refreshSlot;
            composer.endReplaceGroup();
            // Keyed on the refresh flag, so the ChannelStatusUpdater coroutine restarts on every
            // change of the flag, in either direction.
            EffectsKt.LaunchedEffect(refreshPending, refreshEffect, composer, 0);
            Boolean loading = (Boolean) activity.loadingState.getValue();
            composer.startReplaceGroup(1483501836);
            boolean loadingChanged = composer.changedInstance(activity);
            Object loadingSlot = composer.rememberedValue();
            if (loadingChanged || loadingSlot == empty) {
                loadingSlot = new CoroutineTask(activity, null, 9);
                composer.updateRememberedValue(loadingSlot);
            }
            Function2 loadingEffect = (Function2) loadingSlot;
            composer.endReplaceGroup();
            // Restarts on every change of the activity's loadingState.
            EffectsKt.LaunchedEffect(loading, loadingEffect, composer, 0);
            Boolean returning = (Boolean) activity.returningFromFullscreen.getValue();
            composer.startReplaceGroup(1483511210);
            boolean returningChanged = composer.changedInstance(activity) | composer.changed(showInitialLoadOverlayState)
                    | composer.changed(liveTvRefreshState) | composer.changed(screenState);
            Object returningSlot = composer.rememberedValue();
            if (returningChanged || returningSlot == empty) {
                returningSlot = new UpdateStateCoroutine(activity, showInitialLoadOverlayState, liveTvRefreshState,
                        screenState, null, 7);
                composer.updateRememberedValue(returningSlot);
            }
            Function2 returningEffect = (Function2) returningSlot;
            composer.endReplaceGroup();
            // Restarts on every change of returningFromFullscreen; the effect receives the initial
            // overlay, refresh and screen states.
            EffectsKt.LaunchedEffect(returning, returningEffect, composer, 0);
            // The stored inputs are unpacked field by field so that they can be rebuilt below with
            // one value swapped.
            LiveTvStartupProgressInputs inputs = (LiveTvStartupProgressInputs) startupInputsState.getValue();
            boolean overlayRequested = (Boolean) showInitialLoadOverlayState.getValue();
            boolean entryHandoff = inputs.startupStateAvailable;
            boolean screenAttach = inputs.playerInitObserved;
            boolean bootstrapSession = inputs.isBootstrapping;
            boolean restorePrepare = inputs.isColdStartRestorePending;
            boolean restoreDispatch = inputs.isRestoring;
            boolean startupPrepare = inputs.isLoadingCountry;
            LoadingStage countryLoadStage = inputs.countryLoadStage;
            Float categoryFraction = inputs.countryLoadingProgress;
            Float channelFraction = inputs.groupBuildProgress;
            boolean categoriesLoaded = inputs.hasPreparedContent;
            boolean channelsBuilt = inputs.hasStreamSelection;
            boolean groupsFinalized = inputs.streamAttached;
            boolean cacheRestored = inputs.screenReadyForInput;
            boolean playbackReady = inputs.rootHasFocus;
            // All fields are copied except the first, which is replaced by the current
            // showInitialLoadOverlayState value, so the step resolver sees the live overlay flag
            // rather than the one stored with the inputs.
            StartupProgressStep step = PortalUtils.resolveStartupStage(new LiveTvStartupProgressInputs(overlayRequested,
                    entryHandoff, screenAttach, bootstrapSession, restorePrepare, restoreDispatch, startupPrepare,
                    countryLoadStage, categoryFraction, channelFraction, categoriesLoaded, channelsBuilt,
                    groupsFinalized, cacheRestored, playbackReady));
            // overlay supplies the visibility that gates the first InitialLoadScreen and the
            // progress shown by both load screens.
            StartupOverlayState overlay = PortalUtils.rememberLoadingProgress(
                    (Boolean) showInitialLoadOverlayState.getValue(), step, composer);
            Context context = this.activity;
            String stepKey = step.key;
            String rawLabel = (String) countryLabelState.getValue();
            CountryLoadProgress loadProgress = (CountryLoadProgress) loadProgressState.getValue();
            CountryBuildProgress buildProgress = (CountryBuildProgress) buildProgressState.getValue();
            // The raw label is localized first, and a blank result falls back to the generic
            // country string that goes into the loading title.
            String label = ChannelNames.localizeLabel(context, rawLabel);
            if (StringsKt.isBlank(label)) {
                label = context.getString(R.string.live_overlay_country_fallback);
            }
            Pair texts;
            // Step keys are checked before the country load stage, so while any of these six steps
            // is active no stage-specific text is used. All six use the generic title; only
            // bootstrap_session uses the connecting subtitle, and the other five use the preparing
            // subtitle.
            if (Intrinsics.areEqual(stepKey, "entry_handoff")) {
                String title = context.getString(R.string.live_overlay_title);
                String subtitle = context.getString(R.string.live_overlay_preparing);
                texts = new Pair(title, subtitle);
            } else if (Intrinsics.areEqual(stepKey, "screen_attach")) {
                String title = context.getString(R.string.live_overlay_title);
                String subtitle = context.getString(R.string.live_overlay_preparing);
                texts = new Pair(title, subtitle);
            } else if (Intrinsics.areEqual(stepKey, "bootstrap_session")) {
                String title = context.getString(R.string.live_overlay_title);
                String subtitle = context.getString(R.string.live_overlay_connecting);
                texts = new Pair(title, subtitle);
            } else if (Intrinsics.areEqual(stepKey, "restore_prepare")) {
                String title = context.getString(R.string.live_overlay_title);
                String subtitle = context.getString(R.string.live_overlay_preparing);
                texts = new Pair(title, subtitle);
            } else if (Intrinsics.areEqual(stepKey, "restore_dispatch")) {
                String title = context.getString(R.string.live_overlay_title);
                String subtitle = context.getString(R.string.live_overlay_preparing);
                texts = new Pair(title, subtitle);
            } else if (Intrinsics.areEqual(stepKey, "startup_prepare")) {
                String title = context.getString(R.string.live_overlay_title);
                String subtitle = context.getString(R.string.live_overlay_preparing);
                texts = new Pair(title, subtitle);
            } else if (countryLoadStage == LoadingStage.LoadingCategories) {
                int total = loadProgress.total;
                String subtitle;
                if (total > 0) {
                    int current = loadProgress.loaded;
                    subtitle = context.getString(R.string.live_overlay_categories_progress, Integer.valueOf(current <= total ? current : total),
                            Integer.valueOf(loadProgress.total));
                } else {
                    subtitle = context.getString(R.string.live_overlay_connecting);
                }
                // The loading title embeds the localized label, or the fallback label.
                String title = context.getString(R.string.live_overlay_loading_country, label);
                texts = new Pair(title, subtitle);
            } else if (countryLoadStage == LoadingStage.BuildingChannels) {
                int total = buildProgress.totalSteps;
                String subtitle;
                if (total > 0) {
                    int current = buildProgress.currentStep;
                    subtitle = context.getString(R.string.live_overlay_channels_progress, Integer.valueOf(current <= total ? current : total),
                            Integer.valueOf(buildProgress.totalSteps));
                } else {
                    subtitle = context.getString(R.string.live_overlay_channels);
                }
                String title = context.getString(R.string.live_overlay_building_title);
                texts = new Pair(title, subtitle);
            } else if (countryLoadStage == LoadingStage.FinalizingGroups) {
                int total = buildProgress.totalSteps;
                String subtitle;
                if (total > 0) {
                    int current = buildProgress.currentStep;
                    subtitle = context.getString(R.string.live_overlay_groups_progress, Integer.valueOf(current <= total ? current : total),
                            Integer.valueOf(buildProgress.totalSteps));
                } else {
                    subtitle = context.getString(R.string.live_overlay_groups);
                }
                String title = context.getString(R.string.live_overlay_groups_title);
                texts = new Pair(title, subtitle);
            } else {
                String title = context.getString(R.string.live_overlay_title);
                String subtitle = context.getString(R.string.live_overlay_preparing);
                texts = new Pair(title, subtitle);
            }
            // The Box node is emitted by hand: start a reusable node, create it on first insertion
            // or reuse it otherwise, then set the measure policy, composition locals, compound key
            // hash and modifier. Its matching endNode comes after the placeholder, so the route,
            // overlays and placeholder are all children of this full-size top-start Box.
            Modifier modifierCompanion = Modifier.Companion;
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKey = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeCalls.setNode(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeCalls.setNode(composer, setLocals, boxLocals);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so an unchanged node is not updated again.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                LogUtils.updateKeyHash(boxKey, composer, boxKey, setCompositeKey);
            }
            ComposeCalls.setNode(composer, ComposeUiNode.Companion.getSetModifier(), boxModifier);
            // Routes by the ordinal of the current Screen value. Each case has its own replace
            // group, so switching routes drops the previous route's composition, apart from what
            // SaveableStateProvider keeps under its key.
            switch (((Screen) screenState.getValue()).ordinal()) {
                case 0: {
                    composer.startReplaceGroup(1792302317);
                    // Route 0 is the home content under the fixed key main_screen; it receives the
                    // portal key, the seed and almost every shared state.
                    HomeScreen mainContent = new HomeScreen(portalKey, sessionSeed, channelModeState,
                            activity, sessionCacheKeyState, liveTvScreenKeyState, showInitialLoadOverlayState,
                            liveTvRefreshState, screenState, uiState, sessionState, selectedLanguageState,
                            exitDialogState, countryLabelState, loadProgressState, buildProgressState,
                            startupInputsState, restoreTargetState, returnTargetState, returnToSearchState,
                            selectedMovieState, selectedSeriesState, pendingDetailsState, appLanguageState);
                    stateHolder.SaveableStateProvider("main_screen", LogUtils.composableLambda(489458914, mainContent, composer), composer, 54);
                    composer.endReplaceGroup();
                    break;
                }
                case 1: {
                    composer.startReplaceGroup(1802387299);
                    // Route 1 is keyed by liveTvScreenKeyState, so a new key value starts from
                    // empty saved state, while an earlier key can have its saved state restored.
                    stateHolder.SaveableStateProvider((String) liveTvScreenKeyState.getValue(),
                            LogUtils.composableLambda(-1440472228,
                                    new ContentScreen(showInitialLoadOverlayState, loadOverlayState,
                                            sessionCacheKeyState, uiState, countryLabelState, loadProgressState,
                                            buildProgressState, startupInputsState, activity, liveTvRefreshState,
                                            screenState, channelMode, autoStartPendingState, channelModeState),
                                    composer),
                            composer, 48);
                    composer.endReplaceGroup();
                    break;
                }
                case 2: {
                    composer.startReplaceGroup(1798541780);
                    // Route 2 passes a null movie and a null origin when the selection is null, as
                    // it is after openMovieItem(null).
                    PendingMovieTarget movieSelection = (PendingMovieTarget) selectedMovieState.getValue();
                    VodItem movie = movieSelection != null ? movieSelection.movie : null;
                    String movieOrigin = movieSelection != null ? movieSelection.categoryId : null;
                    composer.startReplaceGroup(1443499545);
                    boolean movieBackChanged = composer.changed(screenState);
                    Object movieBackSlot = composer.rememberedValue();
                    if (movieBackChanged || movieBackSlot == empty) {
                        // The movie back callback receives the selected movie, return-to-search
                        // and screen states, and is rebuilt when the screenState object changes.
                        movieBackSlot = new BackNavigationHandler(selectedMovieState, returnToSearchState,
                                screenState, 3);
                        composer.updateRememberedValue(movieBackSlot);
                    }
                    Function0 movieBack = (Function0) movieBackSlot;
                    // The open-details callback is rebuilt when searchQueryState or screenState
                    // changes, and it receives the pending details, search query and screen
                    // states.
                    boolean movieOpenChanged = LogUtils.nextGroupChanged(composer, false, 1443525185, searchQueryState)
                            | composer.changed(screenState);
                    Object movieOpenSlot = composer.rememberedValue();
                    if (movieOpenChanged || movieOpenSlot == empty) {
                        movieOpenSlot = new DetailsNavigationAction(pendingDetailsState, searchQueryState,
                                screenState, 1);
                        composer.updateRememberedValue(movieOpenSlot);
                    }
                    Function1 movieOpen = (Function1) movieOpenSlot;
                    composer.endReplaceGroup();
                    VodScreenKt.MoviesScreen(movie, movieOrigin, movieBack, movieOpen, composer, 0);
                    composer.endReplaceGroup();
                    break;
                }
                case 3: {
                    composer.startReplaceGroup(1799731436);
                    // Route 3 mirrors route 2 for series: null selections give null series and
                    // origin, and the back and details callbacks use 4 and 2 as their last
                    // constructor arguments.
                    PendingSeriesTarget seriesSelection = (PendingSeriesTarget) selectedSeriesState.getValue();
                    SeriesItem series;
                    if (seriesSelection != null) {
                        series = seriesSelection.series;
                    } else {
                        series = null;
                    }
                    String seriesOrigin;
                    if (seriesSelection != null) {
                        seriesOrigin = seriesSelection.categoryId;
                    } else {
                        seriesOrigin = null;
                    }
                    composer.startReplaceGroup(1443538138);
                    boolean seriesBackChanged = composer.changed(screenState);
                    Object seriesBackSlot = composer.rememberedValue();
                    if (seriesBackChanged || seriesBackSlot == empty) {
                        seriesBackSlot = new BackNavigationHandler(selectedSeriesState, returnToSearchState,
                                screenState, 4);
                        composer.updateRememberedValue(seriesBackSlot);
                    }
                    Function0 seriesBack = (Function0) seriesBackSlot;
                    boolean seriesOpenChanged = LogUtils.nextGroupChanged(composer, false, 1443563809, searchQueryState)
                            | composer.changed(screenState);
                    Object seriesOpenSlot = composer.rememberedValue();
                    if (seriesOpenChanged || seriesOpenSlot == empty) {
                        seriesOpenSlot = new DetailsNavigationAction(pendingDetailsState, searchQueryState,
                                screenState, 2);
                        composer.updateRememberedValue(seriesOpenSlot);
                    }
                    Function1 seriesOpen = (Function1) seriesOpenSlot;
                    composer.endReplaceGroup();
                    SeriesUi.SeriesScreen(series, seriesOrigin, seriesBack, seriesOpen, composer, 0);
                    composer.endReplaceGroup();
                    break;
                }
                case 4: {
                    composer.startReplaceGroup(1800930516);
                    // Route 4 is the search content under the fixed key search_screen; it receives
                    // the states that openMovieItem and openSeriesItem take, along with the query
                    // and pending details.
                    stateHolder.SaveableStateProvider("search_screen",
                            LogUtils.composableLambda(2054920539,
                                    new HeaderContent(searchQueryState, screenState, pendingDetailsState,
                                            restoreTargetState, returnTargetState, returnToSearchState,
                                            selectedMovieState, selectedSeriesState),
                                    composer),
                            composer, 54);
                    composer.endReplaceGroup();
                    break;
                }
                default: {
                    composer.startReplaceGroup(1443299130);
                    composer.endReplaceGroup();
                    // Any ordinal outside 0 to 4 closes its group and then throws
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
            }
            composer.startReplaceGroup(1443858155);
            // Two load screens can draw in the same pass: this one follows overlay.isVisible, and
            // the next one follows loadOverlayState. Both show the same progress and texts, and
            // the later one is drawn on top.
            if (overlay.isVisible) {
                InitialLoadScreenKt.InitialLoadScreen(new LiveTvInitialLoadUiState(overlay.progress, (String) texts.getFirst(), (String) texts.getSecond(), 8), null,
                        composer, 0, 2);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(1443873091);
            if ((Boolean) loadOverlayState.getValue()) {
                InitialLoadScreenKt.InitialLoadScreen(new LiveTvInitialLoadUiState(overlay.progress, (String) texts.getFirst(), (String) texts.getSecond(), 8), null,
                        composer, 0, 2);
            }
            composer.endReplaceGroup();
            boolean listingPanelVisible = FullscreenPlayerActivity.listingPanelVisible;
            composer.startReplaceGroup(1443890582);
            // Placeholder over the live TV screen while playback is still starting.
            if (!(Boolean) loadOverlayState.getValue() && (Screen) screenState.getValue() == Screen.LIVETV
                    && ((Boolean) activity.liveStreamActive.getValue() || (Boolean) activity.loadingState.getValue())
                    && !listingPanelVisible) {
                // Drawn only when the load overlay is off, the route is LIVETV, the stream is
                // active or loading, and the fullscreen player's listing panel is not visible. It
                // is a full-size centered box with a backdrop color, holding a column with the
                // stream-starting text.
                Modifier backdrop = ComposeCalls.background(fillMaxSize, 4278585098L);
                MeasurePolicy centerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int centerKey = composer.getCompoundKeyHash();
                CompositionLocalMap centerLocals = composer.getCurrentCompositionLocalMap();
                Modifier centerModifier = ComposedModifierKt.materializeModifier(composer, backdrop);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeCalls.setNode(composer, setMeasurePolicy, centerPolicy);
                ComposeCalls.setNode(composer, setLocals, centerLocals);
                Function2 setCenterKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), centerKey)) {
                    LogUtils.updateKeyHash(centerKey, composer, centerKey, setCenterKey);
                }
                ComposeCalls.setNode(composer, ComposeUiNode.Companion.getSetModifier(), centerModifier);
                Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 54);
                int columnKey = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                Function0 columnFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(columnFactory);
                } else {
                    composer.useNode();
                }
                ComposeCalls.setNode(composer, setMeasurePolicy, columnPolicy);
                ComposeCalls.setNode(composer, setLocals, columnLocals);
                Function2 setColumnKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                    LogUtils.updateKeyHash(columnKey, composer, columnKey, setColumnKey);
                }
                ComposeCalls.setNode(composer, ComposeUiNode.Companion.getSetModifier(), columnModifier);
                ComposeCalls.PlainText(StringResources_androidKt.stringResource(R.string.live_stream_starting, composer, 0), 4293322990L,
                        composer, 0);
                // The two endNode calls close the column and then the centered box, in reverse
                // order of opening.
                composer.endNode();
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the outer Box; the dialogs below are emitted after it, as its siblings.
            composer.endNode();
            composer.startReplaceGroup(1484196147);
            // The exit dialog shows while exitDialogState is true. Its dismiss action is
            // remembered once without keys, since exitDialogState is created once and never
            // replaced.
            if ((Boolean) exitDialogState.getValue()) {
                composer.startReplaceGroup(1484198053);
                Object exitDismissSlot = composer.rememberedValue();
                if (exitDismissSlot == empty) {
                    exitDismissSlot = new DialogStateAction(exitDialogState, 24);
                    composer.updateRememberedValue(exitDismissSlot);
                }
                Function0 exitDismiss = (Function0) exitDismissSlot;
                composer.endReplaceGroup();
                MainContentDialogs.AlertDialog(exitDismiss, LogUtils.composableLambda(-1307633588, new PortalButtonContent(activity, exitDialogState), composer),
                        null, LogUtils.composableLambda(1582142030, new DialogActionContent(exitDialogState, 1), composer),
                        MainContentDialogs.exitDialogTitle, MainContentDialogs.exitDialogText, null, 0L, 0L, null,
                        composer, 224310);
            }
            composer.endReplaceGroup();
            // The notice dialog follows noticeDialogState. Unlike the exit dialog, its dismiss
            // action is rebuilt when that state object changes.
            if ((Boolean) noticeDialogState.getValue()) {
                composer.startReplaceGroup(1484230501);
                boolean noticeDismissChanged = composer.changed(noticeDialogState);
                Object noticeDismissSlot = composer.rememberedValue();
                if (noticeDismissChanged || noticeDismissSlot == empty) {
                    noticeDismissSlot = new DialogStateAction(noticeDialogState, 25);
                    composer.updateRememberedValue(noticeDismissSlot);
                }
                Function0 noticeDismiss = (Function0) noticeDismissSlot;
                composer.endReplaceGroup();
                MainContentDialogs.AlertDialog(noticeDismiss,
                        LogUtils.composableLambda(-1821530891, new PortalButtonContent(noticeDialogState, activity), composer), null,
                        LogUtils.composableLambda(703964791, new DialogActionContent(noticeDialogState, 2), composer),
                        MainContentDialogs.noticeDialogTitle, MainContentDialogs.noticeDialogText, null, 0L, 0L, null,
                        composer, 224304);
            }
        }
        // Unit is returned on both the skipped path and the composed path.
        return Unit.INSTANCE;
    }
}
