package vault.fullsize

import android.content.Intent
import android.net.Uri
import com.sytavex.evraria.features.full_size.presentation.fragment.FullSizeFragment

/**
 * The full-size screen's actions, by kind: 0 opens this app's system settings page (the grant
 * action of the missing-permission snackbar); any other kind exports the current item (the confirm
 * of the export dialog).
 */
class FullSizeActionCallback(private val fragment: FullSizeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null as String?)
                fragment.startActivity(intent)
            }
            else -> fragment.exportImage()
        }
    }
}
