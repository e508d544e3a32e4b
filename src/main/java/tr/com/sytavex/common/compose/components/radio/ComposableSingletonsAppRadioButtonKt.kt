/*
 * Holds Compose preview content as composable lambda fields on one object, for the radio button
 * component in this package. Most cases come as a pair: one lambda that calls AppRadioButton with
 * fixed arguments, and one that wraps it in a Surface colored with customColors.surface. The later
 * previews build their Surface inline instead and read the custom palette once into a local value.
 * Every onClick is an empty lambda, so each button always shows the state given by its selected
 * argument. Theme colors are read only when a lambda runs inside composition, not when the object
 * is created.
 */
package tr.com.sytavex.common.compose.components.radio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.theme.customColors

/**
 * Preview contents for [AppRadioButton], each shown on the theme's surface color.
 */
object ComposableSingletonsAppRadioButtonKt {
    /**
     * Padding goes on the button's own modifier, not on the wrapping Surface, so the Surface sizes
     * itself around the padded button.
     */
    internal val selectedOptionButton: @Composable () -> Unit = {
        AppRadioButton(
            label = "Selected option",
            selected = true,
            onClick = {},
            modifier = Modifier.padding(16.dp),
        )
    }

    /**
     * The field is read when this lambda runs, not when the object is initialized, so the order in
     * which button and preview fields are declared does not matter.
     */
    internal val selectedOptionPreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.customColors.surface,
            content = selectedOptionButton,
        )
    }

    internal val unselectedOptionButton: @Composable () -> Unit = {
        AppRadioButton(
            label = "Unselected option",
            selected = false,
            onClick = {},
            modifier = Modifier.padding(16.dp),
        )
    }

    internal val unselectedOptionPreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.customColors.surface,
            content = unselectedOptionButton,
        )
    }

    /**
     * The buttons take no modifier here; the 16.dp padding sits on the Column, and spacedBy puts
     * 8.dp between the two rows. Because both onClick lambdas are empty, clicking "Second" never
     * moves the selection away from "First".
     */
    internal val radioGroupColumn: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            AppRadioButton(label = "First", selected = true, onClick = {})
            AppRadioButton(label = "Second", selected = false, onClick = {})
        }
    }

    internal val radioGroupPreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.customColors.surface,
            content = radioGroupColumn,
        )
    }

    /**
     * This is the only preview that passes enabled; every other call relies on AppRadioButton's
     * default for that parameter.
     */
    internal val disabledOptionButton: @Composable () -> Unit = {
        AppRadioButton(
            label = "Disabled option",
            selected = false,
            onClick = {},
            modifier = Modifier.padding(16.dp),
            enabled = false,
        )
    }

    internal val disabledOptionPreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.customColors.surface,
            content = disabledOptionButton,
        )
    }

    /**
     * A longer Turkish label with non-ASCII letters, for checking how text outside plain ASCII
     * renders in selected and unselected states.
     */
    internal val questionSelectedButton: @Composable () -> Unit = {
        AppRadioButton(
            label = "İlkokul öğretmeninizin adı neydi?",
            selected = true,
            onClick = {},
            modifier = Modifier.padding(16.dp),
        )
    }

    internal val questionSelectedPreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.customColors.surface,
            content = questionSelectedButton,
        )
    }

    internal val secondQuestionSelectedButton: @Composable () -> Unit = {
        AppRadioButton(
            label = "İlkokul öğretmeninizin adı neydi?",
            selected = true,
            onClick = {},
            modifier = Modifier.padding(16.dp),
        )
    }

    internal val secondQuestionSelectedPreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.customColors.surface,
            content = secondQuestionSelectedButton,
        )
    }

    internal val questionUnselectedButton: @Composable () -> Unit = {
        AppRadioButton(
            label = "İlkokul öğretmeninizin adı neydi?",
            selected = false,
            onClick = {},
            modifier = Modifier.padding(16.dp),
        )
    }

    internal val questionUnselectedPreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.customColors.surface,
            content = questionUnselectedButton,
        )
    }

    internal val secondQuestionUnselectedButton: @Composable () -> Unit = {
        AppRadioButton(
            label = "İlkokul öğretmeninizin adı neydi?",
            selected = false,
            onClick = {},
            modifier = Modifier.padding(16.dp),
        )
    }

    internal val secondQuestionUnselectedPreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.customColors.surface,
            content = secondQuestionUnselectedButton,
        )
    }

    /**
     * The palette is read once into colors so that all four error overrides come from the same
     * theme instance.
     */
    internal val requiredPreview: @Composable () -> Unit = {
        val colors = MaterialTheme.customColors
        Surface(color = colors.surface) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                AppRadioButton(
                    label = "Required (selected)",
                    selected = true,
                    onClick = {},
                    selectedBorderColor = colors.error,
                    selectedBackgroundColor = colors.errorContainer,
                    selectedTextColor = colors.onErrorContainer,
                    selectedRadioColor = colors.error,
                )
                // Only the border, text and radio colors are overridden, so the unselected
                // background keeps AppRadioButton's default value.
                AppRadioButton(
                    label = "Required (unselected)",
                    selected = false,
                    onClick = {},
                    unselectedBorderColor = colors.error,
                    unselectedTextColor = colors.error,
                    unselectedRadioColor = colors.error,
                )
            }
        }
    }

    /**
     * Only widths change in this preview, plus one border color for the unselected button, so any
     * difference from the default previews comes from border thickness alone.
     */
    internal val borderWidthPreview: @Composable () -> Unit = {
        val colors = MaterialTheme.customColors
        Surface(color = colors.surface) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                AppRadioButton(
                    label = "Thick selected (3.dp)",
                    selected = true,
                    onClick = {},
                    selectedBorderWidth = 3.dp,
                )
                // outlineVariant is set together with the 1.dp width; with the default unselected
                // border color, the thinner border alone would be the only change.
                AppRadioButton(
                    label = "Thin unselected (1.dp)",
                    selected = false,
                    onClick = {},
                    unselectedBorderColor = colors.outlineVariant,
                    unselectedBorderWidth = 1.dp,
                )
            }
        }
    }

    /**
     * All four selected-state colors come from the success group, so border, background, text and
     * radio change together.
     */
    internal val successSelectedPreview: @Composable () -> Unit = {
        val colors = MaterialTheme.customColors
        Surface(color = colors.surface) {
            AppRadioButton(
                label = "Custom success palette",
                selected = true,
                onClick = {},
                modifier = Modifier.padding(16.dp),
                selectedBorderColor = colors.success,
                selectedBackgroundColor = colors.successContainer,
                selectedTextColor = colors.onSuccessContainer,
                selectedRadioColor = colors.success,
            )
        }
    }

    /**
     * Despite sharing the label with the selected case, this button uses outline and
     * onSurfaceVariant, not success colors. Its background is left at AppRadioButton's default.
     */
    internal val successUnselectedPreview: @Composable () -> Unit = {
        val colors = MaterialTheme.customColors
        Surface(color = colors.surface) {
            AppRadioButton(
                label = "Custom success palette",
                selected = false,
                onClick = {},
                modifier = Modifier.padding(16.dp),
                unselectedBorderColor = colors.outline,
                unselectedTextColor = colors.onSurfaceVariant,
                unselectedRadioColor = colors.outline,
            )
        }
    }

    // Buttons without border or background, only the text colored
    internal val borderlessPreview: @Composable () -> Unit = {
        val colors = MaterialTheme.customColors
        Surface(color = colors.surface) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The border is removed in two ways at once: its color is Transparent and its
                // width is 0.dp. The radio color is not overridden, so the radio mark keeps its
                // default color.
                AppRadioButton(
                    label = "Seçili olan",
                    selected = true,
                    onClick = {},
                    selectedBorderColor = Color.Transparent,
                    selectedBorderWidth = 0.dp,
                    selectedBackgroundColor = Color.Transparent,
                    selectedTextColor = colors.tertiary,
                )
                // This mirrors the selected button using the unselected parameters. Both labels
                // use tertiary as their text color, so only the radio mark shows which option is
                // selected.
                AppRadioButton(
                    label = "Seçili olmayan",
                    selected = false,
                    onClick = {},
                    unselectedBorderColor = Color.Transparent,
                    unselectedBorderWidth = 0.dp,
                    unselectedBackgroundColor = Color.Transparent,
                    unselectedTextColor = colors.tertiary,
                )
            }
        }
    }
}
