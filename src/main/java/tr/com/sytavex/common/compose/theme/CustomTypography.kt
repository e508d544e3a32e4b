/*
 * Groups fifteen named Compose text styles into one immutable value; as a data class it gets
 * copy(), so one style can be replaced while the rest are kept.
 */
package tr.com.sytavex.common.compose.theme

import androidx.compose.ui.text.TextStyle

data class CustomTypography(
    val title_S: TextStyle,
    val title_XL: TextStyle,
    val headline_XS: TextStyle,
    val body_L: TextStyle,
    val body_M: TextStyle,
    val body_S: TextStyle,
    val title_M: TextStyle,
    val title_L: TextStyle,
    val title_S2: TextStyle,
    val label_S: TextStyle,
    val label_S2: TextStyle,
    val label_L: TextStyle,
    val subtitle: TextStyle,
    val display_L: TextStyle,
    val headline_M: TextStyle,
)
