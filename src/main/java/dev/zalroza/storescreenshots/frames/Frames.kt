/*
 * Draws the framed store screenshot layouts and the device bodies they use. FramedLayout stacks
 * the background, optional title and description, and a slot that places a mockup. The phone,
 * tablet and Apple frames differ only in padding and in which body they put in that slot. Every
 * body is built by DeviceBody: a dark, rounded box of fixed aspect ratio whose inner screen area
 * is clipped and filled by the content.
 */
package dev.zalroza.storescreenshots.frames

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dev.zalroza.storescreenshots.MockupOrientation
import dev.zalroza.storescreenshots.ScreenshotStyle

/** Colour of every drawn device body. */
internal val BodyColor = Color(0xFF0B0C10)

/** The background, [title] and [description] when given, then [mockup], placed per [ScreenshotStyle.mockupPosition]. */
@Composable
internal fun FramedLayout(
    title: String?,
    description: String?,
    backgroundColor: Color,
    contentColor: Color,
    style: ScreenshotStyle,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    mockup: @Composable (Modifier) -> Unit,
) {
    // The padding applies inside the background, so the colour reaches every edge.
    Column(
        modifier = Modifier.fillMaxSize().background(backgroundColor).padding(horizontalPadding, verticalPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val titleStyle = TextStyle(color = contentColor, fontSize = 28.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        // The description copies the title's style at 17 sp with default weight.
        for ((text, textStyle) in listOf(title to titleStyle, description to titleStyle.copy(fontSize = 17.sp, fontWeight = null))) {
            // Null or empty texts are skipped, so they leave no 12 dp gap behind.
            if (!text.isNullOrEmpty()) BasicText(text = text, style = textStyle)
        }
        // The weight gives the mockup all the height left after the texts.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            val alignments = listOf(Alignment.TopCenter, Alignment.Center, Alignment.BottomCenter)
            // The position is indexed by declaration order, so MockupPosition's first three
            // constants must stay top, middle and bottom, in that order.
            mockup(Modifier.align(alignments[style.mockupPosition.ordinal]))
        }
    }
}

/** A body of width / height [aspectRatio], as large as the space allows, [bezel] round [content]. */
@Composable
internal fun DeviceBody(
    aspectRatio: Float,
    corner: Dp,
    bezel: Dp,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // The aspect ratio sets the outer size, and the bezel padding is inside the body's background.
    Box(
        modifier = modifier.aspectRatio(aspectRatio).background(BodyColor, RoundedCornerShape(corner)).padding(bezel),
    ) {
        // The inner corner is the outer corner less the bezel (32 − 10 = 22 dp for a phone), so
        // the two curves stay concentric. Passing the minimum constraints on makes the content
        // fill the whole screen area.
        Box(modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(corner - bezel)), propagateMinConstraints = true) { content() }
    }
}

/** The phone body round [content]. */
@Composable
internal fun PhoneBody(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    DeviceBody(9f / 19f, corner = 32.dp, bezel = 10.dp, modifier, content = content)

/** The tablet body round [content]. */
@Composable
internal fun TabletBody(orientation: MockupOrientation, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    DeviceBody(if (orientation == MockupOrientation.Portrait) 5f / 8f else 8f / 5f, corner = 28.dp, bezel = 16.dp, modifier, content = content)

/** A phone round [content] in [FramedLayout]. */
@Composable
internal fun PhoneFrame(
    title: String?,
    description: String?,
    backgroundColor: Color,
    contentColor: Color,
    style: ScreenshotStyle,
    content: @Composable () -> Unit,
) = FramedLayout(title, description, backgroundColor, contentColor, style, 28.dp, 48.dp) { modifier ->
    PhoneBody(modifier = modifier, content = content)
}

/** A tablet in [orientation] round [content] in [FramedLayout]. */
@Composable
internal fun TabletFrame(
    title: String?,
    description: String?,
    backgroundColor: Color,
    contentColor: Color,
    style: ScreenshotStyle,
    orientation: MockupOrientation = MockupOrientation.Portrait,
    content: @Composable () -> Unit,
) = FramedLayout(title, description, backgroundColor, contentColor, style, 48.dp, 64.dp) { modifier ->
    TabletBody(orientation = orientation, modifier = modifier, content = content)
}

/** An iPhone-like body round [content] in [FramedLayout]. */
@Composable
internal fun AppleFrame(
    title: String?,
    description: String?,
    backgroundColor: Color,
    contentColor: Color,
    style: ScreenshotStyle,
    content: @Composable () -> Unit,
) = FramedLayout(title, description, backgroundColor, contentColor, style, 28.dp, 48.dp) { modifier ->
    DeviceBody(430f / 932f, corner = 56.dp, bezel = 12.dp, modifier, content = content)
}

/** [content] in the round Wear screen, on [backgroundColor]. */
@Composable
internal fun WearFrame(backgroundColor: Color, content: @Composable () -> Unit) {
    // The background fills the whole box, while the circular clip applies only inside the 6 dp
    // margin.
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor).padding(6.dp).clip(CircleShape)) { content() }
}
