package hidenotification

/**
 * One-off requests HideNotificationViewModel sends to its screen.
 */
sealed class HideNotificationEffect {
    /** Ask for the notification permission. */
    object RequestNotificationPermission : HideNotificationEffect()

    /** Open the system's notification listener settings. */
    object OpenNotificationListener : HideNotificationEffect()

    /** Read the permission and listener status again and report it as SettingsRefreshed. */
    object RefreshStatus : HideNotificationEffect()
}
