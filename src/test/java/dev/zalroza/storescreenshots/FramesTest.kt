package dev.zalroza.storescreenshots

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import dev.zalroza.storescreenshots.frames.BodyColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(ParameterizedRobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FramesTest(private val formFactor: FormFactor) {
    @get:Rule
    val rule = ScreenshotRule(formFactor)

    @Test
    fun frameShowsBackgroundTitleAndContentInsideBody() {
        val shot = rule.render(formFactor.qualifiers) {
            ScreenshotPreview(formFactor, title = "Title", description = "Text", backgroundColor = Color.Blue, contentColor = Color.Yellow) {
                Box(modifier = Modifier.fillMaxSize().background(Color.Red))
            }
        }
        val y = shot.height * 3 / 5
        val row = IntArray(shot.width).also { shot.getPixels(it, 0, shot.width, 0, y, shot.width, 1) }
        assertEquals(Color.Blue.toArgb(), row[0])
        assertEquals(Color.Red.toArgb(), row[shot.width / 2])
        if (formFactor != FormFactor.Wear) {
            assertEquals(BodyColor.toArgb(), row.first { it != Color.Blue.toArgb() })
            val top = IntArray(shot.width * shot.height / 4).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height / 4) }
            assertTrue(Color.Yellow.toArgb() in top)
        }
    }

    companion object {
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun formFactors() = FormFactor.entries.filter { it != FormFactor.GooglePlayFeatureGraphic }
    }
}
