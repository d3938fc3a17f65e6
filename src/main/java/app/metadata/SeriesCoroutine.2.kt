/*
 * Runs one of several coroutine bodies chosen by a kind number. Each body reads its inputs from
 * six untyped slots, first to sixth, which each secondary constructor fills in its own order. The
 * bodies load every season's episodes in parallel, enrich a series from TMDB and record failure in
 * a shared flag, scroll channel panels, load a person's lists, page series detail, hand on queued
 * channel elements, run an exclusive mutation, handle presses and run a Recomposer. Every slot is
 * cast back at the point of use, so a constructor and its body must agree on slot positions.
 */
package app.metadata

import K.T_2
import R3.m_2
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.LifecycleOwner
import app.actor.ActorQuery
import app.background.tasks.SuspendTask
import app.buckets.ChannelBucketList
import app.catalog2.LogStringHelper
import app.channels.BrowseTab
import app.channels.ChannelState
import app.channels.CountryCache
import app.channels.MiniEpgDay
import app.channels.SearchCategory
import app.channels.OverlayPanel
import app.scroll.ChannelScroller
import app.seriesdetail.SeriesDetailLoader
import b4.a_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import p0.z_2
import r.J_2
import r.K_2
import r.c_2
import t.d_2
import u.N_2
import u.u0_2
import w0.Z0_2
import w0.b1_2
import w0.t0_2

// Left out of the build (see build/left-out.txt): the kinds of SeriesCoroutine other than 4 (the series
// detail load), with their constructors, moved here unchanged from SeriesCoroutine.kt. They need screen and
// library classes that are not built (SeasonDetailsTask, SeriesEnrichTask, the live-TV channel panels, the
// copies of Compose internals).
class SeriesCoroutineLeftOut {
    /**
     * Kind 5 slots: second holds the episodes, third the client, fourth the series info, fifth the
     * series and sixth the failure flag; first stays null.
     */
    constructor(
        client: TmdbMetadataClient,
        seriesInfo: SeriesInfo?,
        series: SeriesItem,
        episodes: ArrayList<*>,
        failed: Ref.BooleanRef
    ) : this(5, null, episodes, client, seriesInfo, series, failed)

    /**
     * Kind 10 slots: second holds the scale ref, third the recomposer, fourth the lifecycle owner,
     * fifth the observer and sixth the view.
     */
    constructor(
        scaleRef: Ref.ObjectRef<*>,
        recomposer: Recomposer,
        lifecycleOwner: LifecycleOwner,
        observer: Z0_2,
        view: View
    ) : this(10, null, scaleRef, recomposer, lifecycleOwner, observer, view)

    /**
     * Kind 6 puts the text in the fourth slot, between the two lists' states, and loadSeriesPages
     * passes it to loadSeriesPage as the last argument.
     */
    constructor(
        text: String,
        firstList: ChannelBucketList,
        firstState: MutableState<*>,
        secondList: ChannelBucketList,
        secondState: MutableState<*>,
        thirdState: MutableState<*>
    ) : this(6, firstList, firstState, secondList, text, secondState, thirdState)

    /**
     * The parameter order differs from the slot order: number is taken before secondText but lands
     * in the sixth slot, after secondText in the fifth.
     */
    constructor(
        seasonNumbers: ArrayList<*>,
        client: TmdbMetadataClient,
        firstText: String,
        number: Int?,
        secondText: String
    ) : this(0, null, seasonNumbers, client, firstText, secondText, number)

    constructor(
        pointerScope: z_2,
        pressBlock: Function3<*, *, *, *>,
        firstHandler: Function1<*, *>?,
        secondHandler: Function1<*, *>?,
        thirdHandler: Function1<*, *>?
    ) : this(9, null, pointerScope, pressBlock, firstHandler, secondHandler, thirdHandler)

    /**
     * Kind 7 leaves the first two slots null; third holds the channel, fourth the target and fifth
     * and sixth the two states.
     */
    constructor(
        channel: Channel<Any?>,
        target: c_2,
        firstState: MutableState<*>,
        secondState: MutableState<*>
    ) : this(7, null, null, channel, target, firstState, secondState)

