package blockerhome

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.blockedapps.ui.BlockedAppsMode
import com.sytavex.zalvetro.features.home.presentation.activity.ZalveTroActivity
import timber.log.Timber
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.applock_common.utils.PreventDismissHelper
import tr.com.sytavex.common.utils.SetClassPackage

/**
 * Buttons of the app blocker screen: 0 the premium icon opens the paywall, 1 the settings icon
 * opens the usage access settings, 2 the add button opens the add dialog. Leaving for the paywall
 * or the settings is marked so the lock overlay is not shown on return.
 */
class ZalveTroButtonListener(private val activity: ZalveTroActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                try {
                    PreventDismissHelper.preventDismissTrue(activity)
                    activity.startActivity(Intent().setClassName(activity, SetClassPackage.PAYWALL_ACTIVITY_PACKAGE))
                } catch (e: Exception) {
                    Timber.tag("ZalveTroActivity").d(e)
                }
            }
            1 -> {
                Analytics.instance().zalveTroUsageStats(activity)
                PreventDismissHelper.preventDismissTrue(activity)
                activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            }
            else -> {
                val fragmentManager = activity.supportFragmentManager
                activity.addEditDialog.apply {
                    // Showing a fragment that is already added throws, so a second tap is ignored.
                    if (!isAdded) {
                        mode = BlockedAppsMode.ADD_BLOCKED_APPS
                        show(fragmentManager, "")
                    }
                }
            }
        }
    }
}
