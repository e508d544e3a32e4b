package tr.com.sytavex.grooz.cleaner.core.data.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateVideoModel

/**
 * Stored duplicate candidates in duplicate_video. Calls are synchronous; run them off the main thread.
 */
@Dao
interface DuplicateVideoDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(model: DuplicateVideoModel)

    @Query("SELECT * FROM duplicate_video")
    fun getAllDuplicateVideo(): List<DuplicateVideoModel>

    @Query("DELETE FROM duplicate_video WHERE path IN (:pathList)")
    fun deleteByPath(pathList: List<String>)
}
