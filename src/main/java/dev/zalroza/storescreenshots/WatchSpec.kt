package dev.zalroza.storescreenshots

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dev.zalroza.storescreenshots.frames.BodyColor

/**
 * Per-shape geometry of a Wear body: [caseWidth] × [caseHeight] outer, [caseShape] for the body,
 * [screenShape] for the inner screenshot area, [screenReferenceWidth] as the screen's reference
 * width, and [bandOverlap] reached under the case at the bands' inner end. The band, crown and
 * overall sizes derive from these below.
 */
private class WatchSpec(
    val caseWidth: Dp,
    val caseHeight: Dp,
    val caseShape: Shape,
    val screenShape: Shape,
    val screenReferenceWidth: Dp,
    val bandOverlap: Dp,
) {
    /** Band width: 60% of the case width. */
    val bandWidth: Dp get() = caseWidth * 0.6f
    /** Band length from the case edge: 40% of the case height. */
    val bandHeight: Dp get() = caseHeight * 0.4f
    /** Crown nub thickness from the case edge. */
    val crownWidth: Dp get() = 16.dp
    /** Crown nub length: 16% of the case height. */
    val crownHeight: Dp get() = caseHeight * 0.16f
    /** Overall width: the case plus a fixed 44 dp margin. */
    val nativeWidth: Dp get() = caseWidth + 44.dp
    /**
     * Overall height: the case plus, above and below it, the part of each band that is not
     * hidden under the case ([bandHeight] - [bandOverlap]).
     */
    val nativeHeight: Dp get() = caseHeight + (bandHeight - bandOverlap) * 2
}

private val watchSpecs = mapOf(
    WatchShape.Round to WatchSpec(176.dp, 176.dp, CircleShape, CircleShape, 227.dp, 24.dp),
    WatchShape.Square to WatchSpec(176.dp, 204.dp, RoundedCornerShape(44.dp), RoundedCornerShape(32.dp), 192.dp, 24.dp),
)

/** The watch of [shape]: bands, crown and case round [content], laid out at the screen's reference width. */
@Composable
internal fun WatchBody(shape: WatchShape, content: @Composable () -> Unit) {
    val spec = watchSpecs.getValue(shape)
    Box(modifier = Modifier.size(spec.nativeWidth, spec.nativeHeight), contentAlignment = Alignment.Center) {
        for (side in listOf(Alignment.TopCenter, Alignment.BottomCenter)) {
            Box(Modifier.align(side).size(spec.bandWidth, spec.bandHeight).background(StandColor, RoundedCornerShape(12.dp)))
        }
        val crownX = (spec.caseWidth + spec.crownWidth) / 2 - 4.dp
        Box(Modifier.offset(x = crownX).size(spec.crownWidth, spec.crownHeight).background(BodyColor, RoundedCornerShape(4.dp)))
        Box(Modifier.size(spec.caseWidth, spec.caseHeight).background(BodyColor, spec.caseShape).padding(12.dp).clip(spec.screenShape)) {
            val screenAspect = (spec.caseHeight - 24.dp) / (spec.caseWidth - 24.dp)
            Scaled(width = spec.screenReferenceWidth, height = spec.screenReferenceWidth * screenAspect, content = content)
        }
    }
}
