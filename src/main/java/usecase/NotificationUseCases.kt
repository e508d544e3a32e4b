package usecase

import app.notification.NotificationModel
import app.notifications.dao.NotificationDao
import com.jallania.applockpro.features.apps.data.model.LockedApps
import com.jallania.applockpro.features.apps.data.source.local.dao.LockedAppDao
import kotlinx.coroutines.flow.Flow

/**
 * Reads, stores and clears the stored notifications through the notification table's DAO, and
 * reads the locked apps whose notifications are hidden.
 */
class NotificationRepository(val dao: NotificationDao, val lockedAppDao: LockedAppDao)

/**
 * Notification use cases of the notification history screens and service. The DAO's package
 * filter is a LIKE pattern, so "%" reads the notifications of every app.
 */
class NotificationUseCases(val repository: NotificationRepository) {

    fun getNotificationsSince(since: Long): Flow<List<NotificationModel>> =
        repository.dao.observeNotificationsSince(since, "%")

    /** The locked apps, again on each change of their table. */
    fun getLockedApps(): Flow<List<LockedApps>> = repository.lockedAppDao.getLockedApps()

    suspend fun insert(notification: NotificationModel) = repository.dao.insert(notification)
}
