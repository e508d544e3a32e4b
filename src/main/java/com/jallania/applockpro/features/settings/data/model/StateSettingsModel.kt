/*
 * Holds the settings screen state as a list of parent groups, each carrying its child rows, with
 * both levels tagged by one SettingsEnum value that callers branch on by ordinal. A parent's
 * childList and isExpanded and a child's isChecked are var, so expand and toggle state can change
 * on the same objects. Because these are data classes, changing a var also changes equals and
 * hashCode.
 */
package com.jallania.applockpro.features.settings.data.model

data class StateSettingsModel(
    val parentList: List<SettingsParent>
) {
    /**
     * One enum keys both parent groups and child rows. Callers branch on ordinals
     * (app.settings2.SettingsEventCollector, app.soundlist.SettingsAdapter): UNLOCK_ANIMATION 8,
     * FAKE_APP_ICON 22, FAKE_ERROR_MESSAGE 26, CHANGE_LOCK 29, RELOCK_TIME 33,
     * BIOMETRIC_AND_FINGERPRINT 38, DARK_MODE 40, ATTEMPT_LIMIT 43.
     */
    enum class SettingsEnum {
        /**
         * Ordinals run from 0 here in declaration order. Inserting a constant above
         * UNLOCK_ANIMATION would make the new constant ordinal 8, so a branch on 8 would match the
         * wrong row.
         */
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
        MANAGE_PRIVACY_SETTINGS,
        RATE_US,
        FAQ,
        FOLLOW_US,
        PRIVACY_POLICY,
        TERMS_OF_USE,
        RELEASE_NOTES_AND_LICENCE,
        GET_ANSWER,
        FEATURE_REQUEST,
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
        LOCKER_STATUS,
        BIOMETRIC_AND_FINGERPRINT,
        RESTORE_PURCHASE,
        DARK_MODE,
        SPECIAL_CONFIG,
        USER_ID,
        ATTEMPT_LIMIT,
        // Rows app.settings3.SettingsViewModel handles that no list builds yet; kept last so the
        // ordinals above do not move.
        EVENT_NOTIFICATION,
        BOOST_FROM_LOCK_SCREEN,
        /**
         * AUTO_IMPORT is ordinal 46, the current last value. New constants belong after it.
         */
        AUTO_IMPORT
    }

    /**
     * isExpanded defaults to false, so a group built without it starts collapsed.
     */
    data class SettingsParent(
        val name: String,
        val icon: Int,
        val enum: SettingsEnum,
        var childList: List<SettingsChild>,
        var isExpanded: Boolean = false
    ) {
        /**
         * isChecked defaults to false, so a row built without it starts unchecked whatever its
         * switch flag holds.
         */
        data class SettingsChild(
            val name: String,
            val description: String,
            val icon: Int,
            val enum: SettingsEnum,
            val switch: Boolean,
            var isChecked: Boolean = false
        )
    }
}
