/*
 * Shows the empty-selection message and returns the screen to its idle state. It hides the
 * progress bar and restores the back button that the import click hid, and DeleteMediaCoroutine
 * calls it on Dispatchers.Main.
 */
package gallery.ui

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.sytavex.evraria.R
import com.sytavex.evraria.features.gallery.presentation.fragment.GalleryFragment
import tr.com.sytavex.common.extension.shortSnackbar

class GalleryErrorCoroutine(private val fragment: GalleryFragment) {
    suspend fun show() {
        with(fragment) {
            requireView().shortSnackbar(requireContext().getString(R.string.safe_vault_toast_empty_selection))
            val galleryBinding = binding!!
            galleryBinding.progressBar2.visibility = View.GONE
            galleryBinding.backButton3.visibility = View.VISIBLE
        }
    }
}
