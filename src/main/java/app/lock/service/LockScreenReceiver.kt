/*
 * Reopens the lock screen activity through the service's overlay controller when system dialogs
 * close or the screen turns off or on, tagging each open with its trigger. For closed system
 * dialogs it reads the reason extra: recent-apps reasons also lock recents, and a home key press
 * acts only while the overlay is showing. Screen off releases a held wake lock, and screen on
 * renews it when it is not held. Both screen branches send their Analytics report after a try that
 * swallows every Exception, so a failure inside that try never skips the report.
 */
package app.lock.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.config.WakeLockManager
import com.jallania.applockpro.features.service.AppLockService
import tr.com.sytavex.common.analytics.firebase.Analytics

class LockScreenReceiver(private val service: AppLockService) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action matches no branch, so the broadcast is ignored.
        when (intent?.action) {
            Intent.ACTION_CLOSE_SYSTEM_DIALOGS -> {
                // A missing reason extra skips all three checks. Each reason string matches at
                // most one of the independent checks below.
                intent?.getStringExtra("reason")?.let { reason ->
                    if (reason == "recentapps") {
                        service.lsManager.overlayController.apply {
                            openActivity(
                                "FingerPrintActivity",
                                "SYSTEM_DIALOG_REASON_RECENT_APPS",
                            )
                            lockRecentApps()
                        }
                    }
                    if (reason == "homekey" && service.lsManager.overlayController.isOverlayShowing()) {
                        service.lsManager.overlayController.apply {
                            if (isOverlayShowing()) {
                                // Flags the home press on the lock manager and resets
                                // realockState before reopening the lock screen.
                                service.lsManager.gestureState.homePressed.set(true)
                                realockState = 0
                                openActivity(
                                    "FingerPrintActivity",
                                    "SYSTEM_DIALOG_REASON_HOME_KEY",
                                )
                                trackOverlayShown()
                            }
                        }
                    }
                    // Xiaomi reports the recent apps gesture with its own reason
                    if (reason == "fs_gesture") {
                        service.lsManager.overlayController.apply {
                            openActivity(
                                "FingerPrintActivity",
                                "SYSTEM_DIALOG_REASON_RECENT_APPS_XIAOMI",
                            )
                            lockRecentApps()
                        }
                    }
                }
            }

            Intent.ACTION_SCREEN_OFF -> {
                try {
                    // The shared WakeLockManager lock is released only when it exists and is held.
                    // The surrounding catch also absorbs anything release throws.
                    if (WakeLockManager.wakeLock?.isHeld == true) {
                        WakeLockManager.wakeLock?.let { wakeLock ->
                            if (wakeLock.isHeld) {
                                wakeLock.release()
                            }
                        }
                    }
                    with(service.lsManager.overlayController) {
                        // With the relock timer setting on, screen off cancels any running timer
                        // and resets realockState to 0 before the lock screen opens.
                        if (settingsDataManager.isRealockTimer) {
                            timer?.cancel()
                            realockState = 0
                        }
                    }
                    service.lsManager.overlayController.openActivity("FingerPrintActivity", "ACTION_SCREEN_OFF")
                } catch (ignored: Exception) {
                }
                Analytics.instance().screenOff(service.applicationContext)
            }

            Intent.ACTION_SCREEN_ON -> {
                try {
                    // The lock is renewed only when it is missing or not held, so repeated
                    // screen-on broadcasts don't stack acquisitions through this path.
                    if ((WakeLockManager.wakeLock?.isHeld == true).not()) {
                        WakeLockManager.updateWakeLock(service)
                    }
                    service.lsManager.overlayController.openActivity(
                        "FingerPrintActivity",
                        "ACTION_SCREEN_ON",
                    )
                } catch (ignored: java.lang.Exception) {
                }

                Analytics.instance().screenOn(service.applicationContext)
            }
        }
    }
}
