/*
 * Builds the whole home screen in one static function. It takes the portal, language and playback
 * inputs and twenty callbacks, and keeps per-screen state between calls through the composer:
 * dialog flags, a quick preview, a rail-style override, queues of cards and focus requesters.
 * Channel data from CategoryRepository and LivePlaybackController flows into a HeroChannelContext
 * and then a HeroUiModel, while fixed card lists seed the movie and series queues that
 * ContentSectionLoader objects work on. A portalUrl change, read from the 0x70 flag field,
 * rebuilds the loading flag, the queues and the per-section lists, so each portal starts from
 * fresh state. All resolved values end up in a single HomeContentLambda, and a restart lambda
 * holding the same arguments is registered at the end.
 */
package app.home;

import app.channels.CategoryRepository;
import app.channels.ChannelRuntimeState;
import app.channels.PlayerActionTask;
import app.channels.SessionState;
import app.channels.ToggleLoopJob;
import app.core.AppContextHolder;
import app.data.TrailerPrewarmCoroutine;
import app.iptv.ui.IptvUiHelpers;
import app.language.Language;
import app.livetv.load.LiveTvLoadCoroutine;
import app.playback2.LivePlaybackController;
import app.playback2.PlaybackState2;
import app.portal.BackHandlerAction;
import app.portal.PortalCallbackAction;
import app.portal.ResetStateAction;
import app.util.ComparatorFactory;
import app.util.HeroSource;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.quaratix.tv.QsaiApp;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Both members are static; HomeContent does the work and readState is the accessor it uses for the
 * repository's UI state.
 */
public abstract class CatalogItemMapper {

