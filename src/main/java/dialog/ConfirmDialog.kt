package dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

/**
 * Two-button confirmation dialog: the positive button runs [onPositiveClick], the negative button
 * closes the dialog. Callers fill in the texts through [binding].
 */
class ConfirmDialog(context: Context) : Dialog(context) {
    val binding: DialogConfirmBinding = DialogConfirmBinding.inflate(LayoutInflater.from(context))

    var onPositiveClick: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.positiveButton.setOnClickListener { onPositiveClick?.invoke() }
        binding.negativeButton.setOnClickListener { dismiss() }
    }
}
