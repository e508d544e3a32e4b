package usecase

import app.blocker.model.ZalveTroLocalModel
import dao.BlockedAppDao

/**
 * Removes the usage limit of the model's package.
 */
class DeleteBlockedAppsUseCase(private val blockedAppDao: BlockedAppDao) {
    suspend operator fun invoke(blockedApp: ZalveTroLocalModel) {
        blockedAppDao.deleteBlockedApp(blockedApp)
    }
}
