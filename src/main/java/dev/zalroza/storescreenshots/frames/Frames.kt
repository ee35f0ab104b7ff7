package dev.zalroza.storescreenshots.frames

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import dev.zalroza.storescreenshots.MockupPosition
import dev.zalroza.storescreenshots.ScreenshotStyle

/** Colour of every drawn device body. */
internal val BodyColor = Color(0xFF0B0C10)

/**
 * The background, then [title] and [description] (each when given) in [contentColor], then the
 * area that [mockup] fills, its modifier placing it per [ScreenshotStyle.mockupPosition].
 */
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
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (!title.isNullOrEmpty()) {
            BasicText(
                text = title,
                style = TextStyle(color = contentColor, fontSize = 28.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center),
            )
        }
        if (!description.isNullOrEmpty()) {
            BasicText(
                text = description,
                style = TextStyle(color = contentColor, fontSize = 17.sp, textAlign = TextAlign.Center),
            )
        }
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            val alignment = when (style.mockupPosition) {
                MockupPosition.Top -> Alignment.TopCenter
                MockupPosition.Middle -> Alignment.Center
                MockupPosition.Bottom -> Alignment.BottomCenter
            }
            mockup(Modifier.align(alignment))
        }
    }
}

/**
 * A device body of the given width-to-height [aspectRatio], as large as the space allows: a
 * rounded slab [bezel] wide round the screen, which shows [content]; [island] adds a camera pill.
 */
@Composable
private fun DeviceBody(
    aspectRatio: Float,
    corner: Dp,
    bezel: Dp,
    modifier: Modifier,
    island: Boolean = false,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .aspectRatio(aspectRatio)
            .background(color = BodyColor, shape = RoundedCornerShape(corner))
            .padding(bezel),
        contentAlignment = Alignment.TopCenter,
    ) {
        Box(modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(corner - bezel))) { content() }
        if (island) {
            Box(
                modifier = Modifier
                    .padding(top = bezel)
                    .fillMaxWidth(0.3f)
                    .height(bezel * 2)
                    .background(color = BodyColor, shape = CircleShape),
            )
        }
    }
}

/** The phone body round [content]. */
@Composable
internal fun PhoneBody(modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    DeviceBody(aspectRatio = 9f / 19f, corner = 32.dp, bezel = 10.dp, modifier = modifier, content = content)

/** The tablet body round [content], upright or on its side per [orientation]. */
@Composable
internal fun TabletBody(
    orientation: MockupOrientation,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = DeviceBody(
    aspectRatio = if (orientation == MockupOrientation.Portrait) 5f / 8f else 8f / 5f,
    corner = 28.dp,
    bezel = 16.dp,
    modifier = modifier,
    content = content,
)

/** A phone body round [content] inside [FramedLayout]. */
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

/** A tablet body in [orientation] round [content] inside [FramedLayout]. */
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

/** An iPhone-like body, rounder and with a camera pill, round [content] inside [FramedLayout]. */
@Composable
internal fun AppleFrame(
    title: String?,
    description: String?,
    backgroundColor: Color,
    contentColor: Color,
    style: ScreenshotStyle,
    content: @Composable () -> Unit,
) = FramedLayout(title, description, backgroundColor, contentColor, style, 28.dp, 48.dp) { modifier ->
    DeviceBody(aspectRatio = 430f / 932f, corner = 48.dp, bezel = 12.dp, modifier = modifier, island = true, content = content)
}

/** [content] in the round Wear screen, on [backgroundColor]. */
@Composable
internal fun WearFrame(backgroundColor: Color, content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor).padding(6.dp).clip(CircleShape)) { content() }
}
