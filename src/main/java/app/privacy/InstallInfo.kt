/*
 * Holds install-referrer details as nullable fields, and data-class equality compares all seven of
 * them.
 */
package app.privacy

data class InstallInfo(
    val installReferrerUrl: String?,
    val installVersion: String?,
    val installReferrerClickSec: Long?,
    val installBeginSec: Long?,
    val installReferrerClickServerSec: Long?,
    val installBeginServerSec: Long?,
    val isGooglePlayInstant: Boolean?,
)
