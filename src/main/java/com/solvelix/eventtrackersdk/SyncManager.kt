package com.solvelix.eventtrackersdk

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.solvelix.eventtrackersdk.worker.EventSyncWorker
import java.util.concurrent.TimeUnit
import tracking.EventTrackerConfigHolder

/**
 * Schedules the event tracker's sync runs on WorkManager: syncEvents queues one EventSyncWorker
 * run under "event_tracker_sync_work" (a run already queued is kept), on any network.
 */
class SyncManager(context: Context) {

    val workManager: WorkManager = WorkManager.getInstance(context.applicationContext)

    fun syncEvents() {
        val request = OneTimeWorkRequest.Builder(EventSyncWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
            .build()
        workManager.enqueueUniqueWork("event_tracker_sync_work", ExistingWorkPolicy.KEEP, request)
    }

    companion object {
        @JvmStatic
        fun isDebugEnabled(): Boolean = EventTrackerConfigHolder.configFlow.value?.debugMode == true
    }
}
