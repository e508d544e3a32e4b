/*
 * Three integer settings with defaults 10, 10 and 5, which apply whenever the matching constructor
 * argument is omitted.
 */
package tr.com.sytavex.common.utils.model.vaultRemoteConfig

data class VaultMonetization(
    val vault_detailpage_mrect_frequence: Int = 10,
    val vault_listing_mrect_row_count: Int = 10,
    val vault_album_clicked_interstitial_frequence: Int = 5
)
