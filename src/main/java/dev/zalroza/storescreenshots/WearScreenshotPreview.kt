package dev.zalroza.storescreenshots

import androidx.compose.ui.tooling.preview.Preview

/**
 * Annotation for Play Store Wear OS screenshots (227×227 dp, named for a 384×384 px export).
 */
@Preview(name = "Wear (384×384)", widthDp = 227, heightDp = 227)
annotation class WearScreenshotPreview
