/*
 * Declares the Room database that holds SimilarPhotoModel rows at schema version 2, exposes its
 * DAO, and keeps the name constant used to open it.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.SimilarPhotoDao
import tr.com.sytavex.grooz.cleaner.features.similar.domain.entities.SimilarPhotoModel

@Database(
    entities = [SimilarPhotoModel::class],
    version = 2,
    exportSchema = true
)
abstract class SimilarPhotoDatabase : RoomDatabase() {

    abstract val similarPhotoDao: SimilarPhotoDao

    companion object {
        const val DATABASE_NAME = "similar_photo_db"
    }
}
