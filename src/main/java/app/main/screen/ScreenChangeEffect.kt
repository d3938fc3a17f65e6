package app.main.screen

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.config.AppConfig
import com.quaratix.tv.MainActivity

/**
 * MainContent's effect on each screen change: stores the screen as the portal's "last_section"
 * (qsai_live_tv_state, key "last_section|<portal>"), which MainActivity reads to reopen live TV.
 */
class ScreenChangeEffect(
    private val activity: MainActivity,
    private val screenState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val screen = screenState.value as Screen
        activity.getSharedPreferences("qsai_live_tv_state", Context.MODE_PRIVATE).edit()
            .putString("last_section|" + AppConfig.sectionId(), screen.name).apply()
        return scope.onDispose { }
    }
}
