package app.theme.callbacks

/**
 * Where a theme list came from: the bundled assets or the theme server.
 */
sealed class ThemeSource
