/*
 * Builds the Room database named "blurry_finder_db" and wraps its blurry DAO in the repository
 * implementation; provideBlurryDB takes the database that provideAppDatabase returns.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.di

import android.app.Application
import androidx.room.Room
import tr.com.sytavex.grooz.cleaner.features.blurry.data.repository.BlurryRepositoryImpl
import tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local.RMDatabase
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.repository.BlurryRepository

class BlurryDatabaseModule {
    fun provideAppDatabase(app: Application): RMDatabase {
        // On a schema version change with no migration, the tables are dropped and rebuilt, which
        // loses all cached rows; each call also builds a new database instance.
        return Room.databaseBuilder(
            app,
            RMDatabase::class.java,
            "blurry_finder_db"
        ).fallbackToDestructiveMigration().build()
    }


    fun provideBlurryDB(db: RMDatabase): BlurryRepository {
        return BlurryRepositoryImpl(db.getBlurryDao())
    }


}
