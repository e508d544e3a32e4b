/*
 * Builds the onboarding step that asks for Android's draw-over-other-apps permission.
 * CheckOverlayPermission reads Settings.canDrawOverlays once. If the permission is already
 * granted, it calls onAutoSkip from an effect and shows nothing. Otherwise it gets a request
 * callback from permissionLauncher and passes it to HeaderBox, which fills an OnboardingPage with
 * a mock illustration, an action button and a footer. Every size in the illustration comes from a
 * single scale factor worked out from the panel's width. OverlayInfoRow is a separate public
 * composable that stacks an icon, a circular badge and a label.
 */
package app.onboarding2

import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForwardIos
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.OnboardingPage
import ui.helpers.UiUtils
import tr.com.sytavex.common.compose.theme.customColors
import tr.com.sytavex.common.compose.theme.customTypography

private val ColorBorder = Color(0x33201F23)
private val ColorCardBackground = Color(0x33000000)
private val ColorText = Color(0x52FFFFFF)
private val ColorHighlight = Color(0xFFFFB020)
private val ColorAccent = Color(0xFFF6F3F9)
private val ColorAlert = Color(0xFF747277)

private val ColorStroke = Color(0x0A000000)
private val ColorLabel = Color(0xFF0F131D)

val SmallPadding = 8.dp
/**
 * PreviewPanel divides the available width by six of these, so a panel 312dp wide gives a scale of
 * exactly 1.
 */
val LargeSize = 52.dp

/**
 * The padding argument is used as the column's width in dp, and the centred label fills that
 * width. The scale argument sizes the badge, its offset and the gap below the icon.
 */
@Composable
fun OverlayInfoRow(
    scale: Float,
    padding: Float,
    title: String,
    isEnabled: Boolean,
    stringResId: Int,
    icon: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.width(padding.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Box draws its children in order, so the badge is painted over the icon. At scale 1 the
        // 22dp badge is moved 11dp up and 11dp left, which puts its centre on the box's top-left
        // corner.
        Box {
            icon()
            // Step badge sits over the top-left corner of the card
            StatusText(
                scale,
                title,
                isEnabled,
                Modifier
                    .align(Alignment.TopStart)
                    .offset((-(11 * scale)).dp, (-(11 * scale)).dp)
            )
        }
        Spacer(Modifier.height((10 * scale).dp))

        // The text is read from stringResId and passed through UiUtils.uppercaseDefault before it
        // is shown.
        Text(
            text = UiUtils.uppercaseDefault(stringResource(stringResId)),
            modifier = Modifier.fillMaxWidth(),
            color = Color.White.copy(alpha = 0.92f),
            style = customTypography.label_S.copy(textAlign = TextAlign.Center)
        )
    }
}

@Composable
fun CheckOverlayPermission(onContinue: () -> Unit, onAutoSkip: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // remember has no keys, so this value is computed only once while the composable stays in the
    // composition. If the check throws, the result is false, so the request page is shown instead
    // of being skipped.
    val canDraw = remember {
        try {
            Settings.canDrawOverlays(context)
        } catch (e: Exception) {
            false
        }
    }

    // LaunchedEffect(Unit) runs onAutoSkip once, after composition. Calling it directly here would
    // repeat it on every recomposition. The early return means no page is drawn.
    if (canDraw) {
        LaunchedEffect(Unit) { onAutoSkip() }
        return
    }

    // A lambda is passed instead of canDraw, so permissionLauncher can query the current
    // permission state rather than the value remembered above.
    val requestOverlay = permissionLauncher(
        { Settings.canDrawOverlays(context) },
        onGranted = onContinue
    )

    HeaderBox(
        requestOverlay = { requestOverlay(context) },
        modifier = modifier
    )
}

@Composable
private fun HeaderBox(requestOverlay: () -> Unit, modifier: Modifier) {
    // MaterialTheme.customColors is read here in composable scope, and the result is passed to the
    // footer as a plain argument.
    val customColors = MaterialTheme.customColors
    OnboardingPage(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        illustration = { PreviewPanel(Modifier.fillMaxWidth()) },
        action = { PermissionButton(onClick = requestOverlay) },
        footer = { PermissionFooter(customColors) }
    )
}

@Composable
private fun PreviewPanel(modifier: Modifier) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(ColorBorder)
            .padding(start = 14.dp, top = 20.dp, end = 14.dp, bottom = 16.dp)
    ) {
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            // Dividing Dp by Dp gives a plain Float. For example, a 234dp-wide panel gives scale
            // 0.75, so each 78×134 card is drawn at 58.5×100.5. The arrows keep a fixed 24dp
            // width, so at scale 1 the row needs 3×78 + 2×24 = 282dp.
            val scale = maxWidth / (LargeSize * 6)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The row shows a framed card, an arrow, the bare mock screen, another arrow and a
                // second framed card.
                PermissionCardAlt(scale)
                ArrowForwardIcon(scale)
                PermissionContent(scale)
                ArrowForwardIcon(scale)
                PermissionCard(scale)
            }
        }
    }
}

