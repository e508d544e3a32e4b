/*
 * Pushes each premium state emitted by the premium manager to the fragment, suspending for as long
 * as collection runs.
 */
package app.settings.listeners

import com.jallania.applockpro.features.settings.presentation.fragment.FakeAppIconFragment

class PremiumStateCollector(private val fragment: FakeAppIconFragment) {
    suspend fun collectPremiumState() {
        fragment.premiumManager.isPremiumState().collect { isPremium ->
            fragment.onPremiumChanged(isPremium)
        }
    }
}
