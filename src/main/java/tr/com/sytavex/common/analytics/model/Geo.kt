/*
 * Immutable wrapper holding a single country string for an event.
 */
package tr.com.sytavex.common.analytics.model

data class Geo(
    val country: String,
)
