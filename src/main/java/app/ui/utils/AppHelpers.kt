package app.ui.utils

import android.app.AppOpsManager
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Permission checks that callers name through AppHelpers (Java-style static calls).
 */
object AppHelpers {
    /** Whether the user granted usage access (needed to see which app is in the foreground). */
    @JvmStatic
    fun hasUsageStatsPermission(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        } else {
            @Suppress("DEPRECATION")
            appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        }
        return mode == AppOpsManager.MODE_ALLOWED
    }

    @JvmStatic
    fun isIgnoringBatteryOptimizations(context: Context): Boolean =
        permissions.isIgnoringBatteryOptimizations(context)

    @JvmStatic
    fun hasOverlayAndBatteryPermission(context: Context): Boolean =
        permissions.hasOverlayAndBatteryPermission(context)
}
