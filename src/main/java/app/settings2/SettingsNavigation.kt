package app.settings2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import tr.com.sytavex.common.ads.common.AdsHolder

/**
 * The settings screen's navigation steps, as SettingsEventCollector calls them; each one is the
 * function of the same role in SettingsScreenKt.
 */
object SettingsNavigation {
    fun showSettingsInterstitial(fragment: Fragment?, adsHolder: AdsHolder) =
        app.settings2.showSettingsInterstitial(fragment, adsHolder)

    fun requestNotificationPermission(context: Context, launcher: ActivityResultLauncher<String>) =
        app.settings2.requestNotificationPermission(context, launcher)

    /** Takes the action actionId unless the screen currentId is already showing. */
    fun navigate(fragment: Fragment?, actionId: Int, currentId: Int) =
        popBackStackIfPresent(fragment, actionId, currentId)
}
