package app.dialogs

import android.content.DialogInterface
import app.settings.listeners.RateUsDialog
import appsettings.RateUsSource
import tr.com.sytavex.common.analytics.firebase.Analytics

/**
 * Dismiss listener shared by several dialogs; type selects the owner. Type 1: RateUsDialog. A
 * dismissal without a rating (isDismissed still false) is reported as a skip, at the placement
 * onCreate reported on entry.
 */
class DismissHandler(
    private val owner: Any,
    private val type: Int,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (type) {
            1 -> (owner as RateUsDialog).let {
                if (!it.isDismissed) {
                    val placement = if (it.source == RateUsSource.LOCK_SCREEN_UNLOCK) "after_overlay" else "settings"
                    Analytics.instance().modalExit(it.context, placement, "rate_us", "skip")
                }
            }
        }
    }
}
