package com.jallania.applockpro.features.service.worker

import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jallania.applockpro.App
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import app.util2.LockServiceHelpers

class ServiceCheckerWorker
    constructor(
        val context: Context,
        workerParameters: WorkerParameters,
        val settingsDataManager: SettingsDataManager,
    ) : Worker(context.applicationContext, workerParameters) {
        // Acts only when the stored lock status is on and LockServiceHelpers reports the service
        // as not running. It then calls setServiceRunning(true).
        fun restartServiceIfNeeded(settingsDataManager: SettingsDataManager) {
            if (settingsDataManager.isAppLockStatus &&
                !LockServiceHelpers.isAppLockServiceRunning(context)
            ) { // app lock is on but its service is not running
                App.getAppInstance(applicationContext).setServiceRunning(true)
            }
        }

        override fun doWork(): Result {
            // Below Android 12 the check always runs. From Android 12 on, it runs only if the app
            // is exempt from battery optimizations. Otherwise the work does nothing and still
            // reports success.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                restartServiceIfNeeded(settingsDataManager)
            } else {
                val powerManager = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                if (powerManager.isIgnoringBatteryOptimizations(applicationContext.packageName)) {
                    restartServiceIfNeeded(settingsDataManager)
                }
            }

            return Result.success()
        }
    }
