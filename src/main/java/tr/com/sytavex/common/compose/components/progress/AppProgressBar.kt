/*
 * Draws a loading overlay: a coloured box fills the space its parent allows and centres a
 * theme-tinted spinner, with an optional text label beneath it.
 */
package tr.com.sytavex.common.compose.components.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.theme.customColors

/**
 * The default colours and text style are read from the theme each time this composes, and the
 * default empty text shows the spinner alone.
 */
@Composable
fun AppProgressBar(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.customColors.shadowedWhite,
    text: String = "",
    textColor: Color = MaterialTheme.customColors.onBackground,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
) {

    // The caller's modifier comes before fillMaxSize and background, so any size it sets bounds
    // the filled, coloured area.
    Box(
        modifier = modifier.fillMaxSize().background(color),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The spinner's tint is fixed to the theme's primary colour, and the color parameter
            // affects only the background.
            CircularProgressIndicator(color = MaterialTheme.customColors.primary)

            // The label and its spacing are shown only when there is text
            if (text.isNotEmpty()) {
                // This 12 dp gap keeps the label from touching the spinner.
                Spacer(modifier = Modifier.height(12.dp))
                AppText(
                    text = text,
                    color = textColor,
                    style = textStyle
                )
            }
        }
    }
}
