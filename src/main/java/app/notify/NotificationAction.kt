package app.notify

import hidenotification.HideNotificationEffect

/**
 * What the hide-notification screen is asked to do (EffectCollector tag 1): the effects
 * HideNotificationViewModel sends (HideNotificationEffect implements this).
 */
interface NotificationAction

/** EffectCollector's names for HideNotificationViewModel's three effects. */
object NotificationActions {
    /** Hiding was turned on without notification-listener access: explain, in a dialog, why it is needed. */
    val SHOW_DIALOG: NotificationAction = HideNotificationEffect.RequestNotificationPermission

    /** Hiding was turned on with listener access: ask for the notification permission (API 33 and up). */
    val REQUEST_PERMISSION: NotificationAction = HideNotificationEffect.OpenNotificationListener

    /** The screen came back while hiding is on: go on to the configuration step. */
    val OPEN_CONFIG: NotificationAction = HideNotificationEffect.RefreshStatus
}
