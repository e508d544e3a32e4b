package usecase

import app.blocker.model.ZalveTroLocalModel
import dao.BlockedAppDao

/**
 * Saves a usage limit; a package that already has one gets the new one.
 */
class InsertBlockedAppsUseCase(private val blockedAppDao: BlockedAppDao) {
    suspend operator fun invoke(blockedApp: ZalveTroLocalModel) {
        blockedAppDao.insertBlockedApp(blockedApp)
    }
}
