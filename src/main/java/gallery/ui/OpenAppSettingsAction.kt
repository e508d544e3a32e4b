package gallery.ui

import android.content.Intent
import android.net.Uri
import com.sytavex.evraria.features.gallery.presentation.fragment.GalleryFragment

/** The gallery's permission snackbar action: opens the system app-details settings page of this app. */
class OpenAppSettingsAction(private val fragment: GalleryFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.fromParts("package", fragment.requireContext().packageName, null as String?)
        fragment.startActivity(intent)
    }
}