    /**
     * Kind 8 uses only the fifth slot (the mutex) and the sixth slot (the block).
     */
    constructor(mutatorMutex: K_2, block: suspend () -> Any?) : this(8, null, null, null, null, mutatorMutex, block)
        /**
         * Every kind not listed below, 10 among them, runs runRecomposer.
         */
        0 -> this.loadSeriesEpisodesAll(scope)
        1 -> this.scrollEpgMiniChannels()
        2 -> this.scrollSearchChannels()
        3 -> this.loadPersonLists()
        5 -> this.enrichSeriesWithTmdb()
        6 -> this.loadSeriesPages()
        7 -> this.collectLatestElements(scope)
        8 -> this.runMutation(scope)
        9 -> this.awaitPressGestures(scope)
        else -> this.runRecomposer(scope)
    /**
     * Starts one async SeasonDetailsTask per season number, all sharing the client, both texts and
     * the number, and awaits them together. The result list keeps the order of the season numbers,
     * and awaitAll throws if any task fails.
     */
    private suspend fun loadSeriesEpisodesAll(scope: CoroutineScope): Any? {
        val seasonNumbers = m_2.G0(second as ArrayList<*>)
        val client = third as TmdbMetadataClient
        val firstText = fourth as String
        val number = sixth as Int?
        val secondText = fifth as String
        return seasonNumbers.map { seasonNumber ->
            scope.async(block = SeasonDetailsTask(client, firstText, number, (seasonNumber as Number).toInt(), secondText))
        }.awaitAll()
    }

    private suspend fun scrollEpgMiniChannels(): Any? {
        val days = first as List<*>
        val modeState = third as MutableState<*>
        if (modeState.value == ChannelState.EPG_MINI) {
            val selectedDay = (fourth as MutableIntState).intValue
            // The day index is clamped into the list: 5 with three days becomes 2. An empty list
            // clamps to 0, where getOrNull gives null and nothing scrolls.
            val day = days.getOrNull(selectedDay.coerceIn(0, days.lastIndex.coerceAtLeast(0))) as MiniEpgDay?
            val events = day?.events
            if (events != null && events.isNotEmpty()) {
                ChannelScroller.scrollTo(
                    second as OverlayPanel,
                    (fifth as MutableIntState).intValue,
                    CountryCache.isVisible(sixth as MutableState<*>)
                )
            }
        }
        return Unit
    }

    private suspend fun scrollSearchChannels(): Any? {
        val tabState = third as MutableState<*>
        // Scrolls only when the search tab is open on the channel category and the result list is
        // not empty.
        if (tabState.value == BrowseTab.SEARCH &&
            (fourth as MutableState<*>).value == SearchCategory.CHANNEL &&
            !(first as List<*>).isEmpty()
        ) {
            ChannelScroller.scrollTo(
                second as OverlayPanel,
                (fifth as MutableIntState).intValue,
                CountryCache.isVisible(sixth as MutableState<*>)
            )
        }
        return Unit
    }

    /**
     * Without a person id, clears loading and returns. Otherwise both lists load on the IO
     * dispatcher and go to the fifth and sixth states. Loading is reset in finally, so a failure
     * or cancellation does not leave it switched on.
     */
    private suspend fun loadPersonLists(): Any? {
        val loadingState = second as MutableState<Boolean>
        val query = first as ActorQuery?
        val personId = query?.personId
        if (personId == null) {
            loadingState.value = false
            return Unit
        }
        loadingState.value = true
        try {
            val lists = withContext(
                Dispatchers.IO,
                SuspendTask(third as List<*>, fourth as List<*>, personId, 7)
            ) as Pair<*, *>
            (fifth as MutableState<Any?>).value = lists.first
            (sixth as MutableState<Any?>).value = lists.second
        } finally {
            loadingState.value = false
        }
        return Unit
    }

    /**
     * Searches by the series info's name when info is present, otherwise by the item's own name,
     * on the IO dispatcher. Any failure other than cancellation is logged with the series id and
     * exception class, sets the shared failure flag and returns null in place of metadata.
     */
    private suspend fun enrichSeriesWithTmdb(): Any? {
        val series = fifth as SeriesItem
        val outcome = runCatching {
            val seriesInfo = fourth as SeriesInfo?
            val name = if (seriesInfo != null) seriesInfo.name else series.name
            withContext(
                Dispatchers.IO,
                SeriesEnrichTask(name, third as TmdbMetadataClient, second as ArrayList<*>)
            ) as SeriesMetadata?
        }
        val failed = sixth as Ref.BooleanRef
        val exception = outcome.exceptionOrNull()
        // runCatching also catches cancellation, so it is rethrown here to let the coroutine stop
        // normally instead of being logged as a failure.
        if (exception is CancellationException) {
            throw exception
        }
        if (exception == null) {
            return outcome.getOrNull()
        } else {
            LogStringHelper.log(
                "TMDB_ENRICHSERIES_EXCEPTION seriesId=",
                series.id,
                " error=",
                exception.javaClass.simpleName,
                "QSAI_TMDB_SERIES_MAP"
            )
            failed.element = true
            return null
        }
    }

