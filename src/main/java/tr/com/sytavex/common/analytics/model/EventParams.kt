/*
 * Immutable pair of ad type and placement strings.
 */
package tr.com.sytavex.common.analytics.model

data class EventParams(
    val adType: String,
    val placement: String,
)
