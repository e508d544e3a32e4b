/*
 * Saves the selected apps on ioDispatcher, skipping the save when none are selected, and then
 * sends AppsLocked.
 */
package app.mapping

import app.onboarding.AppsLocked
import kotlinx.coroutines.withContext

internal suspend fun AppLockViewModel.syncLockedApps() {
    // Reads the selection at the moment the sync runs, so toggles made after this point are not
    // saved.
    val selected = uiState.value.apps.filter { it.isSelected }
    if (selected.isNotEmpty()) {
        withContext(ioDispatcher) { saveLockedApps(selected) }
    }
    _events.send(AppsLocked)
}
