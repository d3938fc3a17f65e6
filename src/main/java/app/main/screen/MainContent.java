package app.main.screen;

import app.blueprint.ChannelIndexer;

import app.channels.CategoryRepository;
import app.channels.ChannelMode;
import app.channels.ChannelNames;
import app.channels.CountryBuildProgress;
import app.channels.CountryLoadProgress;
import app.channels.InitialScreenSupplier;
import app.channels.LiveTvDefaultsProvider;
import app.channels.LiveTvStartupProgressInputs;
import app.channels.LoadingStage;
import app.channels.SessionState;
import app.channels.StartupOverlayState;
import app.channels.StartupProgressStep;

import app.core.AppContextHolder;

import app.countrydata.LiveDiskCache;

import app.data.MainEffectLambda;

import app.metadata.CastMember;

import app.epg.AppHelpersKt;

import app.home.MainHomePosterRestoreTarget;
import app.home.RecentlyWatchedUiModel;

import app.language.LanguageTags;

import app.movies.LoadingStateEffect;
import app.movies.MovieItem;

import app.playback2.LivePlaybackController;

import app.portal.BackHandlerAction;
import app.portal.DialogActionContent;
import app.portal.DialogStateAction;
import app.portal.LiveTvInitialLoadUiState;

import app.actor.ActorQuery;

import app.series.BackNavigationHandler;
import app.series.ChannelStatusUpdater;
import app.series.DetailsNavigationAction;
import app.series.SeriesUi;

import app.session.SourceConfig;

import app.catalog2.SeriesItem;

import app.startup.StartupProgress;

import app.vod.VodScreenKt;

import K.U_2;
import K.a0_2;
import K.l0_2;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import androidx.compose.foundation.layout.FillElement;

import com.quaratix.tv.MainActivity;
import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

import d0.P_2;

import java.util.Collection;

import t0.H_2;

/**
 * Root content for MainActivity. The activity, the autoStart flag and the starting session are
 * fixed per instance. f() draws the screen held in screenState, then the load overlays, the live
 * TV placeholder and the two dialogs on top of it.
 */
public final class MainContent implements d4.e_2 {
    public final MainActivity activity;
    public final boolean autoStart;
    public final SourceConfig session;

    public MainContent(MainActivity activity, boolean autoStart, SourceConfig session) {
        this.activity = activity;
        this.autoStart = autoStart;
        this.session = session;
    }

    /**
     * Always stores FALSE. openLiveTv uses it to reset the auto-start-handled flag on every live
     * TV entry.
     */
    public static final void clearFlag(a0_2 state) {
        state.setValue(Boolean.FALSE);
    }

    public static final void setFlagWhen(a0_2 state, boolean value) {
        state.setValue(value);
    }

    public static final void setPanelVisible(a0_2 state, boolean value) {
        state.setValue(value);
    }

    /**
     * member.id may be null, and the log line then prints "null". The screen switch is the last
     * write, so the actor query and the search text are already in place when the screen becomes
     * SEARCH.
     */
    public static final void openActorSearch(a0_2 actorQueryState, a0_2 searchQueryState, a0_2 screenState,
            CastMember member) {
        Integer id;
        actorQueryState.setValue(new ActorQuery(member.name, id = member.id));
        String name = member.name;
        searchQueryState.setValue(name);
        Log.d("LUMA_BACK_TRACE", "openActorSearch name=" + name + " id=" + id);
        screenState.setValue(Screen.SEARCH);
    }

