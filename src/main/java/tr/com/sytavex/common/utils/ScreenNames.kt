/*
 * Holds fixed, human-readable string labels for screens, dialogs, popups and permission prompts,
 * grouped by feature area such as browser, app blocker, tools, vault, cleaner and sweepstakes.
 * Every member is a const val String, so the compiler inlines each value where it is used, and the
 * object holds no state or behaviour. Most values are Title Case words ending in "Screen", but
 * some differ from their constant names, and one value, for the website blocker, is lower snake
 * case. Code that compares or records these labels must therefore go by the value, not the name.
 */
package tr.com.sytavex.common.utils

object ScreenNames {
    const val SPLASH_SCREEN = "Splash Screen"


    const val ENABLE_NOTIFICATIONS = "Enable Notifications"
    /**
     * Only this value carries a colon-separated prefix, "Get Started:", ahead of the permission
     * wording.
     */
    const val GET_STARTED_SCREEN_ENABLE_PERMISSIONS = "Get Started: Enable Permissions"
    const val DISABLE_BATTERY_OPTIMIZATION_PERMISSION = "Disable Battery Optimization Permission"
    /**
     * Permission labels here and at AUTO_START_PERMISSION and SHOW_OVER_OTHER_APPS_PERMISSION end
     * in "Permission" rather than "Screen".
     */
    const val DETECT_LAUNCHED_APP_PERMISSION = "Detect Launched App Permission"
    const val SETTINGS_SCREEN = "Settings Screen"
    const val LOCK_SETUP_SCREEN = "Lock Setup Screen"
    const val CHOOSE_PASSCODE_TYPE_SCREEN = "Choose Passcode Type Screen"
    const val THEMES_SCREEN = "Themes Screen"
    const val THEMES_BY_CATEGORY_SCREEN = "Themes By Category Screen"
    const val MY_THEMES_SCREEN = "My Themes Screen"
    const val CUSTOM_THEME_EDITOR_SCREEN = "Custom Theme Editor Screen"
    const val THEME_PREVIEW_SCREEN = "Theme Preview Screen"
    const val RELOCK_TIMER_SETTINGS_SCREEN = "Relock Timer Settings Screen"
    const val INCORRECT_ATTEMPT_LIMIT_SETTINGS_SCREEN = "Incorrect Attempt Limit Settings Screen"
    const val UNLOCK_ANIMATION_CONFIG_SCREEN = "Unlock Animation Config Screen"
    const val FAKE_CRASH_MESSAGE_SETTINGS_SCREEN = "Fake Crash Message Settings Screen"
    const val FAKE_APP_ICON_SETTINGS_SCREEN = "Fake App Icon Settings Screen"
    const val HOME_SCREEN = "Home Screen"
    const val ALERT_SETTINGS_SCREEN = "Alert Settings Screen"
    const val INTRUDER_PHOTOS_SCREEN = "Intruder Photos Screen"
    /**
     * This value and FAKE_CRASH_MESSAGE_SETTINGS_SCREEN share the "Fake Crash" start and differ
     * only in the words after it, so each must keep its exact spelling to stay distinct.
     */
    const val FAKE_CRASH_ALERT_SCREEN = "Fake Crash Alert Screen"


    // Browser
    const val BROWSER_SEARCH_SCREEN = "Browser Search Screen"
    /**
     * Every value in the browser group begins with "Browser" and ends with "Screen".
     */
    const val BROWSER_HOME_SCREEN = "Browser Home Screen"
    const val BROWSER_TAB_SCREEN = "Browser Tab Screen"
    const val BROWSER_SETTINGS_SCREEN = "Browser Settings Screen"
    const val BROWSER_CLEAR_CACHE_SCREEN = "Browser Clear Cache Screen"
    const val BROWSER_BOOKMARK_SCREEN = "Browser Bookmark Screen"
    const val BROWSER_ADD_NEW_BOOKMARK_SCREEN = "Browser Add New Bookmark Screen"
    const val BROWSER_UPDATE_BOOKMARK_SCREEN = "Browser Update Bookmark Screen"
    const val BROWSER_HISTORY_SCREEN = "Browser History Screen"
    const val BROWSER_DELETE_ALL_HISTORY_SCREEN = "Browser Delete All History Screen"


