package dev.zalroza.storescreenshots

import android.graphics.Color.green
import android.graphics.Color.red
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import dev.zalroza.storescreenshots.frames.BodyColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenshotPreviewTest {
    @get:Rule
    val rule = ScreenshotRule(FormFactor.Phone)

    private val red = Color.Red.toArgb()

    @Test
    fun featureGraphicHasNoFrame() {
        val error = assertThrows(IllegalStateException::class.java) {
            rule.render(FormFactor.GooglePlayFeatureGraphic.qualifiers) { ScreenshotPreview(FormFactor.GooglePlayFeatureGraphic) {} }
        }
        assertTrue(error.message!!.contains("@GooglePlayFeatureGraphicScreenshotPreview"))
    }

    @Test
    fun customMockupFrameGetsTheGlassWrappedContent() {
        val glass = GlassEffect(reflexAngle = 0f, reflexPosition = 0.5f, reflexAlpha = 0.5f, shadow = GlassShadow.Right, shadowAlpha = 0.5f)
        val shot = rule.render(FormFactor.Phone.qualifiers) {
            ScreenshotPreview(FormFactor.Phone, style = ScreenshotStyle(
                screenGlass = glass,
                mockupFrame = { screen -> Box(modifier = Modifier.fillMaxSize().background(Color.White)) { screen() } },
            )) {
                Box(modifier = Modifier.fillMaxSize().background(Color.Red))
            }
        }
        // The frame spans 28..383 px, the content 28..375, its reflex the middle 16 % and
        // the shadow, over the frame's white, the 8 px after it.
        val pixels = IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }
        assertFalse(BodyColor.toArgb() in pixels)
        assertEquals(red, shot.getPixel(100, 400))
        val half = 120..136
        assertTrue(shot.getPixel(201, 400).let { red(it) == 255 && green(it) in half })
        assertTrue(shot.getPixel(379, 400).let { red(it) in half && green(it) in half })
    }

    @Test
    fun splitPanelsAndSeamsDivideTheWidth() {
        val colors = listOf(Color.Red, Color.Green, Color.Blue)
        val shot = rule.render(FormFactor.Phone.qualifiers) {
            Box {
                SplitPanels(count = 3) { Box(modifier = Modifier.fillMaxSize().background(colors[it])) }
                SplitSeams(count = 3, color = Color.White, thickness = 3.dp)
                SplitSeams(count = 3, modifier = Modifier.fillMaxSize(0.5f), color = Color.Black, gap = 9.dp)
            }
        }
        // 411 px in panels of 137 with 3 px seams below; above, half the width: (205 - 18) / 3 px, then a 9 px gap.
        val white = Color.White.toArgb()
        assertEquals(listOf(red, white, Color.Green.toArgb(), white, Color.Blue.toArgb()), listOf(100, 135, 137, 272, 274).map { shot.getPixel(it, 700) })
        assertEquals(listOf(red, Color.Black.toArgb(), red), listOf(60, 66, 73).map { shot.getPixel(it, 100) })
    }
}
