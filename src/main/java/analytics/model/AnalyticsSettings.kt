/*
 * Holds analytics configuration; clientId and threshold fall back to defaults when a caller omits
 * them.
 */
package analytics.model

data class AnalyticsSettings (
    val baseUrl: String,
    val integrationId: String?,
    val clientId: String = "YOUR_ANALYTICS_CLIENT_ID",
    val threshold: Int = 10
)
