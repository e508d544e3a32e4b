/*
 * A Hilt-built WorkManager worker that copies this app's new process exit records from
 * ActivityManager into a file. It then advances a persisted timestamp watermark, so each record is
 * saved only once across runs. It does nothing for non-premium users.
 */
package com.torlelix.applocker.common

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import kotlin.math.max
import persistence.SettingsDataManager

@HiltWorker
class AppExitInfoCollector @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted workerParams: WorkerParameters,
    var persistentState: SettingsDataManager
) : Worker(context, workerParams) {

    @RequiresApi(Build.VERSION_CODES.R)
    private fun detectAppExitInfo() {
        if(!PurchaseChecker.isPremium()){
            return
        }

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val hprofDir: String = ExitInfoStorage.exitInfoFilePath(applicationContext)
        val historicalProcessExitReasons =
            activityManager.getHistoricalProcessExitReasons(null, 0, 0)

        if (historicalProcessExitReasons.isEmpty()) {
            return
        }

        var maxTimestamp: Long = historicalProcessExitReasons[0].timestamp

        val hpFile = File(hprofDir)

        for (applicationExitInfo in historicalProcessExitReasons) {
            maxTimestamp = max(maxTimestamp, applicationExitInfo.timestamp)
            // Because the list is newest first, the first already-seen timestamp means every later
            // entry was saved on an earlier run. Example: stored 100, entries 300, 200, 100, 50
            // save 300 and 200, stop at 100, and store 300.
            if (persistentState.lastExitTimestamp >= applicationExitInfo.timestamp) {
                break
            }

            ExitInfoStorage.saveExitInfo(applicationExitInfo, hpFile)
        }

        // Taking the max keeps the watermark from moving backwards.
        persistentState.lastExitTimestamp = Math.max(persistentState.lastExitTimestamp, maxTimestamp)
        ExitInfoStorage.writeExitInfos(applicationContext, hpFile)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun doWork(): Result {
        detectAppExitInfo()
        // Reports success even when nothing was saved or the user is not premium, so the work is
        // not retried.
        return Result.success()
    }

}
