package dev.zalroza.storescreenshots

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

/**
 * How [ScreenshotPreview] decorates its content: [screenGlass] over the screen, [mockupFrame] in
 * place of the built-in frame (it gets the screen content), [mockupPosition] for the mockup.
 */
@Immutable
data class ScreenshotStyle(
    val screenGlass: GlassEffect? = null,
    val mockupFrame: (@Composable (screenContent: @Composable () -> Unit) -> Unit)? = null,
    val mockupPosition: MockupPosition = MockupPosition.Middle,
)
