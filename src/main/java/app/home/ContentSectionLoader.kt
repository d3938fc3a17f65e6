/*
 * Fills one home rail with movie or series cards, chosen by caseIndex 0 for movies and any other
 * value for series. It first shows the fallback cards, then loads entries on the IO dispatcher and
 * replaces the rail with up to sixteen shuffled cards plus an optional header card. The enabled
 * flag, result state and items list are shared with the caller and changed in place.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.catalog.CatalogSelector
import app.catalog.VodItem
import app.catalog2.SeriesItem
import app.channels.CategoryGroup2
import app.countrydata.Language
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ContentSectionLoader(
    private val caseIndex: Int,
    private val enabledFlag: MutableState<Boolean>,
    private val resultState: MutableState<ChannelUiState?>,
    private val restoreTarget: RailStyle?,
    private val fallbackItems: List<CatalogCard>,
    private val categoryName: String,
    private val salt: Long,
    private val repository: Language,
    private val selectionState: MutableState<Any?>,
    private val items: MutableList<CatalogCard>,
    private val onClick: (Any?, Any?) -> Unit,
    private val sectionKey: String,
    private val callback: Function<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!this.enabledFlag.value) return
        // A run is skipped once a result and cards are both present; otherwise the stale result is
        // cleared before loading.
        if (this.resultState.value != null && this.items.isNotEmpty()) return
        this.resultState.value = null
        val prefix = if (this.caseIndex == 0) "movie:" else "series:"
        // A rail being restored that still holds cards of this section is left as it is
        if (this.restoreTarget == null || this.items.none { it.key.startsWith(prefix) }) {
            // Comparing first avoids rewriting the list when it already holds the same cards.
            if (!isSameCardList(this.items, this.fallbackItems)) {
                this.items.clear()
                this.items.addAll(this.fallbackItems)
            }
        }

        // The task returns a pair: the entries to pick cards from and a nullable channel state for
        // the header card.
        val computed = withContext(Dispatchers.IO, PlayerActionTask(this.repository, null, this.caseIndex))
        val segments = computed.first
        val result = computed.second as ChannelUiState?
        this.resultState.value = result

        // "MOVIES" / "SERIES" in ASCII
        val sectionSalt = if (this.caseIndex == 0) 0x4d4f56494553L else 0x534552494553L
        // Mixing in a per-section constant gives movies and series different but repeatable
        // shuffle orders for the same caller salt.
        val salt = sectionSalt xor this.salt
        val onItem = SectionItemHandler(this.selectionState, result, this.onClick, this.caseIndex)

        val picked = if (this.caseIndex == 0) {
            segments.asSequence().filter(CatalogSelector(25)).distinctBy(CatalogSelector(20)).toList()
        } else {
            segments.asSequence().filter(CatalogSelector(21)).distinctBy(CatalogSelector(22)).toList()
        }

        // A seeded Random makes the pick repeatable, and gradients cycle, so with four gradients
        // card 5 gets the second one.
        val cards = picked.shuffled(Random(salt)).take(16).mapIndexed { index, item ->
            val gradient = railGradients[index % railGradients.size]
            if (this.caseIndex == 0) {
                val movie = item as VodItem
                // Keys join the trimmed source id and id with a bar, so source " a " and id "7"
                // give "movie:a|7"; the restore check above looks for this prefix.
                val key = "movie:" + movie.sourceId.trim() + "|" + movie.id.trim()
                val title = movie.title.trim()
                val subtitle = movie.subtitle?.trim()?.takeIf { it.isNotBlank() }
                val click = RailCardClick(onItem, movie, key, index, 0)
                CatalogCard(title, this.categoryName, gradient, key, subtitle, payload = click)
            } else {
                val series = item as SeriesItem
                val key = "series:" + series.sourceId.trim() + "|" + series.id.trim()
                val title = series.title.trim()
                val subtitle = series.subtitle?.trim()?.takeIf { it.isNotBlank() }
                val click = RailCardClick(onItem, series, key, index, 1)
                CatalogCard(title, this.categoryName, gradient, key, subtitle, payload = click)
            }
        }

        var container: List<CatalogCard> = cards
        // The header card goes after the item cards only when a channel state was loaded, with a
        // click payload built per section.
        if (result != null) {
            val colors = listOf(Color(0xFF182030), Color(0xFF2E3543))
            val headerClick: Any = if (this.caseIndex == 0) {
                CategoryGroup2(
                    onClick = this.callback as (Any?) -> Unit,
                    caseIndex = 3,
                    channel = result,
                )
            } else {
                HeaderClickAction(this.callback as () -> Unit, 1)
            }
            container = container + CatalogCard(this.sectionKey, result.title, colors, payload = headerClick)
        }

        // An empty result falls back to the fallback cards instead of leaving the rail blank.
        val target = if (container.isNotEmpty()) container else this.fallbackItems
        if (!isSameCardList(this.items, target)) {
            this.items.clear()
            this.items.addAll(target)
        }
        return
    }
}
