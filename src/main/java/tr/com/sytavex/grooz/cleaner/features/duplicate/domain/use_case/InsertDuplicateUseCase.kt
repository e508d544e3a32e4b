package tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case

import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateFileModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicatePhotoModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateVideoModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.repository.DuplicateRepository

class InsertDuplicateUseCase(private val duplicateRepository: DuplicateRepository) {
    fun insertDuplicatePhoto(duplicatePhotoModel: DuplicatePhotoModel) =
        duplicateRepository.insertDuplicatePhoto(duplicatePhotoModel)

    fun insertDuplicateVideo(duplicateVideoModel: DuplicateVideoModel) =
        duplicateRepository.insertDuplicateVideo(duplicateVideoModel)

    fun insertDuplicateFile(duplicateFileModel: DuplicateFileModel) =
        duplicateRepository.insertDuplicateFile(duplicateFileModel)
}
