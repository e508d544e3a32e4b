/*
 * Draws one full-width, selectable row that pairs a Material 3 radio indicator with a themed
 * label, and restyles the border, background, label and indicator according to the selection. The
 * caller owns the state: `selected` only chooses which of each paired color or width is used, and
 * `onClick` must update the caller's state for the row to change. The outer surface and the inner
 * indicator both call the same `onClick`, and `enabled` turns off both. Private constants at the
 * end set the shape, padding and sizes, and the previews try themes, long labels, the disabled
 * state and custom colors.
 */
package tr.com.sytavex.common.compose.components.radio

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.theme.AppLockProTheme
import tr.com.sytavex.common.compose.theme.ThemeType
import tr.com.sytavex.common.compose.theme.customColors

/**
 * A Custom AppRadioButton that supports text and a border.
 * @param label The text label for the radio button.
 * @param selected Whether the radio button is selected.
 * @param onClick The callback for when the radio button is clicked.
 * @param modifier Modifier for styling and layout.
 * @param enabled Whether the radio button is enabled.
 * @param selectedBorderColor The border color when selected.
 * @param unselectedBorderColor The border color when not selected.
 * @param selectedBorderWidth The border width when selected.
 * @param unselectedBorderWidth The border width when not selected.
 * @param selectedBackgroundColor The background color when selected.
 * @param unselectedBackgroundColor The background color when not selected.
 * @param selectedTextColor The label color when selected.
 * @param unselectedTextColor The label color when not selected.
 * @param selectedRadioColor The radio indicator color when selected.
 * @param unselectedRadioColor The radio indicator color when not selected.
 * @param textType The type of text to be used in the radio button.
 */
