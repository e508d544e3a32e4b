package tr.com.sytavex.grooz.browser.core.data.source.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import tr.com.sytavex.grooz.browser.core.data.source.local.dao.BookmarkDao
import tr.com.sytavex.grooz.browser.core.data.source.local.dao.BookmarkDao_Impl
import tr.com.sytavex.grooz.browser.core.data.source.local.dao.HistoryDao
import tr.com.sytavex.grooz.browser.core.data.source.local.dao.HistoryDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class BrowserDatabase_Impl : BrowserDatabase() {
  private val _bookmarkDao: Lazy<BookmarkDao> = lazy {
    BookmarkDao_Impl(this)
  }

  private val _historyDao: Lazy<HistoryDao> = lazy {
    HistoryDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "b7118dbd5304ac830f497c80d01dda28", "b7118dbd5304ac830f497c80d01dda28") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bookmark_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookmarkName` TEXT NOT NULL, `bookmarkUrl` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `history_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `historyName` TEXT NOT NULL, `historyUrl` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b7118dbd5304ac830f497c80d01dda28')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `bookmark_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `history_entity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsBookmarkEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBookmarkEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarkEntity.put("bookmarkName", TableInfo.Column("bookmarkName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookmarkEntity.put("bookmarkUrl", TableInfo.Column("bookmarkUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookmarkEntity: Set<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookmarkEntity: Set<TableInfo.Index> = mutableSetOf()
        val _infoBookmarkEntity: TableInfo = TableInfo("bookmark_entity", _columnsBookmarkEntity, _foreignKeysBookmarkEntity, _indicesBookmarkEntity)
        val _existingBookmarkEntity: TableInfo = TableInfo.read(connection, "bookmark_entity")
        if (!_infoBookmarkEntity.equals(_existingBookmarkEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |bookmark_entity(tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity).
              | Expected:
              |""".trimMargin() + _infoBookmarkEntity + """
              |
              | Found:
              |""".trimMargin() + _existingBookmarkEntity)
        }
        val _columnsHistoryEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsHistoryEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("historyName", TableInfo.Column("historyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHistoryEntity.put("historyUrl", TableInfo.Column("historyUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHistoryEntity: Set<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHistoryEntity: Set<TableInfo.Index> = mutableSetOf()
        val _infoHistoryEntity: TableInfo = TableInfo("history_entity", _columnsHistoryEntity, _foreignKeysHistoryEntity, _indicesHistoryEntity)
        val _existingHistoryEntity: TableInfo = TableInfo.read(connection, "history_entity")
        if (!_infoHistoryEntity.equals(_existingHistoryEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |history_entity(tr.com.sytavex.grooz.browser.features.history.domain.entities.HistoryEntity).
              | Expected:
              |""".trimMargin() + _infoHistoryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingHistoryEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "bookmark_entity", "history_entity")
  }

  public override fun clearAllTables() {
    super.performClear(false, "bookmark_entity", "history_entity")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(BookmarkDao::class, BookmarkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(HistoryDao::class, HistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override val bookmarkDao: BookmarkDao
    get() {
      return _bookmarkDao.value
    }

  public override val historyDao: HistoryDao
    get() {
      return _historyDao.value
    }
}