    /**
     * Renders the home screen for the given portal. The argument changed is the caller's flag
     * word, and bit 1 of it selects whether the three open callbacks are used as passed or rebuilt
     * from the click handlers. Composer calls must run in the order shown, since each stored value
     * is read back from the slot that follows the previous one. Callbacks are either passed on
     * directly into HomeContentLambda or wrapped in remembered action objects.
     */
    public static final void HomeContent(
            String baseUrl,
            String portalUrl,
            long startAt,
            boolean isActive,
            Language selectedLanguage,
            ArrayList recentChannels,
            d4.c_2 onOpenRecentChannel,
            d4.a_2 onOpenLiveTv,
            d4.a_2 onOpenLiveTvFavorites,
            d4.a_2 onOpenLiveTvSport,
            d4.a_2 onOpenLiveTvNews,
            d4.a_2 onOpenLiveTvKids,
            d4.a_2 onMoviesClick,
            d4.c_2 onOpenMovie,
            d4.e_2 onMovieCardClick,
            d4.a_2 onSeriesClick,
            d4.c_2 onOpenSeries,
            d4.e_2 onSeriesItemClick,
            d4.e_2 onSeriesCardClick,
            d4.a_2 onSearchClick,
            RailStyle railStyle,
            d4.c_2 onRailStyleChange,
            d4.a_2 onRailStyleReset,
            d4.c_2 onSelectLanguage,
            Language selectedContentLanguage,
            d4.c_2 onSelectContentLanguage,
            d4.a_2 onClearContentLanguage,
            d4.a_2 onOpenPortal,
            K.p_2 composer,
            int changed
    ) {
        // Marker that a slot read returns when nothing has been stored there yet; each lazy
        // initialisation below compares against it.
        K.U_2 empty = K.l_2.a;
        // Each required argument is passed to e4.j_2.e together with its own parameter name.
        // portalUrl, recentChannels, railStyle and several card and rail-style callbacks are not
        // passed.
        e4.j_2.e(baseUrl, "baseUrl");
        e4.j_2.e(selectedLanguage, "selectedLanguage");
        e4.j_2.e(onOpenRecentChannel, "onOpenRecentChannel");
        e4.j_2.e(onOpenLiveTv, "onOpenLiveTv");
        e4.j_2.e(onOpenLiveTvFavorites, "onOpenLiveTvFavorites");
        e4.j_2.e(onOpenLiveTvSport, "onOpenLiveTvSport");
        e4.j_2.e(onOpenLiveTvNews, "onOpenLiveTvNews");
        e4.j_2.e(onOpenLiveTvKids, "onOpenLiveTvKids");
        e4.j_2.e(onMoviesClick, "onMoviesClick");
        e4.j_2.e(onSeriesClick, "onSeriesClick");
        e4.j_2.e(onSelectLanguage, "onSelectLanguage");
        e4.j_2.e(selectedContentLanguage, "selectedContentLanguage");
        e4.j_2.e(onSelectContentLanguage, "onSelectContentLanguage");
        e4.j_2.e(onClearContentLanguage, "onClearContentLanguage");
        e4.j_2.e(onOpenPortal, "onOpenPortal");
        composer.X(2093645852);

        // Packs one flag field per argument into changed2, OR-ed onto the caller's word: the
        // higher bit when the composer reports a change, the lower bit otherwise. For example,
        // baseUrl adds 4 if f(baseUrl) is true and 2 if not, portalUrl adds 32 or 16, and startAt
        // adds 256 or 128. Later checks such as (changed2 & 0x70) == 32 read these fields back.
        int changed2 = changed | (composer.f(baseUrl) ? 4 : 2) | (composer.f(portalUrl) ? 32 : 16) | (composer.e(startAt) ? 256 : 128) | (composer.g(isActive) ? 2048 : 1024) | (composer.f(selectedLanguage) ? 16384 : 8192) | (composer.h(recentChannels) ? 131072 : 65536) | (composer.h(onOpenRecentChannel) ? 1048576 : 524288) | (composer.h(onOpenLiveTv) ? 8388608 : 4194304) | (composer.h(onOpenLiveTvSport) ? 536870912 : 268435456);

        // The literal 0x400 and 0x80000 fill the fields for onOpenMovie and onOpenSeries without
        // asking the composer. The field at 0x1C00000 is left zero and is cleared again by the
        // 0xfe07e3ff mask further down.
        int changed4 = (composer.h(onOpenLiveTvNews) ? 4 : 2) | (composer.h(onOpenLiveTvKids) ? 32 : 16) | (composer.h(onMoviesClick) ? 256 : 128) | 0x400 | (composer.h(onMovieCardClick) ? 16384 : 8192) | (composer.h(onSeriesClick) ? 131072 : 65536) | 0x80000 | (composer.h(onSeriesCardClick) ? 67108864 : 33554432) | (composer.h(onSearchClick) ? 536870912 : 268435456);
        // The literal 0x1b0 fills the two fields at 0x30 and 0x180 without composer checks. The
        // railStyle field at 0xe is the one read later as railStyleChanged.
        int changed6 = 0x1b0 | (composer.f(railStyle) ? 4 : 2) | (composer.h(onSelectLanguage) ? 2048 : 1024) | (composer.f(selectedContentLanguage) ? 16384 : 8192) | (composer.h(onSelectContentLanguage) ? 131072 : 65536) | (composer.h(onClearContentLanguage) ? 1048576 : 524288) | (composer.h(onOpenPortal) ? 8388608 : 4194304);
        // These three callbacks are resolved on every path and are what the restart lambda
        // receives, so a rerun gets the resolved values rather than the raw arguments.
        d4.c_2 onOpenMoviesLambda;
        d4.c_2 onOpenSeriesLambda;
        d4.e_2 seriesItemLambda;
        // Nothing relevant changed since the last composition: skip the body
        if ((changed2 & 0x10492493) == 273228946 && (0x12092493 & changed4) == 302589074 && (changed6 & 0x492493) == 4793490 && composer.C()) {
            composer.Q();
            // On the skip path the caller's open callbacks pass through unchanged, so the restart
            // lambda still receives them.
            onOpenMoviesLambda = onOpenMovie;
            onOpenSeriesLambda = onOpenSeries;
            seriesItemLambda = onSeriesItemClick;
        } else {
            composer.S();
            int changed4Defaults;
            // The passed callbacks are kept only when bit 1 of changed is set and A() returns
            // false. In every other case onOpenMovie, onOpenSeries and onSeriesItemClick are
            // ignored and replaced by objects built from onMoviesClick and onSeriesClick.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.Q();
                // The mask clears the fields at 0x1C00, 0x380000 and 0x1C00000, so later tests
                // cannot see the constants set for the open callbacks. For example, 0x400 becomes
                // 0 after masking.
                changed4Defaults = changed4 & 0xfe07e3ff;
                onOpenMoviesLambda = onOpenMovie;
                onOpenSeriesLambda = onOpenSeries;
                seriesItemLambda = onSeriesItemClick;
            } else {
                // Default callbacks derived from the plain click handlers
                composer.V(580716807);
                // The 0x380 field equals 256 only when h(onMoviesClick) reported a change, so the
                // ActionCallback is rebuilt only for a new movies handler or on the first pass.
                boolean moviesClickChanged = (changed4 & 0x380) == 256;
                Object rememberedMoviesLambda = composer.L();
                if (moviesClickChanged || rememberedMoviesLambda == empty) {
                    rememberedMoviesLambda = new ActionCallback(onMoviesClick, 0);
                    composer.f0(rememberedMoviesLambda);
                }
                onOpenMoviesLambda = (d4.c_2) rememberedMoviesLambda;
                composer.s();
                composer.V(580725511);
                boolean seriesClickChanged = (changed4 & 0x70000) == 131072;
                Object rememberedSeriesLambda = composer.L();
                if (seriesClickChanged || rememberedSeriesLambda == empty) {
                    rememberedSeriesLambda = new ActionCallback(onSeriesClick, 1);
                    composer.f0(rememberedSeriesLambda);
                }
                onOpenSeriesLambda = (d4.c_2) rememberedSeriesLambda;
                composer.s();
                composer.V(580727818);
                // Keyed on the series callback built just above, so each time that callback is
                // replaced this PortalCallbackAction is rebuilt as well and never wraps a stale
                // one.
                boolean seriesLambdaChanged = composer.f(onOpenSeriesLambda);
                Object rememberedSeriesItemLambda = composer.L();
                if (seriesLambdaChanged || rememberedSeriesItemLambda == empty) {
                    rememberedSeriesItemLambda = new PortalCallbackAction(1, onOpenSeriesLambda);
                    composer.f0(rememberedSeriesItemLambda);
                }
                seriesItemLambda = (d4.e_2) rememberedSeriesItemLambda;
                composer.s();
                changed4Defaults = changed4 & 0xfe07e3ff;
            }
            composer.q();
            // Each colour literal is passed through d0.P_2.d once per composition, and the results
            // go straight into HomeContentLambda.
            long bottomBarBackground = d0.P_2.d(4278913805L);
            long bottomBarBorder = d0.P_2.d(4279374360L);
            long deepSummaryBackground = d0.P_2.d(4279770409L);
            long cardEndColor = d0.P_2.d(4279902771L);
            long deepSummaryEndColor = d0.P_2.d(4280953395L);
            long focusedBorderColor = d0.P_2.d(4283334616L);
            long textTertiary = d0.P_2.d(4293783021L);
            long textPrimary = d0.P_2.d(4288716970L);
            long resumeGradientStart = d0.P_2.d(4281302262L);
            long resumeGradientEnd = d0.P_2.d(4286559231L);
            long liveAccentColor = d0.P_2.d(4294925166L);
            long successColor = d0.P_2.d(4282699874L);
            // Same literal as liveAccentColor, so the live badge and the live accent always match.
            long liveBadgeColor = d0.P_2.d(4294925166L);
            composer.V(580764945);
            Object rememberedSearchFocus = composer.L();
            // Three focus requesters are read from their slots and are only created through
            // A.u_2.c when a slot still holds the empty marker, so they keep their identity across
            // compositions.
            b0.p_2 searchFocusRequester = (b0.p_2) (rememberedSearchFocus == empty ? A.u_2.c(composer) : rememberedSearchFocus);
            Object rememberedSettingsFocus = A.u_2.d(580767057, composer);
            b0.p_2 settingsFocusRequester = (b0.p_2) (rememberedSettingsFocus == empty ? A.u_2.c(composer) : rememberedSettingsFocus);
            Object rememberedHeaderFocus = A.u_2.d(580769393, composer);
            b0.p_2 headerTopFocusRequester = (b0.p_2) (rememberedHeaderFocus == empty ? A.u_2.c(composer) : rememberedHeaderFocus);
            // Selected navigation index, starting at 0 and stored once with no key, so it survives
            // portal and language changes.
            Object rememberedNavIndex = A.u_2.d(580771413, composer);
            if (rememberedNavIndex == empty) {
                rememberedNavIndex = K.d_2.L(0);
                composer.f0(rememberedNavIndex);
            }
            K.e0_2 selectedNavIndex = (K.e0_2) rememberedNavIndex;
            // Both dialog flags start as FALSE and are never rebuilt. The language flag is the one
            // the LANGUAGE nav item's ResetStateAction receives.
            Object rememberedLanguageDialog = A.u_2.d(580776246, composer);
            if (rememberedLanguageDialog == empty) {
                rememberedLanguageDialog = K.d_2.N(Boolean.FALSE);
                composer.f0(rememberedLanguageDialog);
            }
            K.a0_2 showLanguageDialog = (K.a0_2) rememberedLanguageDialog;
            Object rememberedContentLanguageDialog = A.u_2.d(580778518, composer);
            if (rememberedContentLanguageDialog == empty) {
                rememberedContentLanguageDialog = K.d_2.N(Boolean.FALSE);
                composer.f0(rememberedContentLanguageDialog);
            }
            K.a0_2 showContentLanguageDialog = (K.a0_2) rememberedContentLanguageDialog;
            // Holds the open QuickPreview or null. A non-null value makes the back handler active
            // and keys the preview effect through its contentId.
            Object rememberedQuickPreview = A.u_2.d(580780397, composer);
            if (rememberedQuickPreview == empty) {
                rememberedQuickPreview = K.d_2.N(null);
                composer.f0(rememberedQuickPreview);
            }
            K.a0_2 quickPreview = (K.a0_2) rememberedQuickPreview;
            // Override for the rail style, starting as null. While it holds null the railStyle
            // argument is used instead.
            Object rememberedStyleOverride = A.u_2.d(580783411, composer);
            if (rememberedStyleOverride == empty) {
                rememberedStyleOverride = K.d_2.N(null);
                composer.f0(rememberedStyleOverride);
            }
            K.a0_2 railStyleOverride = (K.a0_2) rememberedStyleOverride;
            composer.s();

            // Navigation labels looked up by id through ComparatorFactory.stringResource. Any of
            // them changing forces the nav item list to be rebuilt.
            String mainNavLabel = ComparatorFactory.stringResource(2131755328, composer);
            String liveTvNavLabel = ComparatorFactory.stringResource(2131755330, composer);
            String moviesNavLabel = ComparatorFactory.stringResource(2131755331, composer);
            String seriesNavLabel = ComparatorFactory.stringResource(2131755334, composer);
            String searchNavLabel = ComparatorFactory.stringResource(2131755333, composer);
            String settingsNavLabel = ComparatorFactory.stringResource(2131755327, composer);
            String languageNavLabel = ComparatorFactory.stringResource(2131755329, composer);
            String portalNavLabel = ComparatorFactory.stringResource(2131755332, composer);
            if (((Context) composer.k(AndroidCompositionLocals_androidKt.d())).getResources().getConfiguration().getLocales()
                    .get(0) == null) {
                Locale.getDefault();
            }
            // heroDescription is a default that the EPG branch of the hero model may replace with
            // the joined EPG summary.
            String liveHeroTitle = ComparatorFactory.stringResource(2131755307, composer);
            String liveHeroSubtitle = ComparatorFactory.stringResource(2131755301, composer);
            String liveHeroDescription = ComparatorFactory.stringResource(2131755302, composer);
            String heroDescription = ComparatorFactory.stringResource(2131755303, composer);
            String epgWillAppear = ComparatorFactory.stringResource(2131755306, composer);
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.d());
            String movies = ComparatorFactory.stringResource(2131755436, composer);
            String watchlist = ComparatorFactory.stringResource(2131755388, composer);
            String favoritesTitle = ComparatorFactory.stringResource(2131755381, composer);
            String contentLanguageBody = ComparatorFactory.stringResource(2131755418, composer);
            String contentLanguageFooter = ComparatorFactory.stringResource(2131755419, composer);

