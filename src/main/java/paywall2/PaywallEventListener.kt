/*
 * Turns RevenueCat paywall callbacks into analytics events, subscription state and restore
 * messages on the shared PaywallViewModel. onPurchaseStarted stores the chosen package in the view
 * model so onPurchaseCompleted can report its details; if completion arrives with no stored
 * package, it only updates the subscription flag. Restore results become a message resource sent
 * through the view model's event channel.
 */
package paywall2

import paywallui.RestoreMessageEvent
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.ui.revenuecatui.PaywallListener
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import com.jallania.applockpro.R

class PaywallEventListener(
	private val viewModel: PaywallViewModel,
	private val paywallSource: String,

):PaywallListener {
	/**
	 * Cancellation and purchase errors both send RCPurchaseFail and differ only by status; a
	 * cancellation has no message.
	 */
	override fun onPurchaseCancelled() {
		viewModel.analyticsFacade.trackEvent(
			AnalyticsEvent.RCPurchaseFail(
				status = "cancelled",
				message = null,
				paywallExperiment = paywallSource,
				placement = viewModel.paywallSource
			)
		)

	}

	override fun onPurchaseCompleted(
		customerInfo: CustomerInfo,
		storeTransaction: StoreTransaction,
	) {
		// Any active subscription marks the user as subscribed, and an empty set passes false.
		viewModel.revenueCatManager.haveSubscription(customerInfo.activeSubscriptions.isNotEmpty())

		viewModel.selectedPackage?.let { packageData ->
			val details = PaywallViewModel.getPackageDetails(viewModel, packageData)

			viewModel.analyticsFacade.trackEvent(
				AnalyticsEvent.PremiumSubscriptionStarted(
					optionName = details.first,
					price = details.second,
					currency = details.third,
					paywallExperiment = paywallSource,
					placement = viewModel.paywallSource
				)
			)

			Analytics.instance().apply {
				// The price here is in micros, unlike the unit price in details; a price of 4.99
				// is sent as 4990000.0.
				customInAppPurchase(
					context = viewModel.context,
					productName = packageData.product.id,
					productPrice = packageData.product.price.amountMicros.toFloat(),
					currency = packageData.product.price.currencyCode,
					result = "success",
					source = "RevenueCat Paywall",
				)
			}

			// Track subscription events
			if (!viewModel.settingsDataManager.hasPurchaseHistory) {
				// The started event is sent only when settings report no purchase history, while
				// the payment event below is sent on every completed purchase.
				viewModel.analyticsFacade.sendStartedPremiumSubscriptionEvent(
					AnalyticsEvent.StartedPremiumSubscription(
						details.second,
						details.third
					)
				)
			}
			viewModel.analyticsFacade.trackSubscriptionPaymentEvent(
				AnalyticsEvent.SubscriptionPayment(
					details.second,
					details.third
				)
			)
		}
	}

	override fun onPurchaseError(error: PurchasesError) {
		viewModel.analyticsFacade.trackEvent(
			AnalyticsEvent.RCPurchaseFail(
				status = "error",
				message = error.message,
				paywallExperiment = paywallSource,
				placement = viewModel.paywallSource
			)
		)

	}

	override fun onPurchaseStarted(rcPackage: Package) {
		viewModel.selectedPackage = rcPackage
		val details = PaywallViewModel.getPackageDetails(viewModel, rcPackage)

		viewModel.analyticsFacade.trackEvent(
			AnalyticsEvent.StartPremiumSubscriptionTapped(
				optionName = details.first,
				price = details.second,
				currency = details.third,
				placement = viewModel.paywallSource
			)
		)

	}

	override fun onRestoreCompleted(customerInfo: CustomerInfo) {
		val hasSubscription = customerInfo.activeSubscriptions.isNotEmpty()
		viewModel.revenueCatManager.haveSubscription(hasSubscription)

		// Only the first active product id is matched against the loaded offering's packages; with
		// no offering or no match, no payment event is sent.
		val activeProductId = customerInfo.activeSubscriptions.firstOrNull()
		val restoredPackage = if (activeProductId != null) {
			viewModel.uiState.value.offering
				?.availablePackages
				?.find { it.product.id == activeProductId }
		} else null

		// Track subscription restoration event
		restoredPackage?.let { pkg ->
			val details = PaywallViewModel.getPackageDetails(viewModel, pkg)
			viewModel.analyticsFacade.trackSubscriptionPaymentEvent(
				AnalyticsEvent.SubscriptionPayment(
					details.second,
					details.third
				)
			)
		}

		val messageRes = if (hasSubscription) {
			R.string.restore_purchases_success
		} else {
			R.string.restore_no_valid_device
		}
		// trySend does not suspend; the buffered channel holds the message until the UI collects
		// eventFlow.
		viewModel.events.trySend(RestoreMessageEvent(messageRes = messageRes))

	}

	override fun onRestoreError(error: PurchasesError) {
		viewModel.analyticsFacade.trackEvent(
			AnalyticsEvent.RCPurchaseFail(
				status = "restore_error",
				message = error.message,
				paywallExperiment = paywallSource,
				placement = viewModel.paywallSource
			)
		)

		// A restore error shows the same message as a restore that finds no active subscription.
		viewModel.events.trySend(RestoreMessageEvent(
			messageRes = R.string.restore_no_valid_device
		))

	}
}
