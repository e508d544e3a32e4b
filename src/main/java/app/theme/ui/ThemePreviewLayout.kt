/*
 * Lays out a theme preview inside BoxWithConstraints using absolute dp offsets computed from
 * maxWidth and maxHeight. The header is drawn first. A main image sits between two height
 * fractions, centered horizontally, and optional dots and a subtitle stack upward above its top.
 * Last comes a frame image whose height is 40% of the width.
 */
package app.theme.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.max

@Composable
fun ThemePreviewLayout(
    headerContent: @Composable BoxWithConstraintsScope.() -> Unit,
    image: Painter,
    dotsImageRes: Int?,
    subtitleRes: Int?,
    topFraction: Float,
    bottomFraction: Float,
    imageAspectWidth: Float,
    imageAspectHeight: Float,
    dotsAspectRatio: Float?
) {
    BoxWithConstraints {
        val containerWidth = maxWidth.value
        val containerHeight = maxHeight.value
        // Despite the name, imageHeight is the main image's top edge. The image spans from
        // topFraction to bottomFraction of the height, so 640 tall with 0.25 and 0.85 gives top
        // 160 and height 384.
        val imageHeight = containerHeight * topFraction
        val scaledImageHeight = containerHeight * bottomFraction - imageHeight
        // The width follows the given aspect ratio from that height: 9:16 over 384 gives 216. It
        // can exceed the container width, and the centering offset then goes negative.
        val scaledImageWidth = imageAspectWidth / imageAspectHeight * scaledImageHeight
        val calculatedImageWidth = containerWidth * 0.5f
        val dotsHeight = dotsAspectRatio?.times(calculatedImageWidth) ?: 0f
        // Despite the name, this is the horizontal offset that centers the half-width dots, e.g.
        // (360 - 180) / 2 = 90.
        val dotsPaddingTopV2 = (containerWidth - calculatedImageWidth) / 2
        val dotsPaddingTop = imageHeight - MediumSpacing.value - dotsHeight
        val subtitlePaddingTop = dotsPaddingTop - SmallSpacing.value - ItemCornerRadius.value - ItemSpacing.value
        // The space left above the subtitle after reserving the frame's height. The next line
        // clamps it at zero so the frame never moves above the top.
        val safeZoneHeightPx = subtitlePaddingTop - (40f * containerWidth / 100f)
        val frameTopOffset = 0.61f * max(safeZoneHeightPx, 0f)

        headerContent()

        Image(
            painter = image,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .offset(x = ((containerWidth - scaledImageWidth) / 2).dp, y = imageHeight.dp)
                .size(scaledImageWidth.dp, scaledImageHeight.dp)
        )

        dotsImageRes?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .offset(x = dotsPaddingTopV2.dp, y = dotsPaddingTop.dp)
                    .size(calculatedImageWidth.dp, dotsHeight.dp)
            )
        }

        subtitleRes?.let {
            Text(
                text = stringResource(id = it),
                modifier = Modifier
                    .offset(y = subtitlePaddingTop.dp)
                    .fillMaxWidth(),
                color = colorResource(id = 2131100838),
                fontSize = ElevationSpace,
                textAlign = TextAlign.Center
            )
        }

        Image(
            painter = painterResource(id = 2131231778),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .offset(y = frameTopOffset.dp)
                .size(containerWidth.dp, (40f * containerWidth / 100f).dp)
        )
    }
}
