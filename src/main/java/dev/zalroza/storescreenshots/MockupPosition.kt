package dev.zalroza.storescreenshots

/**
 * Where the phone mockup should sit on the Y-axis of a screenshot.
 *
 * - [Top] — anchored near the top edge.
 * - [Middle] — vertically centered.
 * - [Bottom] — anchored near the bottom edge.
 */
enum class MockupPosition {
    Top,
    Middle,
    Bottom,
}
