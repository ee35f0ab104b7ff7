/*
 * Renders screenshots under Robolectric and checks pixels. Most tests sample a single pixel column
 * and reduce it to the order of the colours it passes through, so the exact sizes of bands don't
 * matter. The rule is set for Tablet7 in de-DE, so captured files land in that locale's Tablet7
 * folder, which png reads back.
 */
package dev.zalroza.storescreenshots

import android.graphics.Bitmap
import android.graphics.Color.green
import android.graphics.Color.red
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import dev.zalroza.storescreenshots.frames.BodyColor
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode lets the bitmaps hold actually drawn pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreScreenshotsTest {
    @get:Rule
    val rule = ScreenshotRule(FormFactor.Tablet7, locale = "de-DE")

    private val red = Color.Red.toArgb()
    private val body = BodyColor.toArgb()
    /**
     * Red filling all the space it gets, so red pixels mark the screen area.
     */
    private val fill: @Composable () -> Unit = { Box(Modifier.fillMaxSize().background(Color.Red)) }

    /**
     * Phone qualifiers carry no density, so the bitmap is 411 × 731 px.
     */
    private fun phone(content: @Composable () -> Unit) = rule.render(FormFactor.Phone.qualifiers, content)

    /**
     * ARGB values of column x, from top to bottom.
     */
    private fun Bitmap.column(x: Int) = (0 until height).map { getPixel(x, it) }

    /**
     * Drops every colour not listed, such as blended edge pixels, then collapses repeats: blue,
     * blue, yellow, blue becomes blue, yellow, blue.
     */
    private fun runs(pixels: List<Int>, vararg colors: Int) = pixels.filter { it in colors }.fold(listOf<Int>()) { r, c -> if (r.lastOrNull() == c) r else r + c }

    private fun png(name: String) = ImageIO.read(File("target/screenshots/de-DE/Tablet7/$name.png"))

    @Test
    fun framesShowBackgroundTitleAndContentInsideTheBody() {
        // Excluded because ScreenshotPreview refuses the feature graphic, as
        // featureGraphicHasNoFrame expects.
        val framed = FormFactor.entries - FormFactor.GooglePlayFeatureGraphic
        // 800 dp at xhdpi is 1600 px, shared by the five framed sizes, so each gets 320 px.
        val shot = rule.render(FormFactor.Tablet10.qualifiers) {
            Row {
                for (formFactor in framed) {
                    Box(Modifier.weight(1f)) {
                        ScreenshotPreview(formFactor, title = "I", backgroundColor = Color.Blue, contentColor = Color.Yellow, content = fill)
                    }
                }
            }
        }
        // Down the middle of each 320 px frame.
        val (blue, yellow) = Color.Blue.toArgb() to Color.Yellow.toArgb()
        framed.forEachIndexed { i, formFactor ->
            val expected = if (formFactor == FormFactor.Wear) listOf(blue, red, blue) else listOf(blue, yellow, blue, body, red, body, blue)
            assertEquals(expected, runs(shot.column(i * 320 + 160), blue, yellow, body, red))
        }
    }

    @Test
    fun featureGraphicHasNoFrame() {
        val error = assertThrows(IllegalStateException::class.java) {
            // Only a throw from inside the render counts; the message must name the annotation
            // meant for this size.
            rule.render(FormFactor.GooglePlayFeatureGraphic.qualifiers) { ScreenshotPreview(FormFactor.GooglePlayFeatureGraphic) {} }
        }
        assertTrue(error.message!!.contains("@GooglePlayFeatureGraphicScreenshotPreview"))
    }

    @Test
    fun customMockupFrameGetsTheGlassWrappedContent() {
        // A vertical reflex through the centre and a shadow to the right, both at half alpha.
        val glass = GlassEffect(reflexAngle = 0f, reflexPosition = 0.5f, reflexAlpha = 0.5f, shadow = GlassShadow.Right, shadowAlpha = 0.5f)
        // The custom frame fills with white and then draws the content it receives, which already
        // carries the glass.
        val style = ScreenshotStyle(screenGlass = glass, mockupFrame = { Box(Modifier.fillMaxSize().background(Color.White)) { it() } })
        val shot = phone { ScreenshotPreview(FormFactor.Phone, style = style, content = fill) }
        assertEquals(411 to 731, shot.width to shot.height)
        // Content at 28..375 px, the reflex in its middle, the shadow after it over white.
        assertEquals(listOf(red), runs(shot.column(100), body, red))
        // About half of 255, with room for rounding in the blend.
        val half = 120..136
        // Column 201 lies in the reflex: red stays full and green sits near half.
        assertTrue(shot.getPixel(201, 400).let { red(it) == 255 && green(it) in half })
        // Column 379 lies in the shadow to the right of the content, where half alpha over white
        // brings red and green to mid range.
        assertTrue(shot.getPixel(379, 400).let { red(it) in half && green(it) in half })
    }

    @Test
    fun captureWritesTheFormFactorSizeInTheLocale() {
        // Read inside the composition to show that capture applies the locale to the
        // configuration.
        var locale = ""
        rule.capture("one") {
            locale = LocalConfiguration.current.locales[0].toLanguageTag()
            SplitSeams(count = 2, color = Color.Red, thickness = 3.dp)
        }
        assertEquals("de-DE", locale)
        val one = png("one")
        // 600 × 960 dp at xhdpi doubles to 1200 × 1920 px.
        assertEquals(1200 to 1920, one.width to one.height)
        // The seam ends the first 600 px portion.
        assertEquals(listOf(0, red, 0), listOf(593, 597, 600).map { one.getRGB(it, 10) })
    }

    @Test
    fun captureCutsPanelsWithoutTheGapsBetweenSeams() {
        val colors = listOf(Color.Red, Color.Green, Color.Blue)
        // With three panels and a 16 dp gap, capture writes split-1 to split-3, each at the full
        // form factor size.
        rule.capture("split", panels = 3, gapDp = 16) {
            SplitPanels(count = 3, gap = 16.dp) { Box(Modifier.fillMaxSize().background(colors[it])) }
            SplitSeams(count = 3, color = Color.Black, gap = 16.dp)
        }
        colors.forEachIndexed { i, color ->
            val panel = png("split-${i + 1}")
            assertEquals(1200 to 1920, panel.width to panel.height)
            // The first and last columns of each panel are purely its colour, so no gap or seam is
            // left at either edge.
            assertEquals(listOf(color.toArgb()), listOf(0, 1199).map { panel.getRGB(it, 10) }.distinct())
        }
    }

    /** [screens] side by side on white, in 411 × 731 px. */
    private fun mockups(vararg screens: Screen) = phone {
        // Equal weights split the 411 px width, so column 102 falls in the first mockup and column
        // 308 in the second.
        Row(Modifier.fillMaxSize().background(Color.White)) { for (screen in screens) DeviceMockup(screen, Modifier.weight(1f)) }
    }

    @Test
    fun watchAndLaptopHaveTheirBodies() {
        val shot = mockups(Screen(DeviceKind.Watch, content = fill), Screen(DeviceKind.Laptop, content = fill))
        val stand = StandColor.toArgb()
        // The watch shows band, body, screen, body, band; the laptop has no band above but has a
        // base below.
        assertEquals(listOf(stand, body, red, body, stand), runs(shot.column(102), stand, body, red))
        assertEquals(listOf(body, red, body, stand), runs(shot.column(308), stand, body, red))
    }

    @Test
    fun screenWithoutKindIsItsContentTurned() {
        // After one clockwise turn, the green square from the top-left corner ends up at the
        // top-right.
        val marked = mockups(Screen(rotation = ScreenRotation.Clockwise90) { Box(Modifier.fillMaxSize().background(Color.Red)) { Box(Modifier.size(20.dp).background(Color.Green)) } })
        assertEquals(listOf(Color.Green.toArgb(), red), listOf(400, 10).map { marked.getPixel(it, 10) })
        // The turned content still fills the whole height, so the middle column is red from top to
        // bottom.
        assertEquals(listOf(red), marked.column(205).distinct())
    }

    @Test
    fun tabletWithWideContentIsLandscape() {
        // 300 × 200 dp content is wider than tall, so a tablet that takes its orientation from the
        // image becomes landscape; the count covers body and screen together.
        val tablet = mockups(Screen(DeviceKind.Tablet) { Box(Modifier.size(300.dp, 200.dp).background(Color.Red)) }).column(205)
        // 411 px wide and 8:5.
        assertEquals(257f, tablet.count { it != Color.White.toArgb() }.toFloat(), 2f)
    }
}
