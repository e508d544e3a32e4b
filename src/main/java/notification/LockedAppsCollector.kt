package notification

import com.jallania.applockpro.features.notification_security.presentation.service.NotificationListener
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the listener's hiddenPackages equal to the package names of the locked apps, replaced on
 * each change of the locked-app table. Suspends until the listener's scope is cancelled.
 */
class LockedAppsCollector(private val listener: NotificationListener) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.trackingManager.getLockedApps().collect { apps ->
            val packages = apps.map { it.packageName }
            listener.hiddenPackages.retainAll(packages.toSet())
            listener.hiddenPackages.addAllAbsent(packages)
        }
    }
}
