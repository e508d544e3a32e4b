package tr.com.sytavex.common.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import tr.com.sytavex.common.compose.theme.applockpro.AppLockProLightColors

/**
 * The app's palette. The palettes (AppLockPro/AppLockLite, light/dark) pass the 41 entries by
 * position, in this order.
 */
data class CustomColors(
    val primary: Color,
    val onPrimary: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val secondary: Color,
    val onSecondary: Color,
    val secondaryContainer: Color,
    val onSecondaryContainer: Color,
    val tertiary: Color,
    val onTertiary: Color,
    val tertiaryContainer: Color,
    val onTertiaryContainer: Color,
    val error: Color,
    val onError: Color,
    val errorContainer: Color,
    val onErrorContainer: Color,
    val surface: Color,
    val inverseSurface: Color,
    val background: Color,
    val onBackground: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val surfaceContainer10: Color,
    val outline: Color,
    val onSurface: Color,
    val outlineVariant: Color,
    val surfaceTint: Color,
    val success: Color,
    val onSuccess: Color,
    val successContainer: Color,
    val onSuccessContainer: Color,
    val info: Color,
    val onInfo: Color,
    val infoContainer: Color,
    val onInfoContainer: Color,
    val shadowedWhite: Color,
    val highlight: Color,
    val outlineVariant40: Color,
    val gradientStart: Color,
    val gradientEnd: Color,
    val scrim: Color,
)

/** Read by MaterialTheme.customColors; AppLockProTheme provides the palette of its ThemeType. */
val LocalCustomColors = staticCompositionLocalOf { AppLockProLightColors }

val MaterialTheme.customColors: CustomColors
    @Composable
    @ReadOnlyComposable
    get() = LocalCustomColors.current

val MaterialTheme.customTypography: CustomTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalCustomTypography.current

/** The screens' top-to-bottom background gradient. */
fun screenGradientBrush(colors: CustomColors): Brush =
    Brush.verticalGradient(listOf(colors.gradientStart, colors.gradientEnd))

/** The Material 3 colour scheme that the palette stands for, so Material components follow it. */
fun CustomColors.toMaterialColorScheme(isDarkTheme: Boolean): ColorScheme =
    (if (isDarkTheme) darkColorScheme() else lightColorScheme()).copy(
        primary = primary, onPrimary = onPrimary,
        primaryContainer = primaryContainer, onPrimaryContainer = onPrimaryContainer,
        secondary = secondary, onSecondary = onSecondary,
        secondaryContainer = secondaryContainer, onSecondaryContainer = onSecondaryContainer,
        tertiary = tertiary, onTertiary = onTertiary,
        tertiaryContainer = tertiaryContainer, onTertiaryContainer = onTertiaryContainer,
        background = background, onBackground = onBackground,
        surface = surface, onSurface = onSurface,
        surfaceVariant = surfaceVariant, onSurfaceVariant = onSurfaceVariant,
        surfaceTint = surfaceTint, inverseSurface = inverseSurface,
        error = error, onError = onError,
        errorContainer = errorContainer, onErrorContainer = onErrorContainer,
        outline = outline, outlineVariant = outlineVariant, scrim = scrim,
    )
