/*
 * Session id, timestamp and nullable custom key-value pairs attached to an analytics event.
 */
package app.analytics.event

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any?>,
)
