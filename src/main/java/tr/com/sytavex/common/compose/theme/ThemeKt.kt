/*
 * Supplies the app's Compose theme. AppLockProTheme picks a ThemeType, which defaults to the
 * system dark-mode setting, chooses the matching colour set and passes it to BaseComposeTheme.
 * BaseComposeTheme first colours the window bars, then provides colours, typography and icon
 * resolvers as composition locals and wraps the content in MaterialTheme. The MaterialTheme
 * getters read those locals back, so they return this theme's values only inside its content.
 */
@file:JvmName("ThemeKt")

package tr.com.sytavex.common.compose.theme

import android.app.Activity
import android.view.View
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import tr.com.sytavex.common.compose.theme.applocklite.AppLockLiteDarkColors
import tr.com.sytavex.common.compose.theme.applocklite.AppLockLiteLightColors
import tr.com.sytavex.common.compose.theme.applockpro.AppLockProDarkColors
import tr.com.sytavex.common.compose.theme.applockpro.AppLockProLightColors
import tr.com.sytavex.common.compose.utils.IconResolvers
import tr.com.sytavex.common.compose.utils.LocalIconResolvers
import tr.com.sytavex.common.compose.utils.iconResolvers
import tr.com.sytavex.common.utils.SetClassPackage

@Composable
fun AppLockProTheme(
    themeType: ThemeType = if (isSystemInDarkTheme()) ThemeType.DARK else ThemeType.LIGHT,
    resolvers: IconResolvers? = null,
    content: @Composable () -> Unit,
) {
    // A null resolvers argument falls back to the shared iconResolvers.
    BaseComposeTheme(
        colors = themeType.getCustomColors(),
        type = themeType,
        resolvers = resolvers ?: iconResolvers,
        content = content
    )
}

@Composable
private fun BaseComposeTheme(
    colors: CustomColors,
    type: ThemeType = if (isSystemInDarkTheme()) ThemeType.DARK else ThemeType.LIGHT,
    resolvers: IconResolvers = iconResolvers,
    content: @Composable () -> Unit
) {
    // This one flag drives both the bar icon appearance and the Material colour scheme.
    val isDarkTheme = type == ThemeType.DARK

    ApplyWindowTheme(colors = colors, isDarkTheme = isDarkTheme)

    CompositionLocalProvider(
        LocalCustomColors provides colors,
        LocalCustomTypography provides customTypography,
        LocalIconResolvers provides resolvers
    ) {
        MaterialTheme(
            colorScheme = colors.toMaterialColorScheme(isDarkTheme),
            content = content
        )
    }
}

@Composable
private fun ApplyWindowTheme(
    colors: CustomColors,
    isDarkTheme: Boolean
) {
    val view = LocalView.current
    // In edit mode, as in tooling previews, no window changes are made.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the bars are set again whenever
        // colours or theme change.
        SideEffect {
            applyStatusBarTheme(view = view, colors = colors, isDarkTheme = isDarkTheme)
        }
    }
}

fun applyStatusBarTheme(
    view: View,
    colors: CustomColors,
    isDarkTheme: Boolean
) {
    // Nothing changes when the view's context is not itself an Activity, such as a ContextWrapper
    // around one.
    val activity = view.context as? Activity ?: return
    val window = activity.window

    // Both bars take the theme's background colour.
    window.statusBarColor = colors.background.toArgb()
    window.navigationBarColor = colors.background.toArgb()

    // Light system bar icons are used on a light theme, dark icons on a dark theme
    val insetsController = WindowInsetsControllerCompat(window, view)
    insetsController.isAppearanceLightStatusBars = !isDarkTheme
    insetsController.isAppearanceLightNavigationBars = !isDarkTheme
}

/**
 * Reads the colours that BaseComposeTheme provided; outside it, this returns whatever
 * LocalCustomColors holds by default.
 */
@Composable
fun MaterialTheme.getCustomColors(): CustomColors = LocalCustomColors.current

@Composable
fun MaterialTheme.getCustomTypography(): CustomTypography = LocalCustomTypography.current

fun ThemeType.getCustomColors(): CustomColors {
    // The Lite check runs on every call, so DARK under Lite gives AppLockLiteDarkColors and under
    // Pro gives AppLockProDarkColors.
    val isApplockLite = SetClassPackage.isApplockLite()
    return when (this) {
        ThemeType.DARK -> if (isApplockLite) AppLockLiteDarkColors else AppLockProDarkColors
        ThemeType.LIGHT -> if (isApplockLite) AppLockLiteLightColors else AppLockProLightColors
    }
}
