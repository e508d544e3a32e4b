package tr.com.sytavex.common.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacings shared by the Compose screens: the horizontal inset of section titles and rows, and
 * the space above a screen's first section.
 */
object AppDimens {
    val horizontalSpacing: Dp = 20.dp
    val topSpacing: Dp = 24.dp
}
