package app.blueprint

import app.xtream.XtreamEpgEvent
import app.xtream.XtreamLiveCategory
import app.xtream.XtreamLiveStream

/**
 * Only resolveLabel returns a String directly; loadRules, loadCountries and loadAll suspend.
 */
interface ClassifierApi {
    fun resolveLabel(streamId: String, containerExtension: String): String

    suspend fun loadRules(categoryId: String): List<XtreamLiveStream>

    suspend fun loadCountries(streamId: String): List<XtreamEpgEvent>

    suspend fun loadAll(): List<XtreamLiveCategory>
}
