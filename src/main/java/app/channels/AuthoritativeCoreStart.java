/*
 * Decides, in one synchronous coroutine pass, whether a live stream url should be soft-resumed on
 * the player already running it, reused on the shared player, skipped as a duplicate start, or
 * started fresh through LiveTvViewModel. invokeSuspend first trims the url and rejects blank,
 * non-http and fullscreen-active cases. It then compares the url against one snapshot of
 * CorePlayer's state flow, LivePlaybackController's shared url and the boolean from its playUrl
 * call. Resume and reuse hand the player to attachPip and return. Otherwise the url is matched to
 * a Channel from the session or the favorite, recent, given and playlist lists. Most branches log
 * their decision under the TVAPP_PLAYER tag.
 */
package app.channels;

import android.os.SystemClock;
import android.util.Log;

import androidx.lifecycle.p_2;
import androidx.media3.exoplayer.ExoPlayer;

import F1.I_2;
import K.a0_2;

import app.config.AppConfig;
import app.playback2.CorePlayer;
import app.playback2.CoreState;
import app.playback2.LivePlaybackController;
import app.playback2.PlaybackState;
import app.portal.PortalType;

import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Kotlin suspend lambda of arity two (CoroutineScope, Continuation) over a snapshot of flags and
 * state holders; invokeSuspend has no suspension point, so each invoke runs the whole decision at
 * once and yields Unit.
 */
public final class AuthoritativeCoreStart extends SuspendLambda implements Function2 {
    public final ExoPlayer player;
    public final String nowPlayingUrl;
    /**
     * Holder whose value is read as a Number of uptime milliseconds; a gap of 0 to 5000 ms from
     * now counts as a recent explicit user zap.
     */
    public final a0_2 lastUserZapTime;
    /**
     * Holder of a LiveTvSessionState; its channel and currentUrl are re-read at each use rather
     * than cached, so later reads may see newer values.
     */
    public final a0_2 channelState;
    /**
     * First of the four lists searched, in order, for a channel whose trimmed url equals the
     * target url.
     */
    public final a0_2 favoriteChannels;
    /**
     * Third list in the search order, after favorites and recent channels.
     */
    public final List channelList;
    public final a0_2 recentChannels;
    public final a0_2 playlistChannels;
    public final String channelName;
    /**
     * Receives the final start through playChannelInternal or playResolvedUrl; its isReplayLocked
     * answer can block the channel start.
     */
    public final LiveTvViewModel playbackController;

    /**
     * Used by the restore and active-prepare skip checks, which need opposite values of it, and
     * written to the logs.
     */
    public final boolean startupInputBlocked;

    /**
     * Pairs with startupInputBlocked: either one being true selects the restore skip, and both
     * false are needed for the active-prepare skip.
     */
    public final boolean isRestoring;

    /**
     * Only gates the active-prepare skip; everywhere else it is just logged.
     */
    public final boolean screenReadyForInput;

    /**
     * Only written to the logs; no decision reads it.
     */
    public final boolean isBootstrapping;

