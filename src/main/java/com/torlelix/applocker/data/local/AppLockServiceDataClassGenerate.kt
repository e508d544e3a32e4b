package com.torlelix.applocker.data.local

import settings.SettingsDataManager

/**
 * Reads each setting once, at call time, so the result is a snapshot. Later changes need a new
 * call. isSafeWifi is always false here.
 */
fun SettingsDataManager.generateAppLockServiceDataClass() = AppLockServiceDataClass(
    unlockAnimation = UnlockAnimation(
        animationType = getUnlockAnimationType(),
        animationDuration = getUnlockAnimationDuration()
    ),
    safeTimeInterval = SafeTimeInterval(
        value = getSafeTimeIntervalValue(),
        unit = getSafeTimeIntervalUnit()
    ),
    relockTime = RelockTime(
        value = getRelockTimeValue(),
        unit = getRelockTimeUnit()
    ),
    isSafeWifi = false,
    isFakeCrashMessage = FakeCrashMessage(
        fakeCrashMessageType = getFakeCrashMessageType(),
        fakeCrashMessage = getFakeCrashMessage()
    ),
    isLockRecentAppsMenu = isLockRecentAppsMenu(),
    isSystemActive = isSystemActive(),
    isNewAppAlert = isNewAppAlert()
)
