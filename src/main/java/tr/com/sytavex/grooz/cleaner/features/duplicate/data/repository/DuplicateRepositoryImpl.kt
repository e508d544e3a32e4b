/*
 * Implements DuplicateRepository by forwarding each call unchanged to one of three DAOs, one each
 * for files, photos and videos. Each kind gets the same three operations: insert one model, read
 * every stored row, and delete a batch identified by path strings. The class keeps no state beyond
 * the DAO references. None of its methods are suspend functions, so each DAO call runs on whatever
 * thread calls the repository.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.data.repository

import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateFileDao
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicatePhotoDao
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateVideoDao
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateFileModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicatePhotoModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateVideoModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.repository.DuplicateRepository

class DuplicateRepositoryImpl(
    private val duplicateFileDao: DuplicateFileDao,
    private val duplicatePhotoDao: DuplicatePhotoDao,
    private val duplicateVideoDao: DuplicateVideoDao
) : DuplicateRepository {
    override fun insertDuplicateFile(duplicateFileModel: DuplicateFileModel) =
        duplicateFileDao.insert(duplicateFileModel)

    override fun getAllDuplicateFile(): List<DuplicateFileModel> =
        duplicateFileDao.getAllDuplicateFile()

    /**
     * The batch is given as paths rather than models, so callers must map their selection to path
     * strings first.
     */
    override fun deleteMultipleDuplicateFile(list: List<String>) =
        duplicateFileDao.deleteAllByPath(list)

    override fun insertDuplicatePhoto(duplicatePhotoModel: DuplicatePhotoModel) =
        duplicatePhotoDao.insert(duplicatePhotoModel)

    override fun getAllDuplicatePhoto(): List<DuplicatePhotoModel> =
        duplicatePhotoDao.getAllDuplicatePhoto()

    override fun deleteMultipleDuplicatePhoto(list: List<String>) =
        duplicatePhotoDao.deleteAllByPath(list)

    override fun insertDuplicateVideo(duplicateVideoModel: DuplicateVideoModel) =
        duplicateVideoDao.insert(duplicateVideoModel)

    override fun getAllDuplicateVideo(): List<DuplicateVideoModel> =
        duplicateVideoDao.getAllDuplicateVideo()

    /**
     * The video DAO names this deleteByPath rather than deleteAllByPath, but it receives the same
     * list of paths as the other two delete methods.
     */
    override fun deleteMultipleDuplicateVideo(list: List<String>) =
        duplicateVideoDao.deleteByPath(list)
}
