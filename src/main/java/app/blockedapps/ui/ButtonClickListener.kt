/*
 * Handles clicks on the add/edit blocked-apps dialog, choosing the behaviour by the action number
 * fixed at construction. Action 0 reads the app and duration spinners, builds a model and passes
 * it to the dialog's currentJob in add mode. Action 1 does the same for the dialog's already
 * chosen app in edit mode. Action 2 hands the chosen app and its resolved name to previousJob. Any
 * other value only dismisses.
 */
package app.blockedapps.ui

import android.view.View
import app.blocker.model.ZalveTroLocalModel
import appinfo.appName
import com.sytavex.zalvetro.features.add_usage_limit.presentation.dialog.AddEditBLockedAppsDialog
import com.sytavex.zalvetro.features.add_usage_limit.presentation.view.AbSpinner

class ButtonClickListener(val dialog: AddEditBLockedAppsDialog, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {

            0 -> {
                // Position -1 means nothing is selected; the click is then ignored and the dialog
                // stays open.
                if ((dialog.binding.spinner as AbSpinner).selectedItemPosition != -1) {
                    val appPackage =
                        dialog.selectedAppList[(dialog.binding.spinner as AbSpinner).selectedItemPosition].packageName

                    val timeInSeconds =
                        dialog.appData[(dialog.binding.durationSpinner as AbSpinner).selectedItemPosition].minutes

                    // durationInSecond is left null; only time carries the chosen duration.
                    val blockedApp = ZalveTroLocalModel(packageName = appPackage, time = timeInSeconds, durationInSecond = null)
                    dialog.currentJob?.invoke(BlockedAppsMode.ADD_BLOCKED_APPS, blockedApp)
                    dialog.dismiss()
                }
            }

            1 -> {
                // With no selectedApp nothing happens and the dialog is not dismissed.
                dialog.selectedApp?.let {
                    val timeInSeconds =
                        dialog.appData[(dialog.binding.durationSpinner as AbSpinner).selectedItemPosition].minutes
                    val packageName = it.packageName

                    val blockedApp = ZalveTroLocalModel(packageName = packageName, time = timeInSeconds, durationInSecond = null)
                    dialog.currentJob?.invoke(BlockedAppsMode.EDIT_BLOCKED_APPS, blockedApp)
                    dialog.dismiss()
                }
            }

            2 -> {
                // Dismissal happens only when both selectedApp and the dialog's context are
                // non-null.
                dialog.selectedApp?.let { item ->
                    dialog.context?.let { context ->
                        dialog.previousJob?.let { it(item, appName(context, item.packageName)) }
                        dialog.dismiss()
                    }
                }
            }

            else -> {
                dialog.dismiss()
            }
        }

    }

}
