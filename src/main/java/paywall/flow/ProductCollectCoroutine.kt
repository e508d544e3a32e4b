/*
 * Sets the product repository to Loading, then collects its product flow: a Success response is
 * forwarded as an OnPrices event, while NoData with a network error, or Error, shows a toast.
 */
package paywall.flow

import productstate.ProductState
import products.ProductRepository
import android.content.Context
import com.jallania.applockpro.R

internal suspend fun productCollectCoroutine(
	productRepository: ProductRepository,
	getOnEvent: () -> ((PaywallUiEvent) -> Unit)?,
	context: Context,
) {
	productRepository.updateState(state = ProductState.Loading)
	productRepository.productsFlow
		.collect { response ->
			when (response.status) {
				ProductState.Success -> {
					// The handler is fetched on each emission; when none is set, that emission is
					// dropped.
					val onEvent = getOnEvent() ?: return@collect
					onEvent(
						PaywallUiEvent.OnPrices(
							productDetails = response.productDetails,
							localPrices = response.localPrices,
							freeTrialsDays = response.freeTrialsDays
						)
					)
				}

				ProductState.NoData -> {
					if (response.isNetworkError) {
						context.showToast(R.string.error_network)
					}
				}

				ProductState.Error -> {
					context.showToast(R.string.error_unknown)
				}

				else -> {

				}
			}
		}
}
