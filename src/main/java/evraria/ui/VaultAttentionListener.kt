package evraria.ui

/**
 * Told by AttentionDialogFragment when the user accepts the vault attention notice; the vault
 * screens that show the dialog save the choice and refresh their import banner.
 */
interface VaultAttentionListener {
    fun onVaultAttentionAccepted(showAgain: Boolean)

    /** The dialog's ad card was tapped; url is the advertised app's link. */
    fun onAdClick(url: String?) {}
}
