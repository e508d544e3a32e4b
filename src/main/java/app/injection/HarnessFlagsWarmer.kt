package app.injection

import com.jallania.applockpro.App

/**
 * Loads the persisted harness flags from disk.
 */
internal object HarnessFlagsWarmer {
    suspend fun run(app: App) {
        app.harnessFlagsStore.get().warmFromDisk()
    }
}
