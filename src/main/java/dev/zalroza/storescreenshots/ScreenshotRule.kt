package dev.zalroza.storescreenshots

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.io.File
import kotlin.math.roundToInt
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.RuntimeEnvironment

/**
 * Captures composables to PNG in `target/screenshots/<locale>/<formFactor>/`, at the size of
 * [formFactor] and in [locale], in Robolectric tests with `@GraphicsMode(GraphicsMode.Mode.NATIVE)`.
 */
class ScreenshotRule(
    private val formFactor: FormFactor,
    private val locale: String = "en-US",
) : TestRule {
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    override fun apply(base: Statement, description: Description): Statement = composeRule.apply(base, description)

    /** Captures [content] to `<name>.png`, or as [panels] panels [gapDp] apart to `<name>-1.png` and on. */
    fun capture(
        name: String,
        panels: Int = 1,
        gapDp: Int = 0,
        content: @Composable () -> Unit,
    ) {
        val shot = render("${locale.toAndroidResourceQualifier()}-${widenQualifiers(formFactor.qualifiers, panels, gapDp)}", content)
        val density = composeRule.activity.resources.displayMetrics.density
        val panelPx = (panelWidthDp(formFactor.qualifiers) * density).roundToInt()
        val gapPx = (gapDp * density).roundToInt()
        val dir = File("target/screenshots/$locale/$formFactor").apply { mkdirs() }
        for (i in 0 until panels) {
            val panel = if (panels == 1) shot else Bitmap.createBitmap(shot, i * (panelPx + gapPx), 0, panelPx, shot.height)
            val file = File(dir, if (panels == 1) "$name.png" else "$name-${i + 1}.png")
            file.outputStream().use { panel.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Draws [content] at the Robolectric [qualifiers] into a bitmap. */
    internal fun render(qualifiers: String, content: @Composable () -> Unit): Bitmap {
        RuntimeEnvironment.setQualifiers("+$qualifiers")
        composeRule.setContent(content)
        composeRule.waitForIdle()
        val view = composeRule.activity.requireViewById<View>(android.R.id.content)
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }
}

/**
 * Converts a two-part tag such as "en-US" to the Android resource qualifier form "en-rUS";
 * any other value is returned unchanged.
 */
private fun String.toAndroidResourceQualifier(): String {
    // A tag with more than one hyphen, such as "zh-Hans-CN", yields three parts and is returned
    // unchanged.
    val values = this.split("-")
    // "en-US" splits into "en" and "US", giving "en-rUS".
    return if (values.size == 2) "${values[0]}-r${values[1]}" else this
}

/**
 * Reads the panel width, in dp, from the `wNNNdp` qualifier in [qualifiers].
 */
private fun panelWidthDp(qualifiers: String): Int =
    checkNotNull(Regex("""w(\d+)dp""").find(qualifiers)) {
        "Form factor qualifiers '$qualifiers' have no wNNNdp width to split."
    }.groupValues[1].toInt()

/**
 * Widens every `wNNNdp` qualifier so it spans [panels] panels separated by gaps of [gapDp].
 * Height qualifiers are left untouched.
 */
private fun widenQualifiers(
    qualifiers: String,
    panels: Int,
    gapDp: Int,
): String =
    qualifiers.replace(Regex("""w(\d+)dp""")) { match ->
        val panelDp = match.groupValues[1].toInt()
        "w${panelDp * panels + gapDp * (panels - 1)}dp"
    }
