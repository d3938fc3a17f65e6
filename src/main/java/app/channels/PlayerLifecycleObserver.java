/*
 * Responds to ON_RESUME and ON_PAUSE for a screen that owns an ExoPlayer, working on the view
 * model and state holders captured at construction plus static flags on FullscreenPlayerActivity
 * and Core. On resume it consumes the fullscreen activity's one-shot flags and takes one of three
 * paths: reset to the menu, resume live playback after a replay, or restore the previous menu
 * state. It then may re-attach the PiP surface and post a delayed start. On pause it may call
 * f0(false) on the player. Both events end in vm.clearCurrentSelection; other events are ignored.
 */
package app.channels;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import app.playback.Core;
import app.playback2.LivePlaybackController;
import app.playback.PlaybackTarget;
import app.playback2.PlayerDelayedStart;

import com.quaratix.tv.ui.player.FullscreenPlayerActivity;

import java.util.List;
import java.util.Map;

/**
 * Keeps no state of its own: the K.a0_2 and K.e0_2 fields are the same holder objects the creator
 * passed in, so writes made here land in those shared holders.
 */
public final class PlayerLifecycleObserver implements LifecycleEventObserver {
    public final LiveTvViewModel $vm;
    public final String $channelName;
    public final ExoPlayer $exoPlayer;
    public final K.a0_2 $fullscreenLaunchInProgress$delegate;
    public final K.a0_2 $resumeAfterFullscreen$delegate;
    public final K.a0_2 $overlayPanel$delegate;
    public final K.a0_2 $pendingChannelSessionState$delegate;
    public final K.a0_2 $pendingMenuSection$delegate;
    public final K.e0_2 $playerPositionMsState;
    public final K.e0_2 $playerDurationMsState;
    public final K.e0_2 $playerBufferedMsState;
    public final List $channels;
    public final K.a0_2 $pendingSelectedChannel$delegate;
    public final K.e0_2 $selectedChannelIndex$delegate;
    public final String $channelId;
    public final String $groupName;
    public final K.a0_2 $selectedCategory$delegate;
    public final K.a0_2 $selectedChannelState;
    public final boolean $isNewSession;
    public final List $favoriteChannels;
    public final boolean $isRestoringChannels;
    public final K.e0_2 $favoritesRevision$delegate;
    public final K.a0_2 $pendingReplay$delegate;
    public final K.a0_2 $surfaceState;
    public final K.a0_2 $viewState;

