/*
 * Builds a themed search field: a Material 3 TextField inside a Surface that supplies the
 * background, shape and border, with a search icon, an optional clear button and a keyboard Search
 * action. The caller owns the text. The query comes in as a parameter, and every edit, clearing
 * included, goes back through onQueryChange, so the field shows only what the caller stores.
 * Pressing the keyboard's search key reports the current query, then hides the keyboard and drops
 * focus. Two previews draw the empty field with a placeholder under the light and dark themes.
 */
package tr.com.sytavex.common.compose.components.search

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.R
import tr.com.sytavex.common.compose.theme.AppLockProTheme
import tr.com.sytavex.common.compose.theme.ThemeType
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/**
 * The colour and text-style defaults are read from the active theme at the call site. hintColor is
 * onSurfaceVariant at 0.7 alpha and tints the placeholder and both icons. In the disabled state it
 * is halved again, so 0.7 × 0.5 gives an effective alpha of 0.35.
 */
@Composable
fun AppSearch(
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    placeholder: String = "",
    enabled: Boolean = true,
    singleLine: Boolean = true,
    showClearButton: Boolean = true,
    onClear: (() -> Unit)? = null,
    height: Dp = 56.dp,
    shape: Shape = RoundedCornerShape(12.dp),
    border: BorderStroke? = null,
    backgroundColor: Color = MaterialTheme.customColors.surfaceVariant,
    textColor: Color = MaterialTheme.customColors.onSurfaceVariant,
    hintColor: Color = MaterialTheme.customColors.onSurfaceVariant.copy(alpha = 0.7f),
    cursorColor: Color = MaterialTheme.customColors.primary,
    textStyle: TextStyle = MaterialTheme.customTypography.body_L.copy(textAlign = TextAlign.Start),
) {

    // Both values are read during composition so the search action can use them later. The
    // keyboard controller may be null, so it is called with a safe call.
    val localFocusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // The caller's modifier goes on this Surface, not on the TextField, so size and placement set
    // by the caller apply to the outer box. The inner field then fills that width.
    Surface(
        modifier = modifier,
        shape = shape,
        color = backgroundColor,
        border = border,
    ) {
        // heightIn sets only a minimum, so the field can grow past height, for example when
        // singleLine is false and the text wraps. The 12dp horizontal padding insets the field
        // inside the Surface.
        TextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = height)
                .padding(horizontal = 12.dp),
            enabled = enabled,
            readOnly = false,
            textStyle = textStyle,
            placeholder = {
                if (placeholder.isNotBlank()) {
                    // This is drawn only for a non-blank placeholder, so the default empty string
                    // or whitespace shows no hint at all.
                    Text(
                        text = placeholder,
                        color = hintColor,
                        style = textStyle
                    )
                }
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_search),
                    contentDescription = null,
                    tint = hintColor
                )
            },
            trailingIcon = {
                if (showClearButton && query.isNotEmpty()) {
                    // The button appears only while showClearButton is true and the query is
                    // non-empty. A click first sends an empty string through onQueryChange, then
                    // calls onClear if one was given. Once the caller stores the empty query, the
                    // next composition hides the button.
                    IconButton(onClick = {
                        onQueryChange.invoke("")
                        onClear?.invoke()
                    }) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            tint = hintColor
                        )
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                onSearch.invoke(query)
                keyboardController?.hide()
                localFocusManager.clearFocus()
            }),
            singleLine = singleLine,
            shape = shape,
            // Containers and indicators are transparent so the surrounding Surface shows through
            colors = TextFieldDefaults.colors(
                focusedTextColor = textColor,
                unfocusedTextColor = textColor,
                disabledTextColor = textColor.copy(alpha = 0.5f),

                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,

                cursorColor = cursorColor,

                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,

                focusedLeadingIconColor = hintColor,
                unfocusedLeadingIconColor = hintColor,
                disabledLeadingIconColor = hintColor.copy(alpha = 0.5f),

                focusedTrailingIconColor = hintColor,
                unfocusedTrailingIconColor = hintColor,
                disabledTrailingIconColor = hintColor.copy(alpha = 0.5f),

                focusedPlaceholderColor = hintColor,
                unfocusedPlaceholderColor = hintColor,
                disabledPlaceholderColor = hintColor.copy(alpha = 0.5f),
            )
        )
    }
}

/**
 * This preview uses an empty query and a no-op change callback, so it shows the placeholder with
 * no clear button.
 */
@Preview(apiLevel = 30)
@Composable
private fun AppSearchPreview() {
    // The light theme supplies the default surfaceVariant background and the onSurfaceVariant text
    // and hint colours.
    AppLockProTheme(ThemeType.LIGHT) {
        AppSearch(
            query = "",
            onQueryChange = { },
            placeholder = "Search"
        )
    }
}

@Preview(apiLevel = 30)
@Composable
private fun AppSearchPreview_Dark() {
    // The arguments match the light preview exactly, so the two previews differ only in theme
    // colours.
    AppLockProTheme(ThemeType.DARK) {
        AppSearch(
            query = "",
            onQueryChange = { },
            placeholder = "Search",
        )
    }
}
