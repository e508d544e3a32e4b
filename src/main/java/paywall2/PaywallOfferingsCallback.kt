/*
 * One class serves as both callbacks of getOfferingsWith, chosen by kind: kind 0 resets state and
 * dismisses, and any other kind casts the result to Offerings.
 */
package paywall2

import paywallui.DismissEvent
import com.revenuecat.purchases.Offerings

internal class PaywallOfferingsCallback(
	private val viewModel: PaywallViewModel,
	private val kind: Int,
) : Function1<Any?, Unit> {
	override fun invoke(result: Any?) {
		when (kind) {
			0 -> {
				viewModel.resetState()
				viewModel.events.trySend(DismissEvent)
			}
			else -> {
				val offeringResult = result as Offerings
				// Use the requested offering, or the current one when it is not available
				val offering = viewModel.offeringId?.let { offeringResult.getOffering(it) }
					?: offeringResult.current
				// A found offering ends loading and cancels the ten-second dismiss job.
				if (offering != null) {
					viewModel.uiState.value = viewModel.uiState.value.copy(isLoading = false, offering = offering)
					viewModel.pendingJob?.cancel()
					viewModel.pendingJob = null
				} else {
					viewModel.resetState()
					viewModel.events.trySend(DismissEvent)
				}
			}
		}
	}
}
