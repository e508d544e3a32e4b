/*
 * Deletes each URI in the fragment's selectedItems through the content resolver on a background
 * dispatcher, switching to Dispatchers.Main for UI work. When a delete throws SecurityException,
 * the fallback depends on the Android version. Any system prompt that is needed is gathered into
 * one IntentSender and launched after the loop.
 */
package gallery.ui

import android.Manifest
import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import com.sytavex.evraria.R
import com.sytavex.evraria.features.gallery.presentation.fragment.GalleryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.extension.shortSnackbar

class DeleteMediaCoroutine(private val fragment: GalleryFragment) {
    suspend fun deleteSelected() {
        with(fragment) {
            if (selectedItems.isEmpty()) {
                // Nothing is selected, so the empty-selection message is shown and the progress UI
                // is reset instead of deleting.
                withContext(Dispatchers.Main) { GalleryErrorCoroutine(this@with).show() }
                return
            }

            var intentSender: IntentSender? = null

            for ((index, selectedItem) in selectedItems.withIndex()) {
                try {
                    requireContext().contentResolver.delete(selectedItem, null, null)
                    // The attention dialog is checked only when the final item deletes without
                    // throwing.
                    if (index == selectedItems.size - 1) {
                        if (!vaultImportUsed) { withContext(Dispatchers.Main) { checkAttentionDialog() } }
                    }
                } catch (securityException: SecurityException) {
                    // SecurityException is caught before the general Exception clause, because the
                    // first matching catch wins.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            requireContext().contentResolver.delete(selectedItem, null, null)
                        } else {
                            pickerLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On Android 11 and later, one request covers the whole selection, so
                        // failures on several items reassign the same batch. For example, 3 items
                        // with 2 failing still give one prompt.
                        intentSender = if (selectedItems.isNotEmpty()) MediaStore.createDeleteRequest(requireContext().contentResolver, selectedItems).intentSender else null
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // On Android 10 the sender comes from the failing item's recoverable
                        // exception. When several items fail, only the last one's sender is kept.
                        intentSender = (securityException as? RecoverableSecurityException)?.userAction?.actionIntent?.intentSender
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) { requireView().shortSnackbar(requireContext().getString(R.string.safe_vault_toast_delete_error)) }
                }
            }

            if (intentSender != null) {
                intentSenderLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
            }
        }
    }
}