            composer.V(580830215);
            // Holds exactly 32 only when f(portalUrl) reported a change. Every per-portal slot
            // below tests this value, so a new portal resets all of them together.
            int portalChanged = changed2 & 0x70;
            boolean portalKeyChanged = portalChanged == 32;
            Object rememberedLoading = composer.L();
            if (portalKeyChanged || rememberedLoading == empty) {
                rememberedLoading = K.d_2.N(Boolean.FALSE);
                composer.f0(rememberedLoading);
            }
            K.a0_2 categoriesLoading = (K.a0_2) rememberedLoading;
            composer.s();
            // The coroutine scope is created once and stored inside a K.x_2 holder with no key, so
            // portal changes reuse the same scope through its field g.
            Object rememberedScope = composer.L();
            if (rememberedScope == empty) {
                s4.d_2 compositionScope = K.d_2.A(composer);
                K.x_2 scopeHolder = new K.x_2(compositionScope);
                composer.f0(scopeHolder);
                rememberedScope = scopeHolder;
            }
            s4.d_2 coroutineScope = ((K.x_2) rememberedScope).g;
            composer.V(580835784);
            boolean loadingStateChanged = composer.f(categoriesLoading);
            Object rememberedToggle = composer.L();
            if (loadingStateChanged || rememberedToggle == empty) {
                // ToggleLoopJob receives the loading flag that is recreated per portal. Because it
                // is keyed on f(categoriesLoading), a new flag object also gets a new job.
                rememberedToggle = new ToggleLoopJob(categoriesLoading, null, 2);
                composer.f0(rememberedToggle);
            }
            d4.e_2 toggleEffect = (d4.e_2) rememberedToggle;
            composer.s();
            // Keyed by portalUrl, so the toggle job is started again for each new portal.
            K.d_2.f(composer, toggleEffect, portalUrl);

            composer.V(580842089);
            // Also includes the onOpenLiveTv field (0x1c00000 equal to 8388608) and the
            // onMoviesClick field after defaults (0x380 equal to 256), because both handlers are
            // stored inside the items.
            boolean navLabelsChanged = composer.f(mainNavLabel) | composer.f(liveTvNavLabel) | composer.f(moviesNavLabel) | composer.f(seriesNavLabel) | composer.f(searchNavLabel) | composer.f(settingsNavLabel) | composer.f(languageNavLabel) | composer.f(portalNavLabel)
                    | (changed2 & 0x1c00000) == 8388608 | (changed4Defaults & 0x380) == 256;
            int seriesClickChanged = changed4Defaults & 0x70000;
            // Adds the onSeriesClick, onSearchClick (0x70000000 equal to 536870912) and
            // onOpenPortal (changed6 0x1c00000 equal to 8388608) fields, the other handlers the
            // items capture.
            boolean navItemsInputsChanged = navLabelsChanged | seriesClickChanged == 131072 | (0x70000000 & changed4Defaults) == 536870912 | (changed6 & 0x1c00000) == 8388608;
            Object rememberedNavItems = composer.L();
            if (navItemsInputsChanged || rememberedNavItems == empty) {
                // Seven items in display order. MAIN carries a null action, and LANGUAGE carries a
                // ResetStateAction on the language dialog flag instead of an outside callback.
                rememberedNavItems = R3.n_2.r0(new TopNavItem[]{
                        new TopNavItem(mainNavLabel, NavSection.MAIN, null),
                        new TopNavItem(liveTvNavLabel, NavSection.LIVE_TV, onOpenLiveTv),
                        new TopNavItem(moviesNavLabel, NavSection.MOVIES, onMoviesClick),
                        new TopNavItem(seriesNavLabel, NavSection.SERIES, onSeriesClick),
                        new TopNavItem(searchNavLabel, NavSection.SEARCH, onSearchClick),
                        new TopNavItem(languageNavLabel, NavSection.LANGUAGE, new ResetStateAction(showLanguageDialog, 5)),
                        new TopNavItem(portalNavLabel, NavSection.PORTAL, onOpenPortal)
                });
                composer.f0(rememberedNavItems);
            }
            List topNavItems = (List) rememberedNavItems;
            composer.s();
            Context appContext = QsaiApp.appContext;
            CategoryRepository categoryRepository = AppContextHolder.getCategoryRepository();
            // The repository's uiState is turned into a state holder here; readState casts its
            // value to SessionState wherever it is used.
            K.a0_2 sessionState = K.d_2.x(categoryRepository.uiState, composer);

