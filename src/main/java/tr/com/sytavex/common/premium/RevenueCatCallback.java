/*
 * Adapts four static RevenueCatManager handlers to a single Kotlin one-argument function type,
 * choosing the handler by the selector fixed at construction.
 */
package tr.com.sytavex.common.premium;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;

import kotlin.jvm.functions.Function1;

public final class RevenueCatCallback implements Function1 {
	public final int selector;

	public final RevenueCatManager manager;

	public RevenueCatCallback(RevenueCatManager manager, int selector) {
		this.selector = selector;
		this.manager = manager;
	}

	@Override
	public final Object invoke(Object obj) {
		// Selectors 0 and 1 expect a PurchasesError and 2 expects a CustomerInfo; any other value,
		// such as 3, falls to the default and treats the argument as a CustomerInfo.
		switch (this.selector) {
			case 0:
				return RevenueCatManager.onFetchProductsError(this.manager, (PurchasesError) obj);
			case 1:
				return RevenueCatManager.onSilentRestoreError(this.manager, (PurchasesError)obj);
			case 2:
				return RevenueCatManager.onSilentRestoreInfo(this.manager, (CustomerInfo)obj);
			default:
				return RevenueCatManager.onCustomerInfoWith(this.manager, (CustomerInfo)obj);
		}
	}
}
