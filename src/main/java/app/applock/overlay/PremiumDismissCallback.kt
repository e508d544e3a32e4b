/*
 * The kind selects the behaviour: kind 0 updates premium status from purchase info, and any other
 * kind maps a dismissal string to an unlock action on the owning controller.
 */
package app.applock.overlay

import com.revenuecat.purchases.CustomerInfo

class PremiumDismissCallback(
    private val owner: LockOverlayController,
    private val kind: Int,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> owner.premiumManager.setPremium(
                (value as CustomerInfo).activeSubscriptions.isNotEmpty(),
            )
            else -> when (value as String?) {
                "dismissForRelock" -> {
                    // realockState is cleared before unlocking; a null or unrecognised string
                    // matches no branch and does nothing.
                    owner.realockState = 0
                    owner.onAppUnlocked(true)
                }
                "rewardDismiss" -> {
                    owner.openActivity("FingerPrintActivity", "rewardDismiss")
                    owner.onAppUnlocked(false)
                }
                "dismiss" -> owner.onAppUnlocked(true)
            }
        }
        return Unit
    }
}
