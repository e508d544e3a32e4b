/*
 * Mutable pair of nullable integers, both of which stay null until assigned.
 */
package app.conversation2

data class ProactiveParams(
    var proactiveNotificationId: Int? = null,
    var hasSendReferralInfo: Int? = null,
)
