package hidenotification

/**
 * The hide-notification screen's state: whether the setting is on, and whether the screen shows
 * it as on (HideNotificationViewModel keeps the two equal).
 */
data class HideNotificationState(
    val isEnabled: Boolean,
    val upNavEnabled: Boolean,
)
