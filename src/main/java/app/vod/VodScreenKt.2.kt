/*
 * Provides Compose pieces for the VOD screen and the function that opens the movie player. The
 * count tile and category chips each keep a remembered focus flag that a focus-change modifier
 * sets; it drives their border, icon colour and text weight for remote-control navigation.
 * launchVodPlayer uses the selected item and metadata only when they match the movie being
 * launched. It clears trailer state and releases the trailer player before starting
 * VodPlayerActivity. The stream URL comes from the portal API, from a cached Stalker URL, or from
 * a Stalker lookup run in a coroutine.
 */
package app.vod

import com.quaratix.tv.R
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.quaratix.tv.ui.vod.VodPlayerActivity
import app.catalog.VodItem
import app.metadata.VodMetadata
import app.vod.CategoryGrouper.cleanTitle as displayTitle
import app.vod.CategoryGrouper.keyToString
import app.vod.CategoryGrouper.sameKey

var lastTitle: String? = null

// Matches a leading multi-language marker at the start of a title
val multiLanguagePrefixRegex =
    Regex("^\\s*(?:multilanguage|multi[\\s-]*language|multi[\\s-]*lang)(?=\$|[\\s\\-_:|/\\\\\u258e])")

/**
 * Focusable, clickable tile that shows the item count next to a 2x2 grid icon; when focused it
 * gets a white 2dp border and a white icon.
 */
