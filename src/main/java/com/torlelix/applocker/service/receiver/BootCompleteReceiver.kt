/*
 * Turns the lock service back on after the device finishes booting, if the saved settings have
 * locking enabled.
 */
package com.torlelix.applocker.service.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torlelix.applocker.App
import settings.SettingsDataManager

class BootCompleteReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        if (Intent.ACTION_BOOT_COMPLETED == action) {
            // A null context means no settings can be read, so the broadcast is ignored.
            context?.let {
                val isLockEnabled = SettingsDataManager(context = it).isLockEnabled()
                if(isLockEnabled){
                    App.lockServiceManager.get(it).setLockEnabled(true)
                }
            }
        }
    }
}
