package app.blocker.usecase

import app.applock.foreground.AppForegroundObservable
import app.blocker.model.ZalveTroLocalModel
import kotlinx.coroutines.flow.Flow
import query.GetAllBlockedAppsUseCase

/**
 * What the app blocker reads: the blocked apps with their limits, and the package in the
 * foreground as the lock service last saw it.
 */
class ZalveTroUseCases(
    private val getAllBlockedAppsUseCase: GetAllBlockedAppsUseCase,
    private val appForegroundObservable: AppForegroundObservable,
) {
    fun blockedApps(): Flow<List<ZalveTroLocalModel>> = getAllBlockedAppsUseCase()

    fun foregroundFlow(): Flow<String> = appForegroundObservable.foregroundFlow
}
