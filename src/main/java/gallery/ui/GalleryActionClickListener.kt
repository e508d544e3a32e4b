/*
 * Handles clicks on the gallery screen: action 0 imports the selected images into the vault, and
 * any other value navigates up. The import path checks the read permission and puts the screen
 * into its progress state. It also records the selected URIs on the fragment and runs
 * ImportMediaStart on Dispatchers.IO.
 */
package gallery.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.vault.VaultViewModel
import androidx.navigation.fragment.NavHostFragment
import com.sytavex.evraria.R
import com.sytavex.evraria.core.presentation.fragment.ProgressDialogFragment
import com.sytavex.evraria.features.gallery.presentation.fragment.GalleryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import evraria.ui.ProgressType
import app.media2.ImportMediaStart
import tr.com.sytavex.common.extension.snackBarWithAction

class GalleryActionClickListener(private val fragment: GalleryFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?): Unit = when (action) {
        0 -> with(fragment) {
            // Android 13 and later gate images behind READ_MEDIA_IMAGES, while older versions use
            // READ_EXTERNAL_STORAGE.
            if (ContextCompat.checkSelfPermission(requireContext(), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                VaultViewModel.createVaultDirectories(requireContext())
                val galleryBinding = binding!!
                galleryBinding.backButton3.visibility = View.GONE
                galleryBinding.progressBar2.visibility = View.VISIBLE

                val selectedItems = galleryAdapter.items.filter { it.isSelected }
                val selectedUris = selectedItems.map { it.uri }
                // The URIs are appended to the fragment's list, which DeleteMediaCoroutine reads
                // when it deletes the originals.
                this.selectedItems.addAll(selectedUris)

                val progressDialogFragment = ProgressDialogFragment(ProgressType.IMPORT)
                // The dialog is kept on the fragment so GalleryEventHandler can dismiss it when
                // the import result arrives.
                progressDialog = progressDialogFragment
                progressDialogFragment.show(childFragmentManager, "ProgressDialogFragment")
                // This counts the fragment's whole list after the append, not only this batch.
                progressDialogFragment.totalProgress = this.selectedItems.size

                // A null albumId is passed as -1L, and the URIs are passed as a fresh ArrayList
                // copy.
                lifecycleScope.launch(Dispatchers.IO) { ImportMediaStart(albumDetailViewModel, requireContext(), albumId ?: -1L, ArrayList(selectedUris)).run() }
            } else {
                requireView().snackBarWithAction(requireContext().getString(R.string.safe_vault_file_manager_permission), requireContext().getString(R.string.settings), OpenAppSettingsAction(this))
            }
        }
        else -> with(fragment) { NavHostFragment.findNavController(this).navigateUp(); Unit }
    }
}
