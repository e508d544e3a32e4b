package permission

import com.jallania.applockpro.features.main.presentation.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands a not-yet-seen intruder record to the main screen's listener, which opens its detail
 * (PermissionListener.navigateToIntruderDetail). Only while the spy camera setting is on, as for
 * the lock service's intruder notification.
 */
class ListenerJob(val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The record is read off the main thread; the navigation runs back on it.
        val intruder = withContext(Dispatchers.IO) { activity.intruderRepository.getNotSeenIntruder() }
        if (intruder != null && activity.settingsDataManager.isSpyCamera) {
            activity.navigateToIntruderDetail(intruder.timeLong)
        }
    }
}
