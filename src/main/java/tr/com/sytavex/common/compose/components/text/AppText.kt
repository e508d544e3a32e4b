/*
 * Wraps Material3 Text so callers can pick a style by an AppTextType token from the theme's custom
 * typography. An explicit TextStyle and font size can be layered on top of the token. The style is
 * resolved in two steps, from the token and style and then the font size, and is passed to Text
 * with the other parameters unchanged. toTextStyle maps each token to one typography field. The
 * previews render a few tokens in the dark and light themes.
 */
package tr.com.sytavex.common.compose.components.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import tr.com.sytavex.common.compose.theme.AppLockProTheme
import tr.com.sytavex.common.compose.theme.CustomTypography
import tr.com.sytavex.common.compose.theme.ThemeType
import tr.com.sytavex.common.compose.theme.customTypography

@Composable
fun AppText(
    modifier: Modifier = Modifier,
    text: String,
    type: AppTextType? = null,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    maxLinesOverflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    style: TextStyle? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
) {
    // When both are given, merge lets every field that is set in style override the token's value,
    // and fields left unspecified keep the token's values.
    val baseStyle =
        when {
            type != null && style != null -> type.toTextStyle(MaterialTheme.customTypography).merge(style)
            type != null -> type.toTextStyle(MaterialTheme.customTypography)
            // With no type, the caller's style is used as given. With neither type nor style, the
            // text falls back to TextStyle.Default.
            style != null -> style
            else -> TextStyle.Default
        }

    // An explicit fontSize overrides the size from both the type and the style. Unspecified means
    // the resolved size is kept.
    val finalStyle =
        if (fontSize != TextUnit.Unspecified) {
            baseStyle.copy(fontSize = fontSize)
        } else {
            baseStyle
        }

    // Text uses color when it is specified and otherwise takes the color from finalStyle. This
    // means a specified color here beats any color in the type or style.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = maxLinesOverflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        style = finalStyle,
    )
}

/**
 * This exhaustive when has no else branch, so adding an AppTextType entry breaks compilation until
 * the entry is mapped here.
 */
fun AppTextType.toTextStyle(typography: CustomTypography): TextStyle =
    when (this) {
        AppTextType.TITLE_S -> typography.title_S
        AppTextType.TITLE_M -> typography.title_M
        AppTextType.TITLE_L -> typography.title_L
        AppTextType.TITLE_XL -> typography.title_XL
        AppTextType.TITLE_S2 -> typography.title_S2
        AppTextType.HEADLINE_M -> typography.headline_M
        AppTextType.HEADLINE_XS -> typography.headline_XS
        AppTextType.BODY_S -> typography.body_S
        AppTextType.BODY_M -> typography.body_M
        AppTextType.BODY_L -> typography.body_L
        AppTextType.LABEL_S -> typography.label_S
        AppTextType.LABEL_S2 -> typography.label_S2
        AppTextType.LABEL_L -> typography.label_L
        AppTextType.SUBTITLE -> typography.subtitle
    }

/**
 * The previews cover four tokens, one of them in the light theme, to check how the typography
 * resolves in each theme.
 */
@Preview
@Composable
private fun AppTextPreview_TitleXL() {
    AppLockProTheme(ThemeType.DARK) { AppText(text = "Title XL", type = AppTextType.TITLE_XL) }
}

@Preview
@Composable
private fun AppTextPreview_TitleS() {
    AppLockProTheme(ThemeType.LIGHT) { AppText(text = "Title S", type = AppTextType.TITLE_S) }
}

@Preview
@Composable
private fun AppTextPreview_BodyL() {
    AppLockProTheme(ThemeType.DARK) { AppText(text = "Body L", type = AppTextType.BODY_L) }
}

@Preview
@Composable
private fun AppTextPreview_LabelS() {
    AppLockProTheme(ThemeType.DARK) { AppText(text = "Label S", type = AppTextType.LABEL_S) }
}
