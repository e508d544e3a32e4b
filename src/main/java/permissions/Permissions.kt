package permissions

import android.content.Context
import android.os.PowerManager
import android.provider.Settings

/**
 * Whether the app may draw over other apps, which the lock screen needs.
 */
fun canDrawOverlays(context: Context): Boolean = Settings.canDrawOverlays(context)

/**
 * Whether the system leaves the app out of battery optimisation, so its service keeps running.
 */
fun isIgnoringBatteryOptimizations(context: Context): Boolean {
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
    return powerManager.isIgnoringBatteryOptimizations(context.packageName)
}

/**
 * Both permissions the lock needs: drawing over other apps and no battery optimisation.
 */
fun hasOverlayAndBatteryPermission(context: Context): Boolean =
    canDrawOverlays(context) && isIgnoringBatteryOptimizations(context)
