/*
 * Starts exporting one image from the full-size screen. It wraps the image in a one-item list,
 * shows an export progress dialog sized to that list, and asks the album detail view model to
 * export in the background.
 */
package vault.fullsize

import com.sytavex.evraria.core.data.Image
import com.sytavex.evraria.core.presentation.fragment.ProgressDialogFragment
import com.sytavex.evraria.features.full_size.presentation.fragment.FullSizeFragment
import evraria.ui.ProgressType

class ExportImageCoroutine(
    private val fragment: FullSizeFragment,
    private val image: Image
) {
    fun invokeSuspend() {
        exportImage(listOf(image))
    }

    private fun exportImage(images: List<Image>) {
        val s = fragment
        val dialog = ProgressDialogFragment(ProgressType.EXPORT)
        // Kept on the fragment so the export result handler can dismiss it once a result arrives.
        s.progressDialog = dialog
        dialog.show(
            s.childFragmentManager,
            "ProgressDialogFragment"
        )
        dialog.progressCount = images.size
        s.albumDetailViewModel.exportImagesInBackground(
            s.requireContext(),
            images
        )
    }
}
