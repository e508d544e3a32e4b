/*
 * Runs the post-boot work that BootCompleteReceiver enqueues. It starts the lock service, then
 * launches the notification visibility update on the app scope.
 */
package com.jallania.applockpro.features.service.worker

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.Worker
import com.jallania.applockpro.App
import kotlinx.coroutines.launch
import app.injection.NotificationVisibilityUpdater
import app.util2.LockServiceHelpers

class BootServiceStartWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        applicationContext.apply {
            LockServiceHelpers.startServiceOnBoot(this)
            val app = App.getAppInstance(this@BootServiceStartWorker.applicationContext)
            app.appScope.launch { NotificationVisibilityUpdater.run(app) }
        }

        // Success is reported as soon as the coroutine is launched, so a later failure in the
        // update does not change this result.
        return Result.success()
    }
}
