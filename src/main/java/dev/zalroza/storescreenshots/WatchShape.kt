package dev.zalroza.storescreenshots

/** Shape of the Wear device's body and of its screen area. */
enum class WatchShape { Round, Square }
