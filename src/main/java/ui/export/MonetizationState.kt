package ui.export

import androidx.lifecycle.MutableLiveData
import tr.com.sytavex.common.utils.model.vault.VaultMonetization

/**
 * The vault's monetization settings (feature flag FF_VAULT_MONETIZATION), posted by EvraRiaActivity
 * when the vault opens and read by the vault screens that place ad rows.
 */
object MonetizationState {
    val vaultMonetization = MutableLiveData<VaultMonetization?>()
}
