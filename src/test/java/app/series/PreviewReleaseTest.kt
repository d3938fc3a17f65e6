/*
 * Calls the trailer preview's back handler and the prewarm-release coroutine directly on
 * mutableStateOf holders, then reads the holders back. No activity or composition is involved, so
 * only the state values and the player's media items are checked.
 */
package app.series

import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import kotlin.coroutines.Continuation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trailer preview's back actions and the prewarmed trailer's release on an episode launch. */
@RunWith(RobolectricTestRunner::class)
class PreviewReleaseTest {
    @Test
    fun backOnThePreviewTurnsItOffAndClearsItsUrlAndSubtitle() {
        val enabled = mutableStateOf<Any?>(true)
        val url = mutableStateOf<Any?>("http://trailers/1.mp4")
        val subtitle = mutableStateOf<Any?>("Trailer")
        // The handler gets the three holders plus the int 1 and is invoked once.
        BackNavigationHandler(enabled, url, subtitle, 1).invoke()
        assertEquals(false, enabled.value)
        assertNull(url.value)
        assertNull(subtitle.value)
    }

    @Test
    fun anEpisodeLaunchReleasesThePrewarmedTrailerPlayer() {
        val player = ExoPlayer.Builder(ApplicationProvider.getApplicationContext()).build()
        // The player gets one media item first, so a count of 0 afterwards shows that the launch
        // cleared it.
        player.setMediaItem(MediaItem.fromUri("http://trailers/1.mp4"))
        val prewarmed = mutableStateOf<Any?>(true)
        val target = mutableStateOf<Any?>(player)
        // invokeSuspend runs once with a null continuation. The assertions read its effects
        // straight away, so its work must be done when it returns.
        ReleasePrewarmCoroutine(true, prewarmed, target, null as Continuation<Any?>?, 0).invokeSuspend(Unit)
        assertEquals(false, prewarmed.value)
        assertNull(target.value)
        assertEquals(0, player.mediaItemCount)
    }
}
