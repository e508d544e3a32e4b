/*
 * Serializable wait-time and queue-position flags, with optional override and polling-interval
 * integers.
 */
package app.settings.model

import kotlinx.serialization.Serializable

@Serializable
data class WaitConfigDto(
    val waitTimeEnabled: Boolean,
    val queuePositionEnabled: Boolean,
    val onlyDecreasingQueue: Boolean,
    val waitTimeOverride: Int?,
    val queuePollingInterval: Int?,
)
