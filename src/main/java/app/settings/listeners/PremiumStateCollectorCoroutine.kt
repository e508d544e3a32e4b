/*
 * Suspends while collecting the premium state flow and passes each value to observePremiumState.
 */
package app.settings.listeners

import com.jallania.applockpro.features.settings.presentation.fragment.AlertInIncorrectFragment

suspend fun AlertInIncorrectFragment.premiumStateCollectorCoroutine() {
    premiumManager.isPremiumState().collect(this::observePremiumState)
}
