package dev.zalroza.storescreenshots

import androidx.compose.ui.tooling.preview.Preview

/**
 * Annotation for Play Store 7-inch tablet screenshots (600×960 dp → 1200×1920 px at
 * a density of 2).
 */
@Preview(name = "Tablet 7\" (1200×1920)", widthDp = 600, heightDp = 960)
annotation class Tablet7ScreenshotPreview
