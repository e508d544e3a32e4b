package app.ads.host

import app.notify.HideNotificationViewModel
import hidenotification.HideNotificationEvent

/**
 * A no-argument callback of the hide-notification screen, handed to its [viewModel]; [kind]
 * picks the event. Kind 0 (onDismiss): the permission request was answered no, without a
 * permanent denial, so the setting is turned off.
 */
class ViewModelAction(
    private val viewModel: HideNotificationViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.onEvent(HideNotificationEvent.Dismissed(false))
            else -> throw IllegalArgumentException("ViewModelAction kind $kind")
        }
    }
}
