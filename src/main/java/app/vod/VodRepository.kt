package app.vod

import app.catalog.VodCategory
import app.catalog.VodItem
import app.config.AppConfig
import app.model.PortalType
import app.stalker.StalkerSessionHolder
import app.xtream.XtreamRepository
import org.json.JSONArray

/**
 * The movie catalogue of the active portal. Xtream, over its player API: the categories
 * (get_vod_categories) and a category's movies (get_vod_streams with its category_id), through
 * XtreamRepository's fetchApi (the configured base, then the working base, IP fallback). Stalker,
 * through StalkerClient's session: get_categories and get_ordered_list of type vod, page by page,
 * each movie's command kept in VodItem.cmd. A failed request throws; the callers turn that into
 * their error state. The callers store the results in StreamCache.
 */
object VodRepository {
    private val repository = XtreamRepository()

    private fun fetchArray(action: String, extra: String): JSONArray {
        // The configured base first, then the stored working base (as the live categories load).
        return XtreamRepository.parseArrayResponse(repository, XtreamRepository.fetchApi(repository, action, extra).body, action)
    }

    private val stalker: Boolean get() = AppConfig.portalType == PortalType.STALKER

    fun fetchCategories(): List<VodCategory> {
        if (stalker) return StalkerSessionHolder.getSession().getCatalogCategories("vod").map { VodCategory(it.id, it.name) }
        val array = fetchArray("get_vod_categories", "")
        return (0 until array.length()).mapNotNull { array.optJSONObject(it) }
            .map { VodCategory(it.optString("category_id").trim(), it.optString("category_name").trim()) }
            .filter { it.id.isNotBlank() }
    }

    fun fetchVodStreams(categoryId: String): List<VodItem> {
        val array = fetchArray("get_vod_streams", "category_id=" + XtreamRepository.urlEncode(categoryId))
        val portalKey = AppConfig.currentPortalKey()
        return (0 until array.length()).mapNotNull { array.optJSONObject(it) }
            .filter { it.optString("stream_id").isNotBlank() }
            .map {
                VodItem(
                    it.optString("stream_id").trim(), it.optString("name").trim(),
                    it.optString("stream_icon").trim().ifBlank { null }, it.optString("container_extension").trim(),
                    portalKey, ""
                )
            }
    }

    /**
     * A category's page (from 0) and whether more follow. An Xtream portal sends a category whole:
     * page 0 holds every movie and no page follows. A Stalker portal's page is page + 1 of its
     * get_ordered_list, hasMore from the reply's totals.
     */
    fun fetchVodStreamsForCategory(categoryId: String, page: Int): Pair<List<VodItem>, Boolean> {
        if (!stalker) return (if (page == 0) fetchVodStreams(categoryId) else emptyList<VodItem>()) to false
        val (items, hasMore) = StalkerSessionHolder.getSession().getCatalogPage("vod", mapOf("category" to categoryId), page + 1)
        val portalKey = AppConfig.currentPortalKey()
        return items.map {
            VodItem(
                it.optString("id").trim(), it.optString("name").trim(),
                it.optString("screenshot_uri").trim().ifBlank { null }, "", portalKey, it.optString("cmd").trim()
            )
        } to hasMore
    }
}
