/*
 * Data-class equality on these four fields decides when the theme preview changes.
 */
package app.theme.ui

import model.ThemeMode

data class PreviewKey(val mode: ThemeMode, val themeType: String, val passwordType: String, val themeRevision: String?)
