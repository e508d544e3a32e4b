/*
 * Holds the state of a settings screen as a list of parent groups, each with its own list of child
 * rows, and every entry carries a SettingsEnum value as its key. The childList, isExpanded and
 * isChecked fields are var, so they can be changed in place while the enclosing list stays the
 * same.
 */
package com.torlelix.applocker.presentation.settings.model

data class StateSettingsModel(val parentList: List<SettingsParent>) {

    data class SettingsParent(
        val name: String,
        val icon: Int,
        val enum: SettingsEnum,
        var childList: List<SettingsChild>,
        var isExpanded: Boolean
    ) {
        /**
         * The switch value is fixed when the row is built, while isChecked is var and can change
         * afterwards.
         */
        data class SettingsChild(
            val name: String,
            val description: String,
            val icon: Int,
            val enum: SettingsEnum,
            val switch: Boolean,
            var isChecked: Boolean
        )
    }

    /**
     * Parents and children share this single enum type for their enum field, so one when over
     * SettingsEnum can handle rows from either level.
     */
    enum class SettingsEnum {
        SYSTEM_SECURITY,
        CUSTOMIZATION,
        SMARTLOCK,
        ADVANCED,
        HELP,
        ABOUT,

        VIBRATE_ON_TOUCH,
        VIBRATE_IN_INCORRECT,
        UNLOCK_ANIMATION,
        SAFE_TIME_INTERVAL,
        ALERT_IN_INCORRECT,
        LOCK_RECENT_APPS_MENU,

        GIVE_FEEDBACK,
        RATE_US,
        FAQ,
        FOLLOW_US,
        PRIVACY_POLICY,
        RELEASE_NOTES_AND_LICENCE,

        FAKE_APP_ICON,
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
        ADAPTIVE_FINGERPRINT,
        LINE_VISIBILITY,

        FINGERPRINT,
        LOCKER_STATUS
    }

}
