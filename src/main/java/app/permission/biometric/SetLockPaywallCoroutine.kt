/*
 * Waits two seconds without blocking, then offers the post-onboarding paywall, whose follow-up
 * step 4 opens MainActivity.
 */
package app.permission.biometric

import app.paywall2.PaywallPlacement
import com.jallania.applockpro.features.settings.presentation.activity.SetLockActivity
import kotlinx.coroutines.delay

suspend fun SetLockActivity.setLockPaywallCoroutine() {
    delay(2000)
    onboardingPaywallManager.showPaywallIfEligible(
        supportFragmentManager,
        PaywallPlacement.AFTER_ONBOARDING,
        SetLockAction(this, 4)
    )
}
