package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

/**
 * Two-button confirmation dialog: the positive button runs [onPositiveClick], the negative button
 * closes the dialog. Callers fill in the texts through [binding].
 */
class ConfirmDialog(context: Context) : Dialog(context) {
    val binding: DialogConfirmBinding = DialogConfirmBinding.inflate(LayoutInflater.from(context))

    var onPositiveClick: (() -> Unit)? = null

    /** Runs on the positive button, after which the dialog closes. */
    var confirmListener: (() -> Unit)? = null

    /** Runs on the negative button, before the dialog closes. */
    var cancelListener: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.positiveButton.setOnClickListener {
            onPositiveClick?.invoke()
            confirmListener?.let {
                it()
                dismiss()
            }
        }
        binding.negativeButton.setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }
    }

    /** Shows the texts with the positive button alone; a tap runs [onPositiveClick] and closes. */
    fun showInfoDialog(title: String, message: String, positiveText: String, onPositiveClick: () -> Unit) {
        binding.title.text = title
        binding.description.text = message
        binding.positiveButton.text = positiveText
        binding.positiveButton.visibility = View.VISIBLE
        binding.negativeButton.visibility = View.GONE
        this.onPositiveClick = {
            onPositiveClick()
            dismiss()
        }
        show()
    }
}
