package tr.com.sytavex.grooz.browser.core.data.source.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import tr.com.sytavex.grooz.browser.core.data.source.local.dao.BookmarkDao
import tr.com.sytavex.grooz.browser.core.data.source.local.dao.HistoryDao
import tr.com.sytavex.grooz.browser.core.utils.Converters
import tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity
import tr.com.sytavex.grooz.browser.features.history.domain.entities.HistoryEntity

/**
 * The private browser's bookmarks and history. The implementation is [BrowserDatabase_Impl].
 */
@Database(
    entities = [BookmarkEntity::class, HistoryEntity::class],
    version = 1,
)
@TypeConverters(Converters::class)
abstract class BrowserDatabase : RoomDatabase() {

    abstract val bookmarkDao: BookmarkDao

    abstract val historyDao: HistoryDao

    companion object {
        const val DATABASE_NAME = "browser_db"
    }
}
