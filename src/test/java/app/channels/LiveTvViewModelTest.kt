/*
 * Drives LiveTvViewModel through a Robolectric activity against an XtreamServer. The tests cover
 * how categories load, first from the portal and then from LiveDiskCache once the server is
 * closed, and how one country's channels split into subgroups. They also cover how playing a
 * channel feeds LivePlaybackController, RecentChannelsStore and the guide, and how replay start,
 * refusal and failure move the session between LIVE and REPLAY. Loading happens off the test
 * thread, so waitUntil pumps the main looper and polls. countryLoaded and playingWithGuide chain
 * these waits so that later steps see loaded data.
 */
package app.channels

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.config.AppConfig
import app.core.AppContextHolder
import app.countrydata.LiveDiskCache
import app.model.PortalType
import app.model.SourceConfig
import app.playback2.CorePlayer
import app.playback2.CoreState
import app.playback2.LivePlaybackController
import app.recents.RecentChannelsStore
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import xtream.XtreamServer

@RunWith(RobolectricTestRunner::class)
class LiveTvViewModelTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server. base is that
     * server's URL, and the expected live and timeshift URLs are built from it.
     */
    private val server = XtreamServer(Paths.get("stubs/xtream"))
    private val base = server.baseUrl()

    @Before
    fun portal() {
        // The id "p1" is used again to read RecentChannelsStore. base and the demo credentials
        // reappear in the expected /live/demo/demo-pass/101.ts URL.
        AppConfig.setPortal(SourceConfig("p1", "Stand-in", PortalType.API, base, "demo", "demo-pass", "", true))
        AppContextHolder.getPortalRepository().resetFor(null)
    }

    @After
    fun stop() = server.close()

    /** The view model as the app makes it: from a ViewModelProvider on an activity. */
    private fun viewModel(): LiveTvViewModel {
        // setup() takes the activity through create, start and resume, so the provider has a live
        // owner. Each call builds a new activity and so a new view model, which is how the
        // favourites test reads persisted state back.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        return ViewModelProvider(activity)[LiveTvViewModel::class.java]
    }

    /**
     * Polls for at most 20 s of wall-clock time, and check fails with "timed out: " plus what was
     * awaited. Each round runs pending main-looper tasks so results posted to the main thread
     * land, then sleeps 20 ms so background loading can progress.
     */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun countryLoaded(code: String, ids: List<String>? = null): LiveTvViewModel {
        val vm = viewModel()
        waitUntil("categories") { vm.categories.value.isNotEmpty() }
        // With no explicit ids, the country's category ids come from channelStore.categoryMap,
        // where getValue throws if the code is missing. Passing ids lets a test choose the
        // categories itself.
        vm.selectCountry(code, ids ?: vm.channelStore.categoryMap.value.getValue(code))
        // Waiting on loading rather than on channels means a country with no channels still ends
        // the wait.
        waitUntil("country $code") { !vm.loading.value }
        return vm
    }

    @Test
    fun categoriesComeFromThePortalThenFromTheDiskCache() {
        val vm = viewModel()
        waitUntil("categories") { vm.categories.value.isNotEmpty() }
        assertEquals(Category("1", "FR | TF1 & France TV"), vm.categories.value[0])
        // Six cached categories against five country names shows the country list is not one entry
        // per category.
        assertEquals(6, LiveDiskCache.loadCategories()!!.size)
        assertEquals(listOf("VIP Italia", "DE", "FR", "UK", "USA"), vm.countries.value)

        // With the server closed, the next view model can only get categories from the disk cache.
        // Six of them and a null error show that this path works.
        server.close()
        AppContextHolder.getPortalRepository().resetFor(null)
        val again = viewModel()
        waitUntil("cached categories") { again.categories.value.isNotEmpty() }
        assertEquals(6, again.categories.value.size)
        assertNull(again.error.value)
    }

    @Test
    fun aCountryIsGroupedIntoSubgroupsAndOneCanBeChosen() {
        val vm = countryLoaded("FR")
        val store = vm.channelStore
        // searchChannels lists every channel of the country, while channels holds only the
        // selected subgroup's.
        assertEquals(listOf("FR: France 2", "FR: TF1 HD"), store.searchChannels.value.map { it.channelName })
        val subgroup = store.subgroups.value.first()
        // Subgroup ids take the form SG:<country>:<title>, here SG:FR: followed by the title. The
        // first subgroup starts selected.
        assertEquals("SG:FR:${subgroup.title}", subgroup.id)
        assertEquals(subgroup.title, store.selectedSubgroup.value)
        assertTrue(store.channels.value.isNotEmpty())
        assertTrue(store.searchChannels.value.first { it.channelId == "101" }.hasReplay)

        vm.selectSubgroup(subgroup.title)
        // The main looper is idled so any update that selectSubgroup posted is applied before
        // channels is read back.
        ShadowLooper.idleMainLooper()
        assertEquals(vm.channelStore.countryGroups["FR"]!!.groups[subgroup.title], store.channels.value)
        assertEquals(listOf("FR: France 2", "FR: TF1 HD"), vm.countryChannels.value.map { it.channelName })
        assertEquals(subgroup.title, vm.session.value.subgroup)
    }

    @Test
    fun anEmptyCategoryGivesAnEmptyCountry() {
        // Category "4" loads but yields no channels. The stage must still end at
        // LoadingStage.Ready.
        val vm = countryLoaded("IT", listOf("4"))
        assertTrue(vm.channelStore.subgroups.value.isEmpty())
        assertTrue(vm.channelStore.channels.value.isEmpty())
        assertEquals(LoadingStage.Ready, vm.uiStateView.value)
    }

    @Test
    fun playingAChannelStartsTheSharedPlayerAndIsRecorded() {
        val vm = countryLoaded("FR")
        val channel = vm.channelStore.searchChannels.value.first { it.channelId == "101" }
        vm.playChannel(channel)
        // The live URL has the form base/live/<user>/<pass>/<channelId>.ts. Both the shared
        // controller and the session hold it as soon as playChannel returns.
        val url = "$base/live/demo/demo-pass/101.ts"
        assertEquals(url, LivePlaybackController.currentPlaybackUrl)
        assertEquals(url, vm.session.value.playUrl)
        assertEquals(PlaybackMode.LIVE, vm.session.value.mode)
        // Recents are stored in the bucket that the classifier picks for country FR and the
        // channel name, and are read back under portal id p1.
        val bucket = RecentChannelsStore.bucketFor(ChannelClassifier.classify("FR", channel.channelName))!!
        assertEquals(url, RecentChannelsStore.entries("p1", bucket).first().playUrl)
    }

    @Test
    fun favouritesToggleAndPersist() {
        val vm = countryLoaded("FR")
        val channel = vm.channelStore.channels.value.first()
        vm.toggleFavorite(channel)
        assertTrue(vm.isFavorite(channel))
        // A fresh view model on a new activity sees the favourite, so toggleFavorite persists
        // beyond one instance. Toggling again clears it there too.
        assertTrue(viewModel().isFavorite(channel))
        vm.toggleFavorite(channel)
        assertFalse(vm.isFavorite(channel))
        assertTrue(viewModel().favorites.value.isEmpty())
    }

    /**
     * Plays channel 101 and waits for its guide, because the replay tests pick their programmes
     * from those events.
     */
    private fun playingWithGuide(): Pair<LiveTvViewModel, Channel> {
        val vm = countryLoaded("FR")
        val channel = vm.channelStore.searchChannels.value.first { it.channelId == "101" }
        vm.playChannel(channel)
        waitUntil("guide") { vm.epgEvents.value.isNotEmpty() }
        return vm to channel
    }

    @Test
    fun theGuideMarksTheEventOnNow() {
        val (vm, _) = playingWithGuide()
        val now = System.currentTimeMillis()
        // Exactly one event is flagged isNow, and its half-open range from start to end must
        // contain the wall clock.
        val current = vm.epgEvents.value.single { it.isNow }
        assertTrue(current.startMillis <= now && now < current.endMillis)
        // The shared CorePlayer state shows that event's title and its "start - end" text.
        val player = CorePlayer.getState().value as CoreState
        assertEquals(current.title, player.currentNowText)
        assertEquals("${current.start} - ${current.end}", player.currentNowTime)
    }

    @Test
    fun aReplayUrlIsBuiltAndAFailedReplayRestoresLive() {
        val (vm, channel) = playingWithGuide()
        val live = "$base/live/demo/demo-pass/101.ts"
        val past = vm.epgEvents.value.last { it.endMillis < System.currentTimeMillis() }
        // onNow is kept so the live now-time can be checked again after the failed replay.
        val onNow = vm.epgEvents.value.single { it.isNow }
        // The live snapshot is set before the replay starts, and cleanupFailedReplay below must
        // bring back the same live URL and now-text.
        vm.replaySnapshot = vm.captureLiveSnapshot(channel, "test")
        val result = vm.startReplay(channel, past, channel, "1", "test", StreamSource.PRIMARY)
        assertEquals(ReplayPlaybackStatus.SUCCESS, result.status)
        val start = java.text.SimpleDateFormat("yyyy-MM-dd:HH-mm").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            .format(java.util.Date(past.startMillis))
        // The duration segment is in seconds, so a 90-minute event gives 5400000 ms / 1000 = 5400.
        // The start segment is the event's UTC start in yyyy-MM-dd:HH-mm.
        val seconds = (past.endMillis - past.startMillis) / 1000
        assertEquals("$base/timeshift/demo/demo-pass/$seconds/$start/101.ts", result.start!!.url)
        assertEquals(PlaybackMode.REPLAY, vm.session.value.mode)

        // The reason "no_frames" and the source "watchdog" are passed as given. Afterwards the
        // session, the controller and the player text are all back on live channel 101.
        vm.cleanupFailedReplay(result.start!!.url, "no_frames", "watchdog")
        assertEquals("${onNow.start} - ${onNow.end}", (CorePlayer.getState().value as CoreState).currentNowTime)
        assertEquals(PlaybackMode.LIVE, vm.session.value.mode)
        assertEquals(live, vm.session.value.playUrl)
        assertEquals(live, LivePlaybackController.currentPlaybackUrl)
    }

    @Test
    fun aReplayOfAnotherProgrammeWhileOneIsActivePlaysThatProgramme() {
        val (vm, channel) = playingWithGuide()
        val past = vm.epgEvents.value.filter { it.endMillis < System.currentTimeMillis() }
        val first = vm.startReplay(channel, past.last(), channel, "1", "test", StreamSource.PRIMARY)
        // The guide needs at least two ended events. A replay of a different, earlier programme is
        // not refused as ALREADY_ACTIVE; it yields a different URL and takes over the controller.
        val second = vm.startReplay(channel, past[past.size - 2], channel, "2", "test", StreamSource.PRIMARY)
        assertEquals(ReplayPlaybackStatus.SUCCESS, second.status)
        assertNotEquals(first.start!!.url, second.start!!.url)
        assertEquals(second.start!!.url, LivePlaybackController.currentPlaybackUrl)
    }

    @Test
    fun noOtherStartWhileAReplayIsActive() {
        val (vm, channel) = playingWithGuide()
        val past = vm.epgEvents.value.last { it.endMillis < System.currentTimeMillis() }
        val first = vm.startReplay(channel, past, channel, "1", "test", StreamSource.PRIMARY)
        assertEquals(ReplayPlaybackStatus.SUCCESS, first.status)
        // Repeating the same event gives ALREADY_ACTIVE, and playResolvedUrl for another channel
        // returns false. The controller keeps the first replay URL and the session keeps its
        // channel.
        assertEquals(ReplayPlaybackStatus.ALREADY_ACTIVE, vm.startReplay(channel, past, channel, "2", "test", StreamSource.PRIMARY).status)
        assertFalse(vm.playResolvedUrl("$base/live/demo/demo-pass/201.ts", "BBC One", null))
        assertEquals(first.start!!.url, LivePlaybackController.currentPlaybackUrl)
        assertNotNull(vm.session.value.channel)
    }
}
