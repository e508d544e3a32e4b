/*
 * Starts a live observation of one package's stored notifications since a given time. It posts
 * Loading first and replaces any earlier observation. The mapper turns each list the flow emits
 * into rows on the view model.
 */
package app.notification2

import android.content.pm.PackageManager
import androidx.lifecycle.viewModelScope
import content.Loading
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationFlowStarter(
    private val viewModel: NotificationListViewModel,
    private val packageName: String,
    private val sinceMillis: Long,
    private val packageManager: PackageManager
) {
    fun start() {
        viewModel.notificationsState.postValue(Loading.INSTANCE)

        // Cancelling the old job stops two flows from writing into the same notifications list and
        // state.
        viewModel.loadJob?.cancel()

        // Bound to viewModelScope, so the observation ends when the view model is cleared.
        viewModel.loadJob =
            viewModel.notificationUseCases.repository.dao
                .observeNotificationsSince(sinceMillis, packageName)
                .onEach { items ->
                    NotificationItemMapper(viewModel, packageManager, packageName).map(items)
                }
                .launchIn(viewModel.viewModelScope)
    }
}
