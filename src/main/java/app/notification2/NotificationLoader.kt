/*
 * Posts Empty, then collects notifications since a time into the base view model, suspending while
 * the flow stays active.
 */
package app.notification2

import collector.FlowCollectorLambda
import content.Empty

class NotificationLoader(
    private val viewModel: BaseNotificationViewModel,
    private val sinceMillis: Long
) {
    suspend fun load() {
        viewModel.notificationsState.postValue(Empty.INSTANCE)

        viewModel.notificationUseCases.getNotificationsSince(sinceMillis)
            .collect(FlowCollectorLambda(viewModel, 3))
    }
}