    /**
     * Stores every captured value unchanged; create passes the same values to a new instance with
     * a fresh continuation.
     */
    public AuthoritativeCoreStart(String nowPlayingUrl, ExoPlayer player, boolean startupInputBlocked, boolean isRestoring, boolean screenReadyForInput, boolean isBootstrapping, String channelName, List channelList, LiveTvViewModel playbackController, a0_2 lastUserZapTime, a0_2 channelState, a0_2 favoriteChannels, a0_2 recentChannels, a0_2 playlistChannels, Continuation continuation) {
        // Arity 2 matches the Function2 contract of (scope, continuation).
        super(2, continuation);
        this.nowPlayingUrl = nowPlayingUrl;
        this.player = player;
        this.startupInputBlocked = startupInputBlocked;
        this.isRestoring = isRestoring;
        this.screenReadyForInput = screenReadyForInput;
        this.isBootstrapping = isBootstrapping;
        this.channelName = channelName;
        this.channelList = channelList;
        this.playbackController = playbackController;
        this.lastUserZapTime = lastUserZapTime;
        this.channelState = channelState;
        this.favoriteChannels = favoriteChannels;
        this.recentChannels = recentChannels;
        this.playlistChannels = playlistChannels;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope)obj;
        // Builds a fresh instance through create and runs it at once; the body never returns a
        // suspension marker, so its result is dropped and Unit is returned.
        AuthoritativeCoreStart authoritativecorestart = (AuthoritativeCoreStart)create(coroutineScope, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        authoritativecorestart.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AuthoritativeCoreStart(nowPlayingUrl, player, startupInputBlocked, isRestoring, screenReadyForInput, isBootstrapping, channelName, channelList, playbackController, lastUserZapTime, channelState, favoriteChannels, recentChannels, playlistChannels, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Unit unit = Unit.INSTANCE;
        // Rethrows when the resume value is a failed Result; a successful value is otherwise
        // ignored.
        ResultKt.throwOnFailure(object);
        String s = nowPlayingUrl;
        String url;
        if(s != null) {
            // A null url becomes empty below, so the single blank check covers null, "" and
            // whitespace such as "  ".
            url = StringsKt.trim((CharSequence)s).toString();
        } else {
            url = null;
        }
        if(url == null)
            url = "";
        if(StringsKt.isBlank(url)) {
            // A null or blank url ends the run after one call on the player cast to p_2, with any
            // error swallowed and nothing logged.
            try {
                ((p_2)player).l();
            }
            catch(Throwable throwable) { }
            return unit;
        }
        // Only urls passing LiveTvUtils.isHttpUrl reach the player; others are logged and dropped.
        if(!LiveTvUtils.isHttpUrl(url)) {
            Log.w("TVAPP_PLAYER", "PIP_PLAYBACK blocked non-http url=".concat(url));
            return unit;
        }
        // While the fullscreen activity's static resumed flag is set, this path does nothing to
        // the player.
        if(FullscreenPlayerActivity.resumed) {
            Log.d("TVAPP_PLAYER", "AUTHORITATIVE_CORE_START decision=skip_fullscreen_active url=".concat(url));
            return unit;
        }
        // One snapshot of the core state is used for every decision below, even after playUrl
        // runs, so a state change during this pass is not seen.
        CoreState coreState = (CoreState)CorePlayer.stateFlow.getValue();
        // True only when the core's current url equals the trimmed url exactly; a null core url
        // never matches.
        boolean authoritativeCoreStart = Intrinsics.areEqual(coreState.currentPlaybackUrl, url);
        LivePlaybackController controller = LivePlaybackController.INSTANCE;
        // When true, both the soft-resume and the existing-player-reuse paths are bypassed and the
        // run heads for a fresh start.
        boolean needsFreshLivePrepareAfterUiExit = LivePlaybackController.isFreshLiveAfterExit(url);
        // Read before playUrl runs; the last two checks re-read the live field, so they can see a
        // value changed by the ViewModel calls below.
        String currentPlaybackUrlValue = LivePlaybackController.currentPlaybackUrlValue;
        boolean healthyForUrlResult = false;
        try
        {
            // A false or thrown result blocks the API soft resume and leaves the three skip flags
            // eligible.
            healthyForUrlResult = controller.playUrl(url);
        }
        catch(Throwable throwable) { }
        // Example: zap stored at 10000 ms and now at 13000 gives dt 3000, a recent zap; now at
        // 16000 gives 6000, not recent; a stored time later than now gives a negative dt, also not
        // recent.
        long dt = SystemClock.uptimeMillis() - ((Number)lastUserZapTime.getValue()).longValue();
        boolean recentExplicitUserZap;
        if(0L <= dt && dt < 5001L)
            recentExplicitUserZap = true;
        else
            recentExplicitUserZap = false;

        // The same url is already being started on an API portal: skip starting it twice
        boolean skipDuringRestore = false;
        if(AppConfig.portalType == PortalType.API && authoritativeCoreStart && (Intrinsics.areEqual(coreState.currentPlaybackUrl, url) || Intrinsics.areEqual(currentPlaybackUrlValue, url))) {
            // States are compared by ordinal, so reordering PlaybackState's constants changes
            // which states these skips accept; all three skips require ordinal 1 or 3 and a false
            // playUrl result.
            int ordinal = coreState.playbackState.ordinal();
            skipDuringRestore = (ordinal == 1 || ordinal == 3) && (startupInputBlocked || isRestoring) && !healthyForUrlResult;
        }
        boolean skipDuringUserZap = false;
        if(AppConfig.portalType == PortalType.API && authoritativeCoreStart && (Intrinsics.areEqual(coreState.currentPlaybackUrl, url) || Intrinsics.areEqual(currentPlaybackUrlValue, url))) {
            int ordinal = coreState.playbackState.ordinal();
            // Same gate as the restore skip, but triggered by a user zap within the last 5000 ms
            // instead of startup or restore flags.
            skipDuringUserZap = (ordinal == 1 || ordinal == 3) && recentExplicitUserZap && !healthyForUrlResult;
        }
        boolean skipDuringActivePrepare = false;
        if(AppConfig.portalType == PortalType.API && authoritativeCoreStart && (Intrinsics.areEqual(coreState.currentPlaybackUrl, url) || Intrinsics.areEqual(currentPlaybackUrlValue, url))) {
            int ordinal = coreState.playbackState.ordinal();
            // Requires both startupInputBlocked and isRestoring false, so it can never hold
            // together with skipDuringRestore; it can overlap the user-zap skip, and the check
            // order then decides the log.
            skipDuringActivePrepare = (ordinal == 1 || ordinal == 3) && screenReadyForInput && !startupInputBlocked && !isRestoring && !healthyForUrlResult;
        }
        boolean willSoftResume;
        // Non-API portals resume whenever the core already has this url and no fresh prepare is
        // needed. API portals also need a true playUrl result, a PLAYING snapshot and no recent
        // zap. Example: API, same url, PLAYING, healthy, zap 2000 ms ago gives false, and the run
        // falls through.
        if(authoritativeCoreStart && !needsFreshLivePrepareAfterUiExit) {
            if(AppConfig.portalType == PortalType.API)
                willSoftResume = healthyForUrlResult && coreState.playbackState == PlaybackState.PLAYING && !recentExplicitUserZap;
            else
                willSoftResume = true;
        } else {
            willSoftResume = false;
        }

        PortalType portalType = AppConfig.portalType;
        // Channel id and name are read only for the log line; a missing channel or field becomes
        // an empty string.
        Channel channel = ((LiveTvSessionState)channelState.getValue()).channel;
        String currentChannelId = channel != null ? channel.channelId : null;
        if(currentChannelId == null)
            currentChannelId = "";
        channel = ((LiveTvSessionState)channelState.getValue()).channel;
        String currentChannelName = channel != null ? channel.name : null;
        if(currentChannelName == null)
            currentChannelName = "";
        // Logs willContinueFreshStart as the negation of willSoftResume, even though a later skip
        // or reuse may still end the run before a fresh start.
        Log.d("TVAPP_PLAYER", (new StringBuilder()).append("AUTHORITATIVE_CORE_START decision=pip_check url=").append(url).append(" portalType=").append(portalType).append(" authoritativeCoreStart=").append(authoritativeCoreStart).append(" willSoftResume=").append(willSoftResume).append(" willContinueFreshStart=").append(!willSoftResume).append(" isBootstrapping=").append(isBootstrapping).append(" screenReadyForInput=").append(screenReadyForInput).append(" startupInputBlocked=").append(startupInputBlocked).append(" isRestoring=").append(isRestoring).append(" sharedUrl=").append(currentPlaybackUrlValue).append(" healthyForUrl=").append(healthyForUrlResult).append(" coreState=").append(coreState.playbackState).append(" coreUrl=").append(coreState.currentPlaybackUrl).append(" recentExplicitUserZap=").append(recentExplicitUserZap).append(" nowPlayingUrl=").append(nowPlayingUrl).append(" currentChannelId=").append(currentChannelId).append(" currentChannelName=").append(currentChannelName).toString());

        if(willSoftResume)
        {
            // Portal type and channel are re-read so this log reflects current values rather than
            // those of the earlier log.
            portalType = AppConfig.portalType;
            channel = ((LiveTvSessionState)channelState.getValue()).channel;
            currentChannelId = channel != null ? channel.channelId : null;
            if(currentChannelId == null)
                currentChannelId = "";
            channel = ((LiveTvSessionState)channelState.getValue()).channel;
            currentChannelName = channel != null ? channel.name : null;
            if(currentChannelName == null)
                currentChannelName = "";
            Log.d("TVAPP_PLAYER", (new StringBuilder()).append("AUTHORITATIVE_CORE_START decision=soft_resume_return url=").append(url).append(" portalType=").append(portalType).append(" isBootstrapping=").append(isBootstrapping).append(" screenReadyForInput=").append(screenReadyForInput).append(" startupInputBlocked=").append(startupInputBlocked).append(" isRestoring=").append(isRestoring).append(" sharedUrl=").append(currentPlaybackUrlValue).append(" healthyForUrl=").append(healthyForUrlResult).append(" coreState=").append(coreState.playbackState).append(" coreUrl=").append(coreState.currentPlaybackUrl).append(" recentExplicitUserZap=").append(recentExplicitUserZap).append(" currentChannelId=").append(currentChannelId).append(" currentChannelName=").append(currentChannelName).toString());
            // Each step has its own try so a failure in attachPip does not prevent the two player
            // calls that follow; the order is attachPip, f0(true), then m().
            try {
                try {
                    try {
                        LivePlaybackController.INSTANCE.attachPip(player);
                    }
                    catch(Throwable throwable) { }
                    ((I_2)player).f0(true);
                }
                catch(Throwable throwable) { }
                ((p_2)player).m();
            }
            catch(Throwable throwable) { }
            return unit;
        }
        // The skips are checked in the order restore, user zap, active prepare; the first true one
        // returns without touching the player.
        if(skipDuringRestore)
        {
            Log.d("TVAPP_PLAYER", (new StringBuilder()).append("AUTHORITATIVE_CORE_START decision=skip_duplicate_start_during_restore url=").append(url).append(" coreState=").append(coreState.playbackState).append(" healthyForUrl=").append(healthyForUrlResult).append(" startupInputBlocked=").append(startupInputBlocked).append(" isRestoring=").append(isRestoring).append(" willContinueFreshStart=false reason=same_url_already_starting sharedUrl=").append(currentPlaybackUrlValue).append(" coreUrl=").append(coreState.currentPlaybackUrl).toString());
            return unit;
        }
        if(skipDuringUserZap)
        {
            Log.d("TVAPP_PLAYER", (new StringBuilder()).append("AUTHORITATIVE_CORE_START decision=skip_duplicate_start_during_user_zap url=").append(url).append(" coreState=").append(coreState.playbackState).append(" healthyForUrl=").append(healthyForUrlResult).append(" recentExplicitUserZap=").append(recentExplicitUserZap).append(" willContinueFreshStart=false sharedUrl=").append(currentPlaybackUrlValue).append(" coreUrl=").append(coreState.currentPlaybackUrl).toString());
            return unit;
        }
        if(skipDuringActivePrepare)
        {
            Log.d("TVAPP_PLAYER", (new StringBuilder()).append("AUTHORITATIVE_CORE_START decision=skip_duplicate_start_during_active_prepare url=").append(url).append(" coreState=").append(coreState.playbackState).append(" healthyForUrl=false screenReadyForInput=").append(screenReadyForInput).append(" sharedUrl=").append(currentPlaybackUrlValue).append(" coreUrl=").append(coreState.currentPlaybackUrl).append(" willContinueFreshStart=false").toString());
            return unit;
        }
        // The assignment inside the condition refreshes portalType for the log. On API portals
        // this branch means soft resume was refused: playUrl was false, the snapshot was not
        // PLAYING, or a zap was recent.
        if(authoritativeCoreStart && !needsFreshLivePrepareAfterUiExit && (portalType = AppConfig.portalType) == PortalType.API)
        {
            channel = ((LiveTvSessionState)channelState.getValue()).channel;
            currentChannelId = channel != null ? channel.channelId : null;
            if(currentChannelId == null)
                currentChannelId = "";
            channel = ((LiveTvSessionState)channelState.getValue()).channel;
            currentChannelName = channel != null ? channel.name : null;
            if(currentChannelName == null)
                currentChannelName = "";
            Log.d("TVAPP_PLAYER", (new StringBuilder()).append("AUTHORITATIVE_CORE_START decision=soft_resume_rejected_unhealthy url=").append(url).append(" portalType=").append(portalType).append(" healthyForUrl=").append(healthyForUrlResult).append(" coreState=").append(coreState.playbackState).append(" recentExplicitUserZap=").append(recentExplicitUserZap).append(" willContinueFreshStart=true isBootstrapping=").append(isBootstrapping).append(" screenReadyForInput=").append(screenReadyForInput).append(" startupInputBlocked=").append(startupInputBlocked).append(" isRestoring=").append(isRestoring).append(" sharedUrl=").append(currentPlaybackUrlValue).append(" coreUrl=").append(coreState.currentPlaybackUrl).append(" currentChannelId=").append(currentChannelId).append(" currentChannelName=").append(currentChannelName).toString());
        } else
        if(authoritativeCoreStart)
        {
            // Reaching here implies needsFreshLivePrepareAfterUiExit is true, because a same-url
            // start without it either soft-resumed on a non-API portal or took the branch above.
            portalType = AppConfig.portalType;
            channel = ((LiveTvSessionState)channelState.getValue()).channel;
            currentChannelId = channel != null ? channel.channelId : null;
            if(currentChannelId == null)
                currentChannelId = "";
            channel = ((LiveTvSessionState)channelState.getValue()).channel;
            currentChannelName = channel != null ? channel.name : null;
            if(currentChannelName == null)
                currentChannelName = "";
            Log.d("TVAPP_PLAYER", (new StringBuilder()).append("AUTHORITATIVE_CORE_START decision=continue_fresh_start reason=needsFreshLivePrepareAfterUiExit url=").append(url).append(" portalType=").append(portalType).append(" isBootstrapping=").append(isBootstrapping).append(" screenReadyForInput=").append(screenReadyForInput).append(" startupInputBlocked=").append(startupInputBlocked).append(" isRestoring=").append(isRestoring).append(" sharedUrl=").append(currentPlaybackUrlValue).append(" healthyForUrl=").append(healthyForUrlResult).append(" coreState=").append(coreState.playbackState).append(" coreUrl=").append(coreState.currentPlaybackUrl).append(" recentExplicitUserZap=").append(recentExplicitUserZap).append(" currentChannelId=").append(currentChannelId).append(" currentChannelName=").append(currentChannelName).toString());
            Log.d("TVAPP_PLAYER", "LIVE_REENTRY bypass_authoritative_resume url=".concat(url));
        }
        // Trimmed with null mapped to empty; the value is only used as the display name for
        // playResolvedUrl, where blank becomes "Channel".
        String str = channelName;
        String playOrEnsureChannelName;
        if(str != null)
            playOrEnsureChannelName = StringsKt.trim((CharSequence)str).toString();
        else
            playOrEnsureChannelName = null;
        if(playOrEnsureChannelName == null)
            playOrEnsureChannelName = "";
        // Reuse of the existing player is attempted only when no fresh prepare after a UI exit is
        // required.
        if(!needsFreshLivePrepareAfterUiExit)
        {
            boolean sameUrlPlaying;
            try
            {
                // Holds the controller's monitor across reading sharedPlayer and calling
                // tryReusePlayer, so both use one value of the shared player under that lock.
                synchronized(controller) {
                    // A null player throws here; the catch below turns that into no reuse.
                    Intrinsics.checkNotNullParameter(player, "exo");
                    // url was already trimmed and found non-blank above, so targetUrl equals url
                    // here.
                    String targetUrl = StringsKt.trim((CharSequence)url).toString();
                    if(StringsKt.isBlank(targetUrl)) {
                        sameUrlPlaying = false;
                    } else {
                        // Only the shared player itself can be reused
                        ExoPlayer sharedPlayer = LivePlaybackController.sharedPlayer;
                        // Compared by reference: reuse is tried only when the player given to this
                        // lambda is the very object held as the shared player.
                        if(sharedPlayer != null && sharedPlayer == player)
                            sameUrlPlaying = controller.tryReusePlayer(sharedPlayer, targetUrl, true);
                        else
                            sameUrlPlaying = false;
                    }
                }
            }
            catch(Throwable throwable)
            {
                sameUrlPlaying = false;
            }
            // A successful reuse ends with the same attach-then-player-calls sequence as soft
            // resume.
            if(sameUrlPlaying)
            {
                portalType = AppConfig.portalType;
                channel = ((LiveTvSessionState)channelState.getValue()).channel;
                currentChannelId = channel != null ? channel.channelId : null;
                if(currentChannelId == null)
                    currentChannelId = "";
                channel = ((LiveTvSessionState)channelState.getValue()).channel;
                currentChannelName = channel != null ? channel.name : null;
                if(currentChannelName == null)
                    currentChannelName = "";
                Log.d("TVAPP_PLAYER", (new StringBuilder()).append("AUTHORITATIVE_CORE_START decision=existing_player_reuse_return url=").append(url).append(" portalType=").append(portalType).append(" authoritativeCoreStart=").append(authoritativeCoreStart).append(" isBootstrapping=").append(isBootstrapping).append(" screenReadyForInput=").append(screenReadyForInput).append(" startupInputBlocked=").append(startupInputBlocked).append(" isRestoring=").append(isRestoring).append(" sharedUrl=").append(currentPlaybackUrlValue).append(" healthyForUrl=").append(healthyForUrlResult).append(" coreState=").append(coreState.playbackState).append(" coreUrl=").append(coreState.currentPlaybackUrl).append(" recentExplicitUserZap=").append(recentExplicitUserZap).append(" currentChannelId=").append(currentChannelId).append(" currentChannelName=").append(currentChannelName).toString());
                try {
                    try {
                        try {
                            controller.attachPip(player);
                        }
                        catch(Throwable throwable) { }
                        ((I_2)player).f0(true);
                    }
                    catch(Throwable throwable) { }
                    ((p_2)player).m();
                }
                catch(Throwable throwable) { }
                return unit;
            }
        }

        // Fresh start path: logs its inputs, then resolves a Channel for the url or falls back to
        // starting the raw url.
        PortalType PortalTypeFinal = AppConfig.portalType;
        channel = ((LiveTvSessionState)channelState.getValue()).channel;
        currentChannelId = channel != null ? channel.channelId : null;
        if(currentChannelId == null)
            currentChannelId = "";
        channel = ((LiveTvSessionState)channelState.getValue()).channel;
        currentChannelName = channel != null ? channel.name : null;
        if(currentChannelName == null)
            currentChannelName = "";
        Log.d("TVAPP_PLAYER", (new StringBuilder()).append("AUTHORITATIVE_CORE_START decision=fresh_start_path_continues url=").append(url).append(" portalType=").append(PortalTypeFinal).append(" authoritativeCoreStart=").append(authoritativeCoreStart).append(" isBootstrapping=").append(isBootstrapping).append(" screenReadyForInput=").append(screenReadyForInput).append(" startupInputBlocked=").append(startupInputBlocked).append(" isRestoring=").append(isRestoring).append(" sharedUrl=").append(currentPlaybackUrlValue).append(" healthyForUrl=").append(healthyForUrlResult).append(" coreState=").append(coreState.playbackState).append(" coreUrl=").append(coreState.currentPlaybackUrl).append(" recentExplicitUserZap=").append(recentExplicitUserZap).append(" currentChannelId=").append(currentChannelId).append(" currentChannelName=").append(currentChannelName).toString());
        boolean matchedFinal = false;
        try
        {
            // Prefer the current channel when it points at this url, else search the known channel lists
            Channel currentChannel = ((LiveTvSessionState)channelState.getValue()).channel;
            if(currentChannel != null)
            {
                if(!StringsKt.isBlank(currentChannel.channelId)) {
                    if(!Intrinsics.areEqual(StringsKt.trim((CharSequence)currentChannel.url).toString(), url)) {
                        String sessionUrl = ((LiveTvSessionState)channelState.getValue()).currentUrl;
                        if(!Intrinsics.areEqual(sessionUrl != null ? StringsKt.trim((CharSequence)sessionUrl).toString() : null, url))
                            currentChannel = null;
                    }
                } else {
                    currentChannel = null;
                }
            }
            if(currentChannel == null)
            {
                // Favorites are searched first, then recent, then the given list, then playlist
                // channels; the first match wins. A null list or a non-Channel element throws, and
                // the outer catch leaves matchedFinal false.
                List[] channels = {
                        (List)favoriteChannels.getValue(),
                        (List)recentChannels.getValue(),
                        channelList,
                        (List)playlistChannels.getValue()
                };
                search:
                for(List source : channels) {
                    for(Object candidate : source) {
                        if(Intrinsics.areEqual(StringsKt.trim((CharSequence)((Channel)candidate).url).toString(), url)) {
                            currentChannel = (Channel)candidate;
                            // The labeled break leaves both loops at the first match.
                            break search;
                        }
                    }
                }
            }
            if(currentChannel != null)
            {
                // With replay locked the channel is not started, yet matchedFinal still becomes
                // true, so the raw-url fallback and the final player calls for an unmatched start
                // are skipped.
                if(playbackController.isReplayLocked())
                {
                    Log.d("TVAPP_REPLAY_GUARD", "Blocked LIVE override during REPLAY");
                } else
                {
                    playbackController.playChannelInternal(currentChannel, false, false);
                }
                matchedFinal = true;
            } else
            {
                LiveTvViewModel PlaybackControllerFinal = playbackController;
                // Example: channelName "  " trims to "", which is blank, so "Channel" is passed
                // instead.
                String nameFinal = StringsKt.isBlank(playOrEnsureChannelName) ? "Channel" : playOrEnsureChannelName;
                Channel ChannelFinal = ((LiveTvSessionState)channelState.getValue()).channel;
                String logo;
                // The logo comes from the session channel even when that channel did not match the
                // url.
                if(ChannelFinal != null)
                    logo = ChannelFinal.logo;
                else
                    logo = null;
                // playResolvedUrl's boolean becomes matchedFinal; a thrown error leaves it false.
                matchedFinal = PlaybackControllerFinal.playResolvedUrl(url, nameFinal, logo);
            }
        }
        catch(Throwable throwable) { }
        // When nothing matched but the shared url now equals the target, the player gets f0(true)
        // and m() and the run ends.
        if(!matchedFinal && Intrinsics.areEqual(LivePlaybackController.currentPlaybackUrlValue, url))
        {
            try {
                ((I_2)player).f0(true);
                ((p_2)player).m();
            }
            catch(Throwable throwable) { }
            return unit;
        }
        // Reached when a channel matched or the shared url differs; the call on the player runs
        // only when the shared url still differs from the target after the attempts above.
        if(!Intrinsics.areEqual(LivePlaybackController.currentPlaybackUrlValue, url))
            try
            {
                ((p_2)player).l();
            }
            catch(Throwable throwable) { }
        return unit;
    }
}
