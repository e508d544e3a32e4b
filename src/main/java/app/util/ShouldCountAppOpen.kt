package app.util

import android.content.Context
import permissions.hasOverlayAndBatteryPermission

/**
 * An app open counts towards the app-open offers only once the lock is set up, i.e. with the
 * overlay and battery permissions that the splash and the main screen also take as "set up".
 */
fun Context.shouldCountAppOpen(): Boolean = hasOverlayAndBatteryPermission(this)
