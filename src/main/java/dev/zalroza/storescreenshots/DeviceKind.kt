package dev.zalroza.storescreenshots

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Which form factor to wrap a [Screen.content] in when it opts in to a device
 * mockup via [Screen]'s `kind` parameter. Each kind carries the native width
 * of its reference device and how its mockup is oriented.
 */
enum class DeviceKind(
    internal val nativeWidth: Dp,
    internal val orientation: KindOrientation,
) {
    Watch(
        nativeWidth = 220.dp,
        orientation = KindOrientation.Portrait,
    ),
    /**
     * 411 dp is the same width as PhoneScreenshotPreview's widthDp.
     */
    Phone(
        nativeWidth = 411.dp,
        orientation = KindOrientation.Portrait,
    ),
    /**
     * Tablet alone uses FromImage, so its mockup orientation is not fixed. Watch and Phone are
     * always portrait, and Laptop and Desktop are always landscape.
     */
    Tablet(
        nativeWidth = 640.dp,
        orientation = KindOrientation.FromImage,
    ),
    Laptop(
        nativeWidth = 840.dp,
        orientation = KindOrientation.Landscape,
    ),
    Desktop(
        nativeWidth = 1000.dp,
        orientation = KindOrientation.Landscape,
    ),
}
