package appinfo

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/**
 * The installed app's label, or the package name itself when the package is not installed.
 */
fun Context.getAppNameByPackage(packageName: String): String {
    return try {
        val info = packageManager.getApplicationInfo(packageName, 0)
        packageManager.getApplicationLabel(info).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        packageName
    }
}

/**
 * The installed app's icon, or null when the package is not installed.
 */
fun Context.getAppIconByPackage(packageName: String): Drawable? {
    return try {
        packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

fun appName(context: Context, packageName: String): String = context.getAppNameByPackage(packageName)

fun appIcon(context: Context, packageName: String): Drawable? = context.getAppIconByPackage(packageName)