            composer.V(580881341);
            boolean lastChannelsKeyChanged = portalChanged == 32;
            Object rememberedLastChannels = composer.L();
            if (lastChannelsKeyChanged || rememberedLastChannels == empty) {
                // Last channel per rail section, starting from R3.v.g and recreated per portal.
                // HeaderUpdater gets this holder, and the smart rail cards read their entries from
                // it.
                rememberedLastChannels = K.d_2.N(R3.v.g);
                composer.f0(rememberedLastChannels);
            }
            K.a0_2 lastChannelsByRail = (K.a0_2) rememberedLastChannels;
            composer.s();
            composer.V(580885997);
            boolean headerInputsChanged = portalChanged == 32 | composer.f(lastChannelsByRail);
            Object rememberedHeaderUpdater = composer.L();
            if (headerInputsChanged || rememberedHeaderUpdater == empty) {
                // Rebuilt when the portal or the holder object changes, and run again for each
                // portalUrl by the call below.
                rememberedHeaderUpdater = new HeaderUpdater(lastChannelsByRail, portalUrl, null);
                composer.f0(rememberedHeaderUpdater);
            }
            d4.e_2 headerEffect = (d4.e_2) rememberedHeaderUpdater;
            composer.s();
            K.d_2.f(composer, headerEffect, portalUrl);

            ChannelRuntimeState channelState = categoryRepository.channelState;
            String rawDisplayName = categoryRepository.displayName;
            String trimmedDisplayName;
            String displayName;
            // The display name becomes null when the repository value is null or when r0 reports
            // true for the L0 result. providerKey is derived the same way just below.
            if (rawDisplayName != null && (trimmedDisplayName = m4.h_2.L0(rawDisplayName).toString()) != null) {
                displayName = m4.h_2.r0(trimmedDisplayName) ? null : trimmedDisplayName;
            } else {
                displayName = null;
            }
            String rawProviderKey = categoryRepository.providerKey;
            String trimmedProviderKey;
            String providerKey;
            if (rawProviderKey != null && (trimmedProviderKey = m4.h_2.L0(rawProviderKey).toString()) != null) {
                providerKey = m4.h_2.r0(trimmedProviderKey) ? null : trimmedProviderKey;
            } else {
                providerKey = null;
            }
            LivePlaybackController playbackController = LivePlaybackController.INSTANCE;
            // Current playback URL as a string, used as a hero state key next to the channel
            // fields read below.
            String playbackUrl = m4.h_2.L0(LivePlaybackController.currentPlaybackUrlValue).toString();
            PlaybackState2 playbackState = LivePlaybackController.runtimeState;
            String channelId;
            if (channelState != null) {
                channelId = channelState.getId();
            } else {
                channelId = null;
            }
            String channelStreamUrl = channelState != null ? channelState.getStreamUrl() : null;
            String channelName;
            if (channelState != null) {
                channelName = channelState.getName();
            } else {
                channelName = null;
            }
            // If the session state holds null, each getClass call here throws NullPointerException
            // before any hero key is built.
            readState(sessionState).getClass();
            readState(sessionState).getClass();
            readState(sessionState).getClass();
            readState(sessionState).getClass();
            // Twelve keys for the hero effect. The last four are always null, so in effect only
            // the first eight values decide whether it restarts.
            Object[] heroStateKeys = new Object[12];
            heroStateKeys[0] = portalUrl;
            heroStateKeys[1] = channelId;
            heroStateKeys[2] = channelStreamUrl;
            heroStateKeys[3] = channelName;
            heroStateKeys[4] = providerKey;
            heroStateKeys[5] = displayName;
            heroStateKeys[6] = playbackUrl;
            heroStateKeys[7] = playbackState;
            heroStateKeys[8] = null;
            heroStateKeys[9] = null;
            heroStateKeys[10] = null;
            heroStateKeys[11] = null;
            composer.V(580924619);
            // HeroStateSaver is rebuilt when any channel, session, playback or last-channel input
            // changes, or when the portal field equals 32.
            boolean heroStateChanged = composer.f(channelState) | composer.f(displayName) | composer.f(sessionState) | composer.f(providerKey) | composer.f(playbackState) | composer.f(playbackUrl) | composer.f(lastChannelsByRail) | portalChanged == 32;
            Object rememberedHeroSaver = composer.L();
            if (heroStateChanged || rememberedHeroSaver == empty) {
                HeroStateSaver heroStateSaver = new HeroStateSaver(channelState, displayName, providerKey, playbackState, playbackUrl, lastChannelsByRail, portalUrl, sessionState, null);
                composer.f0(heroStateSaver);
                rememberedHeroSaver = heroStateSaver;
            }
            d4.e_2 heroStateEffect = (d4.e_2) rememberedHeroSaver;
            composer.s();
            K.d_2.i(heroStateKeys, heroStateEffect, composer);

            // One smart rail card per section, each given its stored last channel (possibly null),
            // its own colour, a section callback and the shared recent-channel callback.
            SmartRailCard[] smartRailCardArr = new SmartRailCard[5];
            Map lastChannels = (Map) lastChannelsByRail.getValue();
            Context railContext = (Context) composer.k(AndroidCompositionLocals_androidKt.d());
            RailSection railSection = RailSection.SPORTS;
            smartRailCardArr[0] = buildHeroItem(railSection, (SmartRailLastChannel) lastChannels.get(railSection), d0.P_2.d(4284328191L), onOpenLiveTvSport, onOpenRecentChannel, railContext);
            RailSection railSection2 = RailSection.NEWS;
            smartRailCardArr[1] = buildHeroItem(railSection2, (SmartRailLastChannel) lastChannels.get(railSection2), d0.P_2.d(4294929274L), onOpenLiveTvNews, onOpenRecentChannel, railContext);
            RailSection railSection3 = RailSection.KIDS;
            smartRailCardArr[2] = buildHeroItem(railSection3, (SmartRailLastChannel) lastChannels.get(railSection3), d0.P_2.d(4294953047L), onOpenLiveTvKids, onOpenRecentChannel, railContext);
            RailSection railSection4 = RailSection.DISCOVERY;
            // DISCOVERY and MOVIES have no dedicated callback and both fall back to onOpenLiveTv.
            smartRailCardArr[3] = buildHeroItem(railSection4, (SmartRailLastChannel) lastChannels.get(railSection4), d0.P_2.d(4284601236L), onOpenLiveTv, onOpenRecentChannel, railContext);
            RailSection railSection5 = RailSection.MOVIES;
            smartRailCardArr[4] = buildHeroItem(railSection5, (SmartRailLastChannel) lastChannels.get(railSection5), d0.P_2.d(4290350335L), onOpenLiveTv, onOpenRecentChannel, railContext);
            List smartRailCards = R3.n_2.r0(smartRailCardArr);

