/*
 * Draws a themed Compose button in one of the AppButtonType styles. The typed AppButton overload
 * works out the corner shape, container and content colors and border from the type, unless the
 * caller overrides them. RADIO is drawn on the spot as a clickable Surface that keeps its own
 * checked state. The other types pass their resolved values to the second overload. That overload
 * picks a filled Button when there is no border and an OutlinedButton when there is one, and both
 * lay out their content through AppButtonContent. Preview functions at the end render each type
 * under the dark theme.
 */
package tr.com.sytavex.common.compose.components.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.components.text.RichText
import tr.com.sytavex.common.compose.theme.AppLockProTheme
import tr.com.sytavex.common.compose.theme.ThemeType
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/**
 * AppButton - A flexible button component that supports multiple types: PRIMARY, SECONDARY, RADIO, TEXT.
 *
 * @param text The main text displayed on the button.
 * @param fontSize Optional font size override for the text.
 * @param type Button style type: PRIMARY, SECONDARY, RADIO, TEXT.
 * @param subtitle Optional smaller text displayed with the main text.
 * @param leadingIcon Composable displayed before text (not shown for RADIO).
 * @param trailingIcon Composable displayed after text.
 * @param containerColor Optional container color override.
 * @param contentColor Optional content color override.
 * @param border Optional border; a button with a border is drawn as an OutlinedButton.
 * @param onClick Button click action (for non-RADIO types).
 * @param onCheckedChange Action for RADIO type, triggered on selection change.
 * @param cornerRadius Optional corner radius override.
 * @param centerText Passed to the text for both the title and the subtitle.
 * @param modifier Modifier for the button layout.
 * @param enabled Whether the button is enabled.
 * @param fillMaxWidth Whether the button fills the available width.
 * @param height Height of the button content.
 * @param horizontalPadding Horizontal padding applied when filling the width.
 */
