package app.ui.utils

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Process
import android.view.WindowManager
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.main.collectUsageStats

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

    /** The notification-security service (see the manifest), named by class so this file builds alone. */
    private const val NOTIFICATION_SERVICE_CLASS =
        "com.jallania.applockpro.features.notification_security.presentation.service.NotificationService"

    /** Foreground id of the notification service; AppLockService uses 1. */
    private const val NOTIFICATION_SERVICE_REQUEST_CODE = 2

    /**
     * Starts the notification service in the foreground (its onStartCommand calls startForeground
     * for ACTION_START_SERVICE with a request code). A failed start is only printed.
     */
    @JvmStatic
    fun startNotificationService(context: Context) {
        val intent = Intent().setClassName(context, NOTIFICATION_SERVICE_CLASS)
        intent.action = "ACTION_START_SERVICE"
        intent.putExtra("EXTRA_NOTIFICATION_REQUEST_CODE", NOTIFICATION_SERVICE_REQUEST_CODE)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun stopNotificationService(context: Context) {
        context.stopService(Intent().setClassName(context, NOTIFICATION_SERVICE_CLASS))
    }

    /** Lets the content draw under the system bars (the reward screens call it after edge-to-edge). */
    @JvmStatic
    fun applyWindowFlags(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    /**
     * While [listState] is shown, clears the host activity's focus each time the list scrolls
     * forward (collectUsageStats), so an open keyboard closes on scrolling.
     */
    @Composable
    @JvmStatic
    fun BindActivityEffect(listState: LazyListState) {
        val activity = LocalActivity.current ?: return
        LaunchedEffect(listState, activity) {
            collectUsageStats(listState, activity)
        }
    }
}
