/*
 * Waits ten seconds, then clears the offering and dismisses the paywall.
 */
package paywall2

import paywallui.DismissEvent
import kotlinx.coroutines.delay

suspend fun PaywallViewModel.resetDelayCoroutine(){
	delay(10_000L)
	resetState()
	events.trySend(DismissEvent)

}
