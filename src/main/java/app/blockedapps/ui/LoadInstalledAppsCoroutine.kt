/*
 * Suspending loader that fills the dialog's app spinner with launchable apps, and does nothing if
 * the dialog has no context. It queries MAIN/LAUNCHER activities, turns each into an
 * icon-and-label item, and stores the list on the dialog. The click listener indexes that same
 * list by spinner position. The adapter is then attached on the main dispatcher.
 */
package app.blockedapps.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Spinner
import app.dropdown.DropdownAdapter
import app.dropdownitems.IconTextItem
import appinfo.appIcon
import com.sytavex.zalvetro.features.add_usage_limit.presentation.dialog.AddEditBLockedAppsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.jallania.applockpro.R

suspend fun loadInstalledApps(
    dialog: AddEditBLockedAppsDialog,
    spinner: Spinner
) {
    val ctx = dialog.context ?: return
    val pm = ctx.packageManager

    val mainIntent = Intent("android.intent.action.MAIN", null).apply {
        addCategory("android.intent.category.LAUNCHER")
    }

    val pkgAppsList: ArrayList<IconTextItem> =
        pm.queryIntentActivities(mainIntent, /* flags */ 0)
            .mapNotNullTo(ArrayList()) { apps ->
                val pkg = apps.activityInfo.applicationInfo
                // Substring match, so any package whose name contains this text is skipped.
                if ("com.android.settings" in pkg.packageName) return@mapNotNullTo null
                val appName = apps.loadLabel(pm).toString()
                // Apps whose icon cannot be resolved yield null and are dropped by mapNotNullTo.
                val icon = try {
                    appIcon(ctx, pkg.packageName)
                } catch (_: PackageManager.NameNotFoundException) {
                    null
                }
                icon?.let { IconTextItem(pkg.packageName, appName, it) }
            }

    // publish to dialog
    dialog.selectedAppList = pkgAppsList

    // Removes this app's own package so it cannot be picked.
    val finalAppList = dialog.selectedAppList
        .filterTo(ArrayList()) { it.packageName != ctx.packageName }
    dialog.selectedAppList = finalAppList

    val adapter = DropdownAdapter(ctx, R.layout.dropdown_item_multiline, dialog.selectedAppList, 0)

    // The view is only touched on Main; the query above runs on whatever dispatcher the caller
    // uses.
    withContext(Dispatchers.Main) {
        spinner.adapter = adapter
    }
}
