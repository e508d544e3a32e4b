package app.notify

/** What the notification-security setup screens are asked to do (EffectCollector tag 1). */
sealed interface NotificationAction

/** The notification-security setup actions. */
enum class NotificationActions : NotificationAction {
    /** Explain, in a dialog, why notification access is needed. */
    SHOW_DIALOG,

    /** Ask for the notification permission (API 33 and up). */
    REQUEST_PERMISSION,

    /** Go on to the configuration step. */
    OPEN_CONFIG,
}
