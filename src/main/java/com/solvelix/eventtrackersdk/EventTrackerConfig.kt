package com.solvelix.eventtrackersdk

/**
 * Configuration object for initializing the EventTracker SDK.
 *
 * @property baseUrl The base URL for the event tracking API endpoint.
 * @property projectName The name of the project from which events are being tracked.
 * @property userIdentifier A unique identifier (like a user ID) to associate with events.
 * @property debugMode Enables or disables debug mode.
 * @property batchSize The number of events to batch together before sending to the server.
 * @property syncIntervalMinutes The interval, in minutes, for periodic event synchronization.
 * @property eventRetentionDays The number of days to keep events.
 * @property enablePeriodicSync Enables or disables periodic background synchronization.
 * @property useBatchApi Enables or disables use of the batch API.
 * @property deviceId Optional device identifier.
 */
data class EventTrackerConfig(
    val baseUrl: String,
    val projectName: String,
    val userIdentifier: String,
    val debugMode: Boolean,
    val batchSize: Int,
    val syncIntervalMinutes: Long,
    val eventRetentionDays: Int,
    val enablePeriodicSync: Boolean,
    val useBatchApi: Boolean,
    val deviceId: String? = ""
) {
    /**
     * Defaults below apply to any field whose setter is never called. Only baseUrl, projectName
     * and userIdentifier have no default and must be set before build().
     */
    class Builder {
        private var baseUrl: String? = null
        private var projectName: String? = null
        private var userIdentifier: String? = null
        private var debugMode: Boolean = false
        /**
         * Setters replace out-of-range input instead of throwing: batchSize(0) or batchSize(-3)
         * gives 500, syncIntervalMinutes(5) gives 15, and eventRetentionDays(0) gives 7.
         */
        private var batchSize: Int = 500
        private var syncIntervalMinutes: Long = 15
        private var eventRetentionDays: Int = 7
        private var enablePeriodicSync: Boolean = true
        private var useBatchApi: Boolean = true
        /**
         * Defaults to an empty string, but deviceId(null) stores null. build() passes either
         * through without checking.
         */
        private var deviceId: String? = ""

        /** Sets the base URL for the API endpoint */
        fun baseUrl(url: String) = apply {
            baseUrl = if (url.isBlank() || url.endsWith("/")) url else "$url/"
        }

        /** Sets the project name */
        fun projectName(name: String) = apply { projectName = name }

        /** Sets the user identifier */
        fun userIdentifier(identifier: String) = apply { userIdentifier = identifier }

        /** Optionally sets a custom device ID. */
        fun deviceId(deviceId: String?) = apply { this.deviceId = deviceId }

        /** Enables or disables debug mode */
        fun debugMode(enabled: Boolean) = apply { debugMode = enabled }

        /** Sets the number of events to batch before sending */
        fun batchSize(size: Int) = apply { batchSize = if (size <= 0) 500 else size }

        /** Sets the interval for periodic synchronization (in minutes) */
        fun syncIntervalMinutes(minutes: Long) = apply { syncIntervalMinutes = if (minutes < 15) 15 else minutes }

        /** Sets the number of days to retain events */
        fun eventRetentionDays(days: Int) = apply { eventRetentionDays = if (days <= 0) 7 else days }

        /** Enables or disables periodic background sync */
        fun enablePeriodicSync(enabled: Boolean) = apply { enablePeriodicSync = enabled }

        /** Enables or disables use of the batch API */
        fun useBatchApi(enabled: Boolean) = apply { useBatchApi = enabled }

        /**
         * Throws IllegalArgumentException for a null, empty or whitespace-only required field. The
         * first missing one in this order is reported, and these checks make the !! below unable
         * to fail.
         */
        fun build(): EventTrackerConfig {
            if (baseUrl.isNullOrBlank()) throw IllegalArgumentException("Base URL is required")
            if (projectName.isNullOrBlank()) throw IllegalArgumentException("Project name is required")
            if (userIdentifier.isNullOrBlank()) throw IllegalArgumentException("User identifier is required")
            return EventTrackerConfig(
                baseUrl = baseUrl!!,
                projectName = projectName!!,
                userIdentifier = userIdentifier!!,
                debugMode = debugMode,
                batchSize = batchSize,
                syncIntervalMinutes = syncIntervalMinutes,
                eventRetentionDays = eventRetentionDays,
                enablePeriodicSync = enablePeriodicSync,
                useBatchApi = useBatchApi,
                deviceId = deviceId
            )
        }
    }
}
