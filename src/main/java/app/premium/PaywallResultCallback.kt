/*
 * Handles the results that come back to the trial paywall dialog, with one route per result kind:
 * purchase errors, restore outcomes, the loaded offer package, and purchase completion. Route 2
 * does the wiring. It reads price and trial-manager values from the package and registers a
 * TrialCountdownUpdater on the manager's loadingLiveData. That updater then sets the action label
 * and price panel on each emitted value. The observer is bound to the dialog's view lifecycle
 * owner.
 */
package app.premium

import app.albumdetail.FunctionObserver
import com.jallania.applockpro.features.premium.presentation.fragment.PaywallTrialDialog
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import kotlin.jvm.internal.Ref
import logging.LoggerHolder
import tr.com.sytavex.common.analytics.firebase.Analytics
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.extension.invisible
import tr.com.sytavex.common.extension.shortToast

class PaywallResultCallback(
    val dialog: PaywallTrialDialog,
    val route: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (route) {
            0 -> {
                val error = arg as PurchasesError
                shortToast(dialog.requireContext(), error.message)
            }
            1 -> {
                // True and false each show a different fixed string; a null arg throws on the
                // non-null cast.
                val restored = arg as Boolean
                if (restored) {
                    shortToast(dialog.requireContext(), dialog.getString(2132018570))
                } else {
                    shortToast(dialog.requireContext(), dialog.getString(2132018558))
                }
            }
            2 -> {
                // A null package skips all the setup and leaves the dialog unchanged.
                val pkg = arg as Package?
                if (pkg != null) {
                    val price = pkg.product.price.formatted
                    val priceAmountMicros = pkg.product.price.amountMicros

                    val trialManager = dialog.revenueCatTrialPopupManager
                    val timer = trialManager.productName
                    val elapsed = trialManager.purchaseTime

                    val logger = LoggerHolder.logger
                    logger.tag("Trial")
                    logger.debug(pkg.product.toString())

                    val priceIdentifier = pkg.identifier
                    // The label lives in a shared mutable reference, starting empty, so the
                    // updater can replace it on each emission and then apply it to the button.
                    val labelRef = Ref.ObjectRef<String>()
                    labelRef.element = ""

                    // FunctionObserver route 7 adapts the updater into an observer. The updater
                    // receives, in order, purchaseTime as totalTime, amountMicros as elapsedTime,
                    // the formatted price as basePrice, the package identifier as productId, and
                    // productName as introPrice.
                    trialManager.loadingLiveData.observe(
                        dialog.viewLifecycleOwner,
                        FunctionObserver(
                            7,
                            TrialCountdownUpdater(
                                dialog,
                                labelRef,
                                elapsed,
                                priceAmountMicros,
                                price,
                                priceIdentifier,
                                timer
                            )
                        )
                    )
                }
            }
            else -> {
                val purchased = arg as Boolean
                // The offer-selected event is tracked for every completion, whether purchased is
                // true or false.
                dialog.analyticsFacade.trackEvent(AnalyticsEvent.PremiumSubscriptionOfferSelected)
                if (purchased) {
                    // Only a successful purchase hides the content, locks and relabels the button,
                    // dismisses the dialog, and logs the purchase with the source premium_tab.
                    dialog.binding.layoutContainer.invisible()
                    dialog.binding.actionView.isClickable = false
                    dialog.binding.actionView.text = dialog.resources.getString(2132018570)
                    dialog.dismiss()
                    Analytics.instance().purchased(
                        dialog.requireContext(),
                        "premium_tab"
                    )
                }
            }
        }
    }
}
