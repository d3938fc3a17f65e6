/*
 * Provides two composables for the video-on-demand screens. MovieDetails combines a catalog item
 * with optional metadata, picks a fallback for each field, and passes the result to the shared
 * IptvUiHelpers.MovieDetails screen along with the play and cast callbacks. InfoSection draws a
 * full-screen dark gradient with a spinner and three centered lines of text, as a waiting view.
 * Neither composable holds state of its own. Every value comes from its parameters or from string
 * resources.
 */
package app.vod

import app.R
import app.config.AppConfig
import app.metadata.VodMetadata
import app.catalog.VodItem
import app.blueprint.FilterScope
import app.blueprint.PortalBlueprint
import app.blueprint.PrefixGroupCache
import app.iptv.ui.IptvUiHelpers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.regex.Pattern

object CategoryGrouper {

    @Composable
    fun MovieDetails(
        item: VodItem?,
        metadata: VodMetadata?,
        onPlay: () -> Unit,
        onBack: () -> Unit,
        onCastClick: (String) -> Unit
    ) {
        // The title falls back to the literal "Movie" when the item or its name is null; otherwise
        // the name is passed through cleanTitle.
        val movieName = item?.name?.let { cleanTitle(it) } ?: "Movie"
        // The poster prefers the metadata URL, then the item's stream icon, and each is trimmed
        // and dropped if blank. A blank metadata URL with a valid icon yields the icon, and if
        // both are blank the poster is null.
        val poster = metadata?.posterUrl?.trim()?.takeIf { it.isNotBlank() }
            ?: item?.streamIcon?.trim()?.takeIf { it.isNotBlank() }
        // A year of 0 or less is treated as unknown and becomes null instead of the string "0".
        val year = metadata?.year?.takeIf { it > 0 }?.toString()
        // A missing or blank overview is replaced by a fixed fallback sentence, so the details
        // screen never gets an empty description.
        val overview = metadata?.overview?.trim()?.takeIf { it.isNotBlank() } ?: "More information is not available for this movie yet."
        // rating is passed as true whenever the metadata has a tmdbId, whatever its score. cast
        // becomes an empty list when the metadata or its cast is null.
        IptvUiHelpers.MovieDetails(
            title = movieName,
            poster = poster,
            year = year,
            rating = metadata?.tmdbId != null,
            overview = overview,
            cast = metadata?.cast.orEmpty(),
            brandColor = Color(0xFF8AB4F8),
            resumeText = stringResource(R.string.vod_resume_playback),
            startText = stringResource(R.string.vod_start_playback),
            onPlay = onPlay,
            onCastClick = onCastClick,
        )
    }

    @Composable
    fun InfoSection(
        text: String,
        textColor: Color,
        secondaryTextColor: Color,
        indicatorColor: Color,
    ) {
        // The Box fills the whole area and centers its single column over a horizontal gradient
        // that runs from dark navy to black.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            Color(0xFF0B0F1A),
                            Color.Black
                        )
                    )
                ),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(42.dp),
                    color = indicatorColor,
                    strokeWidth = 3.dp
                )
                // The caller's text is kept to one line and cut with an ellipsis, while the two
                // lines below it may wrap.
                Text(
                    text = text,
                    color = textColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    fontWeight = FontWeight.ExtraBold,
                    style = MaterialTheme.typography.headlineMedium
                )
                Text(
                    text = stringResource(2131755424),
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
                // Only this last line uses the secondary color; the two lines above it both use
                // textColor.
                Text(
                    text = stringResource(R.string.vod_please_wait_subtitle),
                    color = secondaryTextColor,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
    }
}
