/*
 * Builds an AppLockServiceDataClass by reading each setting from SettingsDataManager once, at call
 * time. The result does not track later setting changes, so callers need a fresh call to see new
 * values.
 */
package com.torlelix.applocker.data.local

import settings.SettingsDataManager

/**
 * isSafeWifi is set to the constant false here rather than read from a stored setting.
 */
fun SettingsDataManager.generateAppLockServiceDataClass() = AppLockServiceDataClass(
    unlockAnimation = UnlockAnimation(
        active = isUnlockAnimationChecked(),
        value = getUnlockAnimationType()
    ),
    safeTimeInterval = SafeTimeInterval(
        timeRange = getSafeTimeIntervalValue(),
        active = getSafeTimeStatus()
    ),
    relockTime = RelockTime(
        timeRange = getRelockTimeValue(),
        active = isRelockEnabled()
    ),
    isSafeWifi = false,
    isFakeCrashMessage = FakeCrashMessage(
        closeType = getFakeCrashMessageType(),
        active = isFakeCrashMessageEnabled()
    ),
    isLockRecentAppsMenu = isLockRecentAppsMenu(),
    isSystemActive = isSystemActive(),
    isNewAppAlert = isNewAppAlert()
)
