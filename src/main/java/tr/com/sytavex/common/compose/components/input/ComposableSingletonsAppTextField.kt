/*
 * Renders AppTextField in several states for Compose previews. Both preview functions call one
 * shared private composable, which stacks a text label and a field for each state in a padded
 * column, with styling for the last field taken from the theme's custom colors.
 */
package tr.com.sytavex.common.compose.components.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.theme.customColors

/**
 * Both previews render identical content, so a change to AppTextFieldPreviewContent shows in each.
 */
@Preview
@Composable
internal fun appTextFieldPreviewUpdate() {
    AppTextFieldPreviewContent()
}

@Preview
@Composable
internal fun appTextField2PreviewUpdate() {
    AppTextFieldPreviewContent()
}

@Composable
private fun AppTextFieldPreviewContent() {
    val colors = MaterialTheme.customColors
    // One value sets both the outer padding and the gap between items, here 20.dp for each.
    val padding = 20.dp
    Column(modifier = Modifier.padding(padding), verticalArrangement = Arrangement.spacedBy(padding)) {
        Text(text = "Normal:")
        AppTextField(value = "", onValueChange = {}, placeholder = "Enter Email")
        Text(text = "Disabled:")
        // A non-empty value is passed with enabled = false so the disabled styling is shown on
        // real text.
        AppTextField(value = "test@gmail.com", onValueChange = {}, placeholder = "Enter Email", enabled = false)
        Text(text = "Filled:")
        AppTextField(value = "winner123@gmail.com", onValueChange = {}, placeholder = "Enter Email")
        Text(text = "Error:")
        AppTextField(
            value = "",
            onValueChange = {},
            placeholder = "Enter a valid email",
            isError = true
        )

        Text(text = "Outlined override (settings sub-screens)")
        // Overrides the shape, height, elevation, border and colors together, with elevation 0.dp
        // and a 1.dp border.
        AppTextField(
            value = "",
            onValueChange = {},
            placeholder = "Write your secret answer",
            shape = RoundedCornerShape(8.dp),
            minHeight = 60.dp,
            elevation = 0.dp,
            borderThickness = 1.dp,
            unfocusedBorderColor = colors.outline,
            textColor = colors.onSecondary,
            backgroundColor = colors.outlineVariant40
        )
    }
}