            // Five fixed movie cards, each with a literal title, a short label and a two-colour
            // list. They are built again on every composition and only copied into the queue when
            // the queue slot is rebuilt.
            CatalogCard[] catalogCardArr = new CatalogCard[5];
            String description = ComparatorFactory.stringResource(2131755292, composer);
            List listR0 = R3.n_2.r0(new d0.x_2[]{
                    d0.x_2.a(d0.P_2.d(4279647349L)), d0.x_2.a(d0.P_2.d(4282820863L))
            });
            catalogCardArr[0] = new CatalogCard("Avatar 3", description, listR0, null, null, null, 248);
            List listR02 = R3.n_2.r0(new d0.x_2[]{
                    d0.x_2.a(d0.P_2.d(4284101918L)), d0.x_2.a(d0.P_2.d(4293239121L))
            });
            catalogCardArr[1] = new CatalogCard("Dune", "Preview", listR02, null, null, null, 248);
            List listR03 = R3.n_2.r0(new d0.x_2[]{
                    d0.x_2.a(d0.P_2.d(4279313982L)), d0.x_2.a(d0.P_2.d(4283267492L))
            });
            catalogCardArr[2] = new CatalogCard("Inception", "Sci-Fi", listR03, null, null, null, 248);
            List listR04 = R3.n_2.r0(new d0.x_2[]{
                    d0.x_2.a(d0.P_2.d(4283900707L)), d0.x_2.a(d0.P_2.d(4294077275L))
            });
            catalogCardArr[3] = new CatalogCard("Top Gun", "Action", listR04, null, null, null, 248);
            List listR05 = R3.n_2.r0(new d0.x_2[]{
                    d0.x_2.a(d0.P_2.d(4281212773L)), d0.x_2.a(d0.P_2.d(4294204584L))
            });
            catalogCardArr[4] = new CatalogCard("Marvels", "Hero", listR05, null, null, null, 248);
            List catalogCards = R3.n_2.r0(catalogCardArr);

            composer.V(581062299);
            int languageChanged = changed2 & 0xe000;
            // The language field at 0xe000 equals 16384 when f(selectedLanguage) reported a
            // change. Either that or a portal change throws away the queue and refills it from
            // catalogCards.
            boolean movieQueueKeysChanged = (languageChanged == 16384) | (portalChanged == 32);
            Object rememberedMovieQueue = composer.L();
            if (movieQueueKeysChanged || rememberedMovieQueue == empty) {
                U.r_2 freshMovieQueue = new U.r_2();
                rememberedMovieQueue = freshMovieQueue;
                freshMovieQueue.addAll(catalogCards);
                composer.f0(rememberedMovieQueue);
            }
            U.r_2 movieQueue = (U.r_2) rememberedMovieQueue;
            composer.s();
            composer.V(581068863);
            boolean activeMovieKeysChanged = (languageChanged == 16384) | (portalChanged == 32);
            Object rememberedActiveMovie = composer.L();
            if (activeMovieKeysChanged || rememberedActiveMovie == empty) {
                // The active movie card returns to null whenever the queue is rebuilt, so a card
                // from an old language or portal never stays selected.
                rememberedActiveMovie = K.d_2.N(null);
                composer.f0(rememberedActiveMovie);
            }
            K.a0_2 activeMovieCard = (K.a0_2) rememberedActiveMovie;
            composer.s();
            // Includes the loading flag's current value, so the movie loader restarts whenever
            // loading flips, as well as on portal, label or language changes.
            Object[] movieEffectKeys = new Object[4];
            movieEffectKeys[0] = portalUrl;
            Object movieLoadingValue = categoriesLoading.getValue();
            movieEffectKeys[1] = moviesNavLabel;
            movieEffectKeys[2] = selectedLanguage;
            movieEffectKeys[3] = movieLoadingValue;
            composer.V(581081990);
            boolean movieStatesChanged = composer.f(categoriesLoading) | composer.f(activeMovieCard) | composer.f(movieQueue);
            // The railStyle field equal to 4 means f(railStyle) reported a change. Both loaders
            // capture railStyle, so both test this.
            int railStyleChanged = changed6 & 0xe;
            boolean movieInputsChanged = movieStatesChanged | railStyleChanged == 4 | composer.h(catalogCards) | languageChanged == 16384 | composer.f(moviesNavLabel);
            int startAtChanged = changed2 & 0x380;
            boolean movieInputsWithStartChanged = movieInputsChanged | startAtChanged == 256;
            // onMovieCardClick counts as changed when its field is exactly 16384, or when that
            // field XOR 0x6000 exceeds 16384 and f reports a change. For example, a field of
            // 0x2000 gives 0x4000, which is not above 16384, so f is not asked. A field of 0 gives
            // 0x6000, so f is asked.
            boolean movieLoaderChanged = (((changed4Defaults & 0xe000) ^ 0x6000) > 16384 && composer.f(onMovieCardClick) || (changed4Defaults & 0x6000) == 16384) | movieInputsWithStartChanged | composer.f(movies)
                    | composer.f(onOpenMoviesLambda);
            Object rememberedMovieLoader = composer.L();
            if (movieLoaderChanged || rememberedMovieLoader == empty) {
                // The final argument 0 selects the movie variant. The series loader below uses the
                // same class with 1, and both share the loading flag, quickPreview, startAt and
                // language.
                rememberedMovieLoader = new ContentSectionLoader(categoriesLoading, activeMovieCard, movieQueue, railStyle, catalogCards, moviesNavLabel, startAt, selectedLanguage, quickPreview, onMovieCardClick, movies, onOpenMoviesLambda, null, 0);
                composer.f0(rememberedMovieLoader);
            }
            d4.e_2 movieLoaderEffect = (d4.e_2) rememberedMovieLoader;
            composer.s();
            K.d_2.i(movieEffectKeys, movieLoaderEffect, composer);

            // Four fixed series cards built the same way as the movie cards and copied into the
            // series queue only when that queue is rebuilt.
            CatalogCard[] catalogCardArr2 = new CatalogCard[4];
            List listR06 = R3.n_2.r0(new d0.x_2[]{
                    d0.x_2.a(d0.P_2.d(4281013261L)), d0.x_2.a(d0.P_2.d(4289686060L))
            });
            catalogCardArr2[0] = new CatalogCard("House of the Dragons", "Fantasy", listR06, null, null, null, 248);
            List listR07 = R3.n_2.r0(new d0.x_2[]{
                    d0.x_2.a(d0.P_2.d(4280099871L)), d0.x_2.a(d0.P_2.d(4285824869L))
            });
            catalogCardArr2[1] = new CatalogCard("The Last of Us", "Drama", listR07, null, null, null, 248);
            List listR08 = R3.n_2.r0(new d0.x_2[]{
                    d0.x_2.a(d0.P_2.d(4281602845L)), d0.x_2.a(d0.P_2.d(4290134344L))
            });
            catalogCardArr2[2] = new CatalogCard("Stranger Things", "Mystery", listR08, null, null, null, 248);
            List listR09 = R3.n_2.r0(new d0.x_2[]{
                    d0.x_2.a(d0.P_2.d(4279966500L)), d0.x_2.a(d0.P_2.d(4285428361L))
            });
            catalogCardArr2[3] = new CatalogCard("Wednesday", "Dark", listR09, null, null, null, 248);
            List catalogCards2 = R3.n_2.r0(catalogCardArr2);

