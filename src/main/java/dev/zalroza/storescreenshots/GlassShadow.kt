package dev.zalroza.storescreenshots

/**
 * Direction of the drop shadow behind a glass-device screenshot; `None`
 * disables the shadow entirely.
 */
enum class GlassShadow {
    /**
     * GlassEffect uses BottomRight as its default shadow direction.
     */
    None, Top, Bottom, Left, Right, TopLeft, TopRight, BottomLeft, BottomRight
}
