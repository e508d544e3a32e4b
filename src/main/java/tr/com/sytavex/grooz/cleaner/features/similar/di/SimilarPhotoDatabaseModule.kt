/*
 * Creates the Room database for similar photos and wraps its DAO in the repository implementation,
 * so a repository needs a database from provideSimilarPhotoDatabase first.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.di

import android.app.Application
import androidx.room.Room
import tr.com.sytavex.grooz.cleaner.features.similar.data.repository.SimilarPhotoRepositoryImpl
import tr.com.sytavex.grooz.cleaner.features.similar.data.source.local.SimilarPhotoDatabase
import tr.com.sytavex.grooz.cleaner.features.similar.domain.repository.SimilarPhotoRepository

class SimilarPhotoDatabaseModule {
    fun provideSimilarPhotoDatabase(app: Application): SimilarPhotoDatabase {
        // Every call builds a new database instance. With destructive fallback, a schema version
        // change drops stored rows instead of failing.
        return Room.databaseBuilder(
            app,
            SimilarPhotoDatabase::class.java,
            "similar_photo_db"
        ).fallbackToDestructiveMigration().build()
    }

    fun provideSimilarPhotoRepository(db: SimilarPhotoDatabase): SimilarPhotoRepository {
        return SimilarPhotoRepositoryImpl(db.similarPhotoDao)
    }
}
