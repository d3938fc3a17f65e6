/*
 * Tears down live playback and starts background channel indexing. stopPlaybackInternal first
 * drops the replay fields. Then, under the LivePlaybackController monitor, it detaches both views,
 * stops and releases the player, resets the controller's counters, timestamps and texts, detaches
 * listeners and moves the runtime state to IDLE. indexCategories reads the portal signature on the
 * calling thread and passes it, with the categories, to indexCategoryChannels on the Default
 * dispatcher.
 */
package app.channels

// Moved unchanged from LiveTvViewModel (left out: see README, Live-TV view model).

import app.playback2.RetryState
import app.countrydata.CountryCatalogSnapshot

    /**
     * Holds the controller lock for the whole teardown. Views are detached before the player is
     * released, and each player call has its own try so one failure does not skip the rest.
     * Afterwards every controller field is back at its idle value and playbackUrl is empty.
     */
    fun stopPlaybackInternal() {
        // These four replay fields are cleared before the controller lock is taken, so they are
        // outside the section that the lock guards.
        replayActive = false
        replayUrl = null

        replayPreviousChannel = null
        replaySnapshot = null

        synchronized(LivePlaybackController) {
            // The player is read once into a local, so every call below acts on that same instance
            // even though the field is nulled further down.
            val player = LivePlaybackController.player
            try {
                // If a view reference is null or already cleared, the safe calls skip the detach
                // without throwing.
                LivePlaybackController.pipViewRef?.get()?.player = null
            } catch (e: Throwable) {
            }
            try {
                LivePlaybackController.fullscreenViewRef?.get()?.player = null
            } catch (e: Throwable) {
            }
            // Release comes last so that the pause, stop and clear calls reach a player that has
            // not been released yet.
            if (player != null) {
                try {
                    player.playWhenReady = false
                } catch (e: Throwable) {
                }
                try {
                    player.pause()
                } catch (e: Throwable) {
                }
                try {
                    player.stop()
                } catch (e: Throwable) {
                }
                try {
                    player.clearMediaItems()
                } catch (e: Throwable) {
                }
                try {
                    player.clearVideoSurface()
                } catch (e: Throwable) {
                }
                try {
                    player.release()
                } catch (e: Throwable) {
                }
            }
            // The field is nulled whether or not any of the player calls above threw.
            LivePlaybackController.player = null
            LivePlaybackController.isPrepared = false
            LivePlaybackController.isBuffering = false
            LivePlaybackController.isAttached = false
            LivePlaybackController.retryState = RetryState.NONE
            LivePlaybackController.retryReason = ""
            LivePlaybackController.retryPending = false
            LivePlaybackController.playbackUrl = ""
            LivePlaybackController.lastPositionMs = 0L
            LivePlaybackController.lastDurationMs = 0L
            // C.TIME_UNSET marks that no resume position is stored.
            LivePlaybackController.resumePositionMs = C.TIME_UNSET
            LivePlaybackController.errorAtMs = 0L
            LivePlaybackController.errorMessage = ""
            LivePlaybackController.nowStart = ""
            LivePlaybackController.nowEnd = ""
            LivePlaybackController.nowSubtitle = ""
            LivePlaybackController.isStalled = false
            LivePlaybackController.isRecovering = false
            LivePlaybackController.stallCount = 0
            LivePlaybackController.recoverCount = 0
            LivePlaybackController.lastStallAtMs = 0L
            LivePlaybackController.rebufferCount = 0
            LivePlaybackController.reconnectAttempts = 0
            LivePlaybackController.reconnectScheduled = false
            LivePlaybackController.reconnectGeneration = 0
            LivePlaybackController.reconnectUrl = ""
            LivePlaybackController.reconnectAtMs = 0L
            LivePlaybackController.isReconnecting = false
            LivePlaybackController.pendingSeek = false
            LivePlaybackController.pendingSeekUrl = ""
            // startRequestedAtMs is reset to -1 while the other timestamps here go to 0L, so
            // readers must take -1 as the reset value for this one field.
            LivePlaybackController.startRequestedAtMs = -1L
            LivePlaybackController.firstFrameAtMs = 0L
            LivePlaybackController.bufferStartMs = 0L
            LivePlaybackController.bufferTotalMs = 0L
            // Listeners are detached and IDLE is set, with the reason release_player, only after
            // every field has been reset, and all of it still runs under the lock.
            LivePlaybackController.detachListeners()
            LivePlaybackController.setRuntimeState(CoreState.IDLE, "release_player")

            // This line runs after playbackUrl was set to an empty string, so the logged URL is
            // always empty.
            Log.d(
                "QSAI_PLAYER",
                "RELEASE_PLAYER_COMPLETED currentPlaybackUrl=${LivePlaybackController.playbackUrl}"
            )
        }
    }

    fun indexCategories(categories: List<Category>) {
        // With an empty list, no signature is read and no coroutine is launched.
        if (categories.isEmpty()) {
            return
        }
        // The signature is taken at call time, so indexing works for the portal that was active
        // when it was requested.
        val signature = AppConfig.signature()
        // The work runs on Dispatchers.Default, off the main thread, and is cancelled with
        // viewModelScope when the view model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            indexCategoryChannels(this@LiveTvViewModel, signature, categories)
        }
    }
