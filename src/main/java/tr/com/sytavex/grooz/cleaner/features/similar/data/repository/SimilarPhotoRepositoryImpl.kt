/*
 * Implements SimilarPhotoRepository by passing each call straight to SimilarPhotoDao, with no
 * caching, threading or mapping, so the DAO's queries and conflict rules decide every result.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.data.repository

import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.SimilarPhotoDao
import tr.com.sytavex.grooz.cleaner.features.similar.domain.entities.SimilarPhotoModel
import tr.com.sytavex.grooz.cleaner.features.similar.domain.repository.SimilarPhotoRepository

class SimilarPhotoRepositoryImpl(
    private val similarPhotoDao: SimilarPhotoDao
) : SimilarPhotoRepository {

    override fun getSimilarPhotosFromDB(): List<SimilarPhotoModel> {
        return similarPhotoDao.getSimilarPhotosDB()
    }

    override fun insertSimilarPhotos(similarPhotoModel: SimilarPhotoModel) {
        similarPhotoDao.insert(similarPhotoModel)
    }

    override fun insertAllSimilarPhotos(similarPhotoModelList: List<SimilarPhotoModel>) {
        similarPhotoDao.insertAll(similarPhotoModelList)
    }

    override fun getAllSimilarPhotos(): List<SimilarPhotoModel> {
        return similarPhotoDao.getAllSimilarPhoto()
    }

    override fun deleteMultipleSimilarPhoto(list: List<String>) {
        // Deletes the rows that match the given paths. path is the primary key of similar_photos,
        // so each path matches at most one row.
        similarPhotoDao.deleteByPath(list)
    }

    override fun getNewLocalPhotos(path: String): List<SimilarPhotoModel> {
        // The path argument goes to the DAO query unchanged, and that query decides how it
        // filters.
        return similarPhotoDao.getNewLocalPhotos(path)
    }
}
