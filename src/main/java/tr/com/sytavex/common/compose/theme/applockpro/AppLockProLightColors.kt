/*
 * Defines the light palette for the Pro app theme as a single CustomColors value built from fixed
 * ARGB constants.
 */
package tr.com.sytavex.common.compose.theme.applockpro

import androidx.compose.ui.graphics.Color
import tr.com.sytavex.common.compose.theme.CustomColors

/**
 * This palette matches the Lite light palette slot for slot except in slots 1, 32, 34, 35 and 37.
 * Slot 36, 0x2EDCDCDC, is a light grey at alpha 0x2E, which is 46 of 255, or roughly 18 percent
 * opacity.
 */
val AppLockProLightColors: CustomColors = CustomColors(
    Color(0xFF3898FF),
    Color(0xFFFFFFFF),
    Color(0xFFFFFFFF),
    Color(0xFF201F23),
    Color(0xFFFFFFFF),
    Color(0xFF353A4D),
    Color(0xFFEEECF1),
    Color(0xFF201F23),
    Color(0xFF101010),
    Color(0xFFFFFFFF),
    Color(0xFF201F23),
    Color(0xFFFFFFFF),
    Color(0xFFFD0400),
    Color(0xFFFFFFFF),
    Color(0xFFFF5535),
    Color(0xFFD80000),
    Color(0xFFFFFFFF),
    Color(0xFF201F23),
    Color(0xFFF6F3F9),
    Color(0xFF201F23),
    Color(0xFFFFFFFF),
    Color(0xFF747277),
    Color(0xFFEEECF1),
    Color(0xFFBCBABF),
    Color(0xFF101010),
    Color(0xFFEEECF1),
    Color(0xFFFF00FF),
    Color(0xFF00AF4F),
    Color(0xFF000000),
    Color(0xFF004323),
    Color(0xFF00AF4F),
    Color(0xFF3898FF),
    Color(0xFF201F23),
    Color(0xFFE6F2FF),
    Color(0xFF1A73E9),
    Color(0x2EDCDCDC),
    Color(0xFFE9F4FF),
    Color(0xFFA1A3A7),
    Color(0xFFE6F2FF),
    Color(0xFFB2D7FF),
    Color(0xA6000000),
)
