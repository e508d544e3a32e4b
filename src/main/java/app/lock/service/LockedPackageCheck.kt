/*
 * Compares the given package against this app's package name, lowercased in the default locale,
 * and skips a match. It returns quietly when PackageManager can't find the package. Otherwise it
 * calls AppLockService.onNewPackage first and then shows NewAppAlertDialog with the service's ads,
 * analytics, settings and premium state.
 */
package app.lock.service

import android.content.pm.PackageManager
import app.config.AppConfig
import app.settings.listeners.NewAppAlertDialog
import com.jallania.applockpro.features.service.AppLockService
import java.util.Locale

// Shows the new app dialog for an installed package other than this app
class LockedPackageCheck(
    private val packageName: String,
    private val service: AppLockService,
) {
    fun check() {
        // packageName itself is not lowercased, so it matches this app only when it is already in
        // lowercase.
        if (packageName != AppConfig.packageName.lowercase(Locale.getDefault())) {
            val context = service.applicationContext
            try {
                context.packageManager.getPackageInfo(packageName, 0)
            } catch (ignored: PackageManager.NameNotFoundException) {
                return
            }
            AppLockService.onNewPackage(service)
            NewAppAlertDialog(
                service.applicationContext,
                packageName,
                service.adsHolder,
                service.analyticsFacade,
                service.settingsDataManager,
                service.premiumManager.getPremium(),
            ).show()
        }
    }
}