    const val TRIAL_PAYWALL = "Trial Paywall"
    /**
     * Three paywall labels exist side by side. TRIAL_PAYWALL is "Trial Paywall", this one is
     * "Paywall Screen" and PAYWALL below is plain "Paywall", so they are three separate strings.
     */
    const val PAYWALL_SCREEN ="Paywall Screen"
    const val PERMISSIONS_COMPLETED = "Permissions Completed"
    const val PAYWALL = "Paywall"
    /**
     * The value ends in plural "Biometrics" while the constant name is singular.
     */
    const val ONBOARDING_ENABLE_BIOMETRIC = "Onboarding Enable Biometrics"
    const val SPECIAL_PROMOTION = "Special Promotion"
    /**
     * The value reads "Rewarded System Wheel", not "Reward", so it does not match the constant
     * name word for word.
     */
    const val REWARD_SYSTEM_WHEEL = "Rewarded System Wheel"
    const val INTRUDER_DETECTION_SCREEN = "Intruder Detection Screen"
    const val CHANGE_THEME_BACKGROUND_SCREEN = "Change Theme Background Screen"
    const val VAULT_GALLERY_SCREEN = "Vault Gallery Screen"
    const val BIOMETRIC_AND_FINGERPRINT_SETTINGS_SCREEN = "Biometric and Fingerprint Settings Screen"
    /**
     * Dialog labels here and below end in "Dialog Screen", unlike the App Blocker dialog
     * constants, whose values end in plain "Screen".
     */
    const val SELECT_ALERT_TYPE_DIALOG_SCREEN = "Select Alert Type Dialog Screen"
    const val PERMISSION_REQUEST_DIALOG_SCREEN = "Permission Request Dialog Screen"
    const val AUTO_START_PERMISSION = "Auto Start Permission"
    const val SHOW_OVER_OTHER_APPS_PERMISSION = "Show Over Other Apps Permission"
    const val BATTERY_USAGE_PERMISSION_DIALOG_SCREEN = "Battery Usage Permission Dialog Screen"

    // App Blocker
    const val APP_BLOCKER_SCREEN = "ZalveTro App Blocker Screen"
    /**
     * These constants end in DIALOG, but their values end in "Screen". Every App Blocker value
     * starts with "ZalveTro", which is why the main blocker name reads "ZalveTro App Blocker
     * Screen".
     */
    const val APP_BLOCKER_ADD_BLOCKED_APPS_DIALOG = "ZalveTro Add Blocked Apps Screen"
    const val APP_BLOCKER_EDIT_BLOCKED_APPS_DIALOG = "ZalveTro Edit Blocked Apps Screen"
    const val APP_BLOCKER_OVERLAY_SCREEN = "ZalveTro App Blocker Overlay Screen"

    // APP LOCK
    const val APP_LOCK_SCREEN = "App Lock Screen"

    // TOOLS
    const val APP_TOOLS_SCREEN = "Tools Screen"
    /**
     * The group's first value, "Tools Screen", drops the "App" that its constant name has, while
     * this and the following values keep the wording of their names.
     */
    const val APP_USAGE_STATS_SCREEN = "App Usage Stats Screen"
    const val APP_NOTIFICATIONS_SCREEN = "App Notifications Screen"
    const val APP_NOTIFICATION_DETAILS_SCREEN = "App Notification Details Screen"
    const val SECURE_NOTIFICATIONS_SCREEN = "Secure Notifications Screen"
    const val NETWORK_STATS_SCREEN = "Network Stats Screen"
    /**
     * This label is separate from NETWORK_STATS_SCREEN and differs from it only by the leading
     * "Single".
     */
    const val SINGLE_NETWORK_STATS_SCREEN = "Single Network Stats Screen"
    const val SHORTCUT_OFFER_SCREEN = "Shortcut Offer Screen"
    const val NOTIFICATION_CONFIGURATION_SCREEN = "Notification Configuration Screen"
    const val SPY_CAMERA_CONFIGURATION_SCREEN = "Spy Camera Configuration Screen"

    // Vault
    const val VAULT_ALBUMS_SCREEN = "Vault Albums Screen"
    /**
     * Vault values here begin with "Vault", as does VAULT_GALLERY_SCREEN, which is declared
     * earlier outside this group.
     */
    const val VAULT_CREATE_ALBUM_SCREEN = "Vault Create Album Screen"
    const val VAULT_ALBUM_DETAIL_SCREEN = "Vault Album Detail Screen"
    const val VAULT_UPDATE_ALBUM_NAME_SCREEN = "Vault Update Album Name Screen"
    const val VAULT_FULL_SIZE_SCREEN = "Vault Full Size Screen"
    const val VAULT_VIDEO_SCREEN = "Vault Video Screen"
    const val VAULT_PROGRESS_SCREEN = "Vault Progress Screen"
    const val VAULT_MOVE_SCREEN = "Vault Move Screen"
    const val VAULT_ATTENTION_SCREEN = "Vault Attention Screen"

