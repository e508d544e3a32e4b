/*
 * Lays out a padded full-size box in which, when showIcon is set, two drawables sit behind a
 * marquee text: a 32dp image nudged toward the top-left of centre and a 45dp premium badge
 * background at the bottom-end corner. The same padding is applied to the outer box and also
 * handed to MarqueeText.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import components.DrawableImage
import com.jallania.applockpro.R

@Composable
internal fun ImageWithIconsComposable(
    padding: ImagePadding,
    showIcon: Boolean,
    text: String,
    textStyle: TextStyle,
    onClick: (@Composable () -> Unit)?,
    contentDescription: String?,
    trailingTextStyle: TextStyle
) {
    Box(
        Modifier
            .fillMaxSize()
            .padding(horizontal = padding.paddingHorizontal, vertical = padding.paddingVertical)
    ) {
        // When showIcon is false only the text is drawn; no space is reserved for the images.
        if (showIcon) {
            Box(
                Modifier
                    .align(Alignment.Center)
                    .offset(x = (-4).dp, y = (-4).dp)
                    .size(32.dp)
            ) {
                DrawableImage(
                    2131232244,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
            // The 8dp downward offset moves the badge past the padded bottom edge; offset does not
            // change the box's measured size.
            Box(
                Modifier
                    .align(Alignment.BottomEnd)
                    .offset(x = 0.dp, y = 8.dp)
                    .size(45.dp)
            ) {
                DrawableImage(
                    R.drawable.premium_text_bg,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }

        }
        // Drawn last, so inside the Box it sits above both images where they overlap.
        MarqueeText(
            text = text,
            textStyle = textStyle,
            contentDescription = contentDescription,
            onClick = onClick,
            trailingTextStyle = trailingTextStyle,
            padding = padding
        )
    }
}
