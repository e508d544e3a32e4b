/*
 * Loads the current offering once per view model, then handles paywall events until its coroutine
 * is cancelled. A premium user or an unconfigured purchases SDK leads straight to a reset and a
 * DismissPaywall event. Otherwise a dismiss job is queued and offerings are requested. Both
 * callbacks cancel that job. On success the callback either fills the UI state or queues its own
 * reset and dismissal.
 */
package paywall

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paywall.model.PaywallUiEvent
import paywall2.PaywallViewModel
import tr.com.sytavex.common.analytics.model.AnalyticsEvent

/**
 * State is reset before the event is sent, so whoever handles DismissPaywall sees the cleared
 * state. The trySend result is ignored.
 */
private fun resetAndDismiss(vm: PaywallViewModel, events: SendChannel<PaywallUiEvent>) {
    vm.resetState()
    events.trySend(PaywallUiEvent.DismissPaywall)
}

private fun offeringsErrorCallback(viewModel: PaywallViewModel): (PurchasesError) -> Unit = {
    viewModel.dismissJob?.cancel()
}

private fun offeringsSuccessCallback(
    viewModel: PaywallViewModel,
    events: SendChannel<PaywallUiEvent>,
): (Offerings) -> Unit = { offerings: Offerings ->
    val currentOffering = offerings.current
    val packages = currentOffering?.availablePackages
    if (currentOffering == null || packages.isNullOrEmpty()) {
        viewModel.dismissJob?.cancel()
        viewModel.viewModelScope.launch {
            resetAndDismiss(viewModel, events)
        }
    } else {
        viewModel.dismissJob?.cancel()

        // The first package becomes the default selection. If _uiState is null, the update is
        // skipped.
        viewModel._uiState?.update {
            it.copy(
                activeOffering = currentOffering,
                selectedPackageId = packages.first().identifier,
                isLoading = false,
                isError = false,
            )
        }

        viewModel.paywallCentralCallback
            ?.onFullscreenPurchasePaywallDisplayed(
                offeringId = currentOffering.identifier
            )
    }
}

/**
 * Runs the first paywall load for this view model, then handles its events
 * (dismissal and restore messages) until cancelled.
 */
suspend fun PaywallViewModel.loadPaywall(
    onDismiss: () -> Unit,
    context: Context
) {
    // Later calls skip the load and go straight to collecting events.
    if (!isInitialized) {
        isInitialized = true

        val isPremium = premiumManager.getPremium()
        if (isPremium) {
            resetState()
            _events.trySend(PaywallUiEvent.DismissPaywall)
        } else {
            if (Purchases.isConfigured) {
                dismissJob?.cancel()
                // Resets and dismisses unless an offerings callback cancels it before it runs.
                dismissJob = viewModelScope.launch {
                    resetAndDismiss(this@loadPaywall, _events)
                }
                Purchases.sharedInstance.getOfferingsWith(
                    onError = offeringsErrorCallback(this@loadPaywall),
                    onSuccess = offeringsSuccessCallback(this@loadPaywall, _events)
                )
            } else {
                resetState()
                _events.trySend(PaywallUiEvent.DismissPaywall)
            }
        }
    }

    eventFlow.collect { action ->
        when (action) {
            // Before onDismiss runs, the dismissal is logged as RCPaywallDisplayed with false.
            PaywallUiEvent.DismissPaywall -> {
                analyticsFacade.trackEvent(AnalyticsEvent.RCPaywallDisplayed(false, paywallSource))
                onDismiss()
            }
            is PaywallUiEvent.RestoreMessageEvent -> Toast.makeText(context, action.message, Toast.LENGTH_SHORT).show()
        }
    }
}
