/*
 * Declares the Room database with one entity, BlurryLocalModel, at schema version 1, and exposes
 * its DAO. DATABASE_NAME is the file name for the database.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local

import androidx.room.Database
import androidx.room.RoomDatabase
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.BlurryDao
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.entities.BlurryLocalModel

@Database(entities = [BlurryLocalModel::class], version = 1, exportSchema = true)
abstract class RMDatabase : RoomDatabase() {

    abstract fun getBlurryDao(): BlurryDao


    companion object {
        const val DATABASE_NAME = "blurry_finder_db"
    }

}
