package app.splash.tasks

import com.jallania.applockpro.features.splash.presentation.ui.SplashActivity

internal suspend fun SplashActivity.syncHarnessData(): Any? {
    // Sync the user profile, then fetch the flags.
    harnessUserSyncManager.get().syncOnAppStart()
    // Returns the flags sync result; the user sync result is dropped.
    return harnessFlagsSyncManager.get().syncOnAppStart()
}
