package dev.zalroza.storescreenshots

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenshotRuleTest {
    @get:Rule
    val rule = ScreenshotRule(FormFactor.Tablet7, locale = "de-DE")

    private fun png(name: String) = ImageIO.read(File("target/screenshots/de-DE/Tablet7/$name.png"))

    @Test
    fun captureWritesTheFormFactorSizeInTheLocale() {
        File("target/screenshots/de-DE/Tablet7/one.png").delete()
        var locale = ""
        rule.capture("one") { locale = LocalConfiguration.current.locales[0].toLanguageTag() }
        assertEquals("de-DE", locale)
        assertEquals(1200 to 1920, png("one").let { it.width to it.height })
    }

    @Test
    fun captureCutsPanelsWithoutTheGaps() {
        val colors = listOf(Color.Red, Color.Green, Color.Blue)
        rule.capture("split", panels = 3, gapDp = 16) {
            SplitPanels(count = 3, gap = 16.dp) { Box(modifier = Modifier.fillMaxSize().background(colors[it])) }
        }
        colors.forEachIndexed { i, color ->
            val panel = png("split-${i + 1}")
            assertEquals(1200 to 1920, panel.width to panel.height)
            assertEquals(listOf(color.toArgb()), listOf(0, 1199).map { panel.getRGB(it, 10) }.distinct())
        }
    }
}
