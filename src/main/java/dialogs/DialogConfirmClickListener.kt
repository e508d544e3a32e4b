package dialogs

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import album.ui.AlbumNameDialogBinding

/**
 * Confirm button of the album-name dialogs: the entered name goes to [onName] and the dialog
 * closes. kind tells the dialogs apart: 5 create, 6 rename.
 */
class DialogConfirmClickListener(
    val binding: AlbumNameDialogBinding,
    val context: Context,
    val onName: (String) -> Unit,
    val dialog: AlertDialog,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        onName(binding.albumNameInput.text.toString().trim())
        dialog.dismiss()
    }
}
