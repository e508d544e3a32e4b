package hidenotification

import app.notify.NotificationAction

/**
 * One-off requests HideNotificationViewModel sends to its screen; EffectCollector tag 1 reads
 * them under the names of app.notify.NotificationActions.
 */
sealed class HideNotificationEffect : NotificationAction {
    /** Hiding was turned on without listener access (NotificationActions.SHOW_DIALOG). */
    object RequestNotificationPermission : HideNotificationEffect()

    /** Hiding was turned on with listener access, on API 33 and up (NotificationActions.REQUEST_PERMISSION). */
    object OpenNotificationListener : HideNotificationEffect()

    /** The screen resumed while hiding is on (NotificationActions.OPEN_CONFIG). */
    object RefreshStatus : HideNotificationEffect()
}
