package notification

import android.service.notification.StatusBarNotification
import app.notification.NotificationModel
import app.ui.utils.getAppLabel
import com.jallania.applockpro.features.notification_security.presentation.service.NotificationListener
import kotlinx.coroutines.CoroutineScope

/**
 * Stores one hidden notification of a locked app: its title and text, the time it was posted and
 * the app it came from, unread.
 */
class NotificationSaver(
    private val listener: NotificationListener,
    private val title: String,
    private val text: String,
    private val sbn: StatusBarNotification,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appName = getAppLabel(listener, sbn.packageName)
        listener.trackingManager.insert(
            NotificationModel(title, text, sbn.postTime, appName, sbn.packageName, sbn.packageName, false, null)
        )
    }
}
