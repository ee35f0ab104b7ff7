package dev.zalroza.storescreenshots

/**
 * Shape of the reflection strip drawn over the glass-device look.
 */
enum class GlassReflexStyle {
    /**
     * Band is the reflexStyle that GlassEffect uses by default.
     */
    Band,
    Wedge,
}