    /**
     * isNewSession, isRestoringChannels, favoriteChannels, channelId and groupName are fixed at
     * construction and only forwarded to LiveTvScreenKt.restoreMenuState on the plain resume path.
     */
    public PlayerLifecycleObserver(LiveTvViewModel vm, String channelName, ExoPlayer exoPlayer,
            K.a0_2 fullscreenLaunchInProgress, K.a0_2 resumeAfterFullscreen, K.a0_2 overlayPanel,
            K.a0_2 pendingChannelSessionState, K.a0_2 pendingMenuSection, K.e0_2 playerPositionMsState,
            K.e0_2 playerDurationMsState, K.e0_2 playerBufferedMsState, List channels,
            K.a0_2 pendingSelectedChannel, K.e0_2 selectedChannelIndex, String channelId, String groupName,
            K.a0_2 selectedCategory, K.a0_2 selectedChannelState, boolean isNewSession, List favoriteChannels,
            boolean isRestoringChannels, K.e0_2 favoritesRevision, K.a0_2 pendingReplay, K.a0_2 surfaceState,
            K.a0_2 viewState) {
        this.$vm = vm;
        this.$channelName = channelName;
        this.$exoPlayer = exoPlayer;
        this.$fullscreenLaunchInProgress$delegate = fullscreenLaunchInProgress;
        this.$resumeAfterFullscreen$delegate = resumeAfterFullscreen;
        this.$overlayPanel$delegate = overlayPanel;
        this.$pendingChannelSessionState$delegate = pendingChannelSessionState;
        this.$pendingMenuSection$delegate = pendingMenuSection;
        this.$playerPositionMsState = playerPositionMsState;
        this.$playerDurationMsState = playerDurationMsState;
        this.$playerBufferedMsState = playerBufferedMsState;
        this.$channels = channels;
        this.$pendingSelectedChannel$delegate = pendingSelectedChannel;
        this.$selectedChannelIndex$delegate = selectedChannelIndex;
        this.$channelId = channelId;
        this.$groupName = groupName;
        this.$selectedCategory$delegate = selectedCategory;
        this.$selectedChannelState = selectedChannelState;
        this.$isNewSession = isNewSession;
        this.$favoriteChannels = favoriteChannels;
        this.$isRestoringChannels = isRestoringChannels;
        this.$favoritesRevision$delegate = favoritesRevision;
        this.$pendingReplay$delegate = pendingReplay;
        this.$surfaceState = surfaceState;
        this.$viewState = viewState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        LiveTvViewModel vm = this.$vm;
        switch (event) {
            case ON_RESUME: {
                // Read before being cleared so the delayed start near the end of this case still
                // sees whether a fullscreen launch was pending when the screen resumed; the log
                // further down reads the holder after the reset.
                boolean launchInProgress = (Boolean) this.$fullscreenLaunchInProgress$delegate.getValue();
                this.$fullscreenLaunchInProgress$delegate.setValue(Boolean.FALSE);
                boolean fullscreenRunning = FullscreenPlayerActivity.isRunning;
                // finishedToMenu and resumeOnReturn are static one-shot flags: each is read and
                // then cleared, so a later resume does not act on the same fullscreen exit twice.
                boolean finishedToMenu = FullscreenPlayerActivity.finishedToMenu;
                FullscreenPlayerActivity.finishedToMenu = false;
                boolean resumeOnReturn = FullscreenPlayerActivity.resumeOnReturn;
                FullscreenPlayerActivity.resumeOnReturn = false;
                // The holder, not the local, drives the branch below and is cleared there once the
                // live resume has run.
                this.$resumeAfterFullscreen$delegate.setValue(resumeOnReturn);
                boolean replayResumePending;
                // finishedToMenu takes priority: if both flags were set, the menu reset runs and
                // resumeAfterFullscreen stays true because only the second branch clears it.
                if (finishedToMenu) {
                    // Fullscreen ended into the menu: reset overlay, progress and selection.
                    this.$overlayPanel$delegate.setValue(OverlayPanel.NONE);
                    this.$pendingChannelSessionState$delegate.setValue(ChannelState.MENU);
                    this.$pendingMenuSection$delegate.setValue("");
                    LiveTvScreenKt.setPlayerPositionMs(this.$playerPositionMsState, 0);
                    LiveTvScreenKt.setPlayerDurationMs(this.$playerDurationMsState, 0);
                    LiveTvScreenKt.setPlayerBufferedMs(this.$playerBufferedMsState, 0);
                    // The selection is cleared through resetChannelSelection after the progress
                    // values are zeroed; replayResumePending stays false, so the PiP re-attach
                    // check below still runs.
                    LiveTvScreenKt.resetChannelSelection(this.$channels, this.$pendingSelectedChannel$delegate,
                            this.$overlayPanel$delegate, this.$selectedChannelIndex$delegate);
                    replayResumePending = false;
                } else if ((Boolean) this.$resumeAfterFullscreen$delegate.getValue()) {
                    // Channel fallback order: the session state's channel, then the replay
                    // snapshot's channel, vm.selectedChannel, playbackStore.lastChannel and
                    // finally sessionStateFlow's channel; if all are null, playback stops and
                    // control jumps to the pendingReplay check.
                    Channel sessionChannel = ((LiveTvSessionState) vm.sessionState.g.getValue()).currentChannel;
                    ReplayLiveSnapshot snapshot = vm.cachedReplaySnapshot;
                    // Every break out of this block skips starting live playback but still reaches
                    // the pendingReplay check after it.
                    resumeLive: {
                        Channel channel;
                        if (sessionChannel == null) {
                            if (snapshot != null) {
                                channel = snapshot.channel;
                            } else {
                                channel = null;
                            }
                            if (channel == null) {
                                channel = vm.selectedChannel;
                                if (channel == null) {
                                    channel = vm.playbackStore.lastChannel;
                                    if (channel == null) {
                                        channel = ((LiveTvSessionState) vm.sessionStateFlow.getValue()).currentChannel;
                                        if (channel == null) {
                                            vm.stopPlayback();
                                            break resumeLive;
                                        }
                                    }
                                }
                            }
                        } else {
                            channel = sessionChannel;
                        }
                        String liveUrl;
                        boolean liveUrlFromSnapshot = false;
                        snapshotUrl: {
                            // Prefer the live URL remembered with the replay, if it belongs to the same channel.
                            if (snapshot != null) {
                                String snapshotLiveUrl = snapshot.liveUrl;
                                if (snapshotLiveUrl != null) {
                                    liveUrl = m4.h_2.L0(snapshotLiveUrl).toString();
                                    if (m4.h_2.r0(liveUrl)) {
                                        liveUrl = null;
                                    }
                                    // If sessionChannel is null the snapshot URL is kept once it
                                    // passes the r0 test; otherwise both channels' playUrl values,
                                    // put through L0, must compare equal under e4.j_2.a. Example:
                                    // a snapshot taken on a different channel loses its URL here,
                                    // so the URL is resolved from channel instead.
                                    if (liveUrl != null && sessionChannel != null) {
                                        Channel snapshotChannel = snapshot.channel;
                                        String snapshotPlayUrl;
                                        String trimmedSnapshotPlayUrl;
                                        if (snapshotChannel != null && (snapshotPlayUrl = snapshotChannel.playUrl) != null) {
                                            trimmedSnapshotPlayUrl = m4.h_2.L0(snapshotPlayUrl).toString();
                                        } else {
                                            trimmedSnapshotPlayUrl = null;
                                        }
                                        if (!e4.j_2.a(trimmedSnapshotPlayUrl, m4.h_2.L0(sessionChannel.playUrl).toString())) {
                                            liveUrl = null;
                                        }
                                    }
                                    if (liveUrl != null) {
                                        liveUrlFromSnapshot = true;
                                        break snapshotUrl;
                                    }
                                }
                            }
                            // Any Throwable from resolvePlaybackUrl is caught and passed to
                            // E4.d_2.N; a result of type Q3.i, or one rejected by r0, counts as no
                            // URL and ends with stopPlayback.
                            Object resolved;
                            try {
                                resolved = m4.h_2.L0(vm.resolvePlaybackUrl(channel)).toString();
                            } catch (Throwable e) {
                                resolved = E4.d_2.N(e);
                            }
                            liveUrl = (String) (resolved instanceof Q3.i ? null : resolved);
                            if (liveUrl == null || m4.h_2.r0(liveUrl)) {
                                liveUrl = null;
                            }
                            if (liveUrl == null) {
                                vm.stopPlayback();
                                break resumeLive;
                            }
                        }
                        // A catch-up URL is not resumed as live: playback stops and nothing is
                        // started.
                        if (LiveTvViewModel.isCatchupUrl(liveUrl)) {
                            vm.stopPlayback();
                        } else {
                            String programTitle = null;
                            if (snapshot != null) {
                                String snapshotTitle = snapshot.programTitle;
                                if (snapshotTitle != null) {
                                    programTitle = m4.h_2.L0(snapshotTitle).toString();
                                    if (m4.h_2.r0(programTitle)) {
                                        programTitle = null;
                                    }
                                }
                            }
                            // Title falls back to channel.channelName when the snapshot gives
                            // none.
                            if (programTitle == null) {
                                programTitle = channel.channelName;
                            }
                            String snapshotTime;
                            String programTime;
                            // Unlike the title, the snapshot time is not tested with r0; only a
                            // missing snapshot or a null time falls back to an empty string.
                            if (snapshot != null && (snapshotTime = snapshot.programTime) != null) {
                                programTime = m4.h_2.L0(snapshotTime).toString();
                            } else {
                                programTime = null;
                            }
                            if (programTime == null) {
                                programTime = "";
                            }
                            // Headers come from the snapshot only when its URL was used above.
                            Object headers = liveUrlFromSnapshot ? snapshot.requestHeaders : vm.playbackHeaders(liveUrl);
                            // The old stream is stopped before the new channel, URL and titles are
                            // published to the view model, Core and LivePlaybackController, and
                            // before the session state is rewritten.
                            vm.stopPlayback();
                            vm.playbackStore.lastChannel = channel;
                            vm.playingUrlFlow.i(null, liveUrl);
                            vm.selectedChannelName.set(channel.channelName);
                            vm.selectedProgram.set(null);
                            Core.setTitle(channel.channelName);
                            Core.setPlaybackForPip(liveUrl, programTitle, programTime);
                            LivePlaybackController.setProgramInfo(programTitle, programTime);
                            q4.C_2 stateFlow = vm.sessionStateFlow;
                            Object expected;
                            LiveTvSessionState base;
                            // Retry loop on sessionStateFlow: each pass re-reads the current value
                            // as expected, bases the new state on snapshot.sessionState when a
                            // snapshot exists, and repeats until stateFlow.g accepts the pair.
                            // Mask 3 keeps country code and subgroup from that base; the rest
                            // become channel, liveUrl, LIVE, the titles, not restoring and STALE,
                            // then go through normalizeSessionState.
                            do {
                                expected = stateFlow.getValue();
                                base = (LiveTvSessionState) expected;
                                if (snapshot != null) {
                                    base = snapshot.sessionState;
                                }
                            } while (!stateFlow.g(expected, LiveTvViewModel.normalizeSessionState(
                                    LiveTvSessionState.copy$default(base, null, null, channel, liveUrl, PlaybackMode.LIVE,
                                            programTitle, programTime, false, SemanticValidity.STALE, 3))));
                            // started is true when startPlayback reports success, or otherwise
                            // when A.u_2.w holds for Core.currentPlaybackUrl and liveUrl; only
                            // then is the URL marked active.
                            boolean started;
                            if (!LivePlaybackController.INSTANCE.startPlayback(liveUrl, channel.channelName,
                                    PlaybackTarget.PIP, channel.logoUrl, (Map) headers)
                                    && !A.u_2.w(Core.currentPlaybackUrl, liveUrl)) {
                                started = false;
                            } else {
                                started = true;
                            }
                            if (started) {
                                vm.markLiveUrlActive(liveUrl);
                            }
                            String channelId = channel.channelId;
                            // The outcome, channelId and liveUrl are passed to U.v.z together with
                            // the NOVA_REPLAY_GUARD string.
                            U.v.z(new StringBuilder("Replay exit resumed live started=").append(started)
                                    .append(" channelId=").append(channelId).append(" liveUrl="), liveUrl,
                                    "NOVA_REPLAY_GUARD");
                        }
                    }
                    // Runs after the live resume whatever its outcome: a pending replay sets
                    // surfaceState to TRUE and marks replayResumePending, which skips the PiP
                    // re-attach below.
                    if (this.$pendingReplay$delegate.getValue() != null) {
                        this.$surfaceState.setValue(Boolean.TRUE);
                        replayResumePending = true;
                    } else {
                        replayResumePending = false;
                    }
                    this.$resumeAfterFullscreen$delegate.setValue(Boolean.FALSE);
                } else {
                    // Neither flag set: the menu, selection and progress holders plus the
                    // construction-time channel values are all handed to
                    // LiveTvScreenKt.restoreMenuState.
                    LiveTvScreenKt.restoreMenuState(this.$overlayPanel$delegate, this.$pendingChannelSessionState$delegate,
                            this.$pendingMenuSection$delegate, this.$selectedChannelIndex$delegate,
                            this.$playerPositionMsState, this.$playerDurationMsState, this.$playerBufferedMsState,
                            this.$channelId, this.$channelName, this.$groupName, this.$selectedCategory$delegate,
                            this.$selectedChannelState, this.$isNewSession, this.$favoriteChannels,
                            this.$isRestoringChannels, this.$pendingSelectedChannel$delegate,
                            this.$favoritesRevision$delegate);
                    replayResumePending = false;
                }
                // The url local is derived from $channelName, not from the player; a null name
                // becomes an empty string, which the checks below pass through r0.
                String url;
                if (this.$channelName != null) {
                    url = m4.h_2.L0(this.$channelName).toString();
                } else {
                    url = null;
                }
                if (url == null) {
                    url = "";
                }
                boolean launchInProgressNow = (Boolean) this.$fullscreenLaunchInProgress$delegate.getValue();
                boolean fullscreenActive = Core.fullscreenActive;
                boolean playWhenReady = false;
                // Any Throwable from the player call is swallowed and the logged value stays
                // false; the value is only used in the log line.
                try {
                    playWhenReady = ((F1.I_2) this.$exoPlayer).N();
                } catch (Throwable ignored) {
                }
                Log.d("NOVA_PLAYER",
                        "LIFECYCLE onResume fullscreenLaunchInProgress=" + launchInProgressNow + " fullscreenActive="
                        + fullscreenActive + " playWhenReady=" + playWhenReady + " url=" + url);
                if (!replayResumePending) {
                    Core core = Core.INSTANCE;
                    // Re-attach is considered only when Core.pendingPipRebind is set or
                    // isPipOwnedBy reports that this player does not own the PiP for url.
                    if (Core.pendingPipRebind || !core.isPipOwnedBy(this.$exoPlayer, url)) {
                        // currentUrl is rebuilt from $channelName exactly as url was above.
                        String currentUrl = null;
                        if (this.$channelName != null) {
                            currentUrl = m4.h_2.L0(this.$channelName).toString();
                        }
                        if (currentUrl == null) {
                            currentUrl = "";
                        }
                        // Re-attach the PiP surface when this screen's stream is the one playing but not owned here.
                        if (!Core.fullscreenActive && !m4.h_2.r0(currentUrl) && e4.j_2.a(Core.currentPlaybackUrl, currentUrl)
                                && (!core.isPipOwnedBy(this.$exoPlayer, currentUrl) || !((F1.I_2) this.$exoPlayer).N())) {
                            // maybeAttachPendingPip is tried first and attachPip only if it
                            // returned false; each may throw, and a throw counts as not attached.
                            boolean pendingAttached = false;
                            try {
                                pendingAttached = core.maybeAttachPendingPip();
                            } catch (Throwable ignored) {
                            }
                            boolean attached = false;
                            if (!pendingAttached) {
                                try {
                                    attached = Core.INSTANCE.attachPip(this.$exoPlayer);
                                } catch (Throwable ignored) {
                                }
                            }
                            // After a successful attach, f0(true) is called only when N() is false
                            // and m() only when k() is false, each inside its own try so one
                            // failure does not block the other.
                            if (pendingAttached || attached) {
                                try {
                                    F1.I_2 player = (F1.I_2) this.$exoPlayer;
                                    if (!player.N()) {
                                        player.f0(true);
                                    }
                                } catch (Throwable ignored) {
                                }
                                try {
                                    androidx.lifecycle.p_2 player = (androidx.lifecycle.p_2) this.$exoPlayer;
                                    if (!player.k()) {
                                        player.m();
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    }
                }
                // Uses the flag captured at the start of this case; with a url that passes the r0
                // check and a PlayerView present, PlayerDelayedStart is posted to run 160 ms
                // later. A missing view skips it with no retry.
                if (launchInProgress && !m4.h_2.r0(url)) {
                    View playerView = (PlayerView) this.$viewState.getValue();
                    if (playerView != null) {
                        playerView.postDelayed(new PlayerDelayedStart(url, this.$exoPlayer, this.$viewState, 4), 160L);
                    }
                }
                // Runs on every resume path, including the ones that stopped playback.
                vm.clearCurrentSelection();
                break;
            }
            case ON_PAUSE: {
                // url is built from $channelName the same way as on resume, with null becoming an
                // empty string.
                String trimmedUrl;
                if (this.$channelName != null) {
                    trimmedUrl = m4.h_2.L0(this.$channelName).toString();
                } else {
                    trimmedUrl = null;
                }
                String url = "";
                if (trimmedUrl != null) {
                    url = trimmedUrl;
                }
                boolean launchInProgress = (Boolean) this.$fullscreenLaunchInProgress$delegate.getValue();
                boolean fullscreenActive = Core.fullscreenActive;
                boolean playWhenReady = false;
                try {
                    playWhenReady = ((F1.I_2) this.$exoPlayer).N();
                } catch (Throwable ignored) {
                }
                Log.d("NOVA_PLAYER",
                        "LIFECYCLE onPause fullscreenLaunchInProgress=" + launchInProgress + " fullscreenActive="
                        + fullscreenActive + " playWhenReady=" + playWhenReady + " url=" + url);
                // f0(false) is called only when no fullscreen launch is pending,
                // Core.fullscreenActive is false and isPipOwnedBy says this player does not own
                // the PiP for url; a throw from f0 is ignored.
                if (!(Boolean) this.$fullscreenLaunchInProgress$delegate.getValue()) {
                    if (!Core.fullscreenActive && !Core.INSTANCE.isPipOwnedBy(this.$exoPlayer, url)) {
                        try {
                            ((F1.I_2) this.$exoPlayer).f0(false);
                        } catch (Throwable ignored) {
                        }
                    }
                }
                // Cleared on pause as well as on resume.
                vm.clearCurrentSelection();
                break;
            }
            // Every other lifecycle event, including ON_DESTROY, is ignored here.
            default:
                break;
        }
    }
}
