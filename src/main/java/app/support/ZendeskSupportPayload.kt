/*
 * Holds the four strings that ZendeskSupportRepository puts into a support link.
 */
package app.support

internal data class ZendeskSupportPayload(
    val appVersion: String,
    val subscriptionStatus: String,
    val mixpanelUserId: String,
    val revenueCatUserId: String,
)
