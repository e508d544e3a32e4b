/*
 * Collects the premium state flow into an EventCollector built with the fragment and 16.
 */
package app.main.dispatch

import app.applock.overlay.EventCollector
import com.jallania.applockpro.features.main.presentation.fragment.MainFragment

suspend fun collectPremiumState(fragment: MainFragment) {
    fragment.premiumManager.isPremiumState().collect(
        EventCollector(fragment, 16),
    )
}
