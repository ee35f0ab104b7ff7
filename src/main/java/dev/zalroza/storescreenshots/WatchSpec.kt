package dev.zalroza.storescreenshots

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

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