    /**
     * Switches to live TV, possibly for a different portal than before. Bit 0x2000 of defaultsMask
     * replaces mode with ChannelMode.DEFAULT, and bit 0x4000 replaces portal with null. A mask of
     * 0x6000 ignores both arguments, and a mask of 0 uses both as passed.
     */
    public static void openLiveTv(MainActivity activity, a0_2 channelModeState, a0_2 sessionState,
            a0_2 sessionCacheKeyState, a0_2 moduleScopeKeyState, a0_2 autoStartHandledState, a0_2 topBarTitleState,
            a0_2 progressState, a0_2 countryBuildProgressState, a0_2 startupProgressState,
            a0_2 showInitialLoadOverlayState, a0_2 loadOverlayState, a0_2 screenState, ChannelMode mode,
            RecentlyWatchedUiModel portal, int defaultsMask) {
        // Bits of defaultsMask mark parameters left at their defaults.
        ChannelMode resolvedMode = (defaultsMask & 0x2000) != 0 ? ChannelMode.DEFAULT : mode;
        RecentlyWatchedUiModel resolvedPortal;
        if ((defaultsMask & 0x4000) != 0) {
            resolvedPortal = null;
        } else {
            resolvedPortal = portal;
        }
        // The mode, portal and fullscreen flags are written before the session is resolved, so
        // they stay changed even when the early return below is taken.
        channelModeState.setValue(resolvedMode.name());
        activity.portalState.setValue(resolvedPortal);
        // Fullscreen is on exactly when a portal was resolved, and returning-from-fullscreen is
        // always cleared.
        activity.setFullscreenActive(resolvedPortal != null);
        activity.setReturningFromFullscreen(false);
        SourceConfig config = MainActivity.resolveSession(activity);
        // With no session the screen is left as it was. Nothing past this point runs, including
        // the portal reset and the remote-key block.
        if (config == null) {
            return;
        }
        sessionState.setValue(config);
        CategoryRepository repo = AppContextHolder.getRepository();
        // Read back from sessionState, which now holds config.
        String requestedPortalKey = ((SourceConfig) sessionState.getValue()).portalKey();
        String existingPortalKey = CategoryRepository.currentPortal;
        // The reset runs only when a different portal was active before. On the very first entry
        // (currentPortal null), or when the same portal is reopened, the repository, disk cache,
        // indexer and saved state are kept.
        if (existingPortalKey != null && !existingPortalKey.equals(requestedPortalKey)) {
            AppContextHolder.getRepository().resetFor(null);
            Context applicationContext = activity.getApplicationContext();
            // Assigned before invalidate() and clear() run below.
            LiveDiskCache.appContext = applicationContext.getApplicationContext();
            LiveDiskCache.invalidate();
            LiveDiskCache.clear();
            // Cancelling comes before starting. In the reverse order cancelAll would run after the
            // new portal's indexing had begun.
            ChannelIndexer.cancelAll();
            ChannelIndexer.ensureStarted(requestedPortalKey);
            // Clears the whole "qsai_live_tv_state" file in private mode. apply() empties the
            // in-memory copy at once and writes to disk later.
            activity.getSharedPreferences("qsai_live_tv_state", 0).edit().clear().apply();
            LivePlaybackController.setTitle("");
            LivePlaybackController.resetPlaybackUrl();
            // elapsedRealtime makes the key differ on every portal switch, even when switching
            // back to an earlier portal. An example key is "live_tv_" + 52310 + "_" + portalKey.
            sessionCacheKeyState.setValue("live_tv_" + SystemClock.elapsedRealtime() + "_" + requestedPortalKey);
        }
        // Unlike the cache key, this depends only on the portal key, so reopening the same portal
        // gives the same screen key.
        moduleScopeKeyState.setValue("live_tv_screen_".concat(requestedPortalKey));
        // Recorded after the comparison above, so the next call compares against this portal.
        CategoryRepository.currentPortal = requestedPortalKey;
        // Reset on every entry where a session resolved, whether or not the portal changed.
        clearFlag(autoStartHandledState);
        // Set on both exits below, the overlay path and the direct switch, and never cleared in
        // this method.
        activity.remoteKeysBlocked = true;
        // The overlay path is taken only when the repository holds nothing at all: it is not
        // ready, every id list is empty, no job is running, and the UI state has no categories and
        // no country cache. If any of these holds data, the code goes straight to the screen
        // switch.
        if (!repo.isReady() && repo.featuredIds.isEmpty()
                && ((Collection) repo.recommendedIdsFlow.g.getValue()).isEmpty()
                && ((Collection) repo.groupCIdsFlow.g.getValue()).isEmpty()
                && ((Collection) repo.groupAIdsFlow.g.getValue()).isEmpty()
                && repo.activeJob == null) {
            if (((SessionState) repo.uiStateFlow.g.getValue()).categories.isEmpty()
                    && ((SessionState) repo.uiStateFlow.g.getValue()).countryCacheByCode.isEmpty()) {
                // Progress counters start at 0 of 0, so the overlay shows its no-count subtitles
                // until real totals arrive.
                topBarTitleState.setValue("");
                progressState.setValue(new CountryLoadProgress(0, 0));
                countryBuildProgressState.setValue(new CountryBuildProgress(0, 0));
                // Only the first flag is true, and the stage is Ready, the same value the
                // remembered default in f() uses.
                startupProgressState.setValue(new LiveTvStartupProgressInputs(true, false, false, false, false, false,
                        false, LoadingStage.Ready, null, null, false, false, false, false, false));
                setFlagWhen(showInitialLoadOverlayState, true);
                setPanelVisible(loadOverlayState, true);
                // The screen is deliberately not switched here. The overlay is shown on whatever
                // screen is current.
                return;
            }
        }
        setFlagWhen(showInitialLoadOverlayState, false);
        setPanelVisible(loadOverlayState, false);
        screenState.setValue(Screen.LIVETV);
    }

    /**
     * A null selection still switches to MOVIES and clears the selected movie, but it leaves
     * returnTargetState as it was.
     */
    public static final void openMovieItem(a0_2 restoreTargetState, a0_2 returnTargetState, a0_2 screenState,
            a0_2 returnToSearchState, a0_2 selectedMovieState, MovieSelection selection) {
        if (selection != null) {
            returnTargetState.setValue((MainHomePosterRestoreTarget) restoreTargetState.getValue());
        }
        returnToSearchState.setValue((Screen) screenState.getValue() == Screen.SEARCH);
        selectedMovieState.setValue(selection);
        screenState.setValue(Screen.MOVIES);
    }

    /**
     * Same rules as openMovieItem, for series. The current screen must be read before it is set to
     * SERIES.
     */
    public static final void openSeriesItem(a0_2 restoreTargetState, a0_2 returnTargetState, a0_2 screenState,
            a0_2 returnToSearchState, a0_2 selectedSeriesState, SeriesSelection selection) {
        if (selection != null) {
            returnTargetState.setValue((MainHomePosterRestoreTarget) restoreTargetState.getValue());
        }
        returnToSearchState.setValue((Screen) screenState.getValue() == Screen.SEARCH);
        selectedSeriesState.setValue(selection);
        screenState.setValue(Screen.SERIES);
    }

