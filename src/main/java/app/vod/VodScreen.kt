/*
 * Draws a horizontal row of catalogue tiles for a TV-style, key-driven screen. drawItemList shows
 * an optional small title and then either a hint text when the list is empty or a lazy row of at
 * most 12 tiles, each built by drawBadgeItem. A tile reports focus through onFocus; the row wraps
 * that callback so it first scrolls the focused tile into view and then passes the event on. The
 * Up key on any tile is consumed and handed to onUp, Down goes to downRequester when one is given,
 * and only the first tile carries a FocusRequester so outside code can move focus into the row.
 */
package app.vod

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.catalog.VodItem
import coil.compose.AsyncImage
import kotlinx.coroutines.launch

private var cacheKey: String? = null

private val multiLanguagePattern = Regex("^\\s*(?:multilanguage|multi[\\s-]*language|multi[\\s-]*lang)(?=$|[\\s\\-_:|/\\\\▎])")

@Composable
fun drawBadgeItem(
    index: Int,
    item: VodItem,
    backgroundColor: Color,
    focusedBackgroundColor: Color,
    titleColor: Color,
    hintColor: Color,
    badgeText: String?,
    requester: FocusRequester?,
    downRequester: FocusRequester?,
    onUp: () -> Unit,
    onFocus: (Int, VodItem) -> Unit,
    onClick: (Int, VodItem) -> Unit
) {
    // Local to each tile; it sets the border to 2dp when focused and 0dp otherwise.
    var isFocused by remember { mutableStateOf(false) }
    // Blank or whitespace-only URLs count as missing, so " " becomes null and " a.jpg " becomes
    // "a.jpg".
    val normalizedPoster = item.posterUrl?.trim()?.takeIf { it.isNotBlank() }
    // The item's own poster wins; the passed-in image is only a fallback.
    val posterText = normalizedPoster ?: badgeText?.trim()?.takeIf { it.isNotBlank() }
    // The requester is applied first so it attaches to the focus target that focusable() adds
    // further down the chain.
    Column(
        modifier = (if (requester != null) Modifier.focusRequester(requester) else Modifier)
            .width(220.dp)
            .focusProperties {
                // With no downRequester the default spatial focus search decides where Down goes.
                if (downRequester != null) down = downRequester
            }
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                // Only key-down events get here, so each press calls onUp once and not again on
                // release.
                when (event.key) {
                    // Returning true consumes Up, so the default upward focus move does not also
                    // run. All other keys return false, which leaves Left and Right to the normal
                    // focus search and lets click keys reach clickable.
                    Key.DirectionUp -> {
                        onUp()
                        true
                    }
                    else -> false
                }
            }
            .onFocusChanged { state ->
                isFocused = state.isFocused
                // Fires only when focus arrives, not when it leaves, so the callback always sees
                // the tile that now has focus.
                if (isFocused) onFocus(index, item)
            }
            .focusable()
            .clickable { onClick(index, item) },
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // clip comes before background and border, so the gradient and the focus border both
        // follow the 8dp rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(132.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Brush.verticalGradient(listOf(Color(0xFF16222A), Color(0xFF26313F))))
                .border(if (isFocused) 2.dp else 0.dp, Color.White, RoundedCornerShape(8.dp))
                .padding(PaddingValues(0.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // All three layers load the same URL, whether it came from the item or from the
            // fallback text.
            if (posterText != null) {
                // Blurred backdrop, a dimmed layer and the poster itself on top.
                AsyncImage(
                    model = posterText,
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .blur(35.dp, 35.dp)
                        .graphicsLayer { alpha = 0.6f },
                    contentScale = ContentScale.Crop
                )
                // Crop fills the whole box, and the low alpha darkens the blurred layer
                // underneath.
                AsyncImage(
                    model = posterText,
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .graphicsLayer { alpha = 0.35f },
                    contentScale = ContentScale.Crop
                )
                // Fit keeps the whole poster visible, centred over the cropped layers that fill
                // any empty bands.
                AsyncImage(
                    model = posterText,
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .graphicsLayer { clip = true },
                    contentScale = ContentScale.Fit
                )
            } else {
                // Without any image the tile shows the trimmed item name, kept clear of the edges
                // by the padding.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Long names wrap to three lines and end with an ellipsis.
                    Text(
                        item.name.trim(),
                        color = Color(0xFFB8C2D4),
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}

@Composable
fun drawItemList(
    title: String,
    items: List<VodItem>,
    backgroundColor: Color,
    focusedBackgroundColor: Color,
    titleColor: Color,
    hintColor: Color,
    showTitle: Boolean,
    requester: FocusRequester?,
    downRequester: FocusRequester?,
    postersByName: Map<String, String>,
    onFocus: (Int, VodItem) -> Unit,
    onClick: (Int, VodItem) -> Unit,
    onUp: () -> Unit
) {
    // Recomputed only when items changes. A list of 30 yields its first 12, and a list of 5 yields
    // all 5.
    val visibleItems = remember(items) { items.take(12) }
    // Shared with the focus callback below so that focusing tile i scrolls the row to index i.
    val listState = rememberLazyListState()
    // animateScrollToItem suspends, so it has to run in a coroutine tied to this composable.
    val scope = rememberCoroutineScope()
    // Remembered so the first tile keeps the same requester across recompositions when the caller
    // passes none.
    val listRequester = remember { FocusRequester() }
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (showTitle) {
            Text(
                title,
                color = titleColor.copy(alpha = 0.75f),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Checking items rather than visibleItems gives the same result, because take(12) is empty
        // only when items is empty.
        if (items.isEmpty()) {
            Text(
                stringResource(2131755432),
                color = hintColor,
                style = MaterialTheme.typography.titleSmall
            )
        } else {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Only index 0 gets a requester, which makes it the entry point when focus is sent
                // into the row. The poster fallback is looked up by the exact, untrimmed item
                // name, so a name that does not match exactly falls back to the text tile. Each
                // tile's focus first starts the scroll and then forwards the event, so the caller
                // hears about the focus even while the animation is still running.
                itemsIndexed(visibleItems) { index, item ->
                    drawBadgeItem(
                        index,
                        item,
                        backgroundColor,
                        focusedBackgroundColor,
                        titleColor,
                        hintColor,
                        postersByName[item.name],
                        if (index == 0) requester ?: listRequester else null,
                        downRequester,
                        onUp,
                        onFocus = { focusedIndex, focusedItem ->
                            scope.launch { listState.animateScrollToItem(focusedIndex) }
                            onFocus(focusedIndex, focusedItem)
                        },
                        onClick = onClick
                    )
                }
            }
        }
    }
}
