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
}
