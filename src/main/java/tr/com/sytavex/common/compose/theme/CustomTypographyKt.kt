/*
 * Builds the single default set of text styles and exposes it through a composition local, so
 * composables read the current set with LocalCustomTypography.current instead of importing the
 * value directly. Each style pairs a font file from the module's resources, wrapped as a one-font
 * family, with a size, a line height, a letter spacing and, in some cases, a weight and centered
 * alignment. The file-level name makes Java callers see these top-level values as static members
 * of CustomTypographyKt.
 */
@file:JvmName("CustomTypographyKt")

package tr.com.sytavex.common.compose.theme

import androidx.compose.runtime.compositionLocalOf

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign

import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import tr.com.sytavex.common.R

/**
 * Created once when this file's class is initialized and shared by every reader. Letter spacing
 * given in em scales with font size: body_L's 0.5.em at 16.sp gives 8sp between glyphs, while
 * title_S's 0.01.em at 14.sp gives 0.14sp. Styles that omit textAlign or fontWeight leave those
 * fields unspecified, so those fields take their values from whatever style they are merged with.
 */
val customTypography = CustomTypography(
    title_S = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = Font(R.font.inter_semibold).toFontFamily(),
        letterSpacing = 0.01.em,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp,
    ),
    title_XL = TextStyle(
        fontSize = 34.sp,
        fontFamily = Font(R.font.inter_semibold).toFontFamily(),
        letterSpacing = 0.sp,
        lineHeight = 36.sp,
    ),
    headline_XS = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = Font(R.font.inter_semibold).toFontFamily(),
        letterSpacing = 0.0015.em,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    ),
    body_L = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = Font(R.font.inter_regular).toFontFamily(),
        letterSpacing = 0.5.em,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    ),
    body_M = TextStyle(
        fontSize = 12.sp,
        fontFamily = Font(R.font.inter_regular).toFontFamily(),
        letterSpacing = 0.0025.em,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    ),
    body_S = TextStyle(
        fontSize = 12.sp,
        fontFamily = Font(R.font.inter_regular).toFontFamily(),
        letterSpacing = 0.004.em,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp
    ),
    title_M = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Font(R.font.inter_semibold).toFontFamily(),
        letterSpacing = 0.15.em,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    ),
    title_L = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Font(R.font.inter_regular).toFontFamily(),
        lineHeight = 28.sp
    ),
    title_S2 = TextStyle(
        fontSize = 16.sp,
        fontFamily = Font(R.font.inter_bold).toFontFamily(),
        letterSpacing = 0.sp,
        lineHeight = 22.sp,
    ),
    label_S = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Font(R.font.inter_regular).toFontFamily(),
        letterSpacing = 0.5.em,
        textAlign = TextAlign.Center,
        lineHeight = 12.sp
    ),
    label_S2 = TextStyle(
        fontSize = 14.sp,
        fontFamily = Font(R.font.inter_regular).toFontFamily(),
        letterSpacing = 0.sp,
        lineHeight = 20.sp,
    ),
    label_L = TextStyle(
        fontSize = 16.sp,
        fontFamily = Font(R.font.inter_medium).toFontFamily(),
        letterSpacing = 0.01.em,
        lineHeight = 20.sp,
    ),
    subtitle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = Font(R.font.inter_semibold).toFontFamily(),
        letterSpacing = 0.0115.em,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    ),
    display_L = TextStyle(
        fontSize = 56.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = Font(R.font.inter_medium).toFontFamily(),
        letterSpacing = 0.sp,
        lineHeight = 64.sp
    ),
    headline_M = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = Font(R.font.inter_semibold).toFontFamily(),
        letterSpacing = 0.sp,
        lineHeight = 36.sp,
    )
)
/**
 * The lambda only supplies the fallback used when no CompositionLocalProvider above sets a value;
 * because this is compositionLocalOf rather than the static variant, providing a new set
 * recomposes just the places that read it.
 */
val LocalCustomTypography = compositionLocalOf { customTypography }
