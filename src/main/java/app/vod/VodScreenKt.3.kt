/*
 * Draws a movie hero as layered boxes. From bottom to top these are a gradient, a crossfaded image
 * picked from metadata or provider URLs, an optional trailer preview, a back button, a text
 * column, a cast row and a row of three option buttons. The preview shares one ExoPlayer through
 * playerState. It is created when a preview stream URL arrives, paused when the preview is
 * suppressed or hidden, and released when the hero leaves composition. Focus starts on the play
 * button, and the option buttons link to each other and to the back button through focus
 * requesters. Three regexes at the end match leading catalogue prefixes in titles.
 */
package app.vod

import I.a0_2
import I.h1_2
import I.j1_2
import I.z0_2

import android.util.Log
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import app.cast.CastRow
import app.catalog.VodItem
import app.metadata.MovieMetadata
import app.provider.ProviderType
import app.session.ActiveProvider
import coil.compose.AsyncImage

// Hero block of the VOD screen: backdrop, optional trailer preview, back button, title, metadata,
// overview, cast row and the option row for a selected movie.
@Composable
fun renderVodHero(
    textColor: Color,
    subtextColor: Color,
    accentColor: Color,
    onBack: () -> Unit,
    downFocusRequester: FocusRequester,
    playFocusRequester: FocusRequester,
    lastOptionFocusRequester: FocusRequester,
    item: VodItem?,
    metadata: MovieMetadata?,
    isActive: Boolean,
    trailerId: String?,
    onOptionFocused: () -> Unit,
    onPlay: () -> Unit,
    onSecondaryAction: () -> Unit,
    onTertiaryAction: () -> Unit,
    onPreviewFinished: () -> Unit,
    previewAvailable: Boolean,
    previewSuppressed: Boolean,
    previewStreamUrl: String?,
    playerState: MutableState<ExoPlayer?>,
    previewIndex: Int,
    isPreparingPreview: Boolean,
) {
    val context = LocalContext.current
    // The back and middle requesters are owned here, while the play and last requesters come from
    // the caller so outside code can also move focus to them.
    val backFocusRequester = remember { FocusRequester() }
    val middleOptionFocusRequester = remember { FocusRequester() }
    val isBackFocused = remember { mutableStateOf(false) }

    // Each URL is trimmed and turned to null when blank so the when blocks below skip it; a
    // backdrop of "  " falls through to the poster.
    val backdropUrl = metadata?.backdropUrl?.trim()?.takeIf { it.isNotBlank() }
    val posterUrl = metadata?.posterUrl?.trim()?.takeIf { it.isNotBlank() }
    val providerPosterUrl = item?.posterUrl?.trim()?.takeIf { it.isNotBlank() }
    // Empty when item is null, so the no-URL image target then has an empty key.
    val imageKey = item?.stableKey().orEmpty()
    // Uses the same priority as heroImage and is used only for the log below.
    val sourceType = when {
        backdropUrl != null -> "tmdb_backdrop"
        posterUrl != null -> "tmdb_poster"
        providerPosterUrl != null -> "provider_poster"
        else -> "fallback"
    }
    val heroImage = when {
        // The key joins the item key and the URL: key "k" with backdrop "b.jpg" gives "k_b.jpg".
        // The third argument is true only on this backdrop branch.
        backdropUrl != null -> MovieHeroImageTarget("${imageKey}_$backdropUrl", backdropUrl, true)
        posterUrl != null -> MovieHeroImageTarget("${imageKey}_$posterUrl", posterUrl, false)
        providerPosterUrl != null -> MovieHeroImageTarget("${imageKey}_$providerPosterUrl", providerPosterUrl, false)
        else -> MovieHeroImageTarget(imageKey, null, false)
    }
    // The preview runs when one is available or a trailer is known, unless it is suppressed.
    val showPreview = !(!previewAvailable && trailerId.isNullOrBlank() || previewSuppressed)
    // Keyed on showPreview, so the playing flag falls back to false every time the preview is
    // turned on or off.
    val isPreviewPlaying = remember(showPreview) { mutableStateOf(false) }

    // Runs again only when the stream URL changes. It builds a player only if none is held, so a
    // later URL keeps the existing instance. showPreview is read as it stands when the effect
    // launches.
    LaunchedEffect(previewStreamUrl) {
        if (showPreview && !previewStreamUrl.isNullOrBlank() && playerState.value == null) {
            playerState.value = ExoPlayer.Builder(context).build()
        }
    }
    // With a Unit key, disposal happens only when the hero leaves composition. Clearing the shared
    // state after release lets the next composition build a fresh player.
    DisposableEffect(Unit) {
        onDispose {
            playerState.value?.release()
            playerState.value = null
        }
    }
    // Pauses rather than releases, so the same player can resume once the suppression ends.
    LaunchedEffect(previewSuppressed) {
        if (previewSuppressed) {
            playerState.value?.pause()
        }
    }
    // Also runs on first composition; if the preview is hidden from the start, this pauses any
    // player already held.
    LaunchedEffect(showPreview) {
        if (!showPreview) {
            playerState.value?.pause()
        }
    }

    // Used whenever the overview is missing or blank after trimming.
    val descriptionText = metadata?.overview?.trim()?.takeIf { it.isNotBlank() }
        ?: "A static VOD hero prepared for provider movies, details, trailers, subtitles, cast, and similar titles."
    // A null, zero or negative year yields no year text.
    val yearText = metadata?.year?.takeIf { it > 0 }?.toString()

    // Asks for focus on the play button once per entry into composition.
    LaunchedEffect(Unit) {
        playFocusRequester.requestFocus()
    }

    // Logs again whenever the item or any of the candidate image URLs changes.
    LaunchedEffect(item?.stableKey(), providerPosterUrl, posterUrl, backdropUrl, sourceType) {
        Log.d("VodHero", "hero image source=$sourceType")
    }

    // Children are drawn in order, so each later block sits on top of the earlier ones.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(Color(0xFF0B0F1A), Color.Black))),
        )
        // While the preview is shown, the image stays composed but fully transparent, so it is
        // ready again when the preview stops.
        Crossfade(
            targetState = heroImage,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = if (showPreview) 0f else 1f },
            animationSpec = tween(200),
            label = "vod_hero_image",
        ) { target ->
            AsyncImage(
                model = target.url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                alignment = Alignment.TopCenter,
            )
        }
        if (showPreview) {
            // Stalker portals start the first preview window at zero.
            val previewWindows = if (ActiveProvider.currentType() == ProviderType.STALKER) {
                // Only the first window is copied with a start of zero; all others pass through
                // unchanged.
                defaultPreviewWindows.mapIndexed { index, window ->
                    if (index == 0) window.copy(startMs = 0L) else window
                }
            } else {
                defaultPreviewWindows
            }
            // The player is passed together with a callback that clears playerState, and the third
            // callback keeps isPreviewPlaying in sync for the overlays below.
            TrailerPlayer(
                TrailerRequest(previewStreamUrl, heroImage.url),
                onPreviewFinished,
                Modifier.fillMaxSize(),
                playerState.value,
                { playerState.value = null },
                previewWindows,
                previewIndex,
                { playing -> isPreviewPlaying.value = playing },
            )
        }
        // Padding comes before size, so the 52dp box sits inside an 18dp inset. The border colour
        // follows the focus flag set by onFocusChanged.
        a0_2(
            onBack,
            Modifier
                .align(Alignment.TopStart)
                .graphicsLayer { alpha = if (showPreview) 0.9f else 1f }
                .padding(start = 18.dp, top = 18.dp)
                .size(52.dp)
                .focusRequester(backFocusRequester)
                .onFocusChanged { isBackFocused.value = it.isFocused }
                .focusable()
                .border(
                    1.dp,
                    if (isBackFocused.value) accentColor else Color.White.copy(alpha = 0.22f),
                    RoundedCornerShape(8.dp),
                )
                .background(Color.Black.copy(alpha = 0.28f), RoundedCornerShape(8.dp)),
            false,
        ) {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "Back to Movie List",
                tint = textColor,
                modifier = Modifier.size(24.dp)
            )
        }
        // The whole text column turns transparent while the preview is actually playing and
        // reappears as soon as it stops.
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .graphicsLayer { alpha = if (isPreviewPlaying.value) 0f else 1f }
                .padding(start = 76.dp, top = 26.dp)
                .width(440.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The label resource depends only on whether an item is present.
            h1_2(
                text = stringResource(if (item != null) 2131755443 else 2131755421),
                color = accentColor,
                fontWeight = a.a_2.P(),
                style = j1_2.b.current.e(),
            )
            // The title goes through cleanTitle, and a fixed title is shown when there is no item.
            h1_2(
                text = item?.name?.let { cleanTitle(it) } ?: "Midnight Signal",
                color = textColor,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = j1_2.b.current.c,
            )
            // Metadata Row: Year, TMDB Info
            val metaItems = buildList {
                // Year 2019 with a TMDB id gives "2019  ·  TMDB"; with neither value the line
                // below is skipped.
                if (yearText != null) add(yearText)
                if (metadata?.tmdbId != null) add("TMDB")
            }

            if (metaItems.isNotEmpty()) {
                h1_2(
                    text = metaItems.joinToString(separator = "  ·  "),
                    color = textColor.copy(alpha = 0.8f),
                    fontWeight = a.a_2.P(),
                    style = j1_2.b.current.a(),
                )
            }
            h1_2(
                text = descriptionText,
                color = subtextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = j1_2.b.current.b(),
            )
        }
        // The cast row appears only while a preview is shown but not yet playing; without a
        // preview it never appears.
        val castModels = metadata?.cast ?: emptyList()
        if (showPreview && !isPreviewPlaying.value && castModels.isNotEmpty()) {
            CastRow(
                castModels,
                textColor,
                subtextColor,
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 76.dp, bottom = 56.dp),
            )
        }
        // Sits 214dp above the bottom, above the cast row's 56dp inset.
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .graphicsLayer { alpha = if (showPreview) 0.9f else 1f }
                .padding(start = 76.dp, bottom = 214.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each button gets its own requester plus its left and right neighbours and the back button above.
            OptionButton(
                stringResource(2131755087),
                downFocusRequester,
                playFocusRequester,
                playFocusRequester,
                middleOptionFocusRequester,
                backFocusRequester,
                onOptionFocused,
                onPlay,
            )
            // The first and last buttons repeat their own requester in a neighbour slot, so
            // horizontal moves at the ends point back to themselves.
            OptionButton(
                stringResource(2131755085),
                downFocusRequester,
                middleOptionFocusRequester,
                playFocusRequester,
                lastOptionFocusRequester,
                backFocusRequester,
                onOptionFocused,
                onSecondaryAction,
            )
            OptionButton(
                stringResource(2131755088),
                downFocusRequester,
                lastOptionFocusRequester,
                middleOptionFocusRequester,
                lastOptionFocusRequester,
                backFocusRequester,
                onOptionFocused,
                onTertiaryAction,
            )
            // The indicator shows while a preview is being prepared but not yet shown, or while it
            // is shown but not playing. For example, showPreview true with nothing playing shows
            // it even if isPreparingPreview is false.
            val showPreparing = isPreparingPreview && !showPreview || showPreview && !isPreviewPlaying.value
            if (showPreparing) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    z0_2(
                        modifier = Modifier.size(14.dp),
                        color = accentColor,
                        strokeWidth = 2.dp,
                    )
                    h1_2(
                        text = "Preparing Preview",
                        color = accentColor.copy(alpha = 0.85f),
                        style = j1_2.b.current.c(),
                    )
                }
            }
        }
    }
}

/**
 * Case-sensitive, so "vod - Title" loses "vod - " but "VOD - Title" is left unchanged. The \b
 * stops "vodka" from matching.
 */
val vodPrefixPattern = "^\\s*(?:video\\s+on\\s+demand|vod|movies)\\b\\s*[-_:|/\\\\]*\\s*".toRegex()
/**
 * The lookahead checks for a separator, the end of the string or ▎ without consuming it, so only
 * the language tag itself is matched, in forms such as "multi-lang" or "multi language".
 */
val multiLanguagePattern = "^\\s*(?:multilanguage|multi[\\s-]*language|multi[\\s-]*lang)(?=$|[\\s\\-_:|/\\\\▎])".toRegex()
/**
 * Matches "latin america" at the start with any whitespace between the words, under the same
 * lookahead rule as the pattern above.
 */
val latinAmericaPattern = "^\\s*latin\\s+america(?=$|[\\s\\-_:|/\\\\▎])".toRegex()
