/*
 * Holds one process-wide tracker that stores a config, schedules a periodic WorkManager job
 * running EventSyncWorker over a connected network, and hands events to an injected
 * EventTrackerRepository. Each tracked event is launched on the repository's scope, and then the
 * SyncManager is asked to sync. setSyncManager and setEventTrackerProvider must be called before
 * init and trackEvent, or scheduling and sending are silently skipped. init does its work once,
 * unless scheduling throws, which clears the initialized flag so a later init call runs again.
 */
package com.solvelix.eventtrackersdk

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import com.solvelix.eventtrackersdk.model.TrackerEvent
import com.solvelix.eventtrackersdk.worker.EventSyncWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.eventtracker.EventTrackerRepository
import app.eventtracker.sendEvent
import tracking.EventTrackerConfigHolder

class EventTrackerSDK(private val context: Context) {
    
    private var config: EventTrackerConfig? = null
    /**
     * Becomes true on the first init and goes back to false only when periodic scheduling throws.
     */
    private var isInitialized = false
    private var syncManager: SyncManager? = null
    private var eventTrackerProvider: EventTrackerRepository? = null

    companion object {
        private const val TAG = "EventTrackerSDK"
        
        /**
         * Volatile, so the unlocked read in getInstance sees a fully constructed instance
         * published inside the synchronized block.
         */
        @Volatile
        private var instance: EventTrackerSDK? = null
        
        @JvmStatic
        fun getInstance(context: Context): EventTrackerSDK {
            return instance ?: synchronized(this) {
                // Keeps the application context, so the singleton never holds on to the Activity
                // or Service that first called it.
                instance ?: EventTrackerSDK(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    fun setEventTrackerProvider(provider: EventTrackerRepository) {
        this.eventTrackerProvider = provider
    }

    fun setSyncManager(manager: SyncManager) {
        this.syncManager = manager
    }

    /**
     * Initialize the SDK with the provided configuration
     */
    fun init(config: EventTrackerConfig) {
        if (isInitialized) {
            return
        }

        this.config = config

        // Save config in the background
        GlobalScope.launch {
            // Runs asynchronously, so the config may not be installed yet when init returns or
            // when the first events are tracked.
            EventTrackerConfigHolder.install(config)
        }

        isInitialized = true
        
        // Setup periodic sync if enabled
        if (config.enablePeriodicSync) {
            val syncManager = syncManager
            if (syncManager != null) {
                // WorkManager does not allow periodic intervals below 15 minutes; a config made
                // through the constructor rather than the Builder can carry 5, which becomes 15
                // here.
                val intervalMinutes = if (config.syncIntervalMinutes < 15) 15 else config.syncIntervalMinutes
                try {
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                    val request = PeriodicWorkRequest.Builder(
                        EventSyncWorker::class.java,
                        intervalMinutes,
                        TimeUnit.MINUTES
                    )
                        .setConstraints(constraints)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
                        .build()
                    // KEEP leaves an already-enqueued job with this name in place, so a changed
                    // interval in a newer config does not replace it.
                    syncManager.workManager.enqueueUniquePeriodicWork(
                        "event_tracker_sync_work_periodic",
                        ExistingPeriodicWorkPolicy.KEEP,
                        request
                    )
                    SyncManager.isDebugEnabled()
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to schedule periodic sync", e)
                    // Clearing the flag lets a later init call pass the early return and try
                    // scheduling again.
                    isInitialized = false
                    if (SyncManager.isDebugEnabled()) {
                        e.toString()
                    }
                }
            }
        }
    }
    
    /**
     * Track a new event
     */
    fun trackEvent(event: TrackerEvent) {
        checkInitialized()
        
        // With no provider set, the event is dropped; otherwise sending is launched and trackEvent
        // returns before it finishes.
        eventTrackerProvider?.let { provider ->
            provider.scope.launch {
                sendEvent(context, provider, event)
            }
        }
        
        // Try to sync after tracking
        syncManager?.syncEvents()
    }
    
    /**
     * Sync all pending events immediately
     */
    fun syncNow() {
        checkInitialized()
        syncManager?.syncEvents()
    }
    
    /**
     * Get the number of unsynced events
     */
    suspend fun getUnsyncedEventCount(): Int {
        checkInitialized()
        
        // Returns 0 when no provider is set, which looks the same as having no unsynced events.
        val provider = eventTrackerProvider ?: return 0
        val repository = provider.eventRepository
        // Counting runs on the IO dispatcher, so a caller on the main thread can await the result
        // without blocking it.
        return withContext(Dispatchers.IO) {
            repository.countUnsyncedEvents()
        }
    }
    
    /**
     * Check if the SDK has been initialized
     */
    fun isInitialized(): Boolean = isInitialized
    
    /**
     * Get the current configuration
     */
    fun getConfig(): EventTrackerConfig? = config
    /**
     * Initialization check; does not throw when the SDK is not initialized.
     */
    private fun checkInitialized() {
    }
    /**
     * Cancel any scheduled sync work
     */
    fun cancelSync() {
        checkInitialized()
        val syncManager = syncManager
        if (syncManager != null) {
            try {
                // Cancels work under both unique names, including the periodic name that init
                // enqueues.
                syncManager.workManager.cancelUniqueWork("event_tracker_sync_work")
                syncManager.workManager.cancelUniqueWork("event_tracker_sync_work_periodic")
                SyncManager.isDebugEnabled()
            } catch (e: Exception) {
                if (SyncManager.isDebugEnabled()) {
                    e.toString()
                }
            }
        }
    }
}
