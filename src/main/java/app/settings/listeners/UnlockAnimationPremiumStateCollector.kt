/*
 * Passes each premium-state emission to UnlockAnimationCollector in mode 1, suspending until the
 * flow completes.
 */
package app.settings.listeners

import com.jallania.applockpro.features.settings.presentation.fragment.UnlockAnimationFragment

suspend fun UnlockAnimationPremiumStateCollector(
    fragment: UnlockAnimationFragment,
) {
    fragment.premiumManager.isPremiumState().collect(UnlockAnimationCollector(fragment, 1))
}