@Composable
fun AppButton(
    text: String,
    fontSize: TextUnit? = null,
    type: AppButtonType,
    subtitle: String = "",
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    containerColor: Color? = null,
    contentColor: Color? = null,
    border: BorderStroke? = null,
    onClick: () -> Unit,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    cornerRadius: Dp? = null,
    centerText: Boolean = true,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fillMaxWidth: Boolean = true,
    height: Dp = 44.dp,
    horizontalPadding: Dp = 16.dp,
) {
    // Theme colors that supply every per-type default below when the caller passes no override.
    val customColors = MaterialTheme.customColors

    // RADIO corners default to 16dp. Every other type gets 999dp, which is far larger than half
    // the default 44dp height, so the ends come out fully rounded as a pill.
    val radius = when (type) {
        AppButtonType.RADIO -> 16.dp
        else -> 999.dp
    }
    // A caller's cornerRadius beats the type default for any type. For example, cornerRadius =
    // 8.dp on PRIMARY gives 8dp corners instead of the pill shape.
    val shape = RoundedCornerShape(cornerRadius ?: radius)

    // Shadows the parameter with the resolved color, so everything below sees a non-null value.
    // TEXT is transparent, so it shows only its label.
    val containerColor =
        containerColor ?: when (type) {
            AppButtonType.RADIO -> customColors.infoContainer
            AppButtonType.PRIMARY -> customColors.primary
            AppButtonType.SECONDARY -> Color.White
            AppButtonType.TEXT -> Color.Transparent
        }

    // Resolved the same way as the container color: the caller's value if given, otherwise one
    // color per type.
    val contentColor =
        contentColor ?: when (type) {
            AppButtonType.RADIO -> customColors.primary
            AppButtonType.PRIMARY -> customColors.onPrimary
            AppButtonType.SECONDARY -> customColors.primary
            AppButtonType.TEXT -> customColors.onBackground
        }

    // Only RADIO gets a default outline. For the other types the border stays null unless the
    // caller passes one, and a non-null border later switches the button to an OutlinedButton.
    val defaultBorder = when (type) {
        AppButtonType.RADIO -> BorderStroke(1.dp, customColors.primary)
        else -> null
    }
    val border = border ?: defaultBorder

    // RADIO is laid out here and never reaches the second overload. The other types share one
    // rendering path.
    when (type) {
        AppButtonType.RADIO -> {
            // The checked flag lives only in this remembered state and starts false. No parameter
            // sets its starting value, and it is lost when this composable leaves the composition.
            var isChecked by remember { mutableStateOf(false) }
            // In fill mode the horizontal padding sits outside the Surface, so it acts as a side
            // margin around the outlined box.
            val radioModifier = if (fillMaxWidth) {
                modifier.fillMaxWidth().padding(horizontal = horizontalPadding)
            } else {
                modifier.wrapContentWidth()
            }
            // Remembered so the same source survives recomposition. It is paired with indication =
            // null, so clicks draw no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // Each click flips isChecked and then reports the new value through onCheckedChange.
            // The onClick parameter is not called on this path. The border is always non-null here
            // because RADIO always resolves a default stroke.
            Surface(
                modifier = radioModifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = {
                        isChecked = !isChecked
                        onCheckedChange?.invoke(isChecked)
                    },
                ),
                shape = shape,
                color = containerColor,
                border = border!!,
            ) {
                // padding(horizontalPadding) pads all four sides, so the content is inset
                // vertically as well as horizontally inside the border. In fill mode this adds to
                // the outer margin, giving two layers of 16dp by default.
                Box(
                    modifier = (if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier.wrapContentWidth())
                        .padding(horizontalPadding),
                ) {
                    // The row takes the height parameter and starts at the left, unlike the other
                    // types, which center their content by default.
                    Row(
                        modifier = (if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier.wrapContentWidth())
                            .height(height),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon always uses the theme primary tint, whatever contentColor the
                        // caller supplied.
                        Icon(
                            imageVector = if (isChecked) {
                                Icons.Filled.RadioButtonChecked
                            } else {
                                Icons.Filled.RadioButtonUnchecked
                            },
                            contentDescription = null,
                            tint = customColors.primary,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // The RADIO path passes no text style, so fontSize has no effect on radio
                        // buttons.
                        RichText(text, subtitle, contentColor, contentColor, centerText, centerText)
                        // The 8dp gap is added only when a trailing icon exists, so a radio with
                        // no icon ends right at its text.
                        if (trailingIcon != null) {
                            Spacer(modifier = Modifier.width(8.dp))
                            trailingIcon()
                        }
                    }
                }
            }
        }

        else -> {
            // Only PRIMARY gets the title_S typography. SECONDARY and TEXT start with a null
            // style.
            val titleStyle = if (type == AppButtonType.PRIMARY) MaterialTheme.customTypography.title_S else null
            // A fontSize override changes only the size. PRIMARY with 18.sp becomes title_S copied
            // at 18.sp, while SECONDARY with 14.sp becomes a bare TextStyle(fontSize = 14.sp).
            // With no override the style stays as it was, possibly null.
            val finalTextStyle = if (fontSize != null) {
                titleStyle?.copy(fontSize = fontSize) ?: TextStyle(fontSize = fontSize)
            } else {
                titleStyle
            }

            // Forwards the resolved values. The content is always centered (alignStart = false),
            // and this overload's centerText default of true replaces the other overload's default
            // of false.
            AppButton(
                text = text,
                subtitle = subtitle,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                border = border,
                containerColor = containerColor,
                contentColor = contentColor,
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                fillMaxWidth = fillMaxWidth,
                height = height,
                alignStart = false,
                shape = shape,
                centerText = centerText,
                textStyle = finalTextStyle,
                horizontalPadding = horizontalPadding,
            )
        }
    }
}

/**
 * Takes concrete colors and a ready-made shape and makes no per-type choices. Call it directly for
 * custom colors, a left-aligned layout (alignStart) or a non-pill shape.
 */
