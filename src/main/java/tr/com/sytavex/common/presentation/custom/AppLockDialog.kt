package tr.com.sytavex.common.presentation.custom

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app's confirmation dialog, written from its callers: a title, a second description, a
 * negative button that only closes it and a positive button that runs its action and closes it.
 */
class AppLockDialog {
    class Builder(private val context: Context) {
        private var title: String? = null
        private var secondDescription: String? = null
        private var negativeText: String? = null
        private var positiveText: String? = null
        private var positiveAction: (() -> Any?)? = null

        fun setTitle(title: String) = apply { this.title = title }

        fun setSecondDescription(description: String) = apply { secondDescription = description }

        fun setNegativeButton(text: String) = apply { negativeText = text }

        fun setPositiveButton(text: String, positiveAction: () -> Any?) = apply {
            positiveText = text
            this.positiveAction = positiveAction
        }

        fun show(): AlertDialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(secondDescription)
            .setNegativeButton(negativeText, null)
            .setPositiveButton(positiveText) { _, _ -> positiveAction?.invoke() }
            .show()
    }
}
