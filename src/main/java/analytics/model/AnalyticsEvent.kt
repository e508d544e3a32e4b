/*
 * Serializable record of one analytics event, pairing identifier and client-context strings with a
 * user action.
 */
package analytics.model

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsEvent(
    val buid: String,
    val suid: String,
    val uuid: String,
    val version: String,
    val channel: String,
    val timestamp: String,
    val language: String,
    val userAction: UserAction
)