@Composable
fun AppButton(
    text: String,
    subtitle: String = "",
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    border: BorderStroke? = null,
    containerColor: Color,
    contentColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fillMaxWidth: Boolean = true,
    height: Dp = 44.dp,
    alignStart: Boolean = false,
    shape: RoundedCornerShape = RoundedCornerShape(999.dp),
    centerText: Boolean = false,
    textStyle: TextStyle? = null,
    horizontalPadding: Dp = 16.dp,
) {

    // Shadows the incoming modifier. Fill mode stretches the button and adds the side margin
    // outside it. Otherwise the button hugs its content.
    val modifier = if (fillMaxWidth) {
        modifier.fillMaxWidth().padding(horizontal = horizontalPadding)
    } else {
        modifier.wrapContentWidth().defaultMinSize(minWidth = Dp.Unspecified, minHeight = Dp.Unspecified)
    }

    // A button with a border is drawn as an outlined button
    if (border == null) {
        // Used for buttons with no border. When disabled, both colors fade to 40% alpha of the
        // enabled colors, and elevation = null removes the shadow.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
                contentColor = contentColor,
                disabledContainerColor = containerColor.copy(alpha = 0.4f),
                disabledContentColor = contentColor.copy(alpha = 0.4f),
            ),
            elevation = null,
            contentPadding = ButtonDefaults.ContentPadding,
        ) {
            // Both branches render identical content. Only the outer button and its colors differ.
            AppButtonContent(
                text,
                subtitle,
                contentColor,
                height,
                leadingIcon,
                trailingIcon,
                alignStart,
                fillMaxWidth,
                centerText,
                textStyle,
            )
        }
    } else {
        // Sets only the disabled content color, so when disabled the container falls back to the
        // library's default outlined colors. The border is drawn unchanged in both states.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = containerColor,
                contentColor = contentColor,
                disabledContentColor = contentColor.copy(alpha = 0.4f),
            ),
            border = border,
            contentPadding = ButtonDefaults.ContentPadding,
        ) {
            // Same content call as the filled branch, so changes to the layout belong in
            // AppButtonContent.
            AppButtonContent(
                text,
                subtitle,
                contentColor,
                height,
                leadingIcon,
                trailingIcon,
                alignStart,
                fillMaxWidth,
                centerText,
                textStyle,
            )
        }
    }
}

/**
 * Shared inner row for the filled and outlined buttons. It fixes the row height and places the
 * optional icons on either side of the title and subtitle.
 */
