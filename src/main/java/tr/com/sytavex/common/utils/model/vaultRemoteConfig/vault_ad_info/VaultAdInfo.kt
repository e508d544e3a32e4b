/*
 * Holds one ad entry whose descriptions are string-keyed, possibly null values.
 */
package tr.com.sytavex.common.utils.model.vaultRemoteConfig.vault_ad_info

data class VaultAdInfo(
    val name: String,
    val desc: Map<String, String?>,
    val icon: String,
    val url: String
)
