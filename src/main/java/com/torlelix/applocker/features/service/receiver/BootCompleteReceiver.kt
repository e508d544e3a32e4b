/*
 * Restarts the lock service after the device finishes booting, but only when the stored settings
 * say the service is enabled.
 */
package com.torlelix.applocker.features.service.receiver

import settings.SettingsDataManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torlelix.applocker.App

class BootCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other broadcast action, or a null intent, is ignored.
        if (Intent.ACTION_BOOT_COMPLETED == intent?.action) {
            if (context != null) {
                val settings = SettingsDataManager(context)
                // The cast to App throws ClassCastException if the application object is some
                // other class.
                if (settings.isServiceEnabled()){
                    (context.applicationContext as App).startLockService(
                        true)
                }
            }
        }
    }
}
