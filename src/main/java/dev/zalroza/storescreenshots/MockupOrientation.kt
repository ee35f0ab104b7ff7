package dev.zalroza.storescreenshots

/**
 * Orientation of the device mockup.
 */
enum class MockupOrientation { Portrait, Landscape }
