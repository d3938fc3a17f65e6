package app.util

import app.catalog2.Episode
import app.catalog2.SeriesCategory
import app.catalog2.SeriesItem
import app.config.AppConfig
import app.model.PortalType
import app.series.fetchSeriesCategories
import app.stalker.StalkerSessionHolder

/**
 * The series calls the first commit makes on ClosingHelper: the portal's series categories, and on a
 * Stalker portal, through StalkerClient's session, a category's series page by page and an
 * episode's stream link. A failed request throws.
 */
object ClosingHelper {
    /** The series categories: get_categories of type series on a Stalker portal, else the player API's. */
    @JvmStatic
    fun loadSeriesCategories(): List<SeriesCategory> {
        if (AppConfig.portalType != PortalType.STALKER) return fetchSeriesCategories()
        return StalkerSessionHolder.getSession().getCatalogCategories("series").map { SeriesCategory(it.id, it.name) }
    }

    /** A Stalker category's page (from 1) of series (get_ordered_list of type series), and whether more follow. */
    @JvmStatic
    fun fetchSeriesPage(categoryId: String, page: Int): Pair<List<SeriesItem>, Boolean> {
        val (items, hasMore) = StalkerSessionHolder.getSession().getCatalogPage("series", mapOf("category" to categoryId), page)
        val portalKey = AppConfig.portalKey()
        return items.mapNotNull {
            val name = it.optString("name").trim()
            if (name.isEmpty()) null
            else SeriesItem(it.optString("id").trim(), name, it.optString("screenshot_uri").trim().ifBlank { null },
                it.optString("description").trim().ifBlank { null }, it.optString("year").trim().ifBlank { null },
                it.optString("rating_imdb").trim().ifBlank { null }, portalKey)
        } to hasMore
    }

    /** An episode's stream URL: create_link for its command (Stalker). */
    @JvmStatic
    fun resolveEpisode(episode: Episode): String =
        StalkerSessionHolder.getSession().createVodLink(episode.playbackCommand ?: throw IllegalStateException("No command for episode ${episode.id}"))
}
