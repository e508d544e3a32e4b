package tr.com.sytavex.grooz.cleaner.core.data.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicatePhotoModel

/**
 * Stored duplicate candidates in duplicate_photo. Calls are synchronous; run them off the main thread.
 */
@Dao
interface DuplicatePhotoDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(model: DuplicatePhotoModel)

    @Query("SELECT * FROM duplicate_photo")
    fun getAllDuplicatePhoto(): List<DuplicatePhotoModel>

    @Query("DELETE FROM duplicate_photo WHERE path IN (:pathList)")
    fun deleteAllByPath(pathList: List<String>)
}
