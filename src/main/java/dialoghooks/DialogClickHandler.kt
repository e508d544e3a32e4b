package dialoghooks

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Click listener of a dialog's button, chosen by [kind]. Kind 3 (BatteryPermissionDialog's allow
 * button) asks the system to exempt this package from battery optimizations.
 */
class DialogClickHandler(val dialog: DialogFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            3 -> {
                val context = dialog.requireContext()
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                // The settings action takes the app's own package as a package URI.
                intent.setData(Uri.parse("package:${context.packageName}"))
                context.startActivity(intent)
            }
            else -> throw IllegalArgumentException("DialogClickHandler kind $kind")
        }
    }
}
