package intruder.preview

import app.collectors.FragmentFlowCollector
import com.jallania.applockpro.features.intruder.presentation.fragment.SpyPreviewFragment

/**
 * Collects premium state changes for the intruder preview screen.
 *
 * Starts a flow collection that handles state changes from PremiumManager.
 */
suspend fun premiumStateCollector(fragment: SpyPreviewFragment) {
    // collect suspends while the flow is active, returning only on completion or cancellation.
    fragment.premiumManager.isPremiumState().collect(FragmentFlowCollector(fragment, 10))
}
