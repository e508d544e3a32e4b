/*
 * Finds the theme of the first entry whose app equals versionName, and returns the fallback
 * (DEFAULT_THEME by default) when no entry matches or the list is empty.
 */
package tr.com.sytavex.common.utils.model

data class AppAndThemeVersions(val versions: List<AppAndThemeVersion> = emptyList()) {
    companion object {
        const val DEFAULT_THEME: String = "v1_4_0"
    }

    fun themeFor(versionName: String, fallback: String = DEFAULT_THEME): String =
        versions.firstOrNull { it.app == versionName }?.theme ?: fallback
}
