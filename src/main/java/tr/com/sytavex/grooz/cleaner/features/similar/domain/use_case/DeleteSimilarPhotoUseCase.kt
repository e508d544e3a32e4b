/*
 * Passes a list of strings to the repository's deleteMultipleSimilarPhoto in one call, with no
 * filtering or checks.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.domain.use_case

import tr.com.sytavex.grooz.cleaner.features.similar.domain.repository.SimilarPhotoRepository

class DeleteSimilarPhotoUseCase(
    private val similarPhotoRepository: SimilarPhotoRepository
) {
    fun deleteMultipleSimilarPhotos(list: List<String>) {
        similarPhotoRepository.deleteMultipleSimilarPhoto(list)
    }
}
