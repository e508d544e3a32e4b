package tr.com.sytavex.grooz.cleaner.features.duplicate.domain.use_case

import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.repository.DuplicateRepository

/**
 * Removes stored duplicate rows by path.
 */
class DeleteDuplicateUseCase(private val duplicateRepository: DuplicateRepository) {
    fun deleteMultipleDuplicatePhoto(list: List<String>) =
        duplicateRepository.deleteMultipleDuplicatePhoto(list)

    fun deleteMultipleDuplicateVideo(list: List<String>) =
        duplicateRepository.deleteMultipleDuplicateVideo(list)

    fun deleteMultipleDuplicateFile(list: List<String>) =
        duplicateRepository.deleteMultipleDuplicateFile(list)
}
