package app.catalog2

import app.series.SeriesCategoryGroup
import java.util.concurrent.ConcurrentHashMap

/**
 * The series category groups last built from the catalogue, by id. find gives a group only when
 * SeriesCache holds the series of each of its categories, so nothing of it is left to prefetch.
 */
object SeriesGroupIndex {
    private val groups = ConcurrentHashMap<String, SeriesCategoryGroup>()

    fun index(list: List<SeriesCategoryGroup>) {
        groups.clear()
        list.forEach { groups[it.id] = it }
    }

    fun find(id: String): SeriesCategoryGroup? {
        val group = groups[id] ?: return null
        val cached = SeriesCache.INSTANCE.snapshot().seriesByCategoryId
        return group.takeIf { it.categories.all { category -> cached.containsKey(category.id) } }
    }
}
