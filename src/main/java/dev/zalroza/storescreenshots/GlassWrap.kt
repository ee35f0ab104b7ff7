/*
 * Wraps content in a glass effect. A copy of the content's rectangle is drawn in the shadow
 * colour, shifted by a fixed offset toward the shadow's side, behind the content. A tilted strip
 * in the reflex colour is drawn over the content and clipped to its bounds. Padding on the shadow
 * side makes the layout include the shifted shadow. A null effect returns the content unchanged.
 */
package dev.zalroza.storescreenshots

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.dp
import kotlin.math.hypot

/**
 * Serves as both the padding and the shift of the shadow rectangle, so the shadow exactly fills
 * the padding.
 */
private val shadowOffset = 8.dp

/** [content] with [glass], if any: the reflex over it, the shadow behind it in room left on its side. */
internal fun glassWrap(glass: GlassEffect?, content: @Composable () -> Unit): @Composable () -> Unit {
    if (glass == null) return content
    // The direction is read from the words in the shadow constant's name: a name with Right gives
    // dx = 1 and dy = 0, and a name with none of the four words gives no shift.
    val direction = glass.shadow.name
    val dx = if ("Left" in direction) -1 else if ("Right" in direction) 1 else 0
    val dy = if ("Top" in direction) -1 else if ("Bottom" in direction) 1 else 0
    // Padding goes only on the side the shadow points to: dx = 1 adds 8 dp at the end and none at
    // the start.
    return {
        Box(
            modifier = Modifier
                .padding(
                    start = shadowOffset * maxOf(-dx, 0),
                    top = shadowOffset * maxOf(-dy, 0),
                    end = shadowOffset * maxOf(dx, 0),
                    bottom = shadowOffset * maxOf(dy, 0),
                )
                .drawBehind {
                    val offset = Offset(shadowOffset.toPx() * dx, shadowOffset.toPx() * dy)
                    // A zero shift would hide the shadow under the content, so nothing is drawn.
                    if (offset != Offset.Zero) drawRect(color = glass.shadowColor, topLeft = offset, size = size, alpha = glass.shadowAlpha)
                }
                .drawWithContent {
                    drawContent()
                    // A strip long enough for any tilt; a Wedge starts from a point.
                    val centre = Offset(size.width * glass.reflexPosition, size.height / 2)
                    val half = size.width * glass.reflexWidth / 2
                    // Only a Band has a top edge as wide as its bottom edge; any other style
                    // narrows to a single point at the top.
                    val top = if (glass.reflexStyle == GlassReflexStyle.Band) half else 0f
                    val length = hypot(size.width, size.height)
                    val strip = Path().apply {
                        moveTo(centre.x - top, centre.y - length)
                        lineTo(centre.x + top, centre.y - length)
                        lineTo(centre.x + half, centre.y + length)
                        lineTo(centre.x - half, centre.y + length)
                        close()
                    }
                    // Clips to the drawing bounds so the long rotated strip never spills outside
                    // the content.
                    clipRect {
                        rotate(degrees = glass.reflexAngle, pivot = centre) {
                            drawPath(path = strip, color = glass.reflexColor, alpha = glass.reflexAlpha)
                        }
                    }
                },
        ) { content() }
    }
}
