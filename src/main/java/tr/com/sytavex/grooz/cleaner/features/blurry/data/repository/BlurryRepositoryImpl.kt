/*
 * Implements BlurryRepository by passing each call straight to BlurryDao, with no caching or
 * mapping. Writes and counts are suspend functions. getBlurryModels returns the DAO's Flow
 * unchanged, while getBlurryModelsSync runs its query on the caller's thread.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.data.repository

import kotlinx.coroutines.flow.Flow
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.BlurryDao
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.entities.BlurryLocalModel
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.repository.BlurryRepository

class BlurryRepositoryImpl(
    private val blurryDao: BlurryDao
) : BlurryRepository {

    override suspend fun deleteAllBlurryModels() {
        blurryDao.deleteAll()
    }

    override suspend fun deleteBlurryModel(blurryModel: BlurryLocalModel) {
        blurryDao.delete(blurryModel)
    }

    /**
     * Takes strings rather than model objects; the DAO query decides which column they are matched
     * against.
     */
    override suspend fun deleteBlurryModelList(blurryModelList: List<String>) {
        blurryDao.deleteMultiple(blurryModelList)
    }

    override suspend fun getBlurryImageCount(): Int {
        return blurryDao.getBlurryImageCount()
    }

    /**
     * limit is passed through unchecked, so any bounds behaviour is the DAO query's.
     */
    override suspend fun getBlurryImagesWithLimit(limit: Int): List<BlurryLocalModel> {
        return blurryDao.getBlurryImagesWithLimit(limit)
    }

    /**
     * Returned as-is, so when and on which thread it emits depends on the DAO.
     */
    override fun getBlurryModels(): Flow<List<BlurryLocalModel>> {
        return blurryDao.getAll()
    }

    override suspend fun insertBlurryModel(blurryModel: BlurryLocalModel) {
        blurryDao.insert(blurryModel)
    }

    override suspend fun insertBlurryModelList(blurryModel: List<BlurryLocalModel>) {
        blurryDao.insertMultiple(blurryModel)
    }

    /**
     * Not a suspend function, so the call blocks the calling thread until the DAO returns.
     */
    override fun getBlurryModelsSync(): List<BlurryLocalModel> {
        return blurryDao.getAllSync()
    }


}
