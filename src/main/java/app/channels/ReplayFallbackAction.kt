/*
 * Checks, a few seconds after a replay stream was started, whether the shared live player really
 * came up healthy on that URL, and switches to a fallback replay URL if it did not. The run method
 * waits first, then makes sure the controller still plays the same URL. It then reads first-frame,
 * video-size, position, timeline and runtime-state signals from the shared player while holding
 * the controller's monitor, and logs either a validated line or a trigger line. Only when startup
 * is judged unhealthy does it resolve the channel's replay mapping, build a fallback URL and start
 * replay through the view model. A usable result is added to the attempted-URL set and the URL
 * state before the replay player is launched; when no usable result comes back, the URL state is
 * cleared instead.
 */
package app.channels

import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.epg.EpgEvent
import app.playback2.LivePlaybackController
import app.playback2.PlaybackRuntimeState
import kotlinx.coroutines.delay

/**
 * Holds everything one fallback check needs: the view model that performs replay, the Compose
 * states it reads and rewrites, and the session values passed on unchanged to startReplayPlayer.
 * One instance is meant for one run call tied to the event and URL current at that moment.
 */
class ReplayFallbackAction(private val replayController: LiveTvViewModel,
                           private val eventState: MutableState<EpgEvent?>,
                           private val urlState: MutableState<String?>,
                           private val attemptedUrlsState: MutableState<MutableSet<String>>,
                           private val sourceEvent: EpgEvent,
                           private val sessionId: String,
                           private val replayConfig: ReplaySessionState,
                           private val streamKey: String,
                           private val appContext: Context,
                           private val replayInfoState: MutableState<*>,
                           private val replayExtraState: MutableState<*>
) {
    /**
     * Suspends for the grace delay, so it must be called from a coroutine. It returns silently
     * whenever the check no longer applies, which leaves all states untouched.
     */
    suspend fun run() {
        // With no current event there is nothing to fall back for, so the whole check is skipped.
        val currentEvent = eventState.value ?: return
        val currentUrl = urlState.value?.trim().orEmpty()
        if (currentUrl.isBlank()) return

        // Give the replay stream time to start before judging its health.
        delay(5_000L)

        // The controller is used as a single shared value, so every field read below refers to the
        // same global player session.
        val livePlaybackState = LivePlaybackController
        // After the delay the user or another path may have switched streams. If the controller
        // now plays a different URL, this check is stale and must not act.
        if (livePlaybackState.currentPlaybackUrlValue != currentUrl) {
            return
        }
        // All health signals are read inside this block, holding the controller object's monitor,
        // and reduced to one boolean. Each early exit here means "do not fall back".
        val shouldTriggerFallback = synchronized(livePlaybackState) {
            val livePlaybackUrl = currentUrl.trim()
            // Only timeshift URLs that still match the controller are judged; live URLs never
            // trigger a replay fallback here.
            if (livePlaybackUrl.isBlank() ||
                livePlaybackUrl != livePlaybackState.currentPlaybackUrlValue.trim() ||
                !livePlaybackState.isTimeshiftUrl(livePlaybackUrl)
            ) {
                return@synchronized false
            }
            val startAt = livePlaybackState.startGraceStartMs
            // A missing or non-positive grace start means the controller has not stamped a start
            // time, so elapsed time cannot be measured.
            if (startAt <= 0L) {
                return@synchronized false
            }
            val nowMs = SystemClock.uptimeMillis()
            val sinceStart = nowMs - startAt
            // Example: startAt 10_000 and now 13_000 gives sinceStart 3_000, which is under 4_500,
            // so the stream is still inside its grace window and is not judged.
            if (sinceStart < 4_500L) {
                return@synchronized false
            }
            val player = livePlaybackState.sharedPlayer
            val hasVideoSize = livePlaybackState.videoWidth > 0 && livePlaybackState.videoHeight > 0
            // Each player query is wrapped in try/catch and falls back to a negative default, so a
            // failing player call counts as "not healthy" instead of ending the coroutine with an
            // exception.
            val backendPlaybackReady = run backendPlaybackReady@{
                if (player == null) return@backendPlaybackReady false
                val exoPlayer = try {
                    // Ready state is only read from an ExoPlayer; any other Player implementation
                    // counts as not ready.
                    player as? ExoPlayer
                } catch (_: Throwable) {
                    null
                } ?: return@backendPlaybackReady false
                try {
                    exoPlayer.playbackState == Player.STATE_READY
                } catch (_: Throwable) {
                    false
                }
            }
            val backendIsPlaying = run backendIsPlaying@{
                if (player == null) return@backendIsPlaying false
                try {
                    player.isPlaying
                } catch (_: Throwable) {
                    false
                }
            }
            // Fast path: a first frame, a real video size, STATE_READY and isPlaying together are
            // treated as a successful start, and the finer timeline checks are skipped.
            val validationFrozenByReplay = livePlaybackState.firstFrameSeen &&
                hasVideoSize &&
                backendPlaybackReady &&
                backendIsPlaying
            if (validationFrozenByReplay) {
                Log.d(
                    "QSAI_PLAYER",
                    "REPLAY_FALLBACK_VALIDATED " +
                        "url=$livePlaybackUrl " +
                        "reason=replay_started_successfully " +
                        "state=${livePlaybackState.runtimeState} " +
                        "firstFrameSeen=${livePlaybackState.firstFrameSeen} " +
                        "videoSize=${livePlaybackState.videoWidth}x${livePlaybackState.videoHeight} " +
                        "playbackReady=$backendPlaybackReady " +
                        "isPlaying=$backendIsPlaying"
                )
                return@synchronized false
            }
            // Clamped at zero, and zero when there is no player or the call throws, so the advance
            // below never starts from a negative position.
            val currentPositionMs = run currentPositionMs@{
                if (player == null) return@currentPositionMs 0L
                try {
                    (player.currentPosition).coerceAtLeast(0L)
                } catch (_: Throwable) {
                    0L
                }
            }
            // TIME_UNSET means the controller recorded no start position, so progress is measured
            // from zero.
            val startPositionMs = livePlaybackState.liveStartPositionMs.takeIf { it != C.TIME_UNSET }
                ?: 0L
            // Example: start 60_000 and current 61_200 gives 1_200 ms, below the 1_500 threshold,
            // so no progress is counted. A position behind the start clamps to 0.
            val advancedMs = (currentPositionMs - startPositionMs).coerceAtLeast(0L)
            val playbackProgressMade = advancedMs >= 1_500L
            val mediaItemExists = run mediaItemExists@{
                if (player == null) return@mediaItemExists false
                try {
                    player.currentMediaItem != null
                } catch (_: Throwable) {
                    false
                }
            }
            val timelineAvailable = run timelineAvailable@{
                if (player == null) return@timelineAvailable false
                try {
                    val timeline = player.currentTimeline
                    timeline != null && !timeline.isEmpty
                } catch (_: Throwable) {
                    false
                }
            }
            val durationMs = run durationMs@{
                if (player == null) return@durationMs C.TIME_UNSET
                try {
                    player.duration
                } catch (_: Throwable) {
                    C.TIME_UNSET
                }
            }
            // Duration counts only when set and positive; live-like timelines often report unset,
            // which is why seekability is accepted as an alternative.
            val durationKnown = durationMs != C.TIME_UNSET && durationMs > 0L
            val playerSeekable = run playerSeekable@{
                if (player == null) return@playerSeekable false
                try {
                    player.isCurrentMediaItemSeekable
                } catch (_: Throwable) {
                    false
                }
            }
            val startupTimelineValid = mediaItemExists &&
                timelineAvailable &&
                currentPositionMs >= 0L &&
                (durationKnown || playerSeekable)
            // This log only records the details; an invalid timeline does not return here but
            // feeds into hasStartupFailure below.
            if (!startupTimelineValid) {
                Log.w(
                    "QSAI_PLAYER",
                    buildString {
                        append("REPLAY_TIMELINE_INVALID ")
                        append("url=")
                        append(livePlaybackUrl)
                        append(" mediaItemExists=")
                        append(mediaItemExists)
                        append(" timelineAvailable=")
                        append(timelineAvailable)
                        append(" currentPositionMs=")
                        append(currentPositionMs)
                        append(" durationMs=")
                        append(durationMs)
                        append(" durationKnown=")
                        append(durationKnown)
                        append(" seekable=")
                        append(playerSeekable)
                    }
                )
            }
            // Recent means stamped after this startup began and no more than 2_500 ms before now;
            // stamps from an earlier session are ignored because they are not after startAt.
            val videoProgressRecent = livePlaybackState.lastVideoProgressMs > startAt &&
                (nowMs - livePlaybackState.lastVideoProgressMs) <= 2_500L
            val positionProgressRecent = livePlaybackState.lastRecoveryAttemptMs > startAt &&
                (nowMs - livePlaybackState.lastRecoveryAttemptMs) <= 2_500L
            // Every non-settled state counts as bad, including STARTING and BUFFERING, because the
            // 4.5 s grace has already passed by this point.
            val runtimeBad = livePlaybackState.runtimeState == PlaybackRuntimeState.FAILED ||
                livePlaybackState.runtimeState == PlaybackRuntimeState.STARTING ||
                livePlaybackState.runtimeState == PlaybackRuntimeState.BUFFERING ||
                livePlaybackState.runtimeState == PlaybackRuntimeState.STALLED ||
                livePlaybackState.runtimeState == PlaybackRuntimeState.RECOVERING_SOFT ||
                livePlaybackState.runtimeState == PlaybackRuntimeState.RECOVERING_HARD
            // Progress that happened once but has no recent position stamp is treated as a stall.
            val progressStalled = playbackProgressMade &&
                !positionProgressRecent
            // Any single condition is enough to fail. A bad runtime state is forgiven only when
            // both recent-progress signals are true, e.g. BUFFERING with fresh video and position
            // stamps does not fail on its own.
            val hasStartupFailure = !livePlaybackState.firstFrameSeen ||
                !hasVideoSize ||
                !playbackProgressMade ||
                !startupTimelineValid ||
                progressStalled ||
                (runtimeBad && !(videoProgressRecent && positionProgressRecent))
            if (!hasStartupFailure) {
                Log.d(
                    "QSAI_PLAYER",
                    "REPLAY_FALLBACK_VALIDATED " +
                        "url=$livePlaybackUrl " +
                        "state=${livePlaybackState.runtimeState} " +
                        "sinceStartMs=$sinceStart " +
                        "firstFrameSeen=${livePlaybackState.firstFrameSeen} " +
                        "videoSize=${livePlaybackState.videoWidth}x${livePlaybackState.videoHeight} " +
                        "startPositionMs=$startPositionMs " +
                        "currentPositionMs=$currentPositionMs " +
                        "advancedMs=$advancedMs " +
                        "mediaItemExists=$mediaItemExists " +
                        "timelineAvailable=$timelineAvailable " +
                        "durationMs=$durationMs " +
                        "durationKnown=$durationKnown " +
                        "seekable=$playerSeekable " +
                        "recentVideoProgress=$videoProgressRecent " +
                        "recentPositionProgress=$positionProgressRecent"
                )
                return@synchronized false
            }
            // Reasons are collected only for the log and do not affect the decision; the two stale
            // flags are listed even when they were not decisive.
            val failureReasons = ArrayList<String>()
            if (!livePlaybackState.firstFrameSeen) {
                failureReasons += "no_first_frame"
            }
            if (!hasVideoSize) {
                failureReasons += "no_video_size"
            }
            if (!playbackProgressMade) {
                failureReasons += "no_progress"
            }
            if (!startupTimelineValid) {
                failureReasons += "invalid_timeline"
            }
            if (progressStalled) {
                failureReasons += "progress_stalled"
            }
            if (runtimeBad) {
                failureReasons += "runtime_${livePlaybackState.runtimeState}"
            }
            if (!videoProgressRecent) {
                failureReasons += "video_progress_stale"
            }
            if (!positionProgressRecent) {
                failureReasons += "position_progress_stale"
            }
            Log.w(
                "QSAI_PLAYER",
                buildString {
                    append("REPLAY_FALLBACK_TRIGGER ")
                    append("url=")
                    append(livePlaybackUrl)
                    append(" state=")
                    append(livePlaybackState.runtimeState)
                    append(" sinceStartMs=")
                    append(sinceStart)
                    append(" reasons=")
                    append(failureReasons.joinToString(","))
                    append(" firstFrameSeen=")
                    append(livePlaybackState.firstFrameSeen)
                    append(" videoSize=")
                    append(livePlaybackState.videoWidth)
                    append('x')
                    append(livePlaybackState.videoHeight)
                    append(" startPositionMs=")
                    append(startPositionMs)
                    append(" currentPositionMs=")
                    append(currentPositionMs)
                    append(" advancedMs=")
                    append(advancedMs)
                    append(" mediaItemExists=")
                    append(mediaItemExists)
                    append(" timelineAvailable=")
                    append(timelineAvailable)
                    append(" durationMs=")
                    append(durationMs)
                    append(" durationKnown=")
                    append(durationKnown)
                    append(" seekable=")
                    append(playerSeekable)
                    append(" recentVideoProgress=")
                    append(videoProgressRecent)
                    append(" recentPositionProgress=")
                    append(positionProgressRecent)
                    append(" bandwidthUrl=")
                    append(livePlaybackState.lastResetUrl)
                    append(" bandwidthBps=")
                    append(livePlaybackState.recoveryFlagT0)
                }
            )
            // Reaching here means startup is unhealthy and the fallback path below should run.
            true
        }
        if (!shouldTriggerFallback) {
            return
        }

        // One fixed trigger label is passed to every log and cleanup call below, whichever health
        // signal actually failed.
        val fixedTriggerReason = "startup_unhealthy"
        // Snapshot of the attempted set, used to reject URLs that were already tried so one stream
        // cannot loop through the same fallback.
        val alreadyAttempted = attemptedUrlsState.value
        val eventForFallback = currentEvent
        val channelForFallback = replayController.channelStore.currentChannel
        // Without a current channel no fallback can be built; fallbackStart stays null and the URL
        // state is cleared at the end.
        val fallbackStart = if (channelForFallback == null) {
            null
        } else {
            val currentPlayUrl = channelForFallback.playUrl
            val currentChannelId = channelForFallback.channelId
            val replayChannel = replayController.findReplayChannel(channelForFallback)
            when {
                replayChannel == null -> {
                    Log.w(
                        "QSAI_REPLAY_XTREAM",
                        "REPLAY_XTREAM_UNSUPPORTED reason=channel_not_marked_replay " +
                            "trigger=$fixedTriggerReason " +
                            "currentChannelId=$currentChannelId " +
                            "currentPlayUrl=$currentPlayUrl"
                    )
                    null
                }
                // The event must map to this channel and its replay channel; otherwise replaying
                // it would play the wrong programme.
                !LiveTvViewModel.replayMappingMatches(eventForFallback, channelForFallback, replayChannel) -> {
                    Log.w(
                        "QSAI_REPLAY_MAPPING",
                        "REPLAY_MAPPING_RESULT result=MAPPING_MISMATCH " +
                            "trigger=$fixedTriggerReason " +
                            "currentChannelId=$currentChannelId " +
                            "currentPlayUrl=$currentPlayUrl " +
                            "eventSourceChannelId=${eventForFallback.sourceChannelId ?: ""} " +
                            "eventSourceStreamId=${eventForFallback.sourceStreamId ?: ""} " +
                            "eventSourcePlayUrl=${eventForFallback.sourcePlayUrl ?: ""}"
                    )
                    null
                }
                else -> {
                    // The overlaid event is used only to build the candidate URL; startReplay
                    // below still receives the original event.
                    val replayEvent = LiveTvViewModel.withEpgOverlay(eventForFallback, replayChannel)
                    val sourceReason = StreamSource.FALLBACK
                    val candidate = LiveTvViewModel.buildFallbackUrl(
                        channelForFallback,
                        replayEvent,
                        sourceReason
                    )
                    val normalizedCandidate = candidate?.trim().orEmpty()
                    // Only absolute HTTP or HTTPS candidates are played; anything else is cleaned
                    // up and dropped.
                    val isReplayUrl = normalizedCandidate.startsWith("http://") ||
                        normalizedCandidate.startsWith("https://")
                    when {
                        // A blank candidate has no URL of its own, so cleanup receives the last
                        // attempted URL, or an empty string when the set is empty.
                        normalizedCandidate.isBlank() -> {
                            replayController.cleanupForFallback(
                                alreadyAttempted.lastOrNull() ?: "",
                                "fallback_blank_url",
                                fixedTriggerReason
                            )
                            null
                        }
                        !isReplayUrl -> {
                            replayController.cleanupForFallback(normalizedCandidate, "fallback_non_http_url", fixedTriggerReason)
                            null
                        }
                        // A candidate already tried is not started again, which stops repeated
                        // fallbacks to the same failing stream.
                        normalizedCandidate in alreadyAttempted -> {
                            Log.d(
                                "QSAI_REPLAY_XTREAM",
                                "REPLAY_XTREAM_FALLBACK_SKIP reason=already_attempted " +
                                    "currentChannelId=$currentChannelId " +
                                    "url=$normalizedCandidate"
                            )
                            replayController.cleanupForFallback(normalizedCandidate, "fallback_already_attempted_unhealthy", fixedTriggerReason)
                            null
                        }
                        else -> {
                            // A snapshot is built only when none exists, so one taken earlier in
                            // the session is kept rather than overwritten.
                            if (replayController.replaySnapshot == null) {
                                replayController.replaySnapshot = replayController.buildReplaySnapshot(
                                    channelForFallback,
                                    "fallback_request"
                                )
                            }
                            val replayResult = replayController.startReplay(
                                channelForFallback,
                                eventForFallback,
                                replayChannel,
                                "fallback",
                                fixedTriggerReason,
                                sourceReason
                            )
                            // A non-success status triggers cleanup, but startInfo is still
                            // returned whatever the status, so the URL check below decides whether
                            // to play.
                            if (replayResult.status != ReplayPlaybackStatus.SUCCESS) {
                                replayController.cleanupForFallback(normalizedCandidate, "fallback_start_${replayResult.status}", fixedTriggerReason)
                            }
                            replayResult.startInfo
                        }
                    }
                }
            }
        }

        // A null start result or a blank URL both lead to the else branch.
        val normalizedUrl = fallbackStart?.url?.trim().orEmpty()
        if (fallbackStart != null && !normalizedUrl.isBlank()) {
            // The attempted set is read again rather than reusing alreadyAttempted, so entries
            // added to the state since the earlier read are kept.
            val refreshedAttempts = attemptedUrlsState.value
            // A new set is assigned instead of mutating the old one, because MutableState reports
            // changes only when its value is replaced.
            attemptedUrlsState.value = (refreshedAttempts + normalizedUrl).toMutableSet()
            // The URL is recorded before the player starts, so a later check compares against the
            // fallback URL rather than the failed one.
            urlState.value = normalizedUrl
            startReplayPlayer(
                "QSAI_TRACE",
                "QSAI_PLAYER",
                sourceEvent,
                sessionId,
                replayConfig,
                streamKey,
                appContext,
                replayInfoState,
                replayExtraState,
                fallbackStart.url,
                fallbackStart.title
            )
        } else {
            // Clearing the URL marks that no replay stream is active after a failed or rejected
            // fallback.
            urlState.value = null
        }
    }
}
