/*
 * Carries the publisher's consent and privacy signals. Each one is nullable, and equality compares
 * all eight.
 */
package app.privacy

internal data class PublisherPrivacySettings(
    val gdprConsentString: String?,
    val subjectToGdpr: Boolean?,
    val consentGranted: Boolean?,
    val coppa: Boolean?,
    val ccpa: String?,
    val gppString: String?,
    val gppIds: List<Int>?,
    val nonPersonalized: Boolean?,
)