            composer.V(581294927);
            boolean seriesQueueKeysChanged = (languageChanged == 16384) | (portalChanged == 32);
            Object rememberedSeriesQueue = composer.L();
            if (seriesQueueKeysChanged || rememberedSeriesQueue == empty) {
                U.r_2 freshSeriesQueue = new U.r_2();
                rememberedSeriesQueue = freshSeriesQueue;
                freshSeriesQueue.addAll(catalogCards2);
                composer.f0(rememberedSeriesQueue);
            }
            U.r_2 seriesQueue = (U.r_2) rememberedSeriesQueue;
            composer.s();
            composer.V(581301087);
            boolean activeSeriesKeysChanged = (languageChanged == 16384) | (portalChanged == 32);
            Object rememberedActiveSeries = composer.L();
            if (activeSeriesKeysChanged || rememberedActiveSeries == empty) {
                rememberedActiveSeries = K.d_2.N(null);
                composer.f0(rememberedActiveSeries);
            }
            K.a0_2 activeSeriesCard = (K.a0_2) rememberedActiveSeries;
            composer.s();
            Object[] seriesEffectKeys = new Object[4];
            seriesEffectKeys[0] = portalUrl;
            Object seriesLoadingValue = categoriesLoading.getValue();
            seriesEffectKeys[1] = seriesNavLabel;
            seriesEffectKeys[2] = selectedLanguage;
            seriesEffectKeys[3] = seriesLoadingValue;
            composer.V(581312662);
            // Uses the same change tests as the movie loader, but checks onSeriesCardClick, the
            // watchlist string and the raw onSeriesClick field, because those are what this loader
            // receives.
            boolean seriesLoaderChanged = railStyleChanged == 4 | (composer.f(categoriesLoading) | composer.f(activeSeriesCard) | composer.f(seriesQueue)) | composer.h(catalogCards2) | languageChanged == 16384 | composer.f(seriesNavLabel)
                    | startAtChanged == 256
                    | (((changed4Defaults & 0xe000000) ^ 0x6000000) > 67108864 && composer.f(onSeriesCardClick) || (changed4Defaults & 0x6000000) == 67108864)
                    | composer.f(watchlist) | seriesClickChanged == 131072;
            Object rememberedSeriesLoader = composer.L();
            if (seriesLoaderChanged || rememberedSeriesLoader == empty) {
                // Receives onSeriesClick directly rather than the derived onOpenSeriesLambda,
                // unlike the movie loader, which receives onOpenMoviesLambda.
                ContentSectionLoader seriesLoader = new ContentSectionLoader(categoriesLoading, activeSeriesCard, seriesQueue, railStyle, catalogCards2, seriesNavLabel, startAt, selectedLanguage, quickPreview, onSeriesCardClick, watchlist, onSeriesClick, null, 1);
                composer.f0(seriesLoader);
                rememberedSeriesLoader = seriesLoader;
            }
            d4.e_2 seriesLoaderEffect = (d4.e_2) rememberedSeriesLoader;
            composer.s();
            K.d_2.i(seriesEffectKeys, seriesLoaderEffect, composer);

            // Continue-watching and favorites lists start empty and are replaced with new empty
            // lists on each portal change; only the loaders below put anything into them.
            composer.V(581463671);
            boolean continueWatchingKeyChanged = portalChanged == 32;
            Object rememberedContinueWatching = composer.L();
            if (continueWatchingKeyChanged || rememberedContinueWatching == empty) {
                rememberedContinueWatching = new U.r_2();
                composer.f0(rememberedContinueWatching);
            }
            U.r_2 continueWatchingCards = (U.r_2) rememberedContinueWatching;
            composer.s();
            composer.V(581466903);
            boolean favoritesKeyChanged = portalChanged == 32;
            Object rememberedFavorites = composer.L();
            if (favoritesKeyChanged || rememberedFavorites == empty) {
                rememberedFavorites = new U.r_2();
                composer.f0(rememberedFavorites);
            }
            U.r_2 favoriteContentCards = (U.r_2) rememberedFavorites;
            composer.s();
            Object continueWatchingLoadingValue = categoriesLoading.getValue();
            composer.V(581478469);
            // Rebuilt when the loading flag, context, scope or target list changes. The final 5
            // selects this use of LiveTvLoadCoroutine; the artwork loader further down passes 4.
            boolean continueWatchingInputsChanged = composer.f(categoriesLoading) | composer.h(context) | composer.h(coroutineScope) | composer.f(continueWatchingCards);
            Object rememberedContinueWatchingLoader = composer.L();
            if (continueWatchingInputsChanged || rememberedContinueWatchingLoader == empty) {
                rememberedContinueWatchingLoader = new LiveTvLoadCoroutine(categoriesLoading, continueWatchingCards, context, coroutineScope, null, 5);
                composer.f0(rememberedContinueWatchingLoader);
            }
            d4.e_2 continueWatchingEffect = (d4.e_2) rememberedContinueWatchingLoader;
            composer.s();
            // Keyed by portalUrl and the loading value, so the list is loaded again for each
            // portal and whenever loading flips.
            K.d_2.g(portalUrl, continueWatchingLoadingValue, continueWatchingEffect, composer);
            Object favoritesLoadingValue = categoriesLoading.getValue();
            composer.V(581711421);
            boolean favoritesInputsChanged = composer.f(categoriesLoading) | composer.h(context) | composer.f(favoritesTitle) | composer.h(coroutineScope) | composer.f(favoriteContentCards);
            Object rememberedFavoritesLoader = composer.L();
            if (favoritesInputsChanged || rememberedFavoritesLoader == empty) {
                // Also receives the favoritesTitle string. It is keyed the same way as the
                // continue-watching loader, on portalUrl and the loading value.
                rememberedFavoritesLoader = new TrailerPrewarmCoroutine(categoriesLoading, favoriteContentCards, context, favoritesTitle, coroutineScope, null);
                composer.f0(rememberedFavoritesLoader);
            }
            d4.e_2 favoritesEffect = (d4.e_2) rememberedFavoritesLoader;
            composer.s();
            K.d_2.g(portalUrl, favoritesLoadingValue, favoritesEffect, composer);

