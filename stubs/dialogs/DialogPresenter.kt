// Stand-in for an ads SDK dialog presenter (not served): shows the ad's dialog as a plain alert.
package dialogs

import android.app.AlertDialog
import android.content.Context
import dialogmodels.DialogContent

object DialogPresenter {
    @JvmStatic
    fun present(context: Context, content: DialogContent?) {
        if (content == null) {
            return
        }
        AlertDialog.Builder(context)
            .setTitle(content.title)
            .setMessage(content.message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
