/*
 * Handles activity results for the gallery screen, with callbackType choosing how the result is
 * read. Type 0 ignores the result and rechecks the attention dialog. Type 1 reads a permission map
 * and starts loading the gallery. Other types read a single Boolean grant.
 */
package gallery.ui

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.sytavex.evraria.R
import com.sytavex.evraria.features.gallery.presentation.fragment.GalleryFragment
import com.facebook.shimmer.ShimmerFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.extension.shortSnackbar
import tr.com.sytavex.common.extension.snackBarWithAction

class GalleryResultCallback<O>(private val fragment: GalleryFragment, private val callbackType: Int) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O): Unit = when (callbackType) {
        0 -> with(fragment) {
            // The result value is not read for this type.
            if (!vaultImportUsed) {
                checkAttentionDialog()
            }
        }
        // Each map entry is handled on its own. For {A: true, B: false}, the loader starts once
        // and the settings snackbar is also shown.
        1 -> @Suppress("UNCHECKED_CAST") (result as Map<String, Boolean>).forEach { (_, isGranted) ->
            if (isGranted) {
                with(fragment) {
                    val galleryBinding = binding!!
                    val shimmerLayout = galleryBinding.shimmerLayout4
                    shimmerLayout.visibility = View.VISIBLE
                    galleryBinding.recyclerView12.visibility = View.GONE
                    shimmerLayout.startShimmer()

                    // Runs GalleryLoader on lifecycleScope, which uses the main dispatcher by
                    // default and is tied to the fragment's lifecycle.
                    lifecycleScope.launch(block = GalleryLoader(this@with))
                }
            } else {
                fragment.requireView().snackBarWithAction(fragment.requireContext().getString(R.string.safe_vault_file_manager_permission), fragment.requireContext().getString(R.string.settings), OpenAppSettingsAction(fragment))
                fragment.showGalleryContent()
            }
        }
        else -> with(fragment) {
            // The storage write permission asked for by DeleteMediaCoroutine: granted retries the
            // delete on IO; refused reports an import error.
            if (result as Boolean) {
                lifecycleScope.launch(Dispatchers.IO) { DeleteMediaCoroutine(this@with).deleteSelected() }
            } else {
                requireView().shortSnackbar(requireContext().getString(R.string.safe_vault_toast_import_error))
            }
        }
    }
}
