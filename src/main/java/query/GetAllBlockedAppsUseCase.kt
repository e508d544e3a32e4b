package query

import app.blocker.model.ZalveTroLocalModel
import dao.BlockedAppDao
import kotlinx.coroutines.flow.Flow

/**
 * The blocked apps with their daily limits, re-emitted after every change.
 */
class GetAllBlockedAppsUseCase(private val blockedAppDao: BlockedAppDao) {
    operator fun invoke(): Flow<List<ZalveTroLocalModel>> = blockedAppDao.getAllBlockedApps()
}
