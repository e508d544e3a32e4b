/*
 * Runs as a WorkManager coroutine job that purges expired local events, then sends pending ones to
 * the server through EventRepository. Settings come from the current config value, with fallbacks
 * when none is set. The returned Result tells WorkManager to stop, reschedule or give up.
 */
package com.solvelix.eventtrackersdk.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import tracking.EventTrackerConfigHolder
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import app.events2.EventRepository

/**
 * Background worker that syncs pending tracking events to the server.
 */
class EventSyncWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val eventRepository: EventRepository
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // 1. Purge old local events
            val retentionDays = EventTrackerConfigHolder.configFlow.value?.eventRetentionDays ?: 7
            // Purging runs before counting, so expired events are never synced; with no config,
            // the cutoff is 7 days.
            eventRepository.deleteOldEvents(retentionDays)

            // 2. Nothing to do when no events are pending
            val pendingCount = eventRepository.getPendingEventCount()
            // With nothing pending, the worker succeeds without any network call.
            if (pendingCount == 0) {
                return Result.success()
            }

            // 3. Perform batched HTTP synchronization
            val batchSize = EventTrackerConfigHolder.configFlow.value?.batchSize ?: 500
            val result = eventRepository.sync(applicationContext, batchSize)

            if (result.isSuccess) {
                // Retry if there are still pending events
                val pendingAfter = eventRepository.getPendingEventCount()
                // One sync sends at most batchSize events, so 1200 pending with the default 500
                // leave some behind, and a retry drains them.
                if (pendingAfter > 0) {
                    Result.retry()
                } else {
                    Result.success()
                }
            } else {
                // Network and HTTP errors are retried
                val exception = result.exceptionOrNull()
                val errorMsg = exception?.message

                // UnknownHostException and SocketTimeoutException are subclasses of IOException,
                // so the IOException test covers them. Other errors retry only if their message
                // contains "HTTP".
                if (exception is UnknownHostException ||
                    exception is SocketTimeoutException ||
                    exception is IOException ||
                    (errorMsg != null && errorMsg.contains("HTTP"))
                ) {
                    Result.retry()
                } else {
                    // Any other error is not retried
                    Result.failure()
                }
            }
        } catch (e: Exception) {
            val debugMode = EventTrackerConfigHolder.configFlow.value?.debugMode == true
            if (debugMode) {
                e.toString()
            }
            // Exceptions thrown outside the sync result, including from the purge or count calls,
            // are retried.
            Result.retry()
        }
    }
}
