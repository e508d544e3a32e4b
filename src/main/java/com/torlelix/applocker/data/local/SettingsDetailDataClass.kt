/*
 * Groups every settings value into one immutable snapshot, with related values nested in small
 * holder types.
 */
package com.torlelix.applocker.data.local

/**
 * Fields are positional, so the builder must pass arguments in exactly this order; the locked apps
 * are kept as a single string.
 */
data class SettingsDetailDataClass(
    val isHideNotification: Boolean,
    val fakeAppIcon: FakeAppIcon,
    val alertInIncorrect: AlertInIncorrect,
    val fakeMessage: FakeMessage,
    val isNewAppAlert: Boolean,
    val isVibration: VibrationSet,
    val isSpyCamera: Boolean,
    val lockTimer: LockTimer,
    val reLockTimer: RelockTimer,
    val isRecentAppsLock: Boolean,
    val lockedApps: String,
    val isLineVisibility: Boolean,
    val isFingerprint: Boolean,
    val appLockStatus: AppLockStatus,
    val unlockAnimation: UnlockAnimationSettings
) {
}
