/*
 * Holds one package's notification screen state: the running load job, the LiveData of UI state
 * and the row list that the mapper rebuilds on each emission. Each load call creates a new
 * starter, which cancels the previous job before launching a new one in viewModelScope.
 */
package app.notification2

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.AppNotificationModel
import content.UiState
import usecase.NotificationUseCases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class NotificationListViewModel(    applicationContext: Context,
                                    val notificationUseCases: NotificationUseCases) : ViewModel() {

    val appContext: Context = applicationContext
    val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Each start cancels and replaces this job, so only one observation feeds the list at a time.
     */
    var loadJob: Job? = null
    val notificationsState = MutableLiveData<UiState>()

    /**
     * Each mapping pass replaces this list; notificationsState receives a copy, not this instance.
     */
    var notifications: ArrayList<AppNotificationModel> = ArrayList()

    /** Observes the notifications of [packageName] within one day from [sinceMillis] and maps them into [notifications]. */
    fun loadNotifications(packageName: String, sinceMillis: Long, packageManager: PackageManager) {
        NotificationFlowStarter(this, packageName, sinceMillis, packageManager).start()
    }
}
