package app.blockedapps.ui

import android.view.View
import app.blocker.model.ZalveTroLocalModel
import app.util.FragmentNavigator
import com.sytavex.zalvetro.features.add_usage_limit.presentation.dialog.AddEditBLockedAppsDialog
import com.sytavex.zalvetro.features.add_usage_limit.presentation.view.AbSpinner

class ButtonClickListener(val dialog: AddEditBLockedAppsDialog, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        // Action codes: 0 adds, 1 edits, 2 hands the selected app to previousJob, and any other
        // value only dismisses.
        when (action) {

            0 -> {
                // With no app selected nothing happens and the dialog stays open.
                if ((dialog.binding.appSpinner as AbSpinner).selectedItemPosition != -1) {
                    // The spinner position indexes selectedAppList, so that list must match the
                    // spinner's adapter.
                    val appPackage =
                        dialog.selectedAppList[(dialog.binding.appSpinner as AbSpinner).selectedItemPosition].packageName

                    val timeInSeconds =
                        dialog.appData[(dialog.binding.timeSpinner as AbSpinner).selectedItemPosition].time

                    val blockedApp = ZalveTroLocalModel(timeInSeconds, null, appPackage)
                    // The dialog is dismissed even when currentJob is null.
                    dialog.currentJob?.invoke(BlockedAppAction.ADD_BLOCKED_APPS, blockedApp)
                    dialog.dismiss()
                }
            }

            1 -> {
                // Without a selected app the dialog stays open.
                dialog.selectedApp?.let {
                    val timeInSeconds =
                        dialog.appData[(dialog.binding.timeSpinner as AbSpinner).selectedItemPosition].time
                    val packageName = it.packageName

                    val blockedApp = ZalveTroLocalModel(timeInSeconds, null, packageName)
                    dialog.currentJob?.invoke(BlockedAppAction.EDIT_BLOCKED_APPS, blockedApp)
                    dialog.dismiss()
                }
            }

            2 -> {
                // Both selectedApp and context must be present, or the dialog stays open. It is
                // dismissed even when previousJob is null.
                dialog.selectedApp?.let { item ->
                    dialog.context?.let { context ->
                        dialog.previousJob?.let { it(item, FragmentNavigator.resolveAppInfo(context, item.packageName)) }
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
