package app.blueprint

import android.util.Log
import app.channels.LiveTvDefaultsProvider
import app.config.AppConfig
import app.core.AppContextHolder
import app.countrydata.LiveDiskCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The background index of a portal's live TV: once per portal it makes sure the live disk cache
 * holds the portal's categories (fetching them through the portal type's repository when the cache
 * is empty), so live TV opens from disk. MainActivity starts it for the session's portal; a portal
 * switch cancels it, clears the cache and starts it for the new portal.
 */
object ChannelIndexer {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null
    private var portal: String? = null

    @JvmStatic
    @Synchronized
    fun ensureStarted(portalKey: String) {
        if (portalKey.isBlank() || (portal == portalKey && job?.isActive == true)) return
        job?.cancel()
        portal = portalKey
        job = scope.launch { index(portalKey) }
    }

    @JvmStatic
    @Synchronized
    fun cancelAll() {
        job?.cancel()
        job = null
        portal = null
    }

    /** Suspends until the running index job, if any, has finished (the prefix-rail prepare step waits for it). */
    suspend fun awaitIdle() {
        synchronized(this) { job }?.join()
    }

    private suspend fun index(portalKey: String) {
        try {
            LiveDiskCache.context = AppContextHolder.getContext().applicationContext
            if (AppConfig.portalKey() != portalKey || !LiveDiskCache.loadCategories().isNullOrEmpty()) return
            // The portal type's repository, as the live-TV defaults supply it (LiveTvDefaultsProvider 11).
            val repository = LiveTvDefaultsProvider(11).invoke() as ClassifierApi
            val categories = repository.loadAll()
                .filter { it.categoryId.isNotBlank() && it.categoryName.isNotBlank() }
                .map { Pair(it.categoryId.trim(), it.categoryName.trim()) }
            // A portal switch during the fetch leaves the new portal's cache alone.
            if (categories.isNotEmpty() && AppConfig.portalKey() == portalKey) {
                LiveDiskCache.saveCategories(categories)
            }
        } catch (e: Exception) {
            Log.w("ORBIT_BG_INDEX", "indexing $portalKey failed", e)
        }
    }
}