            // One focus requester and one focus flag per top navigation item
            composer.V(581928091);
            boolean navItemsChanged = composer.f(topNavItems);
            Object rememberedNavFocus = composer.L();
            // One new requester per nav item, so the list size always matches topNavItems; with
            // seven items there are seven requesters.
            if (navItemsChanged || rememberedNavFocus == empty) {
                int navCount = topNavItems.size();
                ArrayList requesters = new ArrayList<>(navCount);
                rememberedNavFocus = requesters;
                for (int index = 0; index < navCount; index++) {
                    requesters.add(new b0.p_2());
                }
                composer.f0(rememberedNavFocus);
            }
            List homeLiveTvFocusRequesters = (List) rememberedNavFocus;
            composer.s();
            composer.V(581931507);
            boolean navItemsChangedForStates = composer.f(topNavItems);
            Object rememberedNavStates = composer.L();
            // One FALSE flag per nav item, rebuilt together with the requesters, so the two lists
            // stay the same length and share indices.
            if (navItemsChangedForStates || rememberedNavStates == empty) {
                U.r_2 focusStates = new U.r_2();
                rememberedNavStates = focusStates;
                int navCount = topNavItems.size();
                for (int index = 0; index < navCount; index++) {
                    focusStates.add(Boolean.FALSE);
                }
                composer.f0(rememberedNavStates);
            }
            U.r_2 navFocusStates = (U.r_2) rememberedNavStates;
            composer.s();
            // With no requesters the index is 0 and the w call is skipped. Otherwise the stored
            // index is passed through b4.b_2.w with 0 and the q0 result of the requester list.
            int coerceIn = homeLiveTvFocusRequesters.isEmpty() ? 0 : b4.b_2.w(selectedNavIndex.g(), 0, R3.n_2.q0(homeLiveTvFocusRequesters));

            LivePlaybackController heroPlaybackController = LivePlaybackController.INSTANCE;
            String heroPlaybackUrl = m4.h_2.L0(LivePlaybackController.currentPlaybackUrlValue).toString();
            ChannelRuntimeState heroChannelState = categoryRepository.channelState;
            String rawStreamUrl;
            String heroStreamUrl;
            if (heroChannelState != null && (rawStreamUrl = heroChannelState.getStreamUrl()) != null) {
                heroStreamUrl = m4.h_2.L0(rawStreamUrl).toString();
            } else {
                heroStreamUrl = null;
            }
            String heroStreamUrlOrEmpty = heroStreamUrl == null ? "" : heroStreamUrl;
            // The channel name is only shown while that channel is the one playing
            String rawChannelName;
            String trimmedChannelName;
            String playingChannelName;
            // Requires a playback URL that r0 does not flag, equal to the channel's stream URL,
            // plus a channel name that r0 does not flag after L0. For example, a channel streaming
            // "a" while "b" plays gives null.
            if (!m4.h_2.r0(heroPlaybackUrl) && e4.j_2.a(heroPlaybackUrl, heroStreamUrlOrEmpty) && heroChannelState != null && (rawChannelName = heroChannelState.name) != null
                    && (trimmedChannelName = m4.h_2.L0(rawChannelName).toString()) != null) {
                playingChannelName = m4.h_2.r0(trimmedChannelName) ? null : trimmedChannelName;
            } else {
                playingChannelName = null;
            }
            readState(sessionState).getClass();
            readState(sessionState).getClass();
            readState(sessionState).getClass();
            readState(sessionState).getClass();
            composer.V(581958610);
            // The four null values in the key list never change, so in practice only a portal
            // change or a new playback URL rebuilds the channel context.
            boolean channelContextChanged = portalChanged == 32 | composer.f(heroPlaybackUrl) | composer.f(null) | composer.f(null) | composer.f(null) | composer.f(null);
            Object rememberedChannelContext = composer.L();
            if (channelContextChanged || rememberedChannelContext == empty) {
                readState(sessionState).getClass();
                readState(sessionState).getClass();
                readState(sessionState).getClass();
                rememberedChannelContext = ComparatorFactory.buildChannelContext(portalUrl, null, null);
                composer.f0(rememberedChannelContext);
            }
            HeroChannelContext heroChannelContext = (HeroChannelContext) rememberedChannelContext;
            composer.s();

            composer.V(581981346);
            HeroProgramInfo heroProgram;
            // The program info is only requested while the loading flag is true. Otherwise the
            // hero model is built with no program data.
            if ((Boolean) categoriesLoading.getValue()) {
                heroProgram = IptvUiHelpers.rememberChannelState(heroChannelContext, composer);
            } else {
                heroProgram = null;
            }
            composer.s();

            composer.V(581985848);
            Bitmap heroArtwork;
            // Artwork is also only loaded while the flag is true. Its loader is keyed on the app
            // context and the channel context, so a new channel brings a new loader.
            if ((Boolean) categoriesLoading.getValue()) {
                Context artworkAppContext = QsaiApp.appContext;
                Context artworkContext = AppContextHolder.getAppContext();
                e4.j_2.e(heroChannelContext, "channelContext");
                composer.V(1096268331);
                String artworkChannelId = heroChannelContext.channelId;
                String artworkLogoUrl = heroChannelContext.logoUrl;
                composer.V(1783170525);
                boolean artworkInputsChanged = composer.h(artworkContext) | composer.f(heroChannelContext);
                Object rememberedArtworkLoader = composer.L();
                if (artworkInputsChanged || rememberedArtworkLoader == K.l_2.a) {
                    rememberedArtworkLoader = new LiveTvLoadCoroutine(artworkContext, heroChannelContext, null, 4);
                    composer.f0(rememberedArtworkLoader);
                }
                d4.e_2 artworkLoader = (d4.e_2) rememberedArtworkLoader;
                composer.p(false);
                // The channel id and logo URL go to K.d_2.O with the loader, and the current value
                // of the returned holder is taken as the artwork. It may still be null when the
                // model is built.
                heroArtwork = (Bitmap) K.d_2.O(null, artworkChannelId, artworkLogoUrl, artworkLoader, composer, 6).getValue();
                composer.p(false);
            } else {
                heroArtwork = null;
            }
            composer.s();

