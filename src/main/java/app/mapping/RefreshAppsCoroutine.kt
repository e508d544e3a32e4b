/*
 * Loads the installed apps on ioDispatcher, then publishes them and clears isLoading in one state
 * change.
 */
package app.mapping

import kotlinx.coroutines.withContext

internal suspend fun AppLockViewModel.refreshApps() {
    val apps = withContext(ioDispatcher) {
        loadInstalledApps()
    }
    // The compareAndSet loop retries on a conflicting write, so flags changed meanwhile, such as
    // expanded, are kept.
    while (true) {
        val prev = _uiState.value
        val next = prev.copy(isLoading = false, apps = apps)
        if (_uiState.compareAndSet(prev, next)) break
    }
}
