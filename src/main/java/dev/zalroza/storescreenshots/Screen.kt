package dev.zalroza.storescreenshots

import androidx.compose.runtime.Composable

/**
 * A single captured screen.
 *
 * - When [kind] is non-null, the [content] is wrapped in the matching
 *   device mockup.
 * - When [kind] is null, the [content] is used as-is, with no device mockup.
 */
class Screen(
    val kind: DeviceKind? = null,
    val rotation: ScreenRotation = ScreenRotation.None,
    val content: @Composable () -> Unit,
)
