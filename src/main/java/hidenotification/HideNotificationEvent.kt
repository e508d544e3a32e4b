package hidenotification

/**
 * What the hide-notification screen reports to HideNotificationViewModel.onEvent.
 */
sealed class HideNotificationEvent {
    /** The status was read again; active is whether hiding can work now. */
    data class SettingsRefreshed(val active: Boolean) : HideNotificationEvent()

    /** The user turned the switch to active; granted is the permission state, openListener asks to open the listener settings. */
    data class ToggleChanged(
        val active: Boolean,
        val granted: Boolean,
        val openListener: Boolean,
    ) : HideNotificationEvent()

    /** The permission request was answered no; permanentDeny when it may not be asked again. */
    data class Dismissed(val permanentDeny: Boolean) : HideNotificationEvent()
}
