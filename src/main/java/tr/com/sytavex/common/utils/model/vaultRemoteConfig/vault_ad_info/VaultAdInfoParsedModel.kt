/*
 * Carries one ad with a single description; every field defaults to null.
 */
package tr.com.sytavex.common.utils.model.vaultRemoteConfig.vault_ad_info

data class VaultAdInfoParsedModel(
    val name: String? = null,
    val icon: String? = null,
    val url: String? = null,
    val description: String? = null
)
