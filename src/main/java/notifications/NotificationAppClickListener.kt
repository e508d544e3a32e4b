/*
 * Handles clicks on the notification app screen, where mode picks the action. Mode 0 goes back;
 * any other mode starts the premium screen's intent from the fragment's activity.
 */
package notifications

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.streams.PremiumIntentFactory
import com.jallania.applockpro.features.notification_security.presentation.fragment.NotificationAppFragment
import tr.com.sytavex.common.extension.goBack

class NotificationAppClickListener(
    private val fragment: NotificationAppFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val c = fragment
        when (mode) {
            0 -> {
                // When the screen was opened from a lock notification, back goes through the
                // activity's back press instead of the goBack extension.
                if (c.isFromLockNotification) {
                    c.requireActivity().onBackPressed()
                } else {
                    c.goBack()
                }
            }

            else -> {
                // Both values come from requireActivity(), which throws if the fragment is
                // detached. One is used as the Context that starts the intent, the other as the
                // factory's activity argument.
                val context: Context = c.requireActivity()
                val activity: FragmentActivity = c.requireActivity()
                context.startActivity(
                    PremiumIntentFactory.createIntent(
                        activity,
                        null,
                    )
                )
            }
        }
    }
}
