package notification

import app.assets.DateUtils
import app.notification.NotificationModel
import usecase.NotificationUseCases

/**
 * Follows the notifications stored since today's start through [notificationUseCases] and hands
 * each new list to [onChanged], when one is given. Suspends until the calling coroutine is
 * cancelled.
 */
class TodayNotificationsCollector(
    private val notificationUseCases: NotificationUseCases,
    private val onChanged: ((List<NotificationModel>) -> Unit)?
) {
    suspend fun collect() {
        notificationUseCases.getNotificationsSince(DateUtils.startOfDayMillis(System.currentTimeMillis()))
            .collect { onChanged?.invoke(it) }
    }
}
