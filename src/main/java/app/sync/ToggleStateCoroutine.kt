package app.sync

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Steps the selected offset by one in the given direction and shows its cached item, or starts
 * a refresh when none is cached.
 */
class ToggleStateCoroutine(
    private val repository: WeeklyUsageViewModel,
    private val enabled: Boolean,
) {
    suspend fun execute() = coroutineScope {
        @Suppress("UNUSED_VARIABLE")
        val hasBilling = repository.premiumManager.premium

        repository.filterState.value = null
        val previous = repository.lastRefreshTime

        // At offset 0 only a forward step is allowed. Other offsets can step either way.
        if (previous != 0L || enabled) {
            // While the shared busy flag is set, this toggle is dropped. RefreshCoroutine or a
            // cache hit clears it.
            if (!WeeklyUsageViewModel.enabled) {
                // Set the busy flag and step by one. If no cached item matches the new offset,
                // a full refresh is started.
                WeeklyUsageViewModel.enabled = true
                // Example: offset 0 becomes 1 when enabled, and offset 2 becomes 1 when not.
                val nextStamp = if (enabled) previous + 1 else previous + -1

                repository.lastRefreshTime = nextStamp
                val item = repository.pendingItems.firstOrNull { it.weekFactor == repository.lastRefreshTime }

                // On a cache miss the busy flag stays set until the refresh finishes.
                if (item == null) {
                    launch(Dispatchers.Main) {
                        ThemeUiEvent(repository).execute()
                    }
                    // Launched in viewModelScope, so execute returns without waiting and the
                    // refresh outlives this scope.
                    repository.viewModelScope.launch(Dispatchers.Default) {
                        return@launch RefreshCoroutine(repository).execute()
                    }
                } else {
                    WeeklyUsageViewModel.enabled = false

                    repository.weeklyItem = item
                    repository.applyFilter(null)
                }
            }
        }
    }
}
