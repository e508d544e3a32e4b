/*
 * Takes an untyped payload whose meaning depends on the action code fixed at construction. Action
 * 0 expects a Boolean toggle state, and action 1 expects the confirmation dialog to close before
 * the app relaunches. Any other code only navigates back.
 */
package app.settings.listeners

import android.content.Intent
import com.jallania.applockpro.features.settings.presentation.fragment.FakeAppIconFragment
import dialogs.ConfirmDialog
import tr.com.sytavex.common.extension.goBack

class FakeAppIconCallback(
    private val fragment: FakeAppIconFragment,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (action) {
            0 -> {
                // The cast throws if action 0 is wired to a payload that is not a Boolean.
                val enabled = data as Boolean
                // Read before the section visibility changes, so the revert to NORMAL runs only
                // when turning off a feature that was active.
                val wasActive = fragment.settingsDataManager.isFakeAppIconActive()
                fragment.setSectionVisible(enabled)

                if (!enabled && wasActive) {
                    fragment.fakeAppIconSetIconMode.applyMode("NORMAL")
                    fragment.showIconDialog("NORMAL")
                }
            }
            1 -> {
                val dialog = data as ConfirmDialog
                dialog.dismiss()
                // Restart the app from its launcher activity
                val applicationContext = fragment.requireContext().applicationContext
                val launchIntentForPackage = applicationContext.packageManager
                    .getLaunchIntentForPackage(applicationContext.packageName)
                // With no launch intent, the dialog is only dismissed and the process keeps
                // running.
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    applicationContext.startActivity(launchIntentForPackage)
                    // The process exits right after the new task is started, so only the
                    // relaunched instance remains.
                    Runtime.getRuntime().exit(0)
                }
            }
            else -> {
                fragment.goBack()
            }
        }
    }
}
