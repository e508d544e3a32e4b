package hidenotification

/**
 * The screen's lifecycle, reported to HideNotificationViewModel.onEvent.
 */
sealed class ScreenEvent : HideNotificationEvent() {
    object Paused : ScreenEvent()

    object Resumed : ScreenEvent()
}
