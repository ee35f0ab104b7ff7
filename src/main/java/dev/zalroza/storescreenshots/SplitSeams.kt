package dev.zalroza.storescreenshots

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a thin **seam** at every horizontal partition boundary, dividing the available width into
 * [count] equal-width portions.
 *
 * It fills its parent and only draws on screens with more than one portion. The seam is white at
 * low alpha by default.
 */
@Composable
fun SplitSeams(
    count: Int,
    modifier: Modifier = Modifier,
    color: Color = Color.White.copy(alpha = 0.45f),
    thickness: Dp = 2.dp,
    /** When > 0, draws a block of this width in [color] between portions instead of a line at each portion's edge. */
    gap: Dp = 0.dp,
) {
    Row(modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // A count of zero or less draws nothing, and a count of 1 draws no seam.
        repeat(count) { index ->
            val isLast = index == count - 1
            // Each portion region owns an equal weight; the seam aligns to its trailing edge.
            Box(Modifier.weight(1f).fillMaxHeight()) {
                // Without a gap, the line sits inside the portion over its last `thickness`, so
                // every portion stays exactly width / count.
                if (!isLast && gap <= 0.dp) {
                    Box(
                        Modifier
                            .align(Alignment.CenterEnd)
                            .fillMaxHeight()
                            .width(thickness)
                            .background(color),
                    )
                }
            }
            // Gap boxes have no weight, so the Row sizes them first and the portions split what
            // remains. For example, at 300dp with count 3 and an 8dp gap, each portion is (300 -
            // 16) / 3 ≈ 94.7dp.
            if (!isLast && gap > 0.dp) {
                // Separator of exactly `gap` width between this portion and the next.
                Box(Modifier.width(gap).fillMaxHeight().background(color))
            }
        }
    }
}
