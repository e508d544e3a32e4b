/*
 * Reads similar-photo data from SimilarPhotoRepository: all photos, those for a given path, or
 * those from the database. Every method but one passes the repository's list back unchanged.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.domain.use_case

import tr.com.sytavex.grooz.cleaner.features.similar.domain.entities.SimilarPhotoModel
import tr.com.sytavex.grooz.cleaner.features.similar.domain.model.SystemPhotoModel
import tr.com.sytavex.grooz.cleaner.features.similar.domain.repository.SimilarPhotoRepository

class GetSimilarPhotoUseCase(private val similarPhotoRepository: SimilarPhotoRepository) {

    /**
     * Keeps only the path, file size and display name of each photo, in the same order. The result
     * is the SystemPhotoModel form that UtilSimilar.getImageHash takes.
     */
    fun getAllLocalMapSystemPhotoModel(): List<SystemPhotoModel> {
        return similarPhotoRepository.getAllSimilarPhotos().map {
            SystemPhotoModel(
                it.path,
                it.fileSize,
                it.displayName
            )
        }
    }

    fun getAllLocalPhotos(): List<SimilarPhotoModel> {
        return similarPhotoRepository.getAllSimilarPhotos()
    }

    fun getNewLocalPhotos(path: String): List<SimilarPhotoModel> {
        return similarPhotoRepository.getNewLocalPhotos(path)
    }

    fun getSimilarPhotosFromDB(): List<SimilarPhotoModel> {
        return similarPhotoRepository.getSimilarPhotosFromDB()
    }
}
