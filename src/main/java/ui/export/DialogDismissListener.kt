package ui.export

import android.app.Dialog
import android.view.View

/** Cancel button of a dialog: it only closes the dialog. kind names the dialog it belongs to. */
class DialogDismissListener(val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
