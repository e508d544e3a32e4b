package tr.com.sytavex.grooz.browser.core.di

import android.app.Application
import androidx.room.Room
import tr.com.sytavex.grooz.browser.core.data.source.local.dao.BookmarkDao
import tr.com.sytavex.grooz.browser.core.data.source.local.dao.HistoryDao
import tr.com.sytavex.grooz.browser.core.data.source.local.database.BrowserDatabase

/**
 * The browser's database and its two DAOs, for the application component.
 */
class DatabaseModule {
    fun provideBrowserDatabase(app: Application): BrowserDatabase {
        return Room.databaseBuilder(
            app,
            BrowserDatabase::class.java,
            BrowserDatabase.DATABASE_NAME
        ).fallbackToDestructiveMigration().build()
    }

    fun provideBookmarkDao(db: BrowserDatabase): BookmarkDao {
        return db.bookmarkDao
    }

    fun provideHistoryDao(db: BrowserDatabase): HistoryDao {
        return db.historyDao
    }
}