    private suspend fun loadSeriesPages(): Any? {
        SeriesDetailLoader.loadSeriesPage(
            first as ChannelBucketList,
            second as MutableState<*>,
            third as ChannelBucketList,
            fifth as MutableState<*>,
            sixth as MutableState<*>,
            fourth as String
        )
        return Unit
    }

    private suspend fun collectLatestElements(scope: CoroutineScope): Any? {
        val channel = third as Channel<Any?>
        // The loop ends when the channel is closed.
        for (element in channel) {
            // Skip ahead to the newest element already queued, if there is one.
            val latest = channel.tryReceive().getOrNull() ?: element
            // Each pass takes at most one extra queued element. With A, B and C queued, A is
            // dropped, then B and C each launch a task. Tasks launched earlier are not cancelled
            // here.
            scope.launch(
                block = SuspendTask(latest, fourth as c_2, fifth as MutableState<*>, sixth as MutableState<*>, 13)
            )
        }
        return Unit
    }

    /**
     * Stores a new J_2 for the current job in mutatorMutex.a with compare-and-set, cancelling the
     * job of any J_2 it displaces. The block then runs while holding mutatorMutex.b's lock.
     */
    private suspend fun runMutation(scope: CoroutineScope): Any? {
        val mutatorMutex = fifth as K_2
        val mutator = J_2(checkNotNull(scope.coroutineContext[Job]))
        val currentMutator = mutatorMutex.a
        while (true) {
            val oldMutator = currentMutator.get()
            // Both mutators carry the same priority, so a running mutation never wins here.
            if (oldMutator != null && 1 - 1 < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (currentMutator.compareAndSet(oldMutator, mutator)) {
                if (oldMutator != null) {
                    oldMutator.a.cancel(T_2("Mutation interrupted", 3))
                }
                break
            }
        }
        val block = sixth as suspend () -> Any?
        return mutatorMutex.b.withLock {
            try {
                block()
            } finally {
                // Clears the slot only while it still holds this mutator. A failed compare-and-set
                // is retried only if the slot still reads as this mutator, so the loop stops once
                // another mutator has taken the slot.
                while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                }
            }
        }
    }

    private suspend fun awaitPressGestures(scope: CoroutineScope): Any? {
        val pointerScope = second as z_2
        val pressScope = N_2(pointerScope)
        // Hands the pointer scope to a_2.i together with a u0_2 built from this coroutine's scope,
        // the press block, the three handlers and the press scope made from the pointer scope.
        a_2.i(
            pointerScope,
            u0_2(
                scope,
                third as Function3<*, *, *, *>,
                fourth as Function1<*, *>?,
                fifth as Function1<*, *>?,
                sixth as Function1<*, *>?,
                pressScope,
                null
            )
        )
        return Unit
    }

    /**
     * Runs the Recomposer until it returns. When the durationScale ref is set, the current value
     * of the flow from b1_2.a is first passed as a float to durationScale.g.h, and a child job d_2
     * is launched over that flow. The finally block cancels that job and removes the lifecycle
     * observer whether the recomposer ends, fails or is cancelled.
     */
    private suspend fun runRecomposer(scope: CoroutineScope): Any? {
        val observer = fifth as Z0_2
        val lifecycleOwner = fourth as LifecycleOwner
        var scaleJob: Job? = null
        try {
            val durationScale = (second as Ref.ObjectRef<*>).element as t0_2?
            if (durationScale != null) {
                val scaleFlow = b1_2.a((sixth as View).context.applicationContext)
                durationScale.g.h((scaleFlow.value as Number).toFloat())
                scaleJob = scope.launch(block = d_2(scaleFlow, durationScale, null, 5))
            }
            (third as Recomposer).runRecomposeAndApplyChanges()
        } finally {
            scaleJob?.cancel()
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
        return Unit
    }
}
