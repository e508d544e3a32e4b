package tr.com.sytavex.common.compose.components.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import tr.com.sytavex.common.compose.components.buttons.AppButton
import tr.com.sytavex.common.compose.components.text.RichText
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

/**
 * The app's dialog: an optional close button, header, icon, title, text (with an optional
 * highlighted part), custom content, footer and up to three buttons laid out by [orientation].
 * A button with dismissOnClick closes the dialog after its onClick.
 */
@Composable
fun AppDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    headerContent: (@Composable () -> Unit)? = null,
    @DrawableRes iconRes: Int? = null,
    iconSize: Dp = 64.dp,
    title: String,
    titleStyle: TextStyle? = null,
    titleColor: Color = Color.Unspecified,
    text: String? = null,
    textColor: Color = Color.Unspecified,
    textAlign: TextAlign = TextAlign.Center,
    highlightText: String? = null,
    highlightColor: Color = Color.Unspecified,
    footerText: String? = null,
    footerColor: Color = Color.Unspecified,
    showCloseButton: Boolean = false,
    content: (@Composable () -> Unit)? = null,
    footerContent: (@Composable () -> Unit)? = null,
    orientation: DialogButtonOrientation = DialogButtonOrientation.HORIZONTAL,
    confirmButton: DialogButton? = null,
    dismissButton: DialogButton? = null,
    neutralButton: DialogButton? = null,
) {
    val colors = MaterialTheme.customColors
    val typography = MaterialTheme.customTypography
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = dismissOnBackPress,
            dismissOnClickOutside = dismissOnClickOutside,
        ),
    ) {
        Surface(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            color = colors.surfaceVariant,
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (showCloseButton) {
                    IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = colors.onSurfaceVariant)
                    }
                }
                headerContent?.invoke()
                iconRes?.let {
                    Image(painterResource(it), contentDescription = null, modifier = Modifier.size(iconSize))
                    Spacer(Modifier.height(16.dp))
                }
                Text(
                    text = title,
                    style = titleStyle ?: typography.title_L,
                    color = titleColor.takeOrElse { colors.tertiary },
                    textAlign = TextAlign.Center,
                )
                text?.let {
                    Spacer(Modifier.height(8.dp))
                    RichText(
                        fullText = it,
                        highlightText = highlightText,
                        color = textColor.takeOrElse { colors.onSecondary },
                        highlightColor = highlightColor.takeOrElse { colors.primary },
                        isItalic = false,
                        style = typography.body_M.copy(textAlign = textAlign),
                    )
                }
                content?.invoke()
                footerText?.let {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = it,
                        style = typography.body_S,
                        color = footerColor.takeOrElse { colors.onSurfaceVariant },
                        textAlign = TextAlign.Center,
                    )
                }
                footerContent?.invoke()
                val buttons = listOfNotNull(confirmButton, dismissButton, neutralButton)
                if (buttons.isNotEmpty()) {
                    Spacer(Modifier.height(24.dp))
                    if (orientation == DialogButtonOrientation.VERTICAL) {
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            buttons.forEach { DialogButtonView(it, onDismiss, Modifier.fillMaxWidth()) }
                        }
                    } else {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            buttons.asReversed().forEach { DialogButtonView(it, onDismiss, Modifier.weight(1f)) }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun DialogButtonView(button: DialogButton, onDismiss: () -> Unit, modifier: Modifier) {
    val onClick = {
        button.onClick()
        if (button.dismissOnClick) onDismiss()
    }
    val text = button.text
    if (text == null && button.iconRes != null) {
        Image(
            painterResource(button.iconRes),
            contentDescription = null,
            modifier = Modifier.size(button.iconSize).clickable(onClick = onClick),
        )
        return
    }
    AppButton(
        text = text.orEmpty().let { if (button.uppercase) it.uppercase() else it },
        type = button.type,
        containerColor = button.backgroundColor,
        contentColor = button.textColor,
        onClick = onClick,
        cornerRadius = button.radius,
        modifier = modifier,
    )
}
