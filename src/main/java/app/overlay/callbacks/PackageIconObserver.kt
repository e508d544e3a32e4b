/*
 * Builds an observer that, for each package name posted, records it as the locked package and
 * shows that app's icon on the overlay. It falls back to the launcher icon when no icon can be
 * loaded.
 */
package app.overlay.callbacks

import androidx.lifecycle.Observer
import com.jallania.applockpro.R
import com.jallania.applockpro.features.overlay.presentation.ui.activity.OverlayActivity

internal fun PackageIconObserver(activity: OverlayActivity): Observer<String> {
    return Observer { packageName ->
        try {
            val packageManager = activity.packageManager
            // The two dismiss markers are not package names, so they leave lockedPackageName and
            // the icon unchanged.
            if (packageName != "dismiss" && packageName != "dismissForRelock") {
                activity.lockedPackageName = packageName
                // One hard-coded package name and the literal string "null" get the launcher icon
                // without any lookup.
                activity.icon = if ((packageName == "com.torlelix.applocker") ||
                    (packageName == "null")
                ) {
                    activity.resources.getDrawable(R.mipmap.ic_launcher, null)!!
                } else {
                    // getApplicationInfo throws NameNotFoundException for a package that is not
                    // installed. The catch then shows the launcher icon; by that point
                    // lockedPackageName is already updated and activity.icon keeps its old value.
                    if (packageManager?.getApplicationInfo(packageName, 0) != null) {
                        packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager)!!
                    } else {
                        activity.resources.getDrawable(R.mipmap.ic_launcher, null)!!
                    }
                }
                activity.binding!!.iconView.setImageDrawable(activity.icon)
            }
        } catch (e: Exception) {
            activity.binding!!.iconView.setImageDrawable(
                activity.resources.getDrawable(
                    R.mipmap.ic_launcher, null
                )!!
            )
        }
    }
}
