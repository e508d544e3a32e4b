package dialogs

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import dialog.ConfirmDialog

/**
 * Dialog helpers of the design screen, written from its callers: a confirmation with a title, a
 * message, a positive and a negative button.
 */
object ViewTransitions {
    /**
     * The positive button runs [onConfirm], the negative button and a cancel (back key, tap outside)
     * run [onCancel]; the dialog closes after either. A non-null [icon] shows before the title.
     */
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        icon: Drawable?,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
    ) {
        val dialog = ConfirmDialog(context)
        dialog.binding.title.text = title
        dialog.binding.title.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        dialog.binding.description.text = message
        dialog.binding.positiveButton.text = positiveText
        dialog.binding.positiveButton.visibility = View.VISIBLE
        dialog.binding.negativeButton.text = negativeText
        dialog.binding.negativeButton.visibility = View.VISIBLE
        dialog.confirmListener = onConfirm
        dialog.cancelListener = onCancel
        dialog.setOnCancelListener { onCancel() }
        dialog.show()
    }
}
