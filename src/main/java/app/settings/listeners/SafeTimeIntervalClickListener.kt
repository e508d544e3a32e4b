/*
 * Handles the safe-time-interval screen's buttons. Action 0 leaves; any other action saves the
 * lock-timer switch and the start and finish times, logs the change, refreshes user properties and
 * leaves.
 */
package app.settings.listeners

import android.view.View
import tr.com.sytavex.common.extension.goBack
import com.jallania.applockpro.features.settings.presentation.fragment.SafeTimeIntervalFragment
import tr.com.sytavex.common.analytics.firebase.Analytics

class SafeTimeIntervalClickListener(
    val fragment: SafeTimeIntervalFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.goBack()
            else -> {
                fragment.settingsDataManager.isLockTimer = fragment.binding.swtLockTimer.switch
                // Read back from settings right after being written, so the logged value matches
                // what was stored: 1 for on, 0 for off.
                val timer = if (fragment.settingsDataManager.isLockTimer) 1 else 0

                Analytics.instance().settingUpdate(
                    fragment.requireContext(),
                    "safe_time_interval",
                    timer,
                    "smart_lock"
                )

                val stringStart = fragment.binding.editTextStart.text.toString()
                val stringStop = fragment.binding.editTextFinish.text.toString()

                // Both fields need at least five characters laid out like 08:30, or substring
                // throws. Indices 0-1 give the hour part and 3-4 the minute part, so 08:30 and
                // 17:45 become 08-30-17-45.
                val startVakti = stringStart.substring(0, 2)
                val startEnd = stringStart.substring(3, 5)

                val stopVakti = stringStop.substring(0, 2)
                val stopEnd = stringStop.substring(3, 5)

                val formattedDate = "$startVakti-$startEnd-$stopVakti-$stopEnd"

                fragment.settingsDataManager.lockTimerZamanAraligi = formattedDate

                // Runs after both settings are written and just before the screen closes.
                fragment.analyticsFacade.updateUserProperties(fragment.settingsNavigator.getUserProperties())
                fragment.goBack()
            }
        }
    }

}
