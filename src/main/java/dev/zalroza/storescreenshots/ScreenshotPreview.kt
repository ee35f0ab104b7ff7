/*
 * Builds a preview by rejecting the feature-graphic form factor, wrapping the content in the
 * style's screen glass, then framing it. A custom mockup frame, when set, takes precedence over
 * every form factor; otherwise the form factor picks a built-in frame.
 */
package dev.zalroza.storescreenshots

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dev.zalroza.storescreenshots.frames.AppleFrame
import dev.zalroza.storescreenshots.frames.FramedLayout
import dev.zalroza.storescreenshots.frames.PhoneFrame
import dev.zalroza.storescreenshots.frames.TabletFrame
import dev.zalroza.storescreenshots.frames.WearFrame

/**
 * Previews [content] inside the built-in frame for [formFactor], or inside
 * [ScreenshotStyle.mockupFrame] when one is set.
 *
 * [FormFactor.GooglePlayFeatureGraphic] has no built-in frame; to preview a feature
 * graphic, annotate your own banner composable with `@GooglePlayFeatureGraphicScreenshotPreview`.
 */
@Composable
fun ScreenshotPreview(
    formFactor: FormFactor,
    title: String? = "",
    description: String? = "",
    backgroundColor: Color = Color(0xFF1F2937),
    contentColor: Color = Color.White,
    style: ScreenshotStyle = ScreenshotStyle(),
    content: @Composable () -> Unit,
) {
    // Fails with an IllegalStateException carrying graphicNoFrame before anything is composed,
    // which is what makes the last when branch unreachable.
    check(formFactor != FormFactor.GooglePlayFeatureGraphic) { graphicNoFrame }
    // Apply the style's screen glass to the content before framing it.
    val screenContent = glassWrap(style.screenGlass, content)
    val customMockup = style.mockupFrame
    // Even Wear gets the title and description layout here, because formFactor is ignored on this
    // path.
    if (customMockup != null) {
        FramedLayout(
            title,
            description,
            backgroundColor,
            contentColor,
            style,
            28.dp,
            48.dp,
        ) { mockupModifier ->
            Box(modifier = mockupModifier, contentAlignment = Alignment.TopStart) {
                // The mockup receives the glass-wrapped content, not the raw content.
                customMockup(screenContent)
            }
        }
        // Without this return, the built-in frame would be drawn as well.
        return
    }
    when (formFactor) {
        FormFactor.Phone -> PhoneFrame(title, description, backgroundColor, contentColor, style, screenContent)
        // The Wear frame takes only the background color, so title, description, content color and
        // style are dropped.
        FormFactor.Wear -> WearFrame(backgroundColor, screenContent)
        FormFactor.Tablet7, FormFactor.Tablet10 ->
            TabletFrame(title, description, backgroundColor, contentColor, style, content = screenContent)
        FormFactor.AppleIPhone67 -> AppleFrame(title, description, backgroundColor, contentColor, style, screenContent)
        // Kept only so the when stays exhaustive.
        FormFactor.GooglePlayFeatureGraphic -> error("unreachable")
    }
}

private const val graphicNoFrame =
    "FormFactor.GooglePlayFeatureGraphic has no built-in frame to preview. Preview a feature " +
        "graphic by annotating your own banner composable with " +
        "@GooglePlayFeatureGraphicScreenshotPreview."
