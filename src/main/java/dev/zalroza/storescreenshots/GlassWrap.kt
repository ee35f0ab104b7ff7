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
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.dp
import kotlin.math.hypot

/** How far the drop shadow reaches out from the content. */
private val shadowOffset = 8.dp

/**
 * Returns [content] as it is when [glass] is null; else [content] with the glass effect drawn: the
 * drop shadow behind it, in room left free on the shadow's side, and the reflex over it.
 */
internal fun glassWrap(glass: GlassEffect?, content: @Composable () -> Unit): @Composable () -> Unit {
    if (glass == null) return content
    val direction = glass.shadow.name
    val dx = if ("Left" in direction) -1 else if ("Right" in direction) 1 else 0
    val dy = if ("Top" in direction) -1 else if ("Bottom" in direction) 1 else 0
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
                    translate(left = shadowOffset.toPx() * dx, top = shadowOffset.toPx() * dy) {
                        drawRect(color = glass.shadowColor, alpha = glass.shadowAlpha)
                    }
                }
                .drawWithContent {
                    drawContent()
                    // The reflex is a strip reflexWidth wide, longer than the diagonal so that it
                    // crosses the whole content once tilted; a Wedge starts from a point.
                    val centre = Offset(size.width * glass.reflexPosition, size.height / 2)
                    val half = size.width * glass.reflexWidth / 2
                    val top = if (glass.reflexStyle == GlassReflexStyle.Band) half else 0f
                    val length = hypot(size.width, size.height)
                    val strip = Path().apply {
                        moveTo(centre.x - top, centre.y - length)
                        lineTo(centre.x + top, centre.y - length)
                        lineTo(centre.x + half, centre.y + length)
                        lineTo(centre.x - half, centre.y + length)
                        close()
                    }
                    clipRect {
                        rotate(degrees = glass.reflexAngle, pivot = centre) {
                            drawPath(path = strip, color = glass.reflexColor, alpha = glass.reflexAlpha)
                        }
                    }
                },
        ) {
            content()
        }
    }
}
