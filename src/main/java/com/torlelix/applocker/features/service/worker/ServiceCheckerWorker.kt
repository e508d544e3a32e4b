/*
 * Runs as a WorkManager job that restarts the lock service when settings say it should run but it
 * is not found among running services. The check is skipped below Android M and whenever the app
 * is not exempt from battery optimizations. Every path returns success, so this worker never asks
 * WorkManager to retry or marks the work as failed.
 */
package com.torlelix.applocker.features.service.worker

import debug.DebugChecks
import settings.SettingsDataManager
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.torlelix.applocker.App
import com.torlelix.applocker.features.service.AppLockService
import logging.Logger

class ServiceCheckerWorker(
    val context: Context,
    workerParams: WorkerParameters,
) : Worker(context, workerParams) {
    override fun doWork(): Result {

        DebugChecks.tag("ServiceCheckWorker")
        Logger.log()

        // the service is only checked when battery optimizations are ignored
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Result.success()
        }
        val powerManager =
            applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        val ignoringBatteryOptimizations =
            powerManager.isIgnoringBatteryOptimizations(applicationContext.packageName)
        if (!ignoringBatteryOptimizations) {
            return Result.success()
        }

        //check service state
        val settingsApp = SettingsDataManager(context)
        if (settingsApp.isServiceEnabled()) {
            //find service work
            val manager =
                context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE)
                        as ActivityManager
            var isWorkingService = false
            // From API 26 this call returns only the caller's own services, which is enough to
            // find AppLockService; services are matched by fully qualified class name.
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (AppLockService::class.java.name == service.service.className) {
                    isWorkingService = true
                    break
                }
            }
            //not found
            if (!isWorkingService) {
                (applicationContext.applicationContext as App).startLockService(true)
                DebugChecks.tag("ServiceCheckWorker")
                Logger.log()
                return Result.success()
            }
        }
        // Reached when the service is disabled or already running.
        DebugChecks.tag("ServiceCheckWorker")
        Logger.log()
        return Result.success()
    }
}
