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
     * Each button value carries its own 16.dp padding, so the matching preview only has to supply
     * the surface color behind it.
     */
    internal val selectedOptionButton: @Composable () -> Unit = {
        AppRadioButton(
            text = "Selected option",
            isSelected = true,
            onClick = {},
            modifier = Modifier.padding(16.dp),
        )
    }

    /**
     * Passes the button lambda as the Surface content, so the button draws on customColors.surface
     * rather than the preview's default background.
     */
    internal val selectedOptionPreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.customColors.surface,
            content = selectedOptionButton,
        )
    }

    internal val unselectedOptionButton: @Composable () -> Unit = {
        AppRadioButton(
            text = "Unselected option",
            isSelected = false,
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
     * Padding sits on the Column instead of on each button, and spacedBy(8.dp) puts the gap
     * between rows, so the two buttons stack without double padding.
     */
    internal val radioGroupColumn: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Exactly one row is selected, as in a real radio group; onClick is a no-op, so clicks
            // never move the selection.
            AppRadioButton(text = "First", isSelected = true, onClick = {})
            AppRadioButton(text = "Second", isSelected = false, onClick = {})
        }
    }

    internal val radioGroupPreview: @Composable () -> Unit = {
        Surface(
            color = MaterialTheme.customColors.surface,
            content = radioGroupColumn,
        )
    }

    /**
     * Unselected together with enabled = false shows the disabled look without any selected
     * styling mixed in.
     */
    internal val disabledOptionButton: @Composable () -> Unit = {
        AppRadioButton(
            text = "Disabled option",
            isSelected = false,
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
     * A full Turkish question with dotted capital İ and other non-ASCII letters checks a realistic
     * label in the selected state.
     */
    internal val questionSelectedButton: @Composable () -> Unit = {
        AppRadioButton(
            text = "İlkokul öğretmeninizin adı neydi?",
            isSelected = true,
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
            text = "İlkokul öğretmeninizin adı neydi?",
            isSelected = true,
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
            text = "İlkokul öğretmeninizin adı neydi?",
            isSelected = false,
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
            text = "İlkokul öğretmeninizin adı neydi?",
            isSelected = false,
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
     * Colors are read once from MaterialTheme.customColors in composition and shared by both
     * buttons below.
     */
    internal val requiredPreview: @Composable () -> Unit = {
        val colors = MaterialTheme.customColors
        Surface(color = colors.surface) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The selected state swaps the whole palette (border, container, text, radio) to
                // the error set.
                AppRadioButton(
                    text = "Required (selected)",
                    isSelected = true,
                    onClick = {},
                    selectedBorderColor = colors.error,
                    selectedContainerColor = colors.errorContainer,
                    selectedTextColor = colors.onErrorContainer,
                    selectedRadioColor = colors.error,
                )
                // Only border, text and radio turn to the error color here; the unselected
                // container is left at AppRadioButton's default.
                AppRadioButton(
                    text = "Required (unselected)",
                    isSelected = false,
                    onClick = {},
                    unselectedBorderColor = colors.error,
                    unselectedTextColor = colors.error,
                    unselectedRadioColor = colors.error,
                )
            }
        }
    }

    internal val borderWidthPreview: @Composable () -> Unit = {
        val colors = MaterialTheme.customColors
        Surface(color = colors.surface) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The label states the width it demonstrates, so keep the text in step with
                // selectedBorderWidth.
                AppRadioButton(
                    text = "Thick selected (3.dp)",
                    isSelected = true,
                    onClick = {},
                    selectedBorderWidth = 3.dp,
                )
                // outlineVariant is paired with the 1.dp width so the thin border is shown in a
                // lighter tone.
                AppRadioButton(
                    text = "Thin unselected (1.dp)",
                    isSelected = false,
                    onClick = {},
                    unselectedBorderColor = colors.outlineVariant,
                    unselectedBorderWidth = 1.dp,
                )
            }
        }
    }

    internal val successSelectedPreview: @Composable () -> Unit = {
        val colors = MaterialTheme.customColors
        Surface(color = colors.surface) {
            AppRadioButton(
                text = "Custom success palette",
                isSelected = true,
                onClick = {},
                modifier = Modifier.padding(16.dp),
                selectedBorderColor = colors.success,
                selectedContainerColor = colors.successContainer,
                selectedTextColor = colors.onSuccessContainer,
                selectedRadioColor = colors.success,
            )
        }
    }

    /**
     * Shares its label with the selected success preview, but its unselected colors come from the
     * outline and onSurfaceVariant roles, not the success palette.
     */
    internal val successUnselectedPreview: @Composable () -> Unit = {
        val colors = MaterialTheme.customColors
        Surface(color = colors.surface) {
            AppRadioButton(
                text = "Custom success palette",
                isSelected = false,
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
                // Both a transparent color and 0.dp width are passed; selectedRadioColor is not,
                // so the radio indicator keeps AppRadioButton's default color.
                AppRadioButton(
                    text = "Seçili olan",
                    isSelected = true,
                    onClick = {},
                    selectedBorderColor = Color.Transparent,
                    selectedBorderWidth = 0.dp,
                    selectedContainerColor = Color.Transparent,
                    selectedTextColor = colors.tertiary,
                )
                // Mirrors the selected row with the unselected parameters, so both states differ
                // only in the radio mark and the shared tertiary text color.
                AppRadioButton(
                    text = "Seçili olmayan",
                    isSelected = false,
                    onClick = {},
                    unselectedBorderColor = Color.Transparent,
                    unselectedBorderWidth = 0.dp,
                    unselectedContainerColor = Color.Transparent,
                    unselectedTextColor = colors.tertiary,
                )
            }
        }
    }
}
