/*
 * Handles clicks for notification settings. Mode 0 navigates to the app-lock dialog and then
 * requests an in-app interstitial tagged with the screen name. Any other mode just goes back.
 */
package notifications

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import com.jallania.applockpro.R
import com.jallania.applockpro.features.notification_security.presentation.fragment.NotificationSettingsFragment
import tr.com.sytavex.common.extension.goBack
import androidx.navigation.fragment.findNavController
import tr.com.sytavex.common.ads.common.AdsHolder

class NotificationSettingsClickListener(
    private val fragment: NotificationSettingsFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_global_applockDialogFragment)
                )
                val adsHolder: AdsHolder = fragment.adsHolder
                val activity: FragmentActivity = fragment.requireActivity()
                // The interstitial is requested after navigation has been issued, using the
                // fragment's activity and its screenName as the tag.
                adsHolder.showInAppInterstitial(activity, tag = fragment.screenName)
            }

            else -> {
                fragment.goBack()
            }
        }
    }
}
