/*
 * Defers lock-service startup after boot or after this app is updated. For any of four matching
 * actions, it hands the work to BootServiceStartWorker through WorkManager instead of doing it
 * inside onReceive.
 */
package com.jallania.applockpro.features.service.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.jallania.applockpro.features.service.worker.BootServiceStartWorker

class BootCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED ||
            intent?.action == Intent.ACTION_LOCKED_BOOT_COMPLETED||
            intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED ||
            intent?.action == "android.intent.action.QUICKBOOT_POWERON"
        ) {
            // With a null context nothing is enqueued and the broadcast is dropped.
            context?.let {
                val workRequest: OneTimeWorkRequest =
                    OneTimeWorkRequest.Builder(BootServiceStartWorker::class.java).build()
                WorkManager.getInstance(it).enqueue(workRequest)
            }
        }
    }
}