@Composable
fun CategoryCountTile(
    count: Int,
    borderColor: Color,
    textColor: Color,
    iconColor: Color,
    focusRequester: FocusRequester?,
    onClick: () -> Unit
) {
    // Written only by onFocusChanged below and read to pick the border width, border colour and
    // icon colour.
    val focused = remember { mutableStateOf(false) }
    // onFocusChanged sits before focusable so it reports the focus state of that focusable; the
    // requester, when given, is attached first so callers can move focus onto the tile.
    Column(
        modifier = (if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .width(220.dp)
            .onFocusChanged { focused.value = it.isFocused }
            .focusable()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // When unfocused the width is 0.dp, which Compose treats as Dp.Hairline, so borderColor
        // still shows as a one-pixel outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(132.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Brush.linearGradient(listOf(Color(0xFF141A24), Color(0xFF202838))))
                .border(
                    (if (focused.value) 2 else 0).dp,
                    if (focused.value) Color.White else borderColor,
                    RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 18.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                GridIcon(if (focused.value) Color.White else iconColor)
                // The count is formatted into the vod_movie_count string resource; long results
                // wrap to two lines, then end with an ellipsis.
                Text(
                    text = stringResource(R.string.vod_movie_count, count),
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}

// 2x2 grid of small squares
@Composable
fun GridIcon(color: Color) {
    // Each square is 7dp with 3dp gaps, so the icon is 7 + 3 + 7 = 17dp on each side.
    Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
        repeat(2) {
            Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                repeat(2) {
                    Box(Modifier.size(7.dp).background(color, RoundedCornerShape(1.dp)))
                }
            }
        }
    }
}

/**
 * Rounded chip for a category label with three visual states (focused, selected, plain). It can
 * override up/down focus targets and reports each focus gain through onFocused.
 */
@Composable
fun CategoryChip(
    label: String,
    selected: Boolean,
    accentColor: Color,
    borderColor: Color,
    focusedBorderColor: Color,
    focusRequester: FocusRequester?,
    upRequester: FocusRequester?,
    downRequester: FocusRequester?,
    onFocused: () -> Unit,
    onClick: () -> Unit
) {
    val focused = remember { mutableStateOf(false) }
    val background = Color.Black.copy(alpha = 0.55f)
    // Focus wins over selection: a focused chip uses focusedBorderColor whether or not it is
    // selected. Otherwise, selected chips get borderColor at 55% alpha and plain ones at 22%.
    val outline = if (focused.value) {
        focusedBorderColor
    } else if (selected) {
        borderColor.copy(alpha = 0.55f)
    } else {
        borderColor.copy(alpha = 0.22f)
    }
    val outlineWidth = if (focused.value) 2.dp else 1.dp
    Box(
        modifier = Modifier
            .heightIn(min = 26.dp)
            .widthIn(min = 70.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(background, RectangleShape)
            .border(outlineWidth, outline, RoundedCornerShape(14.dp))
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .focusProperties {
                // Only non-null requesters override a direction; otherwise the default focus
                // search picks the neighbour.
                upRequester?.let { up = it }
                downRequester?.let { down = it }
            }
            .onFocusChanged {
                // onFocused runs only when focus is gained, not when it is lost.
                focused.value = it.isFocused
                if (it.isFocused) {
                    onFocused()
                }
            }
            .focusable()
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 3.dp),
        contentAlignment = Alignment.Center
    ) {
        // Break long category names onto two lines
        val displayLabel = when (label) {
            "New & Recent" -> "New &\nRecent"
            "Foreign Eng-Sub" -> "Foreign\nEng-Sub"
            "Kids & Family" -> "Kids &\nFamily"
            "Classics & Collections" -> "Classics &\nCollections"
            "Special / Themed" -> "Special /\nThemed"
            "MBC / Rotana" -> "MBC /\nRotana"
            "Streaming Platforms" -> "Streaming\nPlatforms"
            else -> label
        }
        // Weight follows the same priority as the outline: Bold when focused, SemiBold when
        // selected, otherwise Medium. The mapped labels above put their line break at a fixed
        // point, and the Text allows at most two lines.
        Text(
            text = displayLabel,
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = if (focused.value) FontWeight.Bold else if (selected) FontWeight.SemiBold else FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 13.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2
        )
    }
}

/**
 * Plain setters that write a MutableState; each one triggers recomposition of whatever reads that
 * state.
 */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setIntState(state: MutableState<Int>, value: Int) {
    state.value = value
}

/**
 * Same body as setIntState.
 */
fun setIntValue(state: MutableState<Int>, value: Int) {
    state.value = value
}

/**
 * Opens VodPlayerActivity for item with the active portal key and base URL. Only for the Stalker
 * portal type is a direct stream URL passed, taken from cache or resolved first. Before any launch
 * it clears the trailer state, hides the modal player and releases the trailer player.
 */
fun launchVodPlayer(
    activePortalKey: String,
    activeBaseUrl: String,
    context: Context,
    scope: CoroutineScope,
    metadataState: MutableState<VodMetadata?>,
    selectedItem: MutableState<VodItem?>,
    selectedPortalKey: MutableState<String?>,
    trailerBlocked: MutableState<Boolean>,
    trailerUrl: MutableState<String?>,
    trailerMovieId: MutableState<String?>,
    modalPlayer: MutableState<Boolean>,
    cachedStreamUrl: MutableState<String?>,
    trailerPlayer: MutableState<ExoPlayer?>,
    item: VodItem?
) {
    // A null item returns before any state is touched, so trailer flags and the modal player stay
    // as they were.
    if (item == null) {
        return
    }

    val movieId = item.id
    val containerExtension = item.containerExtension
    val posterUrl = item.posterUrl
    val portalKey = item.portalKey

    // Metadata counts only if it belongs to this item: the selected item must have the same key
    // and selectedPortalKey must equal keyToString(item). A year of 0 or below is treated as
    // absent, so year 0 adds no extra_subtitle_year.
    val releaseYear = metadataState.value?.let { meta ->
        if (!sameKey(selectedItem.value, item) || selectedPortalKey.value != keyToString(item)) {
            null
        } else {
            meta
        }
    }?.let { match ->
        val year = match.year
        if (year != null) {
            if (year > 0) year else null
        } else null
    }

    // Same ownership check as above, repeated to get the whole metadata object for the title.
    val resolved = metadataState.value?.let { meta ->
        if (!sameKey(selectedItem.value, item) || selectedPortalKey.value != keyToString(item)) {
            null
        } else {
            meta
        }
    }
    val matchedTitle = if (resolved != null) {
        val ct = resolved.canonicalTitle
        if (ct != null) ct.trim() else null
    } else null
    // A canonical title of null, or one that trims to blank (e.g. "  " becomes ""), falls back to
    // the cleaned item name.
    val subtitleTitle = if (matchedTitle != null && matchedTitle.isNotBlank()) matchedTitle else displayTitle(item.name)

    // A mismatch is only logged. The launch still goes ahead and passes activePortalKey, not the
    // item's own portalKey.
    if (portalKey.isNotBlank() && portalKey != activePortalKey) {
        android.util.Log.e(
            "TVAPP_VOD",
            "VOD_PORTAL_MISMATCH_LAUNCH | activePortalKey=" + activePortalKey + " | moviePortalKey=" + portalKey + " | movieId=" + movieId
        )
    }

    // Trailer flags are cleared before any player starts; this happens even when the Stalker
    // lookup below later fails.
    trailerBlocked.value = true
    trailerUrl.value = null
    trailerMovieId.value = null

    Log.d("TVAPP_TRAILER", "TRAILER_BLOCK_SET reason=launchVodPlayer movieId=" + movieId + " t=" + System.currentTimeMillis())

    android.util.Log.e(
        "TVAPP_VOD",
        "VOD_PLAYER_LAUNCH | portalKey=" + activePortalKey + " | moviePortalKey=" + portalKey + " | movieId=" + movieId.trim() + " | extension=" + containerExtension.trim() + " | baseUrl=" + activeBaseUrl
    )
    modalPlayer.value = false

    // The Stalker portal needs a resolved stream URL. Other portal types let the player activity
    // build playback from the ID, extension and base URL.
    if (app.config.AppConfig.portalType == app.model.PortalType.STALKER) {
        val cachedUrl = cachedStreamUrl.value

        // The cached URL is reused only when it is non-blank and the current selection has the
        // same key as item. Unlike the metadata check, selectedPortalKey is not compared here.
        val cachedValidForItem = cachedUrl != null && sameKey(selectedItem.value, item) && cachedUrl.isNotBlank()

        if (cachedValidForItem) {
            android.util.Log.e("TVAPP_VOD", "VOD_STALKER_URL_CACHE_HIT id=" + movieId + " url=" + cachedUrl)

            // The trailer player is released in every branch before the full player starts, with a
            // reason tag naming the branch.
            releaseTrailerPlayer(trailerPlayer, "vod_launch_stalker_fast")

            val intent = Intent(context, VodPlayerActivity::class.java).apply {
                putExtra("extra_movie_id", movieId)
                putExtra("extra_title", displayTitle(item.name))
                putExtra("extra_container_extension", containerExtension)
                putExtra("extra_poster_url", posterUrl ?: "")
                putExtra("extra_portal_key", activePortalKey)
                putExtra("extra_base_url", activeBaseUrl)
                putExtra("extra_direct_stream_url", cachedUrl)
                putExtra("extra_subtitle_content_type", "movie")
                putExtra("extra_subtitle_title", subtitleTitle)
                putExtra("extra_subtitle_content_id", movieId)
                // The year extra is added only when releaseYear survived the checks above.
                releaseYear?.let { putExtra("extra_subtitle_year", it) }
            }
            context.startActivity(intent)
        } else {
            Log.d("TVAPP_VOD", "VOD_STALKER_URL_CACHE_MISS id=" + movieId + " cmdBlank=" + item.cmd.isBlank())

            releaseTrailerPlayer(trailerPlayer, "vod_launch_stalker_slow")

            // The lookup runs asynchronously, and the activity starts only on Success. On Failure
            // the code only logs, and no state is restored.
            scope.launch {
                // The URL is resolved from item.cmd together with the active base URL, the portal
                // key and the item id.
                val result = stalkerService.resolveVodStreamUrl(item.cmd, activeBaseUrl, activePortalKey, item.id)
                when (result) {
                    is StalkerService.Success -> {
                        val intent = Intent(context, VodPlayerActivity::class.java).apply {
                            putExtra("extra_movie_id", movieId)
                            putExtra("extra_title", displayTitle(item.name))
                            putExtra("extra_container_extension", containerExtension)
                            putExtra("extra_poster_url", posterUrl ?: "")
                            putExtra("extra_portal_key", activePortalKey)
                            putExtra("extra_base_url", activeBaseUrl)
                            putExtra("extra_direct_stream_url", result.value)
                            putExtra("extra_subtitle_content_type", "movie")
                            putExtra("extra_subtitle_title", subtitleTitle)
                            putExtra("extra_subtitle_content_id", movieId)
                            releaseYear?.let { putExtra("extra_subtitle_year", it) }
                        }
                        context.startActivity(intent)
                    }
                    is StalkerService.Failure -> {
                        android.util.Log.e(
                            "TVAPP_VOD",
                            "VOD_STALKER_RESOLVE_FAILED id=" + movieId + " httpCode=" + result.httpCode + " msg=" + result.message + " raw=" + result.raw
                        )
                    }
                }
            }
        }
    } else {
        releaseTrailerPlayer(trailerPlayer, "vod_launch_api")

        // This intent has no extra_direct_stream_url. Apart from that it carries the same extras
        // as the Stalker branches.
        val intent = Intent(context, VodPlayerActivity::class.java).apply {
            putExtra("extra_movie_id", movieId)
            putExtra("extra_title", displayTitle(item.name))
            putExtra("extra_container_extension", containerExtension)
            putExtra("extra_poster_url", posterUrl ?: "")
            putExtra("extra_portal_key", activePortalKey)
            putExtra("extra_base_url", activeBaseUrl)
            putExtra("extra_subtitle_content_type", "movie")
            putExtra("extra_subtitle_title", subtitleTitle)
            putExtra("extra_subtitle_content_id", movieId)
            releaseYear?.let { putExtra("extra_subtitle_year", it) }
        }
        context.startActivity(intent)
    }
}
