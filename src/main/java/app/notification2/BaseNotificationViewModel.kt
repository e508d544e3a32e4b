package app.notification2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import content.UiState
import usecase.NotificationUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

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
     * Follows the apps that got notifications on the day starting at dayStart (one row per app,
     * with its count and latest time, newest first; FlowCollectorLambda kind 3). Suspends while the
     * calling scope lives.
     */
    suspend fun loadNotificationsByDate(dayStart: Long) = NotificationLoader(this, dayStart).load()
}
