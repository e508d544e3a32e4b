package tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case

import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateFileModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicatePhotoModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateVideoModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model.DuplicateModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.repository.DuplicateRepository

/**
 * Reads the stored rows, either as entities or mapped to DuplicateModel (path, size, name) so they
 * can be compared with what the device holds now.
 */
class GetDuplicateUseCase(private val duplicateRepository: DuplicateRepository) {
    fun getAllDuplicatePhoto(): List<DuplicatePhotoModel> = duplicateRepository.getAllDuplicatePhoto()

    fun getAllDuplicateVideo(): List<DuplicateVideoModel> = duplicateRepository.getAllDuplicateVideo()

    fun getAllDuplicateFile(): List<DuplicateFileModel> = duplicateRepository.getAllDuplicateFile()

    fun getDuplicateModelForPhotos(): MutableList<DuplicateModel> =
        getAllDuplicatePhoto().map { DuplicateModel(it.path, it.size, it.displayName) }.toMutableList()

    fun getDuplicateModelForVideos(): MutableList<DuplicateModel> =
        getAllDuplicateVideo().map { DuplicateModel(it.path, it.size, it.displayName) }.toMutableList()

    fun getDuplicateModelForFiles(): MutableList<DuplicateModel> =
        getAllDuplicateFile().map { DuplicateModel(it.path, it.size, it.displayName) }.toMutableList()
}
