package app.main.screen

import androidx.compose.runtime.MutableState
import app.channels.ChannelNameParser
import com.quaratix.tv.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * MainContent's effect on the portal hand-off (the initial live-TV load starts MainActivity with
 * portal_load_handoff). After a hand-off the screen starts on LIVETV with the remote keys blocked:
 * this prepares live TV for the new session through openLiveTv (default mode, no channel), ends the
 * hand-off and unblocks the remote.
 */
class PortalHandoffEffect(
    private val activity: MainActivity,
    private val sessionState: MutableState<*>,
    private val channelModeState: MutableState<*>,
    private val autoStartHandledState: MutableState<*>,
    private val sessionCacheKeyState: MutableState<*>,
    private val screenKeyState: MutableState<*>,
    private val countryLabelState: MutableState<*>,
    private val loadProgressState: MutableState<*>,
    private val buildProgressState: MutableState<*>,
    private val startupInputsState: MutableState<*>,
    private val showInitialLoadOverlayState: MutableState<*>,
    private val loadOverlayState: MutableState<*>,
    private val screenState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.getPortalHandoff()) return
        MainContent.openLiveTv(
            activity, channelModeState, sessionState, sessionCacheKeyState, screenKeyState, autoStartHandledState,
            countryLabelState, loadProgressState, buildProgressState, startupInputsState, showInitialLoadOverlayState,
            loadOverlayState, screenState, ChannelNameParser.DEFAULT, null, 0x6000,
        )
        activity.portalHandoff.value = false
        activity.remoteKeysBlocked = false
    }
}
