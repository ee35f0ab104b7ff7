package dev.zalroza.storescreenshots

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

/**
 * How [ScreenshotPreview] decorates its content: [screenGlass] draws a [GlassEffect] over the
 * screen, [mockupFrame] replaces the built-in device frame (it gets the screen content to show),
 * and [mockupPosition] places the mockup below the title and description.
 */
@Immutable
data class ScreenshotStyle(
    val screenGlass: GlassEffect? = null,
    val mockupFrame: (@Composable (screenContent: @Composable () -> Unit) -> Unit)? = null,
    val mockupPosition: MockupPosition = MockupPosition.Middle,
)
