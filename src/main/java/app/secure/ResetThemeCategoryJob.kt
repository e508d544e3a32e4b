package app.secure

/**
 * Puts the lock screen back on the default theme (as the theme screens do for the built-in
 * themes): THEME_TYPE becomes THEME_TYPE_DEFAULT and the stored theme JSON is cleared.
 */
fun resetThemeCategoryJob(themeDataManager: ThemeDataManager) {
    themeDataManager.putString(ThemeDataManager.THEME_TYPE, ThemeDataManager.THEME_TYPE_DEFAULT)
    themeDataManager.setThemeJson(null)
}