    // WebSite Blocker
    const val WEBSITE_BLOCKER_SCREEN = "website_blocker_promo"


    // secret question
    const val SECRET_ANSWER_VERIFICATION_SCREEN = "Secret Answer Verification Screen"
    const val RECOVERY_KEYWORD_CHANGE_SCREEN = "Recovery Keyword Change Screen"
    /**
     * This value sits under the secret question heading, but unlike its neighbours it names no
     * answer or keyword.
     */
    const val SAFE_TIME_INTERVAL_SCREEN = "Safe Time Interval Screen"

    // all Cleaner screen names
    const val CLEANER_HOME_SCREEN = "Cleaner Home Screen"
    /**
     * Every cleaner value begins with "Cleaner" and ends with "Screen".
     */
    const val CLEANER_RESULT_SCREEN = "Cleaner Result Screen"
    const val CLEANER_TEMP_FILES_SCREEN = "Cleaner Temp Files Screen"
    const val CLEANER_LARGE_FILES_SCREEN = "Cleaner Large Files Screen"
    const val CLEANER_DUPLICATE_FILES_SCREEN = "Cleaner Duplicate Files Screen"
    const val CLEANER_DUPLICATE_PHOTOS_SCREEN = "Cleaner Duplicate Photos Screen"
    const val CLEANER_SIMILAR_PHOTOS_SCREEN = "Cleaner Similar Photos Screen"
    const val CLEANER_DUPLICATE_VIDEOS_SCREEN = "Cleaner Duplicate Videos Screen"
    const val CLEANER_LOW_QUALITY_PHOTOS_SCREEN = "Cleaner Low Quality Photos Screen"
    /**
     * The value splits "Screen Shots" into two words, so the text contains "Screen" twice.
     */
    const val CLEANER_SCREEN_SHOTS_SCREEN = "Cleaner Screen Shots Screen"
    const val CLEANER_APK_SCANNER_SCREEN = "Cleaner APK Scanner Screen"
    /**
     * The compress labels run intro, config, progress and done, and are followed by generic,
     * photos and videos variants.
     */
    const val CLEANER_COMPRESS_INTRO_SCREEN = "Cleaner Compress Intro Screen"
    const val CLEANER_COMPRESS_CONFIG_SCREEN = "Cleaner Compress Config Screen"
    const val CLEANER_COMPRESS_PROGRESS_SCREEN = "Cleaner Compress Progress Screen"
    const val CLEANER_COMPRESS_DONE_SCREEN = "Cleaner Compress Done Screen"
    const val CLEANER_COMPRESS_GENERIC_SCREEN = "Cleaner Compress Generic Screen"
    const val CLEANER_COMPRESS_PHOTOS_SCREEN = "Cleaner Compress Photos Screen"
    const val CLEANER_COMPRESS_VIDEOS_SCREEN = "Cleaner Compress Videos Screen"




    /**
     * These reward labels are short phrases with no "Screen" suffix and mixed capitalisation, such
     * as "This is yours" in lower case after the first word.
     */
    const val KEEP_UNLOCKING = "Keep Unlocking"
    const val THIS_IS_YOURS = "This is yours"
    const val YOU_FOUND_YOUR_FIRST_KEY = "You found your first key"
    const val CHEST_OPENED = "Chest Opened"
    /**
     * The value uses the contraction "You've", so the apostrophe is part of the string.
     */
    const val YOU_HAVE_DONE_IT = "You've done it"
    // Paywall Popup Screen names
    const val SWEEPSTAKES_PREVIOUS = "Sweepstakes Previous"
    const val SWEEPSTAKES_CURRENT = "Sweepstakes Current"
    /**
     * The value uses the contraction "You're In", while the constant name spells out "YOU_ARE_IN".
     */
    const val SWEEPSTAKES_YOU_ARE_IN = "Sweepstakes You're In"
    /**
     * The value says plural "Tickets Won" while the constant name has singular TICKET.
     */
    const val WHEEL_SWEEPSTAKES_TICKET_WON = "Wheel Sweepstakes Tickets Won"

    // Review Popup
    const val RATE_US_POPUP_SCREEN = "Rate Us Popup"
}
