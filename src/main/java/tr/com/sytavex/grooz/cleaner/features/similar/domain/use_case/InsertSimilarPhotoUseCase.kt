/*
 * Writes SimilarPhotoModel entries through the repository, either a whole list in one call or a
 * single entry. No checks or changes are made here.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.domain.use_case

import tr.com.sytavex.grooz.cleaner.features.similar.domain.entities.SimilarPhotoModel
import tr.com.sytavex.grooz.cleaner.features.similar.domain.repository.SimilarPhotoRepository

class InsertSimilarPhotoUseCase(private val similarPhotoRepository: SimilarPhotoRepository) {

    fun insertAllSimilarPhoto(similarPhotoModelList: List<SimilarPhotoModel>) {
        similarPhotoRepository.insertAllSimilarPhotos(similarPhotoModelList)
    }

    fun insertSimilarPhoto(similarPhotoModel: SimilarPhotoModel) {
        similarPhotoRepository.insertSimilarPhotos(similarPhotoModel)
    }
}
