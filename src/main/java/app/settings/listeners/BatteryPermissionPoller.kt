/*
 * Polls every 20 ms, while the battery permission dialog is open, whether the app is exempt from
 * battery optimizations, and closes the dialog once it is. The loop shares the dialog's context,
 * visibilityJob and pendingDismiss with the dialog. Setting pendingDismiss ends this loop and
 * makes any later run return at once.
 */
package app.settings.listeners

import android.content.Context
import android.os.Build
import android.os.PowerManager
import com.jallania.applockpro.features.settings.presentation.fragment.BatteryPermissionDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.LoggerHolder
import tr.com.sytavex.common.analytics.model.AnalyticsEvent

class BatteryPermissionPoller(private val dialog: BatteryPermissionDialog) {

    suspend fun run(scope: CoroutineScope) {
        if (!scope.isActive || dialog.pendingDismiss) return
        delay(20)

        while (true) {
            val ctx = dialog.context
            if (ctx != null) {
                // Below Android 11 (API R) no check is made and the permission counts as granted,
                // so the dialog closes on the first pass that has a context.
                val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    (ctx.getSystemService(Context.POWER_SERVICE) as PowerManager)
                        .isIgnoringBatteryOptimizations(ctx.packageName)
                } else {
                    true
                }

                if (isGranted) {
                    dialog.analyticsFacade.trackEvent(
                        AnalyticsEvent.SystemPermissionGranted(
                            "Battery Restrictions Disabled"
                        )
                    )
                    dialog.dismissDialog()
                    dialog.visibilityJob?.cancel()
                    dialog.pendingDismiss = true

                    val logger = LoggerHolder.logger
                    logger.tag("JOB")
                    logger.log("cancel")
                    break
                }
            }

            // A null context skips the check but still reaches this exit test. Polling therefore
            // goes on until a context appears, the scope is cancelled or pendingDismiss is set.
            if (!scope.isActive || dialog.pendingDismiss) break
            delay(20)
        }
    }
}
