package dev.zalroza.storescreenshots

/**
 * Multipreview annotation that renders a composable across every
 * store-canonical screenshot size at once — phone, watch, both tablets,
 * the Apple iPhone 6.7" size, and the Google Play feature graphic.
 */
@PhoneScreenshotPreview
@WearScreenshotPreview
@Tablet7ScreenshotPreview
@Tablet10ScreenshotPreview
@AppleIPhone67ScreenshotPreview
@GooglePlayFeatureGraphicScreenshotPreview
annotation class AllScreenshotPreviews