@Composable
private fun AppButtonContent(
    text: String,
    subtitle: String,
    contentColor: Color,
    height: Dp,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    alignStart: Boolean,
    fillMaxWidth: Boolean = true,
    centerText: Boolean = false,
    textStyle: TextStyle? = null,
) {
    // The height here sets the visible content height inside the button's own padding. alignStart
    // packs items to the left; otherwise they are centered as a group.
    Row(
        modifier = (if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier.wrapContentWidth()).height(height),
        horizontalArrangement = if (alignStart) Arrangement.Start else Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spacer follows the icon only when the icon exists, so text without icons has no
        // leading gap.
        if (leadingIcon != null) {
            leadingIcon()
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The same color and centering flag go to both title and subtitle. A null style is passed
        // through unchanged.
        RichText(
            text,
            subtitle,
            contentColor,
            contentColor,
            centerText,
            centerText,
            style = textStyle,
        )
        // Mirrors the leading icon: the gap comes before the trailing icon and only when that icon
        // is present.
        if (trailingIcon != null) {
            Spacer(modifier = Modifier.width(8.dp))
            trailingIcon()
        }
    }
}

/**
 * Shows a PRIMARY button with fillMaxWidth = false, so it hugs its label.
 */
@Preview(name = "PrimaryAppButton")
@Composable
private fun AppButtonPreview_Primary_WrapContent() {
    AppLockProTheme(ThemeType.DARK) {
        AppButton(
            text = "Primary",
            type = AppButtonType.PRIMARY,
            onClick = {},
            fillMaxWidth = false,
        )
    }
}

/**
 * Uses the default fill mode and also passes fillMaxWidth() in the modifier. The result is a
 * full-width pill with the 16dp side margins.
 */
@Preview(name = "PrimaryAppButton")
@Composable
private fun AppButtonPreview_Primary() {
    AppLockProTheme(ThemeType.DARK) {
        AppButton(
            text = "Primary",
            type = AppButtonType.PRIMARY,
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Checks that the leading icon sits 8dp before the centered label.
 */
@Preview(name = "PrimaryAppButtonLeftIcon")
@Composable
private fun AppButtonPreview_Primary_LeftIcon() {
    AppLockProTheme(ThemeType.DARK) {
        AppButton(
            text = "Primary",
            type = AppButtonType.PRIMARY,
            leadingIcon = {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null,
                )
            },
            onClick = {},
        )
    }
}

/**
 * Shows that cornerRadius replaces the 999dp pill with 8dp and 28dp corners on the same PRIMARY
 * button.
 */
@Preview(name = "PrimaryAppButtonRadius")
@Composable
private fun AppButtonPreview_Primary_Radius() {
    AppLockProTheme(ThemeType.DARK) {
        Column {
            AppButton(
                text = "Primary",
                type = AppButtonType.PRIMARY,
                onClick = {},
                cornerRadius = 8.dp,
            )
            AppButton(
                text = "Primary",
                type = AppButtonType.PRIMARY,
                onClick = {},
                cornerRadius = 28.dp,
            )
        }
    }
}

/**
 * SECONDARY falls back to a white container with primary-colored text and no border.
 */
@Preview(name = "SecondaryAppButton")
@Composable
private fun AppButtonPreview_Secondary() {
    AppLockProTheme(ThemeType.DARK) {
        AppButton(
            text = "Secondary",
            type = AppButtonType.SECONDARY,
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * TEXT uses a transparent container, so only the onBackground-colored label is visible.
 */
@Preview(name = "TextAppButton")
@Composable
private fun AppButtonPreview_Text() {
    AppLockProTheme(ThemeType.DARK) {
        AppButton(
            text = "Text",
            type = AppButtonType.TEXT,
            onClick = {},
        )
    }
}

/**
 * On a transparent TEXT button the corner radius is visible only in the press ripple, since there
 * is no fill or border.
 */
@Preview(name = "TextAppButtonTextAppButtonRadius")
@Composable
private fun AppButtonPreview_Text_Radius() {
    AppLockProTheme(ThemeType.DARK) {
        Column {
            AppButton(
                text = "Text",
                type = AppButtonType.TEXT,
                cornerRadius = 8.dp,
                onClick = {},
            )
            AppButton(
                text = "Text",
                type = AppButtonType.TEXT,
                cornerRadius = 28.dp,
                onClick = {},
            )
        }
    }
}

/**
 * The RADIO preview starts unchecked. The onClick passed here is never called; only
 * onCheckedChange would receive the toggles.
 */
@Preview(name = "RadioAppButton")
@Composable
private fun AppButtonPreview_Radio() {
    AppLockProTheme(ThemeType.DARK) {
        AppButton(
            text = "Radio",
            type = AppButtonType.RADIO,
            onClick = {},
        )
    }
}

/**
 * Shows a PRIMARY button with a subtitle, which RichText renders under the same content color as
 * the title.
 */
@Preview(name = "WatchVideoRewrad")
@Composable
private fun AppButtonPreview_WatchVideo() {
    AppLockProTheme(ThemeType.DARK) {
        AppButton(
            text = "Claim Rewards",
            subtitle = "Remove Ads For 5 hours",
            type = AppButtonType.PRIMARY,
            onClick = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
