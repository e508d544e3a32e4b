package tr.com.sytavex.grooz.cleaner.core.data.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateFileModel

/**
 * Stored duplicate candidates in duplicate_file. Calls are synchronous; run them off the main thread.
 */
@Dao
interface DuplicateFileDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(model: DuplicateFileModel)

    @Query("SELECT * FROM duplicate_file")
    fun getAllDuplicateFile(): List<DuplicateFileModel>

    @Query("DELETE FROM duplicate_file WHERE path IN (:pathList)")
    fun deleteAllByPath(pathList: List<String>)
}