            composer.V(581992042);
            // Rebuilt only when the channel context or program info changes. The label strings it
            // captures are not part of the key.
            boolean heroInputsChanged = composer.f(heroChannelContext) | composer.f(heroProgram);
            Object rememberedHeroModel = composer.L();
            if (heroInputsChanged || rememberedHeroModel == empty) {
                HeroSource heroSource = heroChannelContext.source;
                // A source equal to ChannelNameUtils.INSTANCE gets the fixed live texts, with the
                // LIVE TV label shown in the channel slot and no time or progress fields.
                if (e4.j_2.a(heroSource, ChannelNameUtils.INSTANCE)) {
                    rememberedHeroModel = new HeroUiModel(heroSource, liveTvNavLabel, liveHeroTitle, liveHeroSubtitle, liveHeroDescription, null, null, null);
                } else {
                    // Any source that is neither that instance nor an EpgItem ends composition
                    // with an A0.e_2 exception.
                    if (!(heroSource instanceof EpgItem)) {
                        throw new A0.e_2();
                    }
                    // The EPG title and detail are joined with a bullet. When r0 does not flag the
                    // result, the summary replaces the default hero description.
                    String epgSummary = R3.m_2.R0(R3.n_2.s0(new String[]{heroChannelContext.epgTitle, heroChannelContext.epgDetail}), " \u2022 ", null, null, null, 62);
                    if (!m4.h_2.r0(epgSummary)) {
                        heroDescription = epgSummary;
                    }
                    String epgChannelName = ((EpgItem) heroSource).channelName;
                    String heroTitle;
                    // The program title is preferred for the hero title. With no program, or a
                    // program without a title, the EPG channel name is used.
                    if (heroProgram == null || (heroTitle = heroProgram.title) == null) {
                        heroTitle = epgChannelName;
                    }
                    // The description becomes the subtitle only when a program title exists.
                    // Otherwise the "EPG will appear" text is shown, while the start, end and
                    // progress fields stay null.
                    String heroSubtitle = (heroProgram != null ? heroProgram.title : null) != null ? heroDescription : epgWillAppear;
                    String epgStartLabel = heroProgram != null ? heroProgram.startLabel : null;
                    String epgEndLabel = heroProgram != null ? heroProgram.endLabel : null;
                    Float epgProgress = heroProgram != null ? heroProgram.progress : null;
                    rememberedHeroModel = new HeroUiModel(heroSource, epgChannelName, heroTitle, heroSubtitle, heroDescription, epgStartLabel, epgEndLabel, epgProgress);
                }
                composer.f0(rememberedHeroModel);
            }
            HeroUiModel heroUiModel = (HeroUiModel) rememberedHeroModel;
            composer.s();

            // A non-null override wins over the railStyle argument. A reset clears the override,
            // so the argument takes effect again.
            RailStyle effectiveRailStyle = (RailStyle) railStyleOverride.getValue();
            if (effectiveRailStyle == null) {
                effectiveRailStyle = railStyle;
            }
            composer.V(582035046);
            Object rememberedStyleReset = composer.L();
            if (rememberedStyleReset == empty) {
                // Built once with no key, so it keeps the onRailStyleReset passed on the first
                // composition along with the override holder.
                rememberedStyleReset = new PlayerActionTask(railStyleOverride, 2, onRailStyleReset);
                composer.f0(rememberedStyleReset);
            }
            d4.a_2 resetRailStyle = (d4.a_2) rememberedStyleReset;
            composer.s();
            QuickPreview preview = (QuickPreview) quickPreview.getValue();
            // The preview's contentId keys the effect below, so it runs again each time a
            // different preview opens or the preview closes to null.
            String previewContentId = preview != null ? preview.contentId : null;
            composer.V(582051865);
            Object rememberedPreviewEffect = composer.L();
            if (rememberedPreviewEffect == empty) {
                rememberedPreviewEffect = new HeaderUpdater(quickPreview, null);
                composer.f0(rememberedPreviewEffect);
            }
            d4.e_2 previewEffect = (d4.e_2) rememberedPreviewEffect;
            composer.s();
            K.d_2.f(composer, previewEffect, previewContentId);
            boolean previewVisible = quickPreview.getValue() != null;
            composer.V(582088582);
            Object rememberedPreviewBack = composer.L();
            if (rememberedPreviewBack == empty) {
                // Built once, and receives both the preview holder and the rail-style override
                // holder.
                rememberedPreviewBack = new BackHandlerAction(quickPreview, railStyleOverride, 1);
                composer.f0(rememberedPreviewBack);
            }
            d4.a_2 closePreview = (d4.a_2) rememberedPreviewBack;
            composer.s();
            // Back closes the quick preview while it is shown
            b3.g_2.a(48, 0, composer, closePreview, previewVisible);

            // Every resolved value goes into a single HomeContentLambda. isActive is passed twice,
            // in two separate positions of its constructor.
            I.Q_2.d(null, null, null,
                    S.g_2.b(-1016346168, new HomeContentLambda(
                            bottomBarBackground,
                            showLanguageDialog,
                            selectedLanguage,
                            selectedContentLanguage,
                            bottomBarBorder,
                            deepSummaryBackground,
                            deepSummaryEndColor,
                            focusedBorderColor,
                            textTertiary,
                            textPrimary,
                            resumeGradientStart,
                            onSelectLanguage,
                            showContentLanguageDialog,
                            onClearContentLanguage,
                            onSelectContentLanguage,
                            quickPreview,
                            heroArtwork,
                            isActive,
                            baseUrl,
                            heroUiModel,
                            playingChannelName,
                            onOpenLiveTv,
                            homeLiveTvFocusRequesters,
                            coerceIn,
                            navFocusStates,
                            topNavItems,
                            isActive,
                            recentChannels,
                            onOpenRecentChannel,
                            smartRailCards,
                            continueWatchingCards,
                            contentLanguageBody,
                            effectiveRailStyle,
                            onRailStyleChange,
                            resetRailStyle,
                            favoriteContentCards,
                            contentLanguageFooter,
                            movieQueue,
                            onMoviesClick,
                            seriesQueue,
                            onSeriesClick,
                            resumeGradientEnd,
                            liveAccentColor,
                            searchFocusRequester,
                            cardEndColor,
                            successColor,
                            liveBadgeColor,
                            selectedNavIndex,
                            headerTopFocusRequester,
                            settingsFocusRequester,
                            railStyleOverride
                    ), composer),
                    composer,
                    3072
            );
        }
        // The restart scope is read on both paths, skipped or not. When it is null, no restart
        // lambda is registered.
        K.q0_2 restartScope = composer.u();
        if (restartScope != null) {
            // Captures the resolved callbacks and the original changed word, so a rerun starts
            // from the same arguments and the same default decision.
            restartScope.f(new HomeContentRestart(baseUrl, portalUrl, startAt, isActive, selectedLanguage,
                    recentChannels, onOpenRecentChannel, onOpenLiveTv, onOpenLiveTvFavorites,
                    onOpenLiveTvSport, onOpenLiveTvNews, onOpenLiveTvKids, onMoviesClick,
                    onOpenMoviesLambda, onMovieCardClick, onSeriesClick, onOpenSeriesLambda, seriesItemLambda,
                    onSeriesCardClick, onSearchClick, railStyle, onRailStyleChange, onRailStyleReset,
                    onSelectLanguage, selectedContentLanguage, onSelectContentLanguage, onClearContentLanguage,
                    onOpenPortal, changed));
        }
    }

    /**
     * Casts the holder's current value to SessionState. A value of another type throws
     * ClassCastException, and a null value is returned as null.
     */
    public static final SessionState readState(K.a0_2 stateHolder) {
        return (SessionState) stateHolder.getValue();
    }

}
