/*
 * Builds the onboarding list of installed apps. It fetches the apps from the data provider, drops
 * entries with a blank package name, gives each app a category and a 96x96 icon, and preselects
 * every app not in OTHER. The result is sorted by the category's declaration order and then by
 * name, ignoring case. refreshApps runs this on ioDispatcher.
 */
package app.mapping

import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import app.garreTia.LockedAppCatalog
import app.onboarding.AppCategory
import app.onboarding.OnboardingAppItem
import app.ui.utils.AppUtils
import java.util.Locale

internal suspend fun AppLockViewModel.loadInstalledApps(): List<OnboardingAppItem> {
    // Catalog packages that are in none of the companion sets still land in SOCIAL. A HashSet
    // keeps each of these membership checks at constant time.
    val lockableApps = LockedAppCatalog.systemAndSocialApps + LockedAppCatalog.datingAndBankingApps
    val lockableSet = lockableApps.map { it.packageName }.toHashSet()

    val installedApps = appDataProvider.fetchUnlockedAppList()

    val validInstalledApps = installedApps.filterNot { it.packageName.isBlank() }

    return validInstalledApps
        .map { app ->
            val category = when {
                app.packageName in AppLockViewModel.systemApps -> AppCategory.SYSTEM
                app.packageName in AppLockViewModel.financeApps -> AppCategory.FINANCE
                app.packageName in AppLockViewModel.browserApps -> AppCategory.BROWSERS
                app.packageName in AppLockViewModel.socialApps -> AppCategory.SOCIAL
                app.packageName in lockableSet         -> AppCategory.SOCIAL
                else                                   -> AppCategory.OTHER
            }
            // Catching Throwable means any failure while loading or scaling the icon leaves icon
            // null rather than dropping the app from the list.
            val icon = try {
                val bitmap = AppUtils.getAppIcon(appContext, app.packageName).toBitmap(96, 96)
                bitmap.asImageBitmap()
            } catch (e: Throwable) {
                null
            }
            OnboardingAppItem(
                packageName = app.packageName,
                appName     = app.appName,
                icon        = icon,
                category    = category,
                isSelected  = category != AppCategory.OTHER,
            )
        }
        .sortedWith(compareBy({ it.category.ordinal }, { it.appName.lowercase(Locale.ROOT) }))
}
