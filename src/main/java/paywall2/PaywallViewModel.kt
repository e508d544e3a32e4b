/*
 * Holds the paywall UI state and one-shot events, and loads the RevenueCat offering, exposing its
 * context and managers to the listener and callbacks. loadOffering starts a dismiss timer, then
 * requests offerings; the result either shows an offering and cancels the timer, or dismisses, and
 * a timer that fires first dismisses. Events go through a buffered channel read as a flow, so each
 * event reaches one collector.
 */
package paywall2

import paywallui.PaywallState
import paywallui.UIEvents
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.Package
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade
import tr.com.sytavex.common.applock_common.datamanager.SettingsDataManager
import tr.com.sytavex.common.premium.PremiumManager
import tr.com.sytavex.common.premium.RevenueCatManager

@HiltViewModel
class PaywallViewModel @Inject constructor(
	@ApplicationContext val context: Context,
	val analyticsFacade: AnalyticsFacade,

	val premiumManager: PremiumManager,
	val revenueCatManager: RevenueCatManager,
	val settingsDataManager: SettingsDataManager
) : ViewModel() {
	var paywallSource: String? = null
	/**
	 * Starts empty rather than null, so the callback still looks that id up, and an id matching no
	 * offering falls back to the current one.
	 */
	var offeringId: String? = ""
	var pendingJob: Job? = null
	private var isInitialized = false
	var isRestoring = false
	var selectedPackage: Package? = null

	private val _uiState = MutableStateFlow(PaywallState(isLoading = true))
	val uiState = _uiState
	val events = Channel<UIEvents>(capacity = Channel.BUFFERED)
	val eventFlow = events.receiveAsFlow()

	companion object {
		// Returns the package's period name, its price in currency units and its currency code
		@JvmStatic
		fun getPackageDetails(viewModel: PaywallViewModel, item: Package): Triple<String, Double, String> {
			// With identifier $rc_monthly, 4990000 micros and USD, this returns (Monthly, 4.99,
			// USD).
			return Triple(
				when (item.identifier) {
					"\$rc_annual" -> "Annually"
					"\$rc_three_month" -> "Three Month"
					"\$rc_monthly" -> "Monthly"
					"\$rc_weekly" -> "Weekly"
					else -> "Unknown"
				},
				item.product.price.amountMicros / 1_000_000.0,
				item.product.price.currencyCode
			)
		}
	}

	/**
	 * Loads the offering once per view model: the 10-second reset job starts first, and the
	 * offerings result either shows an offering (cancelling that job) or dismisses.
	 */
	fun loadOffering() {
		if (isInitialized) return
		isInitialized = true
		// The job is launched before the request so a callback that returns quickly already has a
		// job to cancel.
		pendingJob = viewModelScope.launch { resetDelayCoroutine() }
		// Without a configured Purchases instance nothing is requested, and only the timer ends
		// loading.
		if (Purchases.isConfigured) {
			Purchases.sharedInstance.getOfferingsWith(PaywallOfferingsCallback(this, 0), PaywallOfferingsCallback(this, 1))
		}
	}

	fun resetState() {
		_uiState.value = _uiState.value.copy(isLoading = false, offering = null)
		pendingJob?.cancel()
		pendingJob = null
	}


}
