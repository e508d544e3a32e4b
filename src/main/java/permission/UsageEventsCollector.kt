/*
 * Suspends the caller while it collects the activity view model's uiEvents flow with
 * collectLatest.
 */
package permission

import com.jallania.applockpro.features.main.presentation.activity.PermissionBridgeActivity
import kotlinx.coroutines.flow.collectLatest

class UsageEventsCollector(val activity: PermissionBridgeActivity) {
    suspend fun collect() =
        activity.viewModel.uiEvents.collectLatest {
        }
}
