package tr.com.sytavex.common.extension

import android.view.View
import com.google.android.material.snackbar.Snackbar

fun View.shortSnackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

fun View.snackBarWithAction(message: String, actionText: String, action: () -> Unit) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).setAction(actionText) { action() }.show()
}
