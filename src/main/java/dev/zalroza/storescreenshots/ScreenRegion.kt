package dev.zalroza.storescreenshots

import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset

/**
 * The four corners of a screen area.
 */
@Immutable
data class ScreenRegion(
    val topLeft: Offset,
    val topRight: Offset,
    val bottomRight: Offset,
    val bottomLeft: Offset,
)
