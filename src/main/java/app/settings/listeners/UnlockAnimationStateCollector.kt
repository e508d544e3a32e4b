/*
 * Passes each items emission to UnlockAnimationCollector in mode 0, suspending until the flow
 * completes.
 */
package app.settings.listeners

import app.viewmodel.SettingsViewModel
import com.jallania.applockpro.features.settings.presentation.fragment.UnlockAnimationFragment

suspend fun UnlockAnimationStateCollector(
    viewModel: SettingsViewModel,
    fragment: UnlockAnimationFragment,
) {
    viewModel.items.collect(UnlockAnimationCollector(fragment, 0))
}
