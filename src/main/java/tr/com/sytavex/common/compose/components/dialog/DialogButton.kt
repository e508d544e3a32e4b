/*
 * Describes one dialog button as plain data: optional text and drawable icon, styling overrides
 * that stay null unless set, and a required click callback. Every other field has a default.
 */
package tr.com.sytavex.common.compose.components.dialog

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tr.com.sytavex.common.compose.components.buttons.AppButtonType

data class DialogButton(
    val text: String? = null,
    @DrawableRes val iconRes: Int? = null,
    val iconSize: Dp = 44.dp,
    val type: AppButtonType = AppButtonType.PRIMARY,
    val backgroundColor: Color? = null,
    val textColor: Color? = null,
    val uppercase: Boolean = false,
    val radius: Dp = 12.dp,
    val dismissOnClick: Boolean = true,
    val onClick: () -> Unit
)
