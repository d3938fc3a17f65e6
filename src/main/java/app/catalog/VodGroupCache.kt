package app.catalog

import app.vod.VodMenuGroup
import app.vod.groupCategories

/**
 * The movie menu groups whose every category already has its movies in StreamCache (the current
 * portal's). loadVodCoroutine prefetches the rest of a group only while get(key) is null.
 */
object VodGroupCache {
    fun get(key: String): VodMenuGroup? {
        val snapshot = StreamCache.INSTANCE.snapshot()
        return groupCategories(snapshot.categories).firstOrNull { group ->
            group.key == key && group.categories.all { snapshot.streamsByCategoryId.containsKey(it.id) }
        }
    }
}
