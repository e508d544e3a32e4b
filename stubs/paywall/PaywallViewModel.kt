// Stand-in for the paywall state holder the offerings callback fills (BranchingLambda kind 2; no
// class of the program carries these members): the cheapest yearly price seen, whether the
// requested offering exists, its preselected package and its free-trial length in days.
package paywall

import com.revenuecat.purchases.Package
import kotlinx.coroutines.flow.MutableStateFlow

class PaywallViewModel {
    var lowestYearlyPrice: Double? = null
    var lowestYearlyPriceMicros: Long = 0L
    var lowestYearlyPriceText: String = ""

    val offeringAvailable = MutableStateFlow(false)
    val selectedPackage = MutableStateFlow<Package?>(null)
    val trialDays = MutableStateFlow(0)
}
