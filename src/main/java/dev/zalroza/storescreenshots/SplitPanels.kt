/*
 * Lays out count equal-width panels side by side over the whole available area, spaced by gap, and
 * calls panel with each index so the caller draws its content.
 */
package dev.zalroza.storescreenshots

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun SplitPanels(
    count: Int,
    modifier: Modifier = Modifier,
    gap: Dp = 0.dp,
    panel: @Composable BoxScope.(Int) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(gap),
    ) {
        // A count of zero or less adds no panels.
        for (i in 0 until count) {
            // Equal weights share the width left after gaps, e.g. 300dp, 3 panels, 10dp gap gives
            // about 93.3dp each; clipping keeps overflowing content inside its panel.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clipToBounds(),
            ) {
                panel(i)
            }
        }
    }
}
