package tr.com.sytavex.grooz.cleaner.features.duplicate.domain.repository

import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateFileModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicatePhotoModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateVideoModel

/**
 * Stored duplicate candidates (path, size, content hash) of each kind. Calls are synchronous.
 */
interface DuplicateRepository {
    fun insertDuplicateFile(duplicateFileModel: DuplicateFileModel)
    fun getAllDuplicateFile(): List<DuplicateFileModel>
    fun deleteMultipleDuplicateFile(list: List<String>)

    fun insertDuplicatePhoto(duplicatePhotoModel: DuplicatePhotoModel)
    fun getAllDuplicatePhoto(): List<DuplicatePhotoModel>
    fun deleteMultipleDuplicatePhoto(list: List<String>)

    fun insertDuplicateVideo(duplicateVideoModel: DuplicateVideoModel)
    fun getAllDuplicateVideo(): List<DuplicateVideoModel>
    fun deleteMultipleDuplicateVideo(list: List<String>)
}
