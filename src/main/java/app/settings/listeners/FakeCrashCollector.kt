package app.settings.listeners

import app.viewmodel.SettingsViewModel
import com.jallania.applockpro.features.settings.presentation.fragment.FakeCrashMessageFragment

/**
 * Suspends while itemsAction is collected, ending on flow completion or cancellation.
 */
internal suspend fun FakeCrashCollector( viewModel: SettingsViewModel, fragment: FakeCrashMessageFragment,) {
    viewModel.itemsAction.collect(FakeCrashStateCollector(fragment, 0)) }
