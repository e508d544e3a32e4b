/*
 * Creates the Room database for duplicate results, and a repository over its three DAOs for files,
 * photos and videos.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.di

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import tr.com.sytavex.grooz.cleaner.features.duplicate.data.repository.DuplicateRepositoryImpl
import tr.com.sytavex.grooz.cleaner.features.duplicate.data.source.local.DuplicateDatabase
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.repository.DuplicateRepository

class DatabaseModule {
    fun provideAppDatabase(app: Application): DuplicateDatabase {
        // Every call opens a new database object. TRUNCATE journal mode is used instead of
        // write-ahead logging, and a schema version change drops all stored rows instead of
        // migrating them.
        return Room.databaseBuilder(
            app,
            DuplicateDatabase::class.java,
            "duplicate_finder_db"
        )
            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
            .fallbackToDestructiveMigration()
            .build()
    }

    fun provideDuplicateRepository(db: DuplicateDatabase): DuplicateRepository {
        return DuplicateRepositoryImpl(
            duplicateFileDao = db.duplicateFileDao,
            duplicatePhotoDao = db.duplicatePhotoDao,
            duplicateVideoDao = db.duplicateVideoDao
        )
    }
}
