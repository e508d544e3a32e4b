package usecase

import app.notification.NotificationModel
import app.notifications.dao.NotificationDao
import kotlinx.coroutines.flow.Flow

/** Reads and clears the stored notifications through the notification table's DAO. */
class NotificationRepository(val dao: NotificationDao)

/**
 * Notification use cases of the notification history screens and service. The DAO's package
 * filter is a LIKE pattern, so "%" reads the notifications of every app.
 */
class NotificationUseCases(val repository: NotificationRepository) {

    fun getNotificationsSince(since: Long): Flow<List<NotificationModel>> =
        repository.dao.observeNotificationsSince(since, "%")
}
