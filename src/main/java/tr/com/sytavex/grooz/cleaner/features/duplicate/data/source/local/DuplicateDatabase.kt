/*
 * Declares a Room database with three tables, one each for duplicate photos, videos and other
 * files, at schema version 1 with schema export turned on. It exposes one DAO per table as an
 * abstract property, which a concrete subclass must supply.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateFileDao
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicatePhotoDao
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateVideoDao
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateFileModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicatePhotoModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateVideoModel

@Database(
  entities = [
    DuplicatePhotoModel::class,
    DuplicateVideoModel::class,
    DuplicateFileModel::class,
  ],
  version = 1,
  exportSchema = true,
)
abstract class DuplicateDatabase : RoomDatabase() {
  abstract val duplicatePhotoDao: DuplicatePhotoDao
  abstract val duplicateVideoDao: DuplicateVideoDao
  abstract val duplicateFileDao: DuplicateFileDao

  companion object {
    const val DATABASE_NAME = "duplicate_finder_db"
  }
}
