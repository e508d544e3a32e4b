/*
 * Holds wait-time and queue-position flags, an optional override and a polling interval.
 */
package app.conversation.model

data class WaitTimeConfig(
    val waitTimeEnabled: Boolean,
    val queuePositionEnabled: Boolean,
    val onlyDecreasingQueue: Boolean,
    val waitTimeOverride: Int?,
    val queuePollingInterval: Int
)
