package app.vod

import app.catalog.VodCategory
import app.catalog.VodItem
import app.config.AppConfig
import app.xtream.XtreamRepository
import org.json.JSONArray

/**
 * The movie catalogue of the active Xtream portal, over its player API: the categories
 * (get_vod_categories) and a category's movies (get_vod_streams with its category_id), through
 * XtreamRepository's fetchApi (the configured base, then the working base, IP fallback). A failed request
 * throws; the callers turn that into their error state. The callers store the results in
 * StreamCache.
 */
object VodRepository {
    private val repository = XtreamRepository()

    private fun fetchArray(action: String, extra: String): JSONArray {
        // The configured base first, then the stored working base (as the live categories load).
        return XtreamRepository.parseArrayResponse(repository, XtreamRepository.fetchApi(repository, action, extra).body, action)
    }

    fun fetchCategories(): List<VodCategory> {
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

    /** An Xtream portal sends a category whole: page 0 holds every movie and no page follows. */
    fun fetchVodStreamsForCategory(categoryId: String, page: Int): Pair<List<VodItem>, Boolean> =
        (if (page == 0) fetchVodStreams(categoryId) else emptyList()) to false
}
