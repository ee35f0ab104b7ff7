/*
 * Draws a screen inside a device mockup. The screen's content is first turned by its quarter
 * turns. When the screen has a kind, the content is measured once at its natural size to choose
 * portrait or landscape, then placed in that kind's body, which is laid out at the kind's native
 * width. Scaled then resizes the whole body uniformly to fit the incoming constraints, and the
 * mockup takes that scaled size.
 */
package dev.zalroza.storescreenshots

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.zalroza.storescreenshots.frames.DeviceBody
import dev.zalroza.storescreenshots.frames.PhoneBody
import dev.zalroza.storescreenshots.frames.TabletBody
import kotlin.math.min
import kotlin.math.roundToInt

/** Colour of stands, bases and bands. */
internal val StandColor = Color(0xFF6B7280)

/** [screen]'s content, turned, in its kind's body (a Watch in [watchShape]) scaled from the native width to fit. */
@Composable
fun DeviceMockup(
    screen: Screen,
    modifier: Modifier = Modifier,
    watchShape: WatchShape = WatchShape.Round,
) {
    val turned: @Composable () -> Unit = { Turned(screen.rotation.quarterTurns, screen.content) }
    // With no kind there is no body and no scaling: the turned content fills a plain Box with the
    // caller's modifier.
    val kind = screen.kind ?: return Box(modifier = modifier) { turned() }
    SubcomposeLayout(modifier = modifier) { constraints ->
        val image = subcompose(Unit, turned).first().measure(Constraints())
        // Since && binds tighter than ||, this reads as a Landscape kind, or a FromImage kind
        // whose content is wider than tall; 300 × 200 content gives landscape.
        val landscape = kind.orientation == KindOrientation.Landscape ||
            kind.orientation == KindOrientation.FromImage && image.width > image.height
        val orientation = if (landscape) MockupOrientation.Landscape else MockupOrientation.Portrait
        // Keyed by orientation, so portrait and landscape bodies live in separate subcomposition
        // slots.
        val body = subcompose(orientation) {
            Scaled(width = kind.nativeWidth) {
                when (kind) {
                    DeviceKind.Watch -> WatchBody(shape = watchShape, content = turned)
                    DeviceKind.Phone -> PhoneBody(content = turned)
                    DeviceKind.Tablet -> TabletBody(orientation = orientation, content = turned)
                    DeviceKind.Laptop, DeviceKind.Desktop -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        val laptop = kind == DeviceKind.Laptop
                        // A laptop screen is 1.6 : 1 at 84% of the body width; a desktop screen is
                        // 16 : 9 at full width.
                        DeviceBody(if (laptop) 1.6f else 16f / 9f, 16.dp, 14.dp, Modifier.fillMaxWidth(if (laptop) 0.84f else 1f), content = turned)
                        // Only the desktop gets a neck between the screen and the base.
                        if (!laptop) Box(Modifier.width(120.dp).height(110.dp).background(StandColor))
                        // The base spans the whole width under a laptop but only 34% under a
                        // desktop.
                        Box(Modifier.fillMaxWidth(if (laptop) 1f else 0.34f).height(18.dp).background(StandColor, RoundedCornerShape(8.dp)))
                    }
                }
            }
        }.first().measure(constraints)
        // The body has already been scaled to fit the constraints, so its size is the mockup's
        // size.
        layout(body.width, body.height) { body.place(0, 0) }
    }
}

/** [content] turned clockwise by [quarterTurns], its width and height swapped for odd turns. */
@Composable
private fun Turned(quarterTurns: Int, content: @Composable () -> Unit) {
    // True for one or three turns, the turns that swap the content's axes.
    val odd = quarterTurns % 2 == 1
    // Passing the minimum constraints on makes the content fill at least the size it is given.
    Layout(content = { Box(propagateMinConstraints = true) { content() } }) { measurables, constraints ->
        val c = constraints
        // For odd turns the content is measured in its unturned frame, with the width limits taken
        // from the height limits and the other way round.
        val placeable = measurables.first().measure(if (odd) Constraints(c.minHeight, c.maxHeight, c.minWidth, c.maxWidth) else c)
        val (width, height) = if (odd) placeable.height to placeable.width else placeable.width to placeable.height
        // Turned about its top-left corner, then moved back into the bounds.
        val x = if (quarterTurns == 1 || quarterTurns == 2) width else 0
        layout(width, height) {
            // Two and three turns push the content above the origin, so it moves down by the
            // turned height.
            placeable.placeWithLayer(x, if (quarterTurns >= 2) height else 0) {
                rotationZ = 90f * quarterTurns
                transformOrigin = TransformOrigin(0f, 0f)
            }
        }
    }
}

/** [content] laid out [width] wide and [height] (or its own height) tall, scaled to fit. */
@Composable
internal fun Scaled(width: Dp, height: Dp? = null, content: @Composable () -> Unit) {
    Layout(content = content) { measurables, constraints ->
        val w = width.roundToPx()
        val h = height?.roundToPx()
        // The width is fixed at exactly the native width; the height is fixed when given and
        // otherwise free.
        val placeable = measurables.first().measure(Constraints(w, w, h ?: 0, h ?: Constraints.Infinity))
        // The smaller ratio wins. For a 1000 px wide body 2000 px tall in 500 × 600 px, the scale
        // is min(0.5, 0.3) = 0.3. With an unbounded maximum height, the height ratio is huge and
        // the width decides.
        val scale = min(constraints.maxWidth / w.toFloat(), constraints.maxHeight / placeable.height.toFloat())
        // The reported size is the scaled size (300 × 600 px in that example), while the placeable
        // keeps its unscaled measure.
        layout((w * scale).roundToInt(), (placeable.height * scale).roundToInt()) {
            // Scaling about the top-left corner at offset 0 makes the drawing fill exactly the
            // reported box.
            placeable.placeWithLayer(0, 0) {
                scaleX = scale
                scaleY = scale
                transformOrigin = TransformOrigin(0f, 0f)
            }
        }
    }
}
