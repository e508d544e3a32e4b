package dialogs

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallania.applockpro.R
import paywall.PaywallSource

/**
 * Paywall dialog for a premium feature: names the feature of [targetId]; its action button runs
 * [onAction], cancelling or closing it without the action runs [onFalseSeen].
 */
class PremiumDialogBuilder(private val context: Context) {
    var targetId: PaywallSource = PaywallSource.INTRUDER

    var onAction: () -> Unit = {}

    var onFalseSeen: () -> Unit = {}

    fun show() {
        val titleRes =
            when (targetId) {
                PaywallSource.INTRUDER -> R.string.intruder_pro_detector_title
                PaywallSource.ADVANCED_ANALYTICS -> R.string.advanced_analytics_title
                PaywallSource.MOST_SECURE_APPLOCK -> R.string.most_secure_applock_title
            }
        var actionTaken = false
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.premium_feature)
            .setMessage(titleRes)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                actionTaken = true
                onAction()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener {
                if (!actionTaken) onFalseSeen()
            }
            .show()
    }
}
