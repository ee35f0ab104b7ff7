package dev.zalroza.storescreenshots

import androidx.compose.ui.tooling.preview.Preview

/**
 * Multipreview annotation for the Google Play feature-graphic banner
 * (1024×500). Renders at 1536×750 dp in the IDE preview pane.
 *
 * 1536×750 dp is 1024×500 scaled by 1.5, so the banner keeps its aspect ratio.
 */
@Preview(
    name = "Feature Graphic (1024×500)",
    widthDp = 1536,
    heightDp = 750,
)
annotation class GooglePlayFeatureGraphicScreenshotPreview
