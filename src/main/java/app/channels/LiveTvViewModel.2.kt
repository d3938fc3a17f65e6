package app.channels

// Moved unchanged from LiveTvViewModel (left out: see README, issue 7).

import app.playback2.RetryState
import app.countrydata.CountryCatalogSnapshot

    /**
     * Holds the controller lock for the whole teardown. Views are detached before the player is
     * released, and each player call has its own try so one failure does not skip the rest.
     * Afterwards every controller field is back at its idle value and playbackUrl is empty.
     */
    fun stopPlaybackInternal() {
        replayActive = false
        replayUrl = null

        replayPreviousChannel = null
        replaySnapshot = null

        synchronized(LivePlaybackController) {
            val player = LivePlaybackController.player
            try {
                LivePlaybackController.pipViewRef?.get()?.player = null
            } catch (e: Throwable) {
            }
            try {
                LivePlaybackController.fullscreenViewRef?.get()?.player = null
            } catch (e: Throwable) {
            }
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
            LivePlaybackController.startRequestedAtMs = -1L
            LivePlaybackController.firstFrameAtMs = 0L
            LivePlaybackController.bufferStartMs = 0L
            LivePlaybackController.bufferTotalMs = 0L
            LivePlaybackController.detachListeners()
            LivePlaybackController.setRuntimeState(CoreState.IDLE, "release_player")

            Log.d(
                "QSAI_PLAYER",
                "RELEASE_PLAYER_COMPLETED currentPlaybackUrl=${LivePlaybackController.playbackUrl}"
            )
        }
    }

    fun indexCategories(categories: List<Category>) {
        if (categories.isEmpty()) {
            return
        }
        val signature = AppConfig.signature()
        viewModelScope.launch(Dispatchers.Default) {
            indexCategoryChannels(this@LiveTvViewModel, signature, categories)
        }
    }

        /**
         * There are two paths. When the snapshot carries at least one named, non-empty group,
         * those groups are used as given and this branch always returns. The flat channel list
         * below is used only otherwise.
         */
        fun buildCountryBucket(
            code: String,
            categoryIds: Set<String>,
            snapshot: CountryCatalogSnapshot
        ): CountryCatalog? {
            val countryCode = code.trim().uppercase(Locale.ROOT)
            val groups = snapshot.groups.filter { it.name.isNotBlank() && it.channels.isNotEmpty() }
            if (groups.isNotEmpty()) {
                val grouped = LinkedHashMap<String, List<Channel>>()
                for (group in groups) {
                    grouped[group.name] = group.channels.map { item ->
                        Channel(
                            channelId = item.id,
                            channelName = item.name,
                            playUrl = item.url,
                            logoUrl = item.logoUrl,
                            containerExtension = null,
                            epgChannelId = item.epgChannelId,
                            hasReplay = item.hasReplay,
                            categoryId = null,
                            streamCommand = item.streamCommand,
                            sourceLabel = item.label
                        )
                    }
                }
                // Subgroup order follows subgroupOrder filtered to known groups, or group order if
                // none survive. Groups missing from subgroupOrder stay in the map but get no
                // subgroup entry.
                var names = snapshot.subgroupOrder.filter { it.isNotBlank() && grouped.containsKey(it) }
                if (names.isEmpty()) {
                    names = groups.map { it.name }
                }
                // Subgroup ids take the form SG:<COUNTRY>:<title>, e.g. "SG:DE:News".
                val subgroupList = names.map { Subgroup("SG:$countryCode:$it", it) }
                if (grouped.isNotEmpty() && subgroupList.isNotEmpty()) {
                    return CountryCatalog(
                        countryCode,
                        categoryIds,
                        markReplayByName(grouped),
                        subgroupList,
                        snapshot.totalCount
                    )
                }
            }

            val byGroup = LinkedHashMap<String, MutableList<Channel>>()
            for (item in snapshot.channels) {
                val channel = Channel(
                    channelId = item.id,
                    channelName = item.name,
                    playUrl = item.url,
                    logoUrl = item.logoUrl,
                    containerExtension = null,
                    epgChannelId = item.epgChannelId,
                    hasReplay = item.hasReplay,
                    categoryId = null,
                    streamCommand = item.streamCommand,
                    sourceLabel = item.label
                )
                byGroup.getOrPut(item.group) { ArrayList() }.add(channel)
            }
            // Within each group, channels sort by ChannelGrouping.rank, with ties broken by
            // lowercase name.
            val ranked = byGroup.mapValues { (group, value) ->
                value
                    .map { RankedChannel(it, ChannelGrouping.rank(group, it.channelName), it.channelName.lowercase(Locale.ROOT)) }
                    .sortedWith(compareBy({ it.rank }, { it.sortName }))
                    .map { it.channel }
            }
            val merged = markReplayByName(ranked)
            // Null only when the snapshot has no channels at all.
            if (merged.isEmpty()) {
                return null
            }
            // Keys sort case-insensitively, with exact spelling breaking ties, so "news" and
            // "News" keep a stable order.
            val keys = merged.keys.sortedWith(compareBy({ it.lowercase(Locale.ROOT) }, { it }))
            val subgroupList = keys.map { Subgroup("SG:$countryCode:$it", it) }
            return CountryCatalog(countryCode, categoryIds, merged, subgroupList, snapshot.totalCount)
        }
