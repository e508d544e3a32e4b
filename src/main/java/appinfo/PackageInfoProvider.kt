package appinfo

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Gives the lock engine the application context for package-manager queries (LockOverlayController
 * asks whether a package is installed).
 */
@Singleton
class PackageInfoProvider @Inject constructor(
    @ApplicationContext val context: Context,
)
