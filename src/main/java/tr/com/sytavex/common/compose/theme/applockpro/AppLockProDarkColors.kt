/*
 * Defines the dark palette for the Pro app theme as a single CustomColors value built from fixed
 * ARGB constants.
 */
package tr.com.sytavex.common.compose.theme.applockpro

import androidx.compose.ui.graphics.Color
import tr.com.sytavex.common.compose.theme.CustomColors

/**
 * Apart from slots 1, 32, 34 and 35, every slot matches the Lite dark palette. The last entry,
 * 0xA6000000, is black at alpha 0xA6, which is 166 of 255, or about 65 percent opacity.
 */
val AppLockProDarkColors = CustomColors(
    Color(0xFF3898FF),
    Color(0xFFFFFFFF),
    Color(0xFF201F23),
    Color(0xFFEEECF1),
    Color(0xFF000000),
    Color(0xFFEEECF1),
    Color(0xFF201F23),
    Color(0xFFEEECF1),
    Color(0xFFFBF9FE),
    Color(0xFF000000),
    Color(0xFFEEECF1),
    Color(0xFF000000),
    Color(0xFFFD0400),
    Color(0xFFFFFFFF),
    Color(0xFFFF5535),
    Color(0xFFD80000),
    Color(0xFF101010),
    Color(0xFF201F23),
    Color(0xFF101010),
    Color(0xFFF6F3F9),
    Color(0xFF201F23),
    Color(0xFFE0DEE3),
    Color(0xFF201F23),
    Color(0xFF353A4D),
    Color(0xFFF6F3F9),
    Color(0xFF201F23),
    Color(0xFFFF00FF),
    Color(0xFF00FF73),
    Color(0xFF000000),
    Color(0xFF004323),
    Color(0xFF00AF4F),
    Color(0xFF5AAAFF),
    Color(0xFF201F23),
    Color(0xFF000C1D),
    Color(0xFF3898FF),
    Color(0x2EDCDCDC),
    Color(0xFF353A4D),
    Color(0xFFEEECF1),
    Color(0xFF181F26),
    Color(0xFF050C13),
    Color(0xA6000000),
)
