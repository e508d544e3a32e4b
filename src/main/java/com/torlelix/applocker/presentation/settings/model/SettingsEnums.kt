/*
 * Names each of the fifteen settings options, so a settings item can be identified by a constant
 * rather than by its id or text.
 */
package com.torlelix.applocker.presentation.settings.model

enum class SettingsEnums{
    HIDE_NOTIFICATION,
    HIDE_LOCKER,
    AUDIBLE_WARNING,
    FAKE_ERROR_MESSAGE,
    NEW_APPLICATION_ALERT,
    VIBRATION,
    CHANGE_LOCK,
    CHANGE_HIDDEN_ANSWER,
    SPY_CAMERA,
    LOCK_TIMER,
    RELOCK_TIME,
    LATEST_APPS_LOCK,
    LINE_VISIBILITY,
    FINGERPRINT,
    LOCKER_STATUS
}
