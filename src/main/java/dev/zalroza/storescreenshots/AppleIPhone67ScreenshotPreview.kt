package dev.zalroza.storescreenshots

import androidx.compose.ui.tooling.preview.Preview

/**
 * Multipreview annotation rendering a composable at the iPhone 6.7"
 * screenshot size (1290×2796).
 *
 * The dp size is the pixel size divided by 3: 430 × 3 = 1290 and 932 × 3 = 2796.
 */
@Preview(
    name = "iPhone 6.7\" (1290×2796)",
    widthDp = 430,
    heightDp = 932,
)
annotation class AppleIPhone67ScreenshotPreview
