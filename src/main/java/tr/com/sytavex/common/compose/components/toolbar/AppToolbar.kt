/*
 * Draws a 50dp-high horizontal toolbar with three parts: a leading 24dp slot that shows a tinted
 * back icon when a back callback is given, a centered title that takes the remaining width, and a
 * trailing 24dp slot for caller-supplied actions. The default colors come from
 * MaterialTheme.customColors. The two previews render the toolbar inside AppLockProTheme, once in
 * light mode and once in dark mode.
 */
package tr.com.sytavex.common.compose.components.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tr.com.sytavex.common.R
import tr.com.sytavex.common.compose.components.text.AppText
import tr.com.sytavex.common.compose.theme.AppLockProTheme
import tr.com.sytavex.common.compose.theme.ThemeType
import tr.com.sytavex.common.compose.theme.customColors

/**
 * App toolbar with an optional back button on the start side and an optional
 * actions slot on the end side.
 */
@Composable
fun AppToolbar(
    title: String,
    onBackClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    actions: (@Composable () -> Unit)? = null,
    containerColor: Color = MaterialTheme.customColors.primaryContainer,
    contentColor: Color = MaterialTheme.customColors.tertiary,
    iconColor: Color = MaterialTheme.customColors.tertiary
) {
    val defaultMargin = dimensionResource(id = R.dimen.common_margin)

    // Both side boxes are always 24dp wide, even when they are empty. Because of this, the
    // weight(1f) title gets equal-sized neighbours and stays in the same place whether or not a
    // back button or actions are present.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(containerColor)
            .padding(start = defaultMargin, end = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Geri butonu (varsa)
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // When onBackClick is null, the box stays empty but still takes up its 24dp, so the
            // title does not shift. Otherwise the callback itself is passed to the image as its
            // click handler.
            onBackClick?.let {
                Image(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = null,
                    modifier = Modifier.clickable(onClick = it),
                    colorFilter = ColorFilter.tint(iconColor)
                )
            }
        }

        // Başlık
        AppText(
            text = title,
            color = contentColor,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 12.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.inter_semibold)),
                lineHeight = 21.sp
            )
        )

        // Aksiyonlar (varsa)
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // The actions lambda is drawn inside a fixed 24dp Box. If it emits several
            // composables, they are stacked on top of each other rather than laid out in a row.
            actions?.invoke()
        }
    }
}

@Composable
@Preview
private fun AppToolbarPreviewLight() {
    // This preview passes only a title and an empty back callback, so it shows the default colors
    // with the back icon and an empty actions slot.
    AppLockProTheme(ThemeType.LIGHT) {
        AppToolbar(
            title = "Notification Security",
            onBackClick = {}
        )
    }
}

@Composable
@Preview
private fun AppToolbarPreviewDark() {
    // This preview shows the same toolbar as the light preview, but under the dark theme. It
    // checks that the default container, text and icon colors change with the theme.
    AppLockProTheme(ThemeType.DARK) {
        AppToolbar(
            title = "Notification Security",
            onBackClick = {}
        )
    }
}