    /**
     * Builds the whole main UI. Every remembered object below is rebuilt only when its slot still
     * holds the empty marker or one of the checks just before it reports a change. Otherwise the
     * stored object from the last pass is reused.
     */
    @Override
    public final Object f(Object composerArg, Object changedArg) {
        U_2 policy = U_2.l;
        K.p_2 composer = (K.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        boolean autoStart = this.autoStart;
        SourceConfig session = this.session;
        MainActivity activity = this.activity;
        if ((changed & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            composer.V(1483036309);
            Object sessionSlot = composer.L();
            U_2 empty = K.l_2.a;
            if (sessionSlot == empty) {
                sessionSlot = K.d_2.M(session, policy);
                composer.f0(sessionSlot);
            }
            a0_2 sessionState = (a0_2) sessionSlot;
            Object languageSlot = U.v.e(1483038971, composer, false);
            if (languageSlot == empty) {
                // The language is read from preferences only when the slot is first filled. "en"
                // is used when no tag is stored, and later preference changes do not reach this
                // state.
                String languageTag = activity.getApplicationContext().getSharedPreferences("qsai_app_language", 0)
                        .getString("language_tag", "en");
                languageSlot = K.d_2.M(LanguageTags.fromTag(languageTag), policy);
                composer.f0(languageSlot);
            }
            a0_2 selectedLanguageState = (a0_2) languageSlot;
            Object appLanguageSlot = U.v.e(1483042946, composer, false);
            if (appLanguageSlot == empty) {
                appLanguageSlot = K.d_2.M(AppHelpersKt.getAppLanguage(activity), policy);
                composer.f0(appLanguageSlot);
            }
            a0_2 appLanguageState = (a0_2) appLanguageSlot;
            composer.p(false);
            Object[] screenInputs = new Object[0];
            composer.V(1483047481);
            // `|` is used instead of `||` so every check call runs on each pass, even after an
            // earlier one has reported a change. The same holds for every combined check below.
            boolean screenSupplierChanged = composer.h(activity) | composer.g(autoStart);
            Object screenSupplierSlot = composer.L();
            if (screenSupplierChanged || screenSupplierSlot == empty) {
                screenSupplierSlot = new InitialScreenSupplier(activity, autoStart);
                composer.f0(screenSupplierSlot);
            }
            d4.a_2 screenSupplier = (d4.a_2) screenSupplierSlot;
            composer.p(false);
            a0_2 screenState = (a0_2) n0.c_2.a0(screenInputs, null, screenSupplier, composer, 0, 6);
            Object[] autoStartInputs = new Object[0];
            composer.V(1483062041);
            boolean autoStartChanged = composer.g(autoStart);
            Object autoStartSlot = composer.L();
            if (autoStartChanged || autoStartSlot == empty) {
                autoStartSlot = new AutoStartStateSupplier(autoStart);
                composer.f0(autoStartSlot);
            }
            d4.a_2 autoStartSupplier = (d4.a_2) autoStartSlot;
            composer.p(false);
            a0_2 autoStartPendingState = (a0_2) n0.c_2.a0(autoStartInputs, null, autoStartSupplier, composer, 0, 6);
            composer.V(1483064621);
            Object exitDialogSlot = composer.L();
            if (exitDialogSlot == empty) {
                exitDialogSlot = K.d_2.M(Boolean.FALSE, policy);
                composer.f0(exitDialogSlot);
            }
            a0_2 exitDialogState = (a0_2) exitDialogSlot;
            composer.p(false);
            Object[] noticeInputs = new Object[0];
            composer.V(1483067434);
            boolean noticeSupplierChanged = composer.h(activity);
            Object noticeSupplierSlot = composer.L();
            if (noticeSupplierChanged || noticeSupplierSlot == empty) {
                noticeSupplierSlot = new ActivityStateSupplier(activity, 0);
                composer.f0(noticeSupplierSlot);
            }
            d4.a_2 noticeSupplier = (d4.a_2) noticeSupplierSlot;
            composer.p(false);
            a0_2 noticeDialogState = (a0_2) n0.c_2.a0(noticeInputs, null, noticeSupplier, composer, 0, 6);
            Object[] cacheKeyInputs = new Object[0];
            composer.V(1483072489);
            boolean cacheKeyChanged = composer.h(activity) | composer.f(session);
            Object cacheKeySlot = composer.L();
            if (cacheKeyChanged || cacheKeySlot == empty) {
                cacheKeySlot = new SessionStateSupplier(activity, session, 0);
                composer.f0(cacheKeySlot);
            }
            d4.a_2 cacheKeySupplier = (d4.a_2) cacheKeySlot;
            composer.p(false);
            // openLiveTv replaces this key on a portal switch. Variant 0 of SessionStateSupplier
            // supplies its starting value.
            a0_2 sessionCacheKeyState = (a0_2) n0.c_2.a0(cacheKeyInputs, null, cacheKeySupplier, composer, 0, 6);
            Object[] screenKeyInputs = new Object[0];
            composer.V(1483084502);
            boolean screenKeyChanged = composer.h(activity) | composer.f(session);
            Object screenKeySlot = composer.L();
            if (screenKeyChanged || screenKeySlot == empty) {
                screenKeySlot = new SessionStateSupplier(activity, session, 1);
                composer.f0(screenKeySlot);
            }
            d4.a_2 screenKeySupplier = (d4.a_2) screenKeySlot;
            composer.p(false);
            // openLiveTv rewrites this key to "live_tv_screen_" + portalKey. Variant 1 supplies
            // its starting value.
            a0_2 liveTvScreenKeyState = (a0_2) n0.c_2.a0(screenKeyInputs, null, screenKeySupplier, composer, 0, 6);
            Object[] channelModeInputs = new Object[0];
            composer.V(1483095961);
            Object channelModeSupplierSlot = composer.L();
            if (channelModeSupplierSlot == empty) {
                channelModeSupplierSlot = new LiveTvDefaultsProvider(17);
                composer.f0(channelModeSupplierSlot);
            }
            d4.a_2 channelModeSupplier = (d4.a_2) channelModeSupplierSlot;
            composer.p(false);
            a0_2 channelModeState = (a0_2) n0.c_2.a0(channelModeInputs, null, channelModeSupplier, composer, 3072, 6);
            Object[] loadOverlayInputs = new Object[0];
            composer.V(1483100405);
            boolean loadOverlayChanged = composer.h(activity);
            Object loadOverlaySlot = composer.L();
            if (loadOverlayChanged || loadOverlaySlot == empty) {
                loadOverlaySlot = new ActivityStateSupplier(activity, 1);
                composer.f0(loadOverlaySlot);
            }
            d4.a_2 loadOverlaySupplier = (d4.a_2) loadOverlaySlot;
            composer.p(false);
            a0_2 loadOverlayState = (a0_2) n0.c_2.a0(loadOverlayInputs, null, loadOverlaySupplier, composer, 0, 6);
            Object[] initialOverlayInputs = new Object[0];
            composer.V(1483104821);
            boolean initialOverlayChanged = composer.h(activity);
            Object initialOverlaySlot = composer.L();
            if (initialOverlayChanged || initialOverlaySlot == empty) {
                initialOverlaySlot = new ActivityStateSupplier(activity, 2);
                composer.f0(initialOverlaySlot);
            }
            d4.a_2 initialOverlaySupplier = (d4.a_2) initialOverlaySlot;
            composer.p(false);
            a0_2 showInitialLoadOverlayState = (a0_2) n0.c_2.a0(initialOverlayInputs, null, initialOverlaySupplier,
                    composer, 0, 6);
            Object[] refreshInputs = new Object[0];
            composer.V(1483109220);
            Object refreshSupplierSlot = composer.L();
            if (refreshSupplierSlot == empty) {
                refreshSupplierSlot = new LiveTvDefaultsProvider(18);
                composer.f0(refreshSupplierSlot);
            }
            d4.a_2 refreshSupplier = (d4.a_2) refreshSupplierSlot;
            composer.p(false);
            a0_2 liveTvRefreshState = (a0_2) n0.c_2.a0(refreshInputs, null, refreshSupplier, composer, 3072, 6);
            composer.V(1483111297);
            Object selectedMovieSlot = composer.L();
            if (selectedMovieSlot == empty) {
                selectedMovieSlot = K.d_2.M(null, policy);
                composer.f0(selectedMovieSlot);
            }
            a0_2 selectedMovieState = (a0_2) selectedMovieSlot;
            Object selectedSeriesSlot = U.v.e(1483114306, composer, false);
            if (selectedSeriesSlot == empty) {
                selectedSeriesSlot = K.d_2.M(null, policy);
                composer.f0(selectedSeriesSlot);
            }
            a0_2 selectedSeriesState = (a0_2) selectedSeriesSlot;
            composer.p(false);
            Object[] searchQueryInputs = new Object[0];
            composer.V(1483117601);
            Object searchQuerySupplierSlot = composer.L();
            if (searchQuerySupplierSlot == empty) {
                searchQuerySupplierSlot = new LiveTvDefaultsProvider(19);
                composer.f0(searchQuerySupplierSlot);
            }
            d4.a_2 searchQuerySupplier = (d4.a_2) searchQuerySupplierSlot;
            composer.p(false);
            a0_2 searchQueryState = (a0_2) n0.c_2.a0(searchQueryInputs, null, searchQuerySupplier, composer, 3072, 6);
            composer.V(1483125145);
            Object pendingDetailsSlot = composer.L();
            if (pendingDetailsSlot == empty) {
                pendingDetailsSlot = K.d_2.M(null, policy);
                composer.f0(pendingDetailsSlot);
            }
            a0_2 pendingDetailsState = (a0_2) pendingDetailsSlot;
            Object returnToSearchSlot = U.v.e(1483127885, composer, false);
            if (returnToSearchSlot == empty) {
                returnToSearchSlot = K.d_2.M(Boolean.FALSE, policy);
                composer.f0(returnToSearchSlot);
            }
            a0_2 returnToSearchState = (a0_2) returnToSearchSlot;
            Object restoreTargetSlot = U.v.e(1483130314, composer, false);
            if (restoreTargetSlot == empty) {
                restoreTargetSlot = K.d_2.M(null, policy);
                composer.f0(restoreTargetSlot);
            }
            a0_2 restoreTargetState = (a0_2) restoreTargetSlot;
            Object returnTargetSlot = U.v.e(1483133962, composer, false);
            if (returnTargetSlot == empty) {
                returnTargetSlot = K.d_2.M(null, policy);
                composer.f0(returnTargetSlot);
            }
            a0_2 returnTargetState = (a0_2) returnTargetSlot;
            composer.p(false);
            // sessionState is never set to null in this file. It starts from the constructor's
            // session, and portalKey() is called on it without a check.
            SourceConfig currentSession = (SourceConfig) sessionState.getValue();
            String portalKey = currentSession.portalKey();
            composer.V(1483139808);
            // A fresh random long is drawn each time the portal key changes and is kept for every
            // other recomposition. MainScreenContent receives it as sessionSeed.
            boolean portalKeyChanged = composer.f(portalKey);
            Object seedSlot = composer.L();
            if (portalKeyChanged || seedSlot == empty) {
                seedSlot = h4.d_2.g.d().nextLong();
                composer.f0(seedSlot);
            }
            long sessionSeed = ((Number) seedSlot).longValue();
            composer.p(false);
            composer.V(1483143018);
            Object countryLabelSlot = composer.L();
            if (countryLabelSlot == empty) {
                countryLabelSlot = K.d_2.M("", policy);
                composer.f0(countryLabelSlot);
            }
            a0_2 countryLabelState = (a0_2) countryLabelSlot;
            Object loadProgressSlot = U.v.e(1483145645, composer, false);
            if (loadProgressSlot == empty) {
                loadProgressSlot = K.d_2.M(new CountryLoadProgress(0, 0), policy);
                composer.f0(loadProgressSlot);
            }
            a0_2 loadProgressState = (a0_2) loadProgressSlot;
            Object buildProgressSlot = U.v.e(1483150382, composer, false);
            if (buildProgressSlot == empty) {
                buildProgressSlot = K.d_2.M(new CountryBuildProgress(0, 0), policy);
                composer.f0(buildProgressSlot);
            }
            a0_2 buildProgressState = (a0_2) buildProgressSlot;
            Object startupInputsSlot = U.v.e(1483155805, composer, false);
            if (startupInputsSlot == empty) {
                // All flags start false and the stage starts at Ready. openLiveTv later stores a
                // copy with only the first flag set.
                startupInputsSlot = K.d_2.M(new LiveTvStartupProgressInputs(false, false, false, false, false, false,
                        false, LoadingStage.Ready, null, null, false, false, false, false, false), policy);
                composer.f0(startupInputsSlot);
            }
            a0_2 startupInputsState = (a0_2) startupInputsSlot;
            composer.p(false);
            T.g_2 stateHolder = E4.d_2.g0(composer);
            String channelModeName = (String) channelModeState.getValue();
            composer.V(1483188585);
            boolean channelModeChanged = composer.f(channelModeName);
            Object channelModeSlot = composer.L();
            // The enum is parsed only when the stored name changes, not on every pass.
            if (channelModeChanged || channelModeSlot == empty) {
                channelModeSlot = ChannelMode.valueOf((String) channelModeState.getValue());
                composer.f0(channelModeSlot);
            }
            ChannelMode channelMode = (ChannelMode) channelModeSlot;
            composer.p(false);
            Boolean portalHandoff = activity.getPortalHandoff();
            composer.V(1483196620);
            // The handoff effect object is rebuilt if any of these states or the activity changes.
            // It is passed together with the current portalHandoff value.
            boolean handoffChanged = composer.h(activity) | composer.f(channelModeState)
                    | composer.f(sessionCacheKeyState) | composer.f(liveTvScreenKeyState)
                    | composer.f(showInitialLoadOverlayState) | composer.f(liveTvRefreshState)
                    | composer.f(screenState);
            Object handoffSlot = composer.L();
            if (handoffChanged || handoffSlot == empty) {
                handoffSlot = new PortalHandoffEffect(activity, sessionState, channelModeState, exitDialogState,
                        sessionCacheKeyState, liveTvScreenKeyState, countryLabelState, loadProgressState,
                        buildProgressState, startupInputsState, showInitialLoadOverlayState, liveTvRefreshState,
                        screenState, null);
                composer.f0(handoffSlot);
            }
            d4.e_2 handoffEffect = (d4.e_2) handoffSlot;
            composer.p(false);
            K.d_2.f(composer, handoffEffect, portalHandoff);
            boolean onMainScreen = (Screen) screenState.getValue() == Screen.MAIN;
            composer.V(1483442397);
            Object mainBackSlot = composer.L();
            if (mainBackSlot == empty) {
                mainBackSlot = new DialogStateAction(exitDialogState, 26);
                composer.f0(mainBackSlot);
            }
            d4.a_2 mainBackAction = (d4.a_2) mainBackSlot;
            composer.p(false);
            b3.g_2.a(48, 0, composer, mainBackAction, onMainScreen);
            // MOVIES, SERIES and SEARCH share one back action, and MAIN has its own. LIVETV is in
            // neither set.
            boolean onContentScreen = (Screen) screenState.getValue() == Screen.MOVIES
                    || (Screen) screenState.getValue() == Screen.SERIES
                    || (Screen) screenState.getValue() == Screen.SEARCH;
            composer.V(1483451364);
            boolean contentBackChanged = composer.f(screenState);
            Object contentBackSlot = composer.L();
            if (contentBackChanged || contentBackSlot == empty) {
                // Replaced when screenState changes. Variant 8 is fixed.
                contentBackSlot = new BackHandlerAction(screenState, returnToSearchState, 8);
                composer.f0(contentBackSlot);
            }
            d4.a_2 contentBackAction = (d4.a_2) contentBackSlot;
            composer.p(false);
            b3.g_2.a(0, 0, composer, contentBackAction, onContentScreen);
            Screen currentScreen = (Screen) screenState.getValue();
            composer.V(1483474861);
            boolean screenEffectChanged = composer.f(screenState) | composer.h(activity);
            Object screenEffectSlot = composer.L();
            if (screenEffectChanged || screenEffectSlot == empty) {
                screenEffectSlot = new ScreenChangeEffect(activity, screenState, 0);
                composer.f0(screenEffectSlot);
            }
            d4.c_2 screenEffect = (d4.c_2) screenEffectSlot;
            composer.p(false);
            // The screen-change effect is given the current Screen value on every pass.
            K.d_2.c(currentScreen, screenEffect, composer);
            a0_2 uiState = K.d_2.x(AppContextHolder.getRepository().uiStateFlow, composer);
            Boolean refreshPending = (Boolean) liveTvRefreshState.getValue();
            composer.V(1483492747);
            boolean refreshChanged = composer.f(liveTvRefreshState) | composer.f(screenState);
            Object refreshSlot = composer.L();
            if (refreshChanged || refreshSlot == empty) {
                refreshSlot = new ChannelStatusUpdater(liveTvRefreshState, screenState, null, 2);
                composer.f0(refreshSlot);
            }
            d4.e_2 refreshEffect = (d4.e_2) refreshSlot;
            composer.p(false);
            K.d_2.f(composer, refreshEffect, refreshPending);
            Boolean loading = (Boolean) activity.loadingState.getValue();
            composer.V(1483501836);
            boolean loadingChanged = composer.h(activity);
            Object loadingSlot = composer.L();
            if (loadingChanged || loadingSlot == empty) {
                loadingSlot = new LoadingStateEffect(activity, null, 9);
                composer.f0(loadingSlot);
            }
            d4.e_2 loadingEffect = (d4.e_2) loadingSlot;
            composer.p(false);
            K.d_2.f(composer, loadingEffect, loading);
            Boolean returning = (Boolean) activity.returningFromFullscreen.getValue();
            composer.V(1483511210);
            boolean returningChanged = composer.h(activity) | composer.f(showInitialLoadOverlayState)
                    | composer.f(liveTvRefreshState) | composer.f(screenState);
            Object returningSlot = composer.L();
            if (returningChanged || returningSlot == empty) {
                returningSlot = new MainEffectLambda(activity, showInitialLoadOverlayState, liveTvRefreshState,
                        screenState, null, 7);
                composer.f0(returningSlot);
            }
            d4.e_2 returningEffect = (d4.e_2) returningSlot;
            composer.p(false);
            K.d_2.f(composer, returningEffect, returning);
            LiveTvStartupProgressInputs inputs = (LiveTvStartupProgressInputs) startupInputsState.getValue();
            boolean overlayRequested = (Boolean) showInitialLoadOverlayState.getValue();
            boolean entryHandoff = inputs.entryHandoff;
            boolean screenAttach = inputs.screenAttach;
            boolean bootstrapSession = inputs.bootstrapSession;
            boolean restorePrepare = inputs.restorePrepare;
            boolean restoreDispatch = inputs.restoreDispatch;
            boolean startupPrepare = inputs.startupPrepare;
            LoadingStage countryLoadStage = inputs.countryLoadStage;
            Float categoryFraction = inputs.categoryFraction;
            Float channelFraction = inputs.channelFraction;
            boolean categoriesLoaded = inputs.categoriesLoaded;
            boolean channelsBuilt = inputs.channelsBuilt;
            boolean groupsFinalized = inputs.groupsFinalized;
            boolean cacheRestored = inputs.cacheRestored;
            boolean playbackReady = inputs.playbackReady;
            // A copy of the stored inputs in which only the first argument is replaced by the
            // current showInitialLoadOverlayState value. The other fields keep their stored order.
            StartupProgressStep step = StartupProgress.resolveStep(new LiveTvStartupProgressInputs(overlayRequested,
                    entryHandoff, screenAttach, bootstrapSession, restorePrepare, restoreDispatch, startupPrepare,
                    countryLoadStage, categoryFraction, channelFraction, categoriesLoaded, channelsBuilt,
                    groupsFinalized, cacheRestored, playbackReady));
            StartupOverlayState overlay = StartupProgress.rememberOverlay(
                    (Boolean) showInitialLoadOverlayState.getValue(), step, composer);
            Context context = this.activity;
            String stepKey = step.key;
            String rawLabel = (String) countryLabelState.getValue();
            CountryLoadProgress loadProgress = (CountryLoadProgress) loadProgressState.getValue();
            CountryBuildProgress buildProgress = (CountryBuildProgress) buildProgressState.getValue();
            String label = ChannelNames.localizeLabel(context, rawLabel);
            if (m4.h_2.r0(label)) {
                label = context.getString(2131755330);
            }
            Q3.g_2 texts;
            // Step keys are tested in this order, and any of the six setup keys wins before the
            // country load stage is looked at. Five of them share one title and subtitle pair;
            // bootstrap_session uses a different subtitle.
            if (e4.j_2.a(stepKey, "entry_handoff")) {
                String title = context.getString(2131755248);
                String subtitle = context.getString(2131755209);
                texts = new Q3.g_2(title, subtitle);
            } else if (e4.j_2.a(stepKey, "screen_attach")) {
                String title = context.getString(2131755248);
                String subtitle = context.getString(2131755209);
                texts = new Q3.g_2(title, subtitle);
            } else if (e4.j_2.a(stepKey, "bootstrap_session")) {
                String title = context.getString(2131755248);
                String subtitle = context.getString(2131755205);
                texts = new Q3.g_2(title, subtitle);
            } else if (e4.j_2.a(stepKey, "restore_prepare")) {
                String title = context.getString(2131755248);
                String subtitle = context.getString(2131755209);
                texts = new Q3.g_2(title, subtitle);
            } else if (e4.j_2.a(stepKey, "restore_dispatch")) {
                String title = context.getString(2131755248);
                String subtitle = context.getString(2131755209);
                texts = new Q3.g_2(title, subtitle);
            } else if (e4.j_2.a(stepKey, "startup_prepare")) {
                String title = context.getString(2131755248);
                String subtitle = context.getString(2131755209);
                texts = new Q3.g_2(title, subtitle);
            } else if (countryLoadStage == LoadingStage.LoadingCategories) {
                int total = loadProgress.total;
                String subtitle;
                if (total > 0) {
                    int current = loadProgress.current;
                    subtitle = context.getString(2131755289, Integer.valueOf(current <= total ? current : total),
                            Integer.valueOf(loadProgress.total));
                } else {
                    subtitle = context.getString(2131755205);
                }
                String title = context.getString(2131755287, label);
                texts = new Q3.g_2(title, subtitle);
            } else if (countryLoadStage == LoadingStage.BuildingChannels) {
                int total = buildProgress.total;
                String subtitle;
                if (total > 0) {
                    int current = buildProgress.current;
                    subtitle = context.getString(2131755246, Integer.valueOf(current <= total ? current : total),
                            Integer.valueOf(buildProgress.total));
                } else {
                    subtitle = context.getString(2131755199);
                }
                String title = context.getString(2131755245);
                texts = new Q3.g_2(title, subtitle);
            } else if (countryLoadStage == LoadingStage.FinalizingGroups) {
                int total = buildProgress.total;
                String subtitle;
                if (total > 0) {
                    int current = buildProgress.current;
                    subtitle = context.getString(2131755216, Integer.valueOf(current <= total ? current : total),
                            Integer.valueOf(buildProgress.total));
                } else {
                    subtitle = context.getString(2131755215);
                }
                String title = context.getString(2131755214);
                texts = new Q3.g_2(title, subtitle);
            } else {
                String title = context.getString(2131755248);
                String subtitle = context.getString(2131755209);
                texts = new Q3.g_2(title, subtitle);
            }
            W.l_2 modifierCompanion = W.l_2.g;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            H_2 boxPolicy = x.o_2.e(W.b_2.g, false);
            int boxKey = composer.P;
            l0_2 boxLocals = composer.m();
            W.o_2 boxModifier = W.a_2.c(composer, fillMaxSize);
            v0.k_2 nodeFactory = v0.f_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            v0.e_2 setMeasurePolicy = v0.f_2.e;
            K.d_2.V(composer, setMeasurePolicy, boxPolicy);
            v0.e_2 setLocals = v0.f_2.d;
            K.d_2.V(composer, setLocals, boxLocals);
            v0.e_2 setCompositeKey = v0.f_2.f;
            if (composer.O || !e4.j_2.a(composer.L(), boxKey)) {
                U.v.s(boxKey, composer, boxKey, setCompositeKey);
            }
            K.d_2.V(composer, v0.f_2.c, boxModifier);
            // The cases follow the ordinal order of the Screen constants. Reordering the constants
            // changes which content each screen shows. An ordinal above 4 reaches the default
            // branch, which throws.
            switch (((Screen) screenState.getValue()).ordinal()) {
                case 0: {
                    composer.V(1792302317);
                    MainScreenContent mainContent = new MainScreenContent(portalKey, sessionSeed, channelModeState,
                            activity, sessionCacheKeyState, liveTvScreenKeyState, showInitialLoadOverlayState,
                            liveTvRefreshState, screenState, uiState, sessionState, selectedLanguageState,
                            exitDialogState, countryLabelState, loadProgressState, buildProgressState,
                            startupInputsState, restoreTargetState, returnTargetState, returnToSearchState,
                            selectedMovieState, selectedSeriesState, pendingDetailsState, appLanguageState);
                    // Main and search content get fixed string keys. Live TV content gets
                    // liveTvScreenKeyState's value, which openLiveTv changes per portal.
                    stateHolder.e("main_screen", S.g_2.b(489458914, mainContent, composer), composer, 54);
                    composer.p(false);
                    break;
                }
                case 1: {
                    composer.V(1802387299);
                    stateHolder.e((String) liveTvScreenKeyState.getValue(),
                            S.g_2.b(-1440472228,
                                    new LiveTvScreenContent(showInitialLoadOverlayState, loadOverlayState,
                                            sessionCacheKeyState, uiState, countryLabelState, loadProgressState,
                                            buildProgressState, startupInputsState, activity, liveTvRefreshState,
                                            screenState, channelMode, autoStartPendingState, channelModeState),
                                    composer),
                            composer, 48);
                    composer.p(false);
                    break;
                }
                case 2: {
                    composer.V(1798541780);
                    // With no selection, both the movie and its origin are passed as null.
                    MovieSelection movieSelection = (MovieSelection) selectedMovieState.getValue();
                    MovieItem movie = movieSelection != null ? movieSelection.item : null;
                    String movieOrigin = movieSelection != null ? movieSelection.origin : null;
                    composer.V(1443499545);
                    boolean movieBackChanged = composer.f(screenState);
                    Object movieBackSlot = composer.L();
                    if (movieBackChanged || movieBackSlot == empty) {
                        // Rebuilt when screenState changes. It clears the same selectedMovieState
                        // that openMovieItem fills.
                        movieBackSlot = new BackNavigationHandler(selectedMovieState, returnToSearchState,
                                screenState, 3);
                        composer.f0(movieBackSlot);
                    }
                    d4.a_2 movieBack = (d4.a_2) movieBackSlot;
                    boolean movieOpenChanged = U.v.C(composer, false, 1443525185, searchQueryState)
                            | composer.f(screenState);
                    Object movieOpenSlot = composer.L();
                    if (movieOpenChanged || movieOpenSlot == empty) {
                        movieOpenSlot = new DetailsNavigationAction(pendingDetailsState, searchQueryState,
                                screenState, 1);
                        composer.f0(movieOpenSlot);
                    }
                    d4.c_2 movieOpen = (d4.c_2) movieOpenSlot;
                    composer.p(false);
                    VodScreenKt.MoviesScreen(movie, movieOrigin, movieBack, movieOpen, composer, 0);
                    composer.p(false);
                    break;
                }
                case 3: {
                    composer.V(1799731436);
                    // Same null handling as the movie branch, applied to the series selection.
                    SeriesSelection seriesSelection = (SeriesSelection) selectedSeriesState.getValue();
                    SeriesItem series;
                    if (seriesSelection != null) {
                        series = seriesSelection.item;
                    } else {
                        series = null;
                    }
                    String seriesOrigin;
                    if (seriesSelection != null) {
                        seriesOrigin = seriesSelection.origin;
                    } else {
                        seriesOrigin = null;
                    }
                    composer.V(1443538138);
                    boolean seriesBackChanged = composer.f(screenState);
                    Object seriesBackSlot = composer.L();
                    if (seriesBackChanged || seriesBackSlot == empty) {
                        seriesBackSlot = new BackNavigationHandler(selectedSeriesState, returnToSearchState,
                                screenState, 4);
                        composer.f0(seriesBackSlot);
                    }
                    d4.a_2 seriesBack = (d4.a_2) seriesBackSlot;
                    boolean seriesOpenChanged = U.v.C(composer, false, 1443563809, searchQueryState)
                            | composer.f(screenState);
                    Object seriesOpenSlot = composer.L();
                    if (seriesOpenChanged || seriesOpenSlot == empty) {
                        seriesOpenSlot = new DetailsNavigationAction(pendingDetailsState, searchQueryState,
                                screenState, 2);
                        composer.f0(seriesOpenSlot);
                    }
                    d4.c_2 seriesOpen = (d4.c_2) seriesOpenSlot;
                    composer.p(false);
                    SeriesUi.SeriesScreen(series, seriesOrigin, seriesBack, seriesOpen, composer, 0);
                    composer.p(false);
                    break;
                }
                case 4: {
                    composer.V(1800930516);
                    stateHolder.e("search_screen",
                            S.g_2.b(2054920539,
                                    new SearchScreenContent(searchQueryState, screenState, pendingDetailsState,
                                            restoreTargetState, returnTargetState, returnToSearchState,
                                            selectedMovieState, selectedSeriesState),
                                    composer),
                            composer, 54);
                    composer.p(false);
                    break;
                }
                default: {
                    composer.V(1443299130);
                    composer.p(false);
                    throw new A0.e_2(0);
                }
            }
            composer.V(1443858155);
            // Shown when the remembered overlay state reports visible, using the step texts chosen
            // above.
            if (overlay.visible) {
                E4.l_2.d(new LiveTvInitialLoadUiState(overlay.progress, (String) texts.g, (String) texts.h, 8), null,
                        composer, 0, 2);
            }
            composer.p(false);
            composer.V(1443873091);
            // Drawn again, independently, whenever loadOverlayState is true. If overlay.visible is
            // also true, the same progress and texts appear twice.
            if ((Boolean) loadOverlayState.getValue()) {
                E4.l_2.d(new LiveTvInitialLoadUiState(overlay.progress, (String) texts.g, (String) texts.h, 8), null,
                        composer, 0, 2);
            }
            composer.p(false);
            // The static flag is read once per pass.
            boolean listingPanelVisible = FullscreenPlayerActivity.listingPanelVisible;
            composer.V(1443890582);
            // Placeholder over the live TV screen while playback is still starting.
            if (!(Boolean) loadOverlayState.getValue() && (Screen) screenState.getValue() == Screen.LIVETV
                    && ((Boolean) activity.liveStreamActive.getValue() || (Boolean) activity.loadingState.getValue())
                    && !listingPanelVisible) {
                // The placeholder is built only when the load overlay is off, the screen is
                // LIVETV, the stream is active or loading, and the listing panel is hidden.
                W.o_2 backdrop = androidx.compose.foundation.a_2.b(fillMaxSize, P_2.d(4278585098L), P_2.a);
                H_2 centerPolicy = x.o_2.e(W.b_2.k, false);
                int centerKey = composer.P;
                l0_2 centerLocals = composer.m();
                W.o_2 centerModifier = W.a_2.c(composer, backdrop);
                composer.Z();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.i0();
                }
                K.d_2.V(composer, setMeasurePolicy, centerPolicy);
                K.d_2.V(composer, setLocals, centerLocals);
                v0.e_2 setCenterKey = v0.f_2.b();
                if (composer.B() || !e4.j_2.a(composer.L(), centerKey)) {
                    U.v.s(centerKey, composer, centerKey, setCenterKey);
                }
                K.d_2.V(composer, v0.f_2.d(), centerModifier);
                W.e_2 horizontalAlignment = W.b_2.t;
                x.u_2 columnPolicy = x.s_2.a(x.i.a(), horizontalAlignment, composer, 54);
                int columnKey = K.d_2.G(composer);
                l0_2 columnLocals = composer.y();
                W.o_2 columnModifier = W.a_2.c(composer, modifierCompanion);
                v0.k_2 columnFactory = v0.f_2.a();
                composer.Z();
                if (composer.B()) {
                    composer.l(columnFactory);
                } else {
                    composer.i0();
                }
                v0.e_2 setColumnKey = U.v.p(composer, columnPolicy, composer, columnLocals);
                if (composer.B() || !e4.j_2.a(composer.L(), columnKey)) {
                    U.v.s(columnKey, composer, columnKey, setColumnKey);
                }
                K.d_2.V(composer, v0.f_2.d(), columnModifier);
                I.h1_2.b(E4.l_2.a0(2131755239, composer), null, P_2.d(4293322990L), 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 384, 0, 131066);
                composer.r();
                composer.r();
            }
            composer.s();
            composer.r();
            composer.V(1484196147);
            // The exit dialog exists only while exitDialogState is true. Its dismiss action is
            // created once and reused.
            if ((Boolean) exitDialogState.getValue()) {
                composer.V(1484198053);
                Object exitDismissSlot = composer.L();
                if (exitDismissSlot == empty) {
                    exitDismissSlot = new DialogStateAction(exitDialogState, 24);
                    composer.f0(exitDismissSlot);
                }
                d4.a_2 exitDismiss = (d4.a_2) exitDismissSlot;
                composer.s();
                I.Q_2.a(exitDismiss, S.g_2.b(-1307633588, new DialogButtonContent(activity, exitDialogState), composer),
                        null, S.g_2.b(1582142030, new DialogActionContent(exitDialogState, 1), composer),
                        MainContentDialogs.exitDialogTitle, MainContentDialogs.exitDialogText, null, 0L, 0L, null,
                        composer, 224310);
            }
            composer.s();
            // The notice dialog's dismiss action is rebuilt only when the noticeDialogState object
            // changes.
            if ((Boolean) noticeDialogState.getValue()) {
                composer.V(1484230501);
                boolean noticeDismissChanged = composer.f(noticeDialogState);
                Object noticeDismissSlot = composer.L();
                if (noticeDismissChanged || noticeDismissSlot == empty) {
                    noticeDismissSlot = new DialogStateAction(noticeDialogState, 25);
                    composer.f0(noticeDismissSlot);
                }
                d4.a_2 noticeDismiss = (d4.a_2) noticeDismissSlot;
                composer.s();
                I.Q_2.a(noticeDismiss,
                        S.g_2.b(-1821530891, new DialogButtonContent(noticeDialogState, activity), composer), null,
                        S.g_2.b(703964791, new DialogActionContent(noticeDialogState, 2), composer),
                        MainContentDialogs.noticeDialogTitle, MainContentDialogs.noticeDialogText, null, 0L, 0L, null,
                        composer, 224304);
            }
        }
        return Q3.o_2.a;
    }
}
