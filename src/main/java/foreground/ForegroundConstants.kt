package foreground

/**
 * Screens that are locked whatever the locked-app list says: the system's app-info and uninstall
 * screens, from which the locker itself could be stopped or removed.
 */
object ForegroundConstants {
    val appInfoPackages = setOf(
        "com.android.settings",
        "com.android.packageinstaller",
        "com.google.android.packageinstaller",
    )

    private val appInfoClassMarkers = listOf("InstalledAppDetails", "AppInfo", "Uninstall")

    fun isAppInfoScreen(packageName: String, className: String): Boolean =
        packageName in appInfoPackages &&
            appInfoClassMarkers.any { className.contains(it, ignoreCase = true) }
}
