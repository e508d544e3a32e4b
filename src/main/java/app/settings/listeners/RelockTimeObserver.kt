package app.settings.listeners

import app.applock.overlay.EventCollector
import app.viewmodel.SettingsViewModel
import com.jallania.applockpro.features.settings.presentation.fragment.RelockTimeFragment

/**
 * Suspends for as long as items is collected. It returns only when that flow completes or the
 * caller is cancelled.
 */
suspend fun SettingsViewModel.observeRelockTime(fragment: RelockTimeFragment) {
    items.collect(EventCollector(fragment, 9))
}
