package dev.zalroza.storescreenshots

import androidx.compose.ui.tooling.preview.Preview

/**
 * Multipreview annotation rendering a composable at the phone screenshot
 * size (1080×1920).
 *
 * 411 dp matches DeviceKind.Phone's nativeWidth.
 */
@Preview(
    name = "Phone (1080×1920)",
    widthDp = 411,
    heightDp = 731,
)
annotation class PhoneScreenshotPreview
