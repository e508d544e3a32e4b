/*
 * Snapshot of lock-service settings: grouped value-plus-active settings for animation, safe time,
 * relock and fake crash, and plain boolean flags.
 */
package com.torlelix.applocker.data.local

data class AppLockServiceDataClass(
    val unlockAnimation: UnlockAnimation,
    val safeTimeInterval: SafeTimeInterval,
    val relockTime: RelockTime,
    val isSafeWifi : Boolean,
    val isFakeCrashMessage : FakeCrashMessage,
    val isLockRecentAppsMenu : Boolean,
    val isSystemActive : Boolean,
    val isNewAppAlert : Boolean,
)
