/*
 * Turns the lock service on again when settings have locking enabled, provided overlay permission
 * exists on Android M or later.
 */
package com.torlelix.applocker.service.worker

import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.torlelix.applocker.App
import utils.DialogUtils
import settings.SettingsDataManager

class ServiceCheckerWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && DialogUtils.isOverlayPermissionGranted(applicationContext)) {
            val isLockEnabled = SettingsDataManager(applicationContext).isLockEnabled()
            if (isLockEnabled) {
                App.lockServiceManager.get(applicationContext).setLockEnabled(true)
            }
        }

        // Every path reports success, even when the check is skipped, so WorkManager never retries
        // this work.
        return Result.success()
    }

}
