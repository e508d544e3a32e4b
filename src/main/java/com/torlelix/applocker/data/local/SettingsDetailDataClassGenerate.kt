/*
 * Reads each setting from SettingsDataManager and packs the results into one
 * SettingsDetailDataClass snapshot, following the constructor's field order.
 */
package com.torlelix.applocker.data.local

import settings.SettingsDataManager

object SettingsDetailDataClassGenerate {
    /**
     * Calls each getter once per invocation and keeps no state of its own, so callers must call it
     * again to pick up changed settings.
     */
    fun generateSettingsDetailDataClass(config: SettingsDataManager): SettingsDetailDataClass {
        // Arguments are positional and must match the constructor's field order; swapping two
        // values of the same type, such as two Boolean flags, still compiles.
        return SettingsDetailDataClass(
            config.isHideNotification(),
            FakeAppIcon(config.fakeAppIconResource(), config.fakeAppName()),
            AlertInIncorrect(
                config.alertInIncorrectType(),
                config.alertInIncorrectCount(),
                config.alertInIncorrectEnabled(),
                config.alertInIncorrectPhoto()
            ),
            FakeMessage(config.fakeMessageTitle(), config.fakeMessageBody()),
            config.isNewAppAlert(),
            VibrationSet(config.isVibrationOnTouch(), config.isVibrationOnIncorrect()),
            config.isSpyCamera(),
            LockTimer(config.lockTimerTime(), config.isLockTimer()),
            RelockTimer(config.relockTimerTime(), config.isRelockTimer()),
            config.isRecentAppsLock(),
            config.lockedApps(),
            config.isLineVisibility(),
            config.isFingerprint(),
            AppLockStatus(config.isAppLocked(), config.appLockStatusValue()),
            UnlockAnimationSettings(config.isUnlockAnimationActive(), config.unlockAnimationValue()),
        )
    }
}
