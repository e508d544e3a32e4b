package tr.com.sytavex.grooz.cleaner.features.similar.domain.repository

import tr.com.sytavex.grooz.cleaner.features.similar.domain.entities.SimilarPhotoModel

/**
 * Stored similar-photo measurements. Calls are synchronous.
 */
interface SimilarPhotoRepository {
    fun getSimilarPhotosFromDB(): List<SimilarPhotoModel>
    fun insertSimilarPhotos(similarPhotoModel: SimilarPhotoModel)
    fun insertAllSimilarPhotos(similarPhotoModelList: List<SimilarPhotoModel>)
    fun getAllSimilarPhotos(): List<SimilarPhotoModel>
    fun deleteMultipleSimilarPhoto(list: List<String>)
    fun getNewLocalPhotos(path: String): List<SimilarPhotoModel>
}
