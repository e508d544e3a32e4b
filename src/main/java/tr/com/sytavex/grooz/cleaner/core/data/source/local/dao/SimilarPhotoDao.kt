package tr.com.sytavex.grooz.cleaner.core.data.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tr.com.sytavex.grooz.cleaner.features.similar.domain.entities.SimilarPhotoModel

/**
 * Photos already measured for the similar-photo scan (size, dimensions, perceptual hash). Calls
 * are synchronous; run them off the main thread.
 */
@Dao
interface SimilarPhotoDao {
    /** Only rows whose hash was computed can be compared. */
    @Query("SELECT * FROM similar_photos WHERE hash IS NOT NULL")
    fun getSimilarPhotosDB(): List<SimilarPhotoModel>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(model: SimilarPhotoModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(models: List<SimilarPhotoModel>)

    @Query("SELECT * FROM similar_photos")
    fun getAllSimilarPhoto(): List<SimilarPhotoModel>

    @Query("DELETE FROM similar_photos WHERE path IN (:pathList)")
    fun deleteByPath(pathList: List<String>)

    @Query("SELECT * FROM similar_photos WHERE path = :path")
    fun getNewLocalPhotos(path: String): List<SimilarPhotoModel>
}
