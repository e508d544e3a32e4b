/*
 * Draws a themed text input whose text is owned by the caller and only reported back through
 * onValueChange. A remembered focus flag, together with enabled and isError, picks the text,
 * placeholder, border, background and shadow colors. An outer Box paints shadow, background and
 * border around a BasicTextField. The field's decoration box shows the placeholder under the text
 * while the value is empty. Two previews render an empty field in the dark and light themes.
 */
package tr.com.sytavex.common.compose.components.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.components.text.AppTextType
import tr.com.sytavex.common.compose.components.text.toTextStyle
import tr.com.sytavex.common.compose.theme.AppLockProTheme
import tr.com.sytavex.common.compose.theme.ThemeType
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/**
 * Each color choice follows the same precedence: disabled beats error, and error beats the normal
 * or focused look. So a disabled field with isError true still gets the disabled colors.
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    shape: Shape = RoundedCornerShape(16.dp),
    contentPadding: PaddingValues = PaddingValues(16.dp),
    minHeight: Dp = Dp.Unspecified,
    elevation: Dp = 12.dp,
    shadowColor: Color = MaterialTheme.customColors.primary,
    errorShadowColor: Color = MaterialTheme.customColors.error,
    borderThickness: Dp = 2.dp,
    backgroundColor: Color = MaterialTheme.customColors.surfaceVariant,
    disabledBackgroundColor: Color = MaterialTheme.customColors.shadowedWhite,
    focusedBorderColor: Color = MaterialTheme.customColors.primary,
    unfocusedBorderColor: Color = MaterialTheme.customColors.outlineVariant,
    errorBorderColor: Color = MaterialTheme.customColors.error,
    textColor: Color = MaterialTheme.customColors.tertiary,
    disabledTextColor: Color = Color.Gray,
    errorTextColor: Color = Color.Red,
    placeholderColor: Color = Color.Gray,
    disabledPlaceholderColor: Color = Color.Gray,
    errorPlaceholderColor: Color = Color.Red,
    cursorColor: Color = MaterialTheme.customColors.primary,
    textType: AppTextType = AppTextType.BODY_L,
    placeholderType: AppTextType = AppTextType.BODY_L,
    textAlign: TextAlign? = null
) {
    // The flag is set only by onFocusChanged below and starts false, so the first frame always
    // shows the unfocused border and the shadow.
    var focused by remember { mutableStateOf(false) }

    val currentTextColor =
        if (!enabled) {
            disabledTextColor
        } else if (isError) {
            errorTextColor
        } else {
            textColor
        }

    // With enabled false and isError true, the border is unfocusedBorderColor at half alpha, not
    // errorBorderColor. The focused color applies only to an enabled, valid field.
    val borderColor =
        if (!enabled) {
            unfocusedBorderColor.copy(alpha = 0.5f)
        } else if (isError) {
            errorBorderColor
        } else if (focused) {
            focusedBorderColor
        } else {
            unfocusedBorderColor
        }

    val containerColor = if (enabled) backgroundColor else disabledBackgroundColor

    val currentPlaceholderColor =
        if (!enabled) {
            disabledPlaceholderColor
        } else if (isError) {
            errorPlaceholderColor
        } else {
            placeholderColor
        }

    val currentShadowColor = if (isError) errorShadowColor else shadowColor

    // The shadow is only drawn for an enabled, valid field that is not focused.
    val showShadow = enabled && !isError && !focused && elevation > 0.dp

    val typography = MaterialTheme.customTypography
    // The text and the placeholder resolve against the same theme typography but from separate
    // types, so the placeholder can differ in size or weight from the typed text.
    val baseTextStyle = textType.toTextStyle(typography)
    val basePlaceholderStyle = placeholderType.toTextStyle(typography)
    // A null textAlign keeps each style's own alignment, while a non-null value overrides the text
    // and the placeholder alike.
    val textStyle = baseTextStyle.copy(
        color = currentTextColor,
        textAlign = textAlign ?: baseTextStyle.textAlign
    )
    val placeholderStyle = basePlaceholderStyle.copy(
        color = currentPlaceholderColor,
        textAlign = textAlign ?: basePlaceholderStyle.textAlign
    )

    var fieldModifier = modifier.fillMaxWidth()
    // With the default Dp.Unspecified, no minimum is set and the height comes from the text plus
    // contentPadding.
    if (minHeight != Dp.Unspecified) {
        fieldModifier = fieldModifier.heightIn(min = minHeight)
    }
    // The shadow modifier stays in the chain and only its elevation changes. With the default, an
    // unfocused field casts 12.dp and a focused one 0.dp.
    val shadowElevation = if (showShadow) elevation else 0.dp

    // Modifier order matters here. The shadow is drawn first, with clip false so it spreads
    // outside the shape. Background and border are painted over it inside the shape. Padding comes
    // last, so contentPadding insets the text field within the border rather than the outer
    // bounds.
    Box(
        modifier = fieldModifier
            .shadow(
                elevation = shadowElevation,
                shape = shape,
                clip = false,
                ambientColor = currentShadowColor,
                spotColor = currentShadowColor
            )
            .background(containerColor, shape)
            .border(borderThickness, borderColor, shape)
            .padding(contentPadding),
        contentAlignment = Alignment.CenterStart
    ) {
        // Focus is recorded only while enabled, so a disabled field that somehow holds focus never
        // switches to the focused border.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { focused = it.isFocused && enabled },
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            cursorBrush = SolidColor(cursorColor),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The placeholder sits beneath innerTextField in the same Box and vanishes on
                    // the first typed character, whether or not the field is focused.
                    if (value.isEmpty()) {
                        Text(text = placeholder, style = placeholderStyle)
                    }
                    innerTextField()
                }
            }
        )
    }
}

/**
 * Renders an empty, enabled field in the dark theme, so only the placeholder and the unfocused
 * look show.
 */
@Preview
@Composable
private fun AppTextFieldPreview() {
    AppLockProTheme(ThemeType.DARK) {
        AppTextField(
            value = "",
            onValueChange = {},
            placeholder = "Label Here",
        )
    }
}

/**
 * Same empty field as above, rendered in the light theme.
 */
@Preview
@Composable
private fun AppTextField2Preview() {
    AppLockProTheme(ThemeType.LIGHT) {
        AppTextField(
            value = "",
            onValueChange = {},
            placeholder = "Label Here",
        )
    }
}
