package dev.zalroza.storescreenshots

/**
 * A clockwise rotation, expressed in quarter turns.
 */
enum class ScreenRotation(internal val quarterTurns: Int) {
    /** No rotation. */
    None(0),

    /** 90° clockwise. */
    Clockwise90(1),

    /** 180°. */
    Clockwise180(2),

    /** 270° clockwise (i.e. 90° counter-clockwise). */
    Clockwise270(3),
}
