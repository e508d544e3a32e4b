package app.notifications.dao

import app.notification.NotificationModel
import kotlinx.coroutines.flow.Flow

/**
 * The notification table's DAO as AppDatabase hands it out; NotificationDaoImpl is the
 * implementation.
 */
interface NotificationDao {
    /** Notifications of [packageName] (a LIKE pattern) posted within one day from [since]. */
    fun observeNotificationsSince(since: Long, packageName: String): Flow<List<NotificationModel>>

    /** Stores one notification; a null id gets the next row id. */
    suspend fun insert(notification: NotificationModel)

    /** DELETE FROM NotificatonTable WHERE packageName = ? */
    suspend fun deleteByPackageName(packageName: String)
}