@Composable
fun AppRadioButton(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    // Border styles
    selectedBorderColor: Color = MaterialTheme.customColors.primary,
    unselectedBorderColor: Color = Color.Transparent,
    selectedBorderWidth: Dp = DefaultBorderWidth,
    unselectedBorderWidth: Dp = DefaultBorderWidth,
    // Background colors
    selectedBackgroundColor: Color = MaterialTheme.customColors.surfaceContainer10,
    unselectedBackgroundColor: Color = Color.Transparent,
    // Text colors
    selectedTextColor: Color = MaterialTheme.customColors.primary,
    unselectedTextColor: Color = MaterialTheme.customColors.outlineVariant,
    // Radio button colors
    selectedRadioColor: Color = MaterialTheme.customColors.primary,
    unselectedRadioColor: Color = MaterialTheme.customColors.outlineVariant,
    // Typography
    textType: AppTextType = AppTextType.TITLE_S
) {
    // Computed styles based on selection state
    val currentBorderColor = if (selected) selectedBorderColor else unselectedBorderColor
    val currentBorderWidth = if (selected) selectedBorderWidth else unselectedBorderWidth
    val currentBackgroundColor = if (selected) selectedBackgroundColor else unselectedBackgroundColor
    // Only the border, background and text are chosen here. The indicator gets both of its colors
    // below and chooses between them itself, and none of these four values looks at `enabled`.
    val currentTextColor = if (selected) selectedTextColor else unselectedTextColor

    // The same `RadioRowShape` sets the Surface shape and the border outline, so the border
    // follows the rounded corners. A border modifier draws over the content and takes no layout
    // space, so switching border widths on selection does not move the row's content.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .border(currentBorderWidth, currentBorderColor, RadioRowShape),
        shape = RadioRowShape,
        color = currentBackgroundColor,
    ) {
        // With the default constants, 16dp start padding, the 20dp indicator, the 18dp label gap
        // and 16dp end padding use 70dp of width. On a 360dp-wide row this leaves 290dp for the
        // label, and the vertical padding adds 24dp to the content height.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = RadioRowHorizontalPadding,
                    end = RadioRowHorizontalPadding,
                    top = RadioRowVerticalPadding,
                    bottom = RadioRowVerticalPadding
                )
        ) {
            // Tapping the indicator runs the same callback as tapping the row, so both targets act
            // the same. Only the selected and unselected colors are overridden, and the rest come
            // from the defaults of `RadioButtonDefaults.colors`.
            RadioButton(
                selected = selected,
                onClick = onClick,
                enabled = enabled,
                colors = RadioButtonDefaults.colors(
                    selectedColor = selectedRadioColor,
                    unselectedColor = unselectedRadioColor
                ),
                modifier = Modifier
                    .size(RadioIndicatorSize)
            )
            // `weight(1f)` gives the label only the width left after the indicator and padding, so
            // a long label wraps instead of pushing the indicator out. `CenterVertically` on the
            // row keeps the indicator centred beside a label of several lines.
            AppText(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = RadioLabelStartPadding),
                text = label,
                type = textType,
                color = currentTextColor,
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Uses only the default styles, in the selected state with the light theme.
 */
@Preview
@Composable
private fun AppRadioButtonPreviewSelectedLight() {
    AppLockProTheme(ThemeType.LIGHT) {
        AppRadioButton(label = "Selected option", selected = true, onClick = {})
    }
}

@Preview
@Composable
private fun AppRadioButtonPreviewUnselectedLight() {
    AppLockProTheme(ThemeType.LIGHT) {
        AppRadioButton(label = "Unselected option", selected = false, onClick = {})
    }
}

/**
 * These rows share no state, and only one is selected because each gets a fixed `selected` value.
 * A real group must keep its selection in the caller and pass it to each row.
 */
@Preview
@Composable
private fun AppRadioButtonPreviewGroupDark() {
    AppLockProTheme(ThemeType.DARK) {
        Column {
            AppRadioButton(label = "First option", selected = true, onClick = {})
            AppRadioButton(label = "Second option", selected = false, onClick = {})
            AppRadioButton(label = "Third option", selected = false, onClick = {})
        }
    }
}

/**
 * The indicator is shown disabled, while the border, background and label still use the selected
 * colors, because those depend only on `selected`.
 */
@Preview
@Composable
private fun AppRadioButtonPreviewDisabledLight() {
    AppLockProTheme(ThemeType.LIGHT) {
        AppRadioButton(label = "Disabled option", selected = true, onClick = {}, enabled = false)
    }
}

/**
 * Tests the wrapping that `weight(1f)` gives the label.
 */
@Preview
@Composable
private fun AppRadioButtonPreviewLongLabelLight() {
    AppLockProTheme(ThemeType.LIGHT) {
        AppRadioButton(
            label = "This is a very long label that wraps over more than one line of text",
            selected = true,
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun AppRadioButtonPreviewLongLabelDark() {
    AppLockProTheme(ThemeType.DARK) {
        AppRadioButton(
            label = "This is a very long label that wraps over more than one line of text",
            selected = true,
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun AppRadioButtonPreviewLongLabelUnselectedLight() {
    AppLockProTheme(ThemeType.LIGHT) {
        AppRadioButton(
            label = "This is a very long label that wraps over more than one line of text",
            selected = false,
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun AppRadioButtonPreviewLongLabelUnselectedDark() {
    AppLockProTheme(ThemeType.DARK) {
        AppRadioButton(
            label = "This is a very long label that wraps over more than one line of text",
            selected = false,
            onClick = {}
        )
    }
}

/**
 * The overrides replace only the selected border, text and indicator colors. The background stays
 * at the theme's selected default.
 */
@Preview
@Composable
private fun AppRadioButtonPreviewCustomSuccessSelected() {
    AppLockProTheme(ThemeType.LIGHT) {
        AppRadioButton(
            label = "Success option",
            selected = true,
            onClick = {},
            selectedBorderColor = Color(0xFF4CAF50),
            selectedTextColor = Color(0xFF4CAF50),
            selectedRadioColor = Color(0xFF4CAF50)
        )
    }
}

/**
 * Because the row is unselected, the selected-color overrides do not show, and the theme's
 * unselected colors are drawn instead.
 */
@Preview
@Composable
private fun AppRadioButtonPreviewCustomSuccessUnselected() {
    AppLockProTheme(ThemeType.LIGHT) {
        AppRadioButton(
            label = "Success option",
            selected = false,
            onClick = {},
            selectedBorderColor = Color(0xFF4CAF50),
            selectedTextColor = Color(0xFF4CAF50),
            selectedRadioColor = Color(0xFF4CAF50)
        )
    }
}

@Preview
@Composable
private fun AppRadioButtonPreviewCustomErrorGroupLight() {
    AppLockProTheme(ThemeType.LIGHT) {
        Column {
            AppRadioButton(
                label = "First option",
                selected = true,
                onClick = {},
                selectedBorderColor = Color(0xFFF44336),
                selectedTextColor = Color(0xFFF44336),
                selectedRadioColor = Color(0xFFF44336)
            )
            AppRadioButton(
                label = "Second option",
                selected = false,
                onClick = {},
                selectedBorderColor = Color(0xFFF44336),
                selectedTextColor = Color(0xFFF44336),
                selectedRadioColor = Color(0xFFF44336)
            )
        }
    }
}

/**
 * Only the selected width is changed. The unselected state keeps `DefaultBorderWidth` with a
 * transparent color.
 */
@Preview
@Composable
private fun AppRadioButtonPreviewCustomBorderWidthLight() {
    AppLockProTheme(ThemeType.LIGHT) {
        AppRadioButton(
            label = "Thick border option",
            selected = true,
            onClick = {},
            selectedBorderWidth = 3.dp
        )
    }
}

/**
 * With both widths at zero and a transparent selected background, only the label and indicator
 * colors show which row is selected.
 */
@Preview
@Composable
private fun AppRadioButtonPreviewMinimalBorderlessLight() {
    AppLockProTheme(ThemeType.LIGHT) {
        AppRadioButton(
            label = "Borderless option",
            selected = true,
            onClick = {},
            selectedBorderWidth = 0.dp,
            unselectedBorderWidth = 0.dp,
            selectedBackgroundColor = Color.Transparent
        )
    }
}

/**
 * Shared by the Surface shape and the border, so both outlines match.
 */
private val RadioRowShape = RoundedCornerShape(10.dp)
/**
 * The default for both the selected and the unselected width. The unselected border has this width
 * but is transparent by default, so it cannot be seen.
 */
private val DefaultBorderWidth = 1.5.dp
/**
 * Applied on both sides of the row. The worked width above counts it twice.
 */
private val RadioRowHorizontalPadding = 16.dp
private val RadioRowVerticalPadding = 12.dp
/**
 * Applied as a size modifier on the indicator.
 */
private val RadioIndicatorSize = 20.dp
/**
 * The gap between the indicator and the label, applied as start padding inside the label's
 * weighted slot.
 */
private val RadioLabelStartPadding = 18.dp
