/*
 * Renders a fixed-height, scrollable panel listing VodMenuGroup entries as selectable chips, with
 * a title and an empty-state message. Focus is moved to the first chip whenever the list changes,
 * and tapping a chip reports that entry's key through onSelect.
 */
package app.vod

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.vod.CategoryGrouper.SelectableChip

// Matches names that start with an "ex-Yu" style prefix followed by a separator or the end.
private val exYuPattern =
    Regex(
        "^\\s*(?:ex[\\s-]*u|exyu|x-yu|ex[\\s-]*yugoslavia)(?=$|[\\s\\-_:|/\\\\▎])",
    )

/**
 * Stateless apart from the focus requester: the caller owns selectedCategoryId and must update it
 * in onSelect for the highlighted chip to change.
 */
@Composable
fun showItemList(
    selectedCategoryId: String?,
    items: List<VodMenuGroup>,
    surfaceColor: Color,
    borderColor: Color,
    textColor: Color,
    secondaryTextColor: Color,
    accentColor: Color,
    onSelect: (String?) -> Unit,
) {
    // Focus target handed to the first chip of the list.
    val firstItemFocus = remember { FocusRequester() }
    // Keyed on items, so focus is requested again each time a different list arrives. The
    // emptiness check matters because firstItemFocus is only attached when a chip at index 0
    // exists.
    LaunchedEffect(items) {
        if (items.isNotEmpty()) firstItemFocus.requestFocus()
    }
    // The fixed 260.dp height bounds the panel, so longer lists scroll inside the Column instead
    // of growing the Box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(260.dp)
            .background(Color(0xFF111111))
            .border(1.dp, borderColor)
            .padding(horizontal = 18.dp, vertical = 28.dp),
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = stringResource(2131755080),
                color = textColor,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(Modifier.height(8.dp))
            // For an empty list this message is the only content under the title, since the loop
            // below then emits nothing.
            if (items.isEmpty()) {
                Text(
                    stringResource(2131755435),
                    color = secondaryTextColor,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            // A chip is highlighted when its key equals selectedCategoryId, so at most the entries
            // with that exact key are marked; a key matching no item highlights none.
            items.forEachIndexed { idx, item ->
                SelectableChip(
                    item.displayLabel,
                    selectedCategoryId == item.key,
                    textColor,
                    secondaryTextColor,
                    accentColor,
                    if (idx == 0) firstItemFocus else null,
                    { onSelect(item.key) },
                )
            }
        }
    }
}
