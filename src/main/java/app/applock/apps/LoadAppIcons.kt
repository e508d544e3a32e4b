/*
 * Builds the default set of locked apps from three sources and returns an icon for each one that
 * is installed. The sources are package names from a feature flag, a category and name match over
 * installed packages on Android O and later, and the fixed catalogs in LockedAppCatalog. Only
 * installed packages survive, because the final list is taken from getInstalledPackages rather
 * than from the sources. Saving that list is launched on the view model's IO dispatcher and not
 * awaited, so it can still be running when the icons are returned.
 */
package app.applock.apps

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import android.os.Build
import app.garreTia.LockedAppCatalog
import app.ui.utils.AppUtils
import com.jallania.applockpro.R
import com.jallania.applockpro.features.apps.data.model.LockedApps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tr.com.sytavex.common.applock_common.harness.data.HarnessFeatureFlags
import tr.com.sytavex.common.applock_common.harness.model.HarnessDefaults

/**
 * Collects the installed apps that are locked by default, starts storing them in the
 * background and returns their icons.
 */
suspend fun loadAppIcons(scope: CoroutineScope, viewModel: AppsViewModel): ArrayList<Drawable> {
    val package_manager = viewModel.appContext.packageManager
    val installed_packages = package_manager.getInstalledPackages(128)
    // Flag-supplied package names are wrapped as LockedApps so they can be merged with the other
    // sources; they need not be installed.
    val default_lock_apps = HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_LOCKED_APPS_LIST).apps
    val arrayList = ArrayList<LockedApps>(default_lock_apps.size)
    for (s in default_lock_apps) {
        arrayList.add(LockedApps(s))
    }
    val lockedApps = ArrayList<LockedApps>()
    // App categories are only available from Android O on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val filtered = ArrayList<PackageInfo>()
        for (packageInfo in installed_packages) {
            val category = packageInfo.applicationInfo?.category
            val packageName = packageInfo.packageName
            val shouldLock: Boolean
            // When FF_FF_DEFAULT_APPS_LOCKED is on, productivity apps join the set. A package
            // whose category matches none of these still qualifies if its name contains "gallery"
            // in any case, e.g. a name ending in ".GalleryViewer".
            shouldLock = if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_FF_DEFAULT_APPS_LOCKED)) {
                category == ApplicationInfo.CATEGORY_SOCIAL || category == ApplicationInfo.CATEGORY_PRODUCTIVITY || category == ApplicationInfo.CATEGORY_NEWS || category == ApplicationInfo.CATEGORY_AUDIO || category == ApplicationInfo.CATEGORY_IMAGE || category == ApplicationInfo.CATEGORY_VIDEO || packageName.contains("gallery", ignoreCase = true)
            } else {
                category == ApplicationInfo.CATEGORY_SOCIAL || category == ApplicationInfo.CATEGORY_NEWS || category == ApplicationInfo.CATEGORY_AUDIO || category == ApplicationInfo.CATEGORY_IMAGE || category == ApplicationInfo.CATEGORY_VIDEO || packageName.contains("gallery", ignoreCase = true)
            }
            if (shouldLock) {
                filtered.add(packageInfo)
            }
        }
        val arrayList2 = ArrayList<LockedApps>()
        val collectionInwardSizeTarget = filtered
        val tmpLength = collectionInwardSizeTarget.size
        val tmpTarget = arrayList2
        // Presizing only affects speed; the list holds one entry per matched package either way.
        if (tmpLength > 10) {
            tmpTarget.ensureCapacity(tmpLength)
        }
        val tmpIter = collectionInwardSizeTarget.iterator()
        while (tmpIter.hasNext()) {
            val packageInfo2 = tmpIter.next()
            var packageName2 = packageInfo2.packageName
            tmpTarget.add(LockedApps(packageName2))
        }
        lockedApps.ensureCapacity(tmpTarget.size)
        lockedApps.addAll(tmpTarget)
    }
    val matchedPkgs = ArrayList<PackageInfo>()
    // For each installed package, the union of category matches, flag list and catalog is rebuilt
    // and searched by name. Each installed package is therefore kept at most once, however many
    // sources name it. Below Android O the category part is empty.
    for (pkgInfo in installed_packages) {
        // The same flag also widens the catalog: dating and banking apps are included only when it
        // is on.
        val catalogSource = if (HarnessFeatureFlags.INSTANCE.get(HarnessDefaults.FF_FF_DEFAULT_APPS_LOCKED)) {
            LockedAppCatalog.datingAndBankingApps + LockedAppCatalog.systemAndSocialApps
        } else {
            LockedAppCatalog.systemAndSocialApps
        }
        val combined = arrayList + catalogSource
        val installedSource = lockedApps + combined
        val installedSourceSize = installedSource.size
        val installedTarget = ArrayList<String>()
        if (installedSourceSize > 10) {
            installedTarget.ensureCapacity(installedSourceSize)
        }
        for (app in installedSource) {
            val catalogPackage = app.packageName
            installedTarget.add(catalogPackage)
        }
        val installedContainsPkg = installedTarget.contains(pkgInfo.packageName)
        if (installedContainsPkg) {
            matchedPkgs.add(pkgInfo)
        }
    }
    val mappedPackageNames = ArrayList<String>()
    for (matchedPkg in matchedPkgs) {
        mappedPackageNames.add(matchedPkg.packageName)
    }
    val lockedAppsList = ArrayList<LockedApps>()
    for (mappedPackageName in mappedPackageNames) {
        lockedAppsList.add(LockedApps(mappedPackageName))
    }
    // Launched rather than called, so the icon loading below runs without waiting for storage to
    // finish.
    scope.launch(context = viewModel.ioDispatcher) { saveLockedApps(viewModel, lockedAppsList) }
    val icons = ArrayList<Drawable>()
    for (locked in lockedAppsList) {
        // If loading an icon throws, the ic_bh drawable is used instead. A null result from either
        // call is dropped, so the icon list can be shorter than lockedAppsList and positions need
        // not line up.
        val shouldAdd = try {
            AppUtils.loadAppIcon(viewModel.appContext, locked.packageName)
        } catch (e: Exception) {
            viewModel.appContext.getDrawable(R.drawable.ic_bh)
        }
        if (shouldAdd != null) {
            icons.add(shouldAdd)
        }
    }
    return icons
}
