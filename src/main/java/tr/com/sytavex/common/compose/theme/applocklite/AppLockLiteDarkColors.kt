/*
 * Defines the dark palette for the Lite app theme as a single CustomColors value built from fixed
 * ARGB constants.
 */
package tr.com.sytavex.common.compose.theme.applocklite

import androidx.compose.ui.graphics.Color
import tr.com.sytavex.common.compose.theme.CustomColors

/**
 * Arguments are positional, so each Color fills the CustomColors parameter in the same slot, and
 * inserting or reordering one shifts every later slot. The Pro dark palette differs from this one
 * only in slots 1, 32, 34 and 35.
 */
val AppLockLiteDarkColors = CustomColors(
    Color(0xFF08A045),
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
    Color(0xFF22C465),
    Color(0xFF201F23),
    Color(0xFF002814),
    Color(0xFF08A045),
    Color(0x2EDCDCDC),
    Color(0xFF353A4D),
    Color(0xFFEEECF1),
    Color(0xFF181F26),
    Color(0xFF050C13),
    Color(0xA6000000),
)
