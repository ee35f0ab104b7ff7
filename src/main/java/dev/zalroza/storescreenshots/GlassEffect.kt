package dev.zalroza.storescreenshots

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Configuration for the glass-device reflex + shadow that decorates a
 * screenshot. The defaults give a white band reflection and a black
 * bottom-right shadow; the alpha fields independently scale the reflection
 * and the drop shadow.
 */
@Immutable
data class GlassEffect(
    val reflexAngle: Float = 25f,
    val reflexPosition: Float = 0.35f,
    val reflexWidth: Float = 0.16f,
    val reflexStyle: GlassReflexStyle = GlassReflexStyle.Band,
    val reflexColor: Color = Color.White,
    val reflexAlpha: Float = 0.18f,
    val shadow: GlassShadow = GlassShadow.BottomRight,
    val shadowColor: Color = Color.Black,
    val shadowAlpha: Float = 0.22f,
)
