package dev.zalroza.storescreenshots

import androidx.compose.ui.tooling.preview.Preview

/**
 * Annotation for Play Store 10-inch tablet screenshots (800×1280 dp → 1600×2560 px at
 * a density of 2).
 */
@Preview(name = "Tablet 10\" (1600×2560)", widthDp = 800, heightDp = 1280)
annotation class Tablet10ScreenshotPreview
