/*
 * Holds three vault integer settings: the interstitial one defaults to 5, the others to 10.
 */
package tr.com.sytavex.common.utils.model.vault

data class VaultMonetization(
    val vault_detailpage_mrect_frequence: Int = 10,
    val vault_listing_mrect_row_count: Int = 10,
    val vault_album_clicked_interstitial_frequence: Int = 5
)
