package app.notification2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.AppItemModel
import content.Content
import content.UiState
import usecase.NotificationUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first

class BaseNotificationViewModel(
    val appContext: Context,
    val notificationUseCases: NotificationUseCases
) : ViewModel() {

    /**
     * SupervisorJob lets one child coroutine fail without cancelling its siblings; all work
     * defaults to Dispatchers.IO.
     */
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val notificationsState = MutableLiveData<UiState>()

    /**
     * Posts the apps that got notifications on the day starting at dayStart (one row per app, with
     * its count and latest time, newest first) as Content.
     */
    suspend fun loadNotificationsByDate(dayStart: Long) {
        val dayEnd = dayStart + 24 * 60 * 60 * 1000L
        val notifications = notificationUseCases.getNotificationsSince(dayStart).first()
            .filter { it.timestamp < dayEnd }
        val apps = notifications.groupBy { it.packageName }.map { (packageName, items) ->
            AppItemModel(
                title = items.first().appName,
                timestamp = items.maxOf { it.timestamp },
                packageName = packageName,
                notificationCount = items.size,
                icon = appContext.packageManager.getApplicationIcon(packageName),
            )
        }.sortedByDescending { it.timestamp }
        notificationsState.postValue(Content(ArrayList<Any>(apps)))
    }
}
