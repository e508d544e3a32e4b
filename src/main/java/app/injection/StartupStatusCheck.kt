/*
 * After waiting app.defaultDelayMillis, sets the service-running flag: true on first open,
 * otherwise the stored applock status.
 */
package app.injection

import com.jallania.applockpro.App
import kotlinx.coroutines.delay

suspend fun buildStartupStatusCheck(app: App){
    delay(app.defaultDelayMillis)
    with(app.settingsDataManager) {
        val isFirstTime = isFirstOpen()

        if (isFirstTime) {
            app.setServiceRunning(true)
        } else {
            val isServiceRunning = getApplockStatus()
            app.setServiceRunning(isServiceRunning)
        }
    }
}
