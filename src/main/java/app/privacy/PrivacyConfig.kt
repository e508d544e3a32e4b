/*
 * Bundles every privacy input for one key: publisher and platform settings, restriction list,
 * group and data restrictions, mode and SDK config.
 */
package app.privacy

import io.bidmachine.DataRestrictionsImpl

internal data class PrivacyConfig(
    val key: String,
    val privacyRestrictionMode: Int,
    val publisherPrivacySettings: PublisherPrivacySettings,
    val platformPrivacySettings: PlatformPrivacySettings,
    val restrictionList: List<PrivacyRestriction>,
    val groupRestrictions: PrivacyGroupRestrictions,
    val dataRestrictions: DataRestrictionsImpl,
    val sdkConfig: Message2,
)
