package dev.zalroza.storescreenshots

/**
 * Direction of the drop shadow behind a glass-device screenshot; `None`
 * disables the shadow entirely.
 *
 * GlassEffect uses BottomRight as its default shadow direction.
 */
enum class GlassShadow {
    None, Top, Bottom, Left, Right, TopLeft, TopRight, BottomLeft, BottomRight
}