@Composable
private fun PermissionCard(scale: Float) {
    // Inside CardContainer the mock asks for 78×134, but size() is bounded by the incoming
    // constraints. At scale 1 the frame leaves 78 − 2×11.5 − 2×8 = 39 by 134 − 23 − 16 = 95, so
    // the mock is drawn at 39×95.
    CardContainer(scale) { PermissionContent(scale) }
}

// Mock of the system "display over other apps" settings screen
@Composable
private fun PermissionContent(scale: Float) {
    // The 2*scale padding matches the border width, so the inner column starts just inside the
    // highlighted border.
    Box(
        modifier = Modifier
            .size((78 * scale).dp, (134 * scale).dp)
            .clip(RoundedCornerShape((14 * scale).dp))
            .background(ColorCardBackground)
            .border((2 * scale).dp, ColorHighlight, RoundedCornerShape((14 * scale).dp))
            .padding((2 * scale).dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape((12 * scale).dp))
                .background(ColorAccent)
                .padding(
                    start = (6 * scale).dp,
                    top = (10 * scale).dp,
                    end = (6 * scale).dp,
                    bottom = (5 * scale).dp
                ),
            verticalArrangement = Arrangement.spacedBy((4 * scale).dp)
        ) {
            Text(
                text = "DISPLAY OVER APPS",
                modifier = Modifier.fillMaxWidth(),
                color = ColorAlert,
                fontSize = (5 * scale).sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = (6 * scale).sp,
                maxLines = 1
            )
            // This is the only entry in the mock list with a white background and a highlighted
            // border, which marks it as the row being switched on.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((25 * scale).dp)
                    .clip(RoundedCornerShape((4 * scale).dp))
                    .background(Color.White)
                    .border((scale * 1.5).dp, ColorHighlight, RoundedCornerShape((4 * scale).dp))
                    .padding(horizontal = (5 * scale).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size((11 * scale).dp)
                        .clip(RoundedCornerShape((2 * scale).dp))
                        .background(colorResource(2131100855)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Lock,
                        contentDescription = null,
                        modifier = Modifier.size((8 * scale).dp),
                        tint = Color.White
                    )
                }
                Spacer(Modifier.width((4 * scale).dp))
                Text(
                    text = "AppLock",
                    color = ColorLabel,
                    fontSize = (6 * scale).sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The weighted spacer takes all the remaining width, which pushes the switch to
                // the end of the row.
                Spacer(Modifier.weight(1f))
                // Switch drawn in its "on" state
                Box(
                    modifier = Modifier
                        .size((14 * scale).dp, (8 * scale).dp)
                        .clip(CircleShape)
                        .background(colorResource(2131100855)),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // A 5*scale knob plus 1.5*scale padding on each side makes 8*scale, the same
                    // as the track height. CenterEnd alignment then places the knob at the right
                    // end.
                    Box(
                        Modifier
                            .padding((scale * 1.5).dp)
                            .size((5 * scale).dp)
                            .clip(CircleShape)
                            .background(Color.White)
                    )
                }
            }
            // This row and the next are plain grey placeholder rows that stand for the other apps
            // in the list.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height((11 * scale).dp)
                    .clip(RoundedCornerShape((4 * scale).dp))
                    .background(ColorStroke)
            )
            Box(
                Modifier
                    .fillMaxWidth()
                    .height((11 * scale).dp)
                    .clip(RoundedCornerShape((4 * scale).dp))
                    .background(ColorStroke)
            )
        }
    }
}

@Composable
private fun CardContainer(scale: Float, content: @Composable () -> Unit) {
    // The frame uses the same 78×134 size and corner radius as PermissionContent, so framed and
    // bare cards line up in the row.
    Box(
        modifier = Modifier
            .size((78 * scale).dp, (134 * scale).dp)
            .clip(RoundedCornerShape((14 * scale).dp))
            .background(ColorCardBackground)
            .border((1.5 * scale).dp, ColorText, RoundedCornerShape((14 * scale).dp))
            .padding((scale * 11.5).dp)
    ) {
        // The inner panel's corner radius is smaller than the outer one because it sits 11.5*scale
        // inside it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape((8 * scale).dp))
                .background(colorResource(2131100855))
                .padding((8f * scale).dp)
        ) {
            content()
        }
    }
}

@Composable
private fun PermissionCardAlt(scale: Float) {
    CardContainer(scale) { PermissionContent(scale) }
}

@Composable
private fun ArrowForwardIcon(scale: Float) {
    // The height is scaled to the 134*scale card height, but the width stays 24dp at every scale.
    Box(
        modifier = Modifier
            .width(24.dp)
            .height((134 * scale).dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowForwardIos,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = Color.White.copy(alpha = 0.55f)
        )
    }
}

@Composable
private fun StatusText(scale: Float, text: String, isEnabled: Boolean, modifier: Modifier = Modifier) {
    // shadow comes before background, so the shadow is drawn under the circular fill. isEnabled
    // switches the fill between ColorHighlight and white, while the text colour stays ColorLabel
    // in both cases.
    Box(
        modifier = modifier
            .size((22 * scale).dp)
            .shadow((2 * scale).dp, CircleShape)
            .background(if (isEnabled) ColorHighlight else Color.White, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = ColorLabel,
            fontSize = (11 * scale).sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
