@file:JvmName("ComposeCalls")

package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.vod.CategoryCountTile
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

/*
 * Compose calls that the Java composables cannot make themselves: functions whose JVM names are
 * mangled (they take Color), and rememberSaveable, whose two overloads differ only by return type.
 */

/** rememberSaveable over a state: init supplies the MutableState whose value is saved. */
@Suppress("UNCHECKED_CAST")
@Composable
fun rememberSaveableState(inputs: Array<Any?>, init: () -> Any?): MutableState<Any?> =
    rememberSaveable(*inputs) { init() as MutableState<Any?> }

/** The modifier with a background of the given ARGB color. */
fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color))

/** One text in the given ARGB color. */
@Composable
fun PlainText(text: String, color: Long) {
    Text(text, color = Color(color))
}

/** Updater.set: writes value into the current node through setter. */
@Suppress("UNCHECKED_CAST")
fun setNode(composer: Composer, setter: Function2<*, *, *>, value: Any?) {
    Updater<Any>(composer).set(value, setter as Any.(Any?) -> Unit)
}

/** One text in the given ARGB color, bold. */
@Composable
fun BoldText(text: String, color: Long) {
    Text(text, color = Color(color), fontWeight = FontWeight.Bold)
}

/** The modifier made clickable. */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** The modifier with a background of the given ARGB color, its corners rounded by corner dp. */
fun roundedBackground(modifier: Modifier, color: Long, corner: Int): Modifier =
    modifier.background(Color(color), RoundedCornerShape(corner.dp))

/** The modifier padded by horizontal and vertical dp. */
fun padding(modifier: Modifier, horizontal: Int, vertical: Int): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/** Whether two colors, given as their packed values (Color.value), are the same. */
fun sameColor(color: Long, other: Long): Boolean = Color(color.toULong()) == Color(other.toULong())

/** A color, given as its packed value (Color.value), as Color.toString writes it. */
fun colorString(color: Long): String = Color(color.toULong()).toString()

/**
 * One text: color is a color's packed value (Color.value, as ColorKt.Color returns it), fontSize is
 * in sp; a null color, fontSize, fontWeight or style leaves the current style's.
 */
@Composable
fun StyledText(text: String, color: Long?, fontSize: Int?, fontWeight: FontWeight?, style: TextStyle?) {
    Text(
        text,
        color = if (color != null) Color(color.toULong()) else Color.Unspecified,
        fontSize = fontSize?.sp ?: TextUnit.Unspecified,
        fontWeight = fontWeight,
        style = style ?: LocalTextStyle.current
    )
}

/** The width of the area a DrawScope draws in. */
fun drawWidth(scope: DrawScope): Float = scope.size.width

/** The height of the area a DrawScope draws in. */
fun drawHeight(scope: DrawScope): Float = scope.size.height

/** Fills path in the color given as its packed value (Color.value). */
fun fillPath(scope: DrawScope, path: Path, color: Long) {
    scope.drawPath(path, Color(color.toULong()), style = Fill)
}

/** Moves focus down from the focused item. */
fun moveFocusDown(focusManager: FocusManager) {
    focusManager.moveFocus(FocusDirection.Down)
}

/** The movie-count tile (CategoryCountTile), its colors given as packed values (Color.value). */
@Composable
fun CategoryCountTile(
    count: Int,
    borderColor: Long,
    textColor: Long,
    iconColor: Long,
    focusRequester: FocusRequester?,
    onClick: () -> Unit
) {
    CategoryCountTile(count, Color(borderColor.toULong()), Color(textColor.toULong()), Color(iconColor.toULong()), focusRequester, onClick)
}

/** Arrangement.spacedBy: children space dp apart. */
fun spacedBy(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** The modifier sized to size dp square. */
fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

/** A spinning progress circle in the color given as its packed value (Color.value), its stroke width dp wide. */
@Composable
fun ProgressCircle(modifier: Modifier, color: Long, strokeWidth: Float) {
    CircularProgressIndicator(modifier, Color(color.toULong()), strokeWidth.dp)
}

/** RoundedCornerShape with corners of radius dp. */
fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)

/** A color, given as its packed value (Color.value), at the given alpha; packed in turn. */
fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** The modifier with a background of shape in the color given as its packed value (Color.value). */
fun shapeBackground(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

/** The modifier with a border of shape, width dp wide, in the color given as its packed value (Color.value). */
fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    modifier.border(width.dp, Color(color.toULong()), shape)

/**
 * One text of at most maxLines lines, the rest cut short with an ellipsis when ellipsize holds, else
 * cut off; color is a color's packed value (Color.value); a null color, fontWeight or style leaves the
 * current style's.
 */
@Composable
fun LimitedText(text: String, modifier: Modifier, color: Long?, fontWeight: FontWeight?, style: TextStyle?, maxLines: Int, ellipsize: Boolean) {
    Text(
        text,
        modifier,
        color = if (color != null) Color(color.toULong()) else Color.Unspecified,
        fontWeight = fontWeight,
        overflow = if (ellipsize) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = maxLines,
        style = style ?: LocalTextStyle.current
    )
}

/** The modifier width dp wide. */
fun width(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

/** The modifier height dp high. */
fun height(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

/** Coil's rememberAsyncImagePainter: a painter that loads model (here an image URL), with Coil's defaults. */
@Composable
fun rememberImagePainter(model: Any?): AsyncImagePainter = rememberAsyncImagePainter(model)

/** A gradient's color stop: the color given as its packed value (Color.value), at offset stop (0 to 1). */
fun colorStop(stop: Float, color: Long): Pair<Float, Color> = stop to Color(color.toULong())

/** Brush.horizontalGradient through colorStops (see colorStop), left to right across the whole width. */
fun horizontalGradient(colorStops: Array<Pair<Float, Color>>): Brush = Brush.horizontalGradient(*colorStops)

/** Brush.verticalGradient through colorStops (see colorStop), top to bottom across the whole height. */
fun verticalGradient(colorStops: Array<Pair<Float, Color>>): Brush = Brush.verticalGradient(*colorStops)

/** Brush.horizontalGradient through colors given as their packed values (Color.value), evenly spaced. */
fun horizontalGradient(colors: LongArray): Brush = Brush.horizontalGradient(colors.map { Color(it.toULong()) })
