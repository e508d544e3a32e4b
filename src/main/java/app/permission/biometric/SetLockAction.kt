/*
 * Maps a step number to a follow-up action on the set-lock screen, so other code can hand over a
 * plain no-argument function that later drives the activity. Steps 0 to 3 log, update views or
 * start permissions, and every other step leaves for MainActivity.
 */
package app.permission.biometric

import android.content.Intent
import app.analytics.AnalyticsLogger
import extensions.show
import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity

class SetLockAction(val activity: SetLockActivity, val step: Int) : Function0<Unit> {
    override fun invoke() {
        when (step) {
            0 -> {
                AnalyticsLogger.getInstance()
                AnalyticsLogger.log(
                    "SetLockActivity",
                    "NewPermissionFragment completed all permissions",
                )
                activity.updateReadyUI()
            }

            1 -> {
                activity.binding.cardButton.show()
            }

            2 -> {
                activity.binding.cardButton.show()
            }

            3 -> {

                activity.handleStartPermissions()
            }

            else -> {
                AnalyticsLogger.getInstance()
                AnalyticsLogger.log(
                    "SetLockActivity",
                    "going to MainActivity",
                )
                // Any step outside 0 to 3 lands here, including negatives and the 4 used after the
                // onboarding paywall. NEW_TASK with CLEAR_TOP brings MainActivity forward, and
                // finish() closes this screen so it is not left behind it.
                activity.startActivity(
                    Intent(activity, MainActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    },
                )
                activity.finish()

            }
        }
    }
}
