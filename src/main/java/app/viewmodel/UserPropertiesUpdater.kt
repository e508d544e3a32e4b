package app.viewmodel

import kotlinx.coroutines.delay

// Pushes the current user properties to analytics after a short delay.
internal class UserPropertiesUpdater(
    private val owner: SettingsViewModel,
) {
    suspend fun run() {
        delay(100)
        // Properties are read after the delay, not when run starts.
        owner.analyticsFacade.updateUserProperties(owner.themeDataManager.getUserProperties())
    }
}
