/*
 * Turns RevenueCat results into PaywallViewModel state. Kind 0 syncs the premium flag and
 * subscription name. Kind 1 loads the regular packages and their discount. Kind 2 loads the trial
 * packages, their discount and trial lengths, then marks loading done, while other kinds mark it
 * failed. selectPackage reads the trial or regular fields according to isMonthly, so what kind 1
 * selects depends on whether kind 2 has already filled the trial fields.
 */
package app.paywall2

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.PurchasesError

/** RevenueCat callback'leri: kind 0 CustomerInfo, 1 ve 2 Offering, diğerleri PurchasesError alır. */
class PaywallPurchaseCallback(
    val owner: PaywallViewModel,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val customerInfo = p1 as CustomerInfo
                owner.settingsDataManager.subscriptionName =
                    customerInfo.activeSubscriptions.firstOrNull() ?: ""
                owner.premiumManager.premium =
                    customerInfo.activeSubscriptions.isNotEmpty()
                owner.analyticsFacade.updateUserProperties(null)
            }
            1 -> {
                val offering = p1 as Offering
                val lifetimePackages = offering.availablePackages
                owner.packageOne = lifetimePackages.getOrNull(0)
                owner.packageTwo = lifetimePackages.getOrNull(1)

                owner.mutablePackageOne.setValue(owner.packageOne)
                owner.mutablePackageTwo.setValue(owner.packageTwo)

                // Prices go from micros to whole units by integer division, so 990000 micros
                // becomes 0 and, like a missing package, drops the discount.
                val monthlyPriceOne =
                    (owner.packageOne?.product?.pricePerMonth()?.amountMicros ?: 0L) / 1000000
                val monthlyPriceTwo =
                    (owner.packageTwo?.product?.pricePerMonth()?.amountMicros ?: 0L) / 1000000

                if (monthlyPriceOne == 0L || monthlyPriceTwo == 0L) {
                    owner.discountInfo = null
                } else {
                    // Example: monthly prices 10 and 4 give Triple(1, 4, 10), and (10 - 4) / 10 *
                    // 100 = 60, so discountInfo becomes Pair(1, 60).
                    val (cheaperIndex, lower, higher) =
                        if (monthlyPriceOne < monthlyPriceTwo) {
                            Triple(0, monthlyPriceOne, monthlyPriceTwo)
                        } else if (monthlyPriceTwo < monthlyPriceOne) {
                            Triple(1, monthlyPriceTwo, monthlyPriceOne)
                        } else {
                            // Equal prices mean no discount; the early return skips the
                            // selectPackage call below, so it is made here as well.
                            owner.discountInfo = null
                            owner.selectPackage(1) // Default to package two
                            return
                        }

                    val discountPercent = ((higher - lower).toDouble() / higher * 100).toInt()
                    owner.discountInfo = Pair(cheaperIndex, discountPercent)
                }
                owner.selectPackage(1) // Default to package two
            }
            2 -> {
                val offering = p1 as Offering
                owner.trialPackageOne = offering.availablePackages.getOrNull(0)
                owner.trialPackageTwo = offering.availablePackages.getOrNull(1)
                val monthlyPriceOne =
                    (owner.trialPackageOne?.product?.pricePerMonth()?.amountMicros ?: 0L) / 1000000
                val monthlyPriceTwo =
                    (owner.trialPackageTwo?.product?.pricePerMonth()?.amountMicros ?: 0L) / 1000000

                if (monthlyPriceOne == 0L || monthlyPriceTwo == 0L) {
                    owner.trialDiscountInfo = null
                } else {
                    // Same comparison as for the regular packages, but equal prices yield null
                    // instead of returning, so the trial days and loaded flag below are still set.
                    val details =
                        if (monthlyPriceOne < monthlyPriceTwo) {
                            Triple(0, monthlyPriceOne, monthlyPriceTwo)
                        } else if (monthlyPriceTwo < monthlyPriceOne) {
                            Triple(1, monthlyPriceTwo, monthlyPriceOne)
                        } else {
                            null
                        }

                    if (details == null) {
                        owner.trialDiscountInfo = null
                    } else {
                        val (cheaperIndex, lower, higher) = details
                        val discountPercent = ((higher - lower).toDouble() / higher * 100).toInt()
                        owner.trialDiscountInfo = Pair(cheaperIndex, discountPercent)
                    }
                }
                // mutableSavings holds trial lengths in days, for example 7 and 3, not money
                // saved; getSavings turns missing values into 0.
                val packageOneFreeTrialDays = PaywallViewModel.trialDaysOf(owner.trialPackageOne)
                val packageTwoFreeTrialDays = PaywallViewModel.trialDaysOf(owner.trialPackageTwo)
                owner.mutableSavings.setValue(
                    Pair(packageOneFreeTrialDays, packageTwoFreeTrialDays),
                )

                owner.mutableIsLoaded.setValue(true)
            }
            else -> {
                // Loading is marked failed; false differs from the initial null, so observers can
                // tell an error from a load still in progress.
                p1 as PurchasesError
                owner.mutableIsLoaded.setValue(false)
            }
        }
    }
}
