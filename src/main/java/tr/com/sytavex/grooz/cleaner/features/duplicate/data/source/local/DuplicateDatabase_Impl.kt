/*
 * Implements DuplicateDatabase for Room by building the open delegate that creates, drops and
 * checks the three duplicate tables. It also sets up write tracking for those tables and supplies
 * their DAOs. When Room opens the database, it creates the tables if the database is new, then
 * validates each one against the expected columns. After that, onOpen starts the invalidation
 * tracker on the connection. Each DAO receives this database instance, so all three share its
 * connections and tracker. No auto-migrations or migration specs are declared.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.data.source.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateFileDao
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateFileDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicatePhotoDao
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicatePhotoDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateVideoDao
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.DuplicateVideoDao_Impl
import kotlin.reflect.KClass

class DuplicateDatabase_Impl : DuplicateDatabase() {
  /**
   * Each DAO is created only when its property is first read, then kept, so one database object
   * holds at most one instance of each.
   */
  private val _duplicateFileDao: Lazy<DuplicateFileDao> = lazy { DuplicateFileDao_Impl(this) }

  private val _duplicatePhotoDao: Lazy<DuplicatePhotoDao> = lazy { DuplicatePhotoDao_Impl(this) }

  private val _duplicateVideoDao: Lazy<DuplicateVideoDao> = lazy { DuplicateVideoDao_Impl(this) }

  override fun createOpenDelegate(): RoomOpenDelegate {
    // The schema version is 1, and these are the identity hashes Room compares with the one stored
    // in room_master_table to detect that the stored schema does not match the entities.
    val _openDelegate = object : RoomOpenDelegate(1, "3e52158a49c9b320f087f8f70e5c4040", "43bec41c51b375b27c507c06752eeec3") {
      // Runs only for a new database. All three tables have the same four non-null columns with
      // path as the primary key, so a second row with an existing path violates the key unless the
      // insert states a conflict strategy.
      override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `duplicate_photo` (`hash` TEXT NOT NULL, `path` TEXT NOT NULL, `size` INTEGER NOT NULL, `displayName` TEXT NOT NULL, PRIMARY KEY(`path`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `duplicate_video` (`hash` TEXT NOT NULL, `path` TEXT NOT NULL, `size` INTEGER NOT NULL, `displayName` TEXT NOT NULL, PRIMARY KEY(`path`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `duplicate_file` (`hash` TEXT NOT NULL, `path` TEXT NOT NULL, `size` INTEGER NOT NULL, `displayName` TEXT NOT NULL, PRIMARY KEY(`path`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites the single row instead of failing if it already exists. The
        // stored hash must equal the one passed to the delegate above, or the next open treats the
        // schema as mismatched.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e52158a49c9b320f087f8f70e5c4040')")
      }

      // Drops only the three entity tables and leaves room_master_table in place; Room calls this
      // when it falls back to recreating the database destructively.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `duplicate_photo`")
        connection.execSQL("DROP TABLE IF EXISTS `duplicate_video`")
        connection.execSQL("DROP TABLE IF EXISTS `duplicate_file`")
      }

      // Clears FTS sync triggers before a migration runs; with no FTS tables in this schema, there
      // are none to remove.
      override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Must run on every open so the invalidation tracker is set up on this connection; without
      // it, observers of the three tables would not learn of writes.
      override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      // Checks the tables in order and returns at the first mismatch. For example, if
      // duplicate_photo stored size as TEXT, the result is false with a message naming
      // duplicate_photo and showing the expected and found layouts, and the video and file tables
      // are never checked.
      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsDuplicatePhoto = mutableMapOf<String, TableInfo.Column>()
        _columnsDuplicatePhoto.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The 1 is path's position in the primary key, making it the only key column; the 0 on the
        // other columns means they are not part of the key.
        _columnsDuplicatePhoto.put("path", TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDuplicatePhoto.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDuplicatePhoto.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDuplicatePhoto = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDuplicatePhoto = mutableSetOf<TableInfo.Index>()
        val _infoDuplicatePhoto = TableInfo("duplicate_photo", _columnsDuplicatePhoto, _foreignKeysDuplicatePhoto, _indicesDuplicatePhoto)
        // Reads the table's actual layout from SQLite. Equality compares the columns, foreign keys
        // and indices, which are empty here, so an extra index on the table would fail the check.
        val _existingDuplicatePhoto = TableInfo.read(connection, "duplicate_photo")
        if (_infoDuplicatePhoto != _existingDuplicatePhoto) {
          return RoomOpenDelegate.ValidationResult(false, "duplicate_photo(tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicatePhotoModel).\n" +
                  " Expected:\n" + _infoDuplicatePhoto + "\n" +
                  " Found:\n" + _existingDuplicatePhoto)
        }
        val _columnsDuplicateVideo = mutableMapOf<String, TableInfo.Column>()
        _columnsDuplicateVideo.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDuplicateVideo.put("path", TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDuplicateVideo.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDuplicateVideo.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDuplicateVideo = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDuplicateVideo = mutableSetOf<TableInfo.Index>()
        val _infoDuplicateVideo = TableInfo("duplicate_video", _columnsDuplicateVideo, _foreignKeysDuplicateVideo, _indicesDuplicateVideo)
        val _existingDuplicateVideo = TableInfo.read(connection, "duplicate_video")
        if (_infoDuplicateVideo != _existingDuplicateVideo) {
          return RoomOpenDelegate.ValidationResult(false, "duplicate_video(tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateVideoModel).\n" +
                  " Expected:\n" + _infoDuplicateVideo + "\n" +
                  " Found:\n" + _existingDuplicateVideo)
        }
        val _columnsDuplicateFile = mutableMapOf<String, TableInfo.Column>()
        _columnsDuplicateFile.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDuplicateFile.put("path", TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDuplicateFile.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDuplicateFile.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDuplicateFile = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDuplicateFile = mutableSetOf<TableInfo.Index>()
        val _infoDuplicateFile = TableInfo("duplicate_file", _columnsDuplicateFile, _foreignKeysDuplicateFile, _indicesDuplicateFile)
        val _existingDuplicateFile = TableInfo.read(connection, "duplicate_file")
        if (_infoDuplicateFile != _existingDuplicateFile) {
          return RoomOpenDelegate.ValidationResult(false, "duplicate_file(tr.com.sytavex.grooz.cleaner.features.duplicate.domain.entities.DuplicateFileModel).\n" +
                  " Expected:\n" + _infoDuplicateFile + "\n" +
                  " Found:\n" + _existingDuplicateFile)
        }
        // All three tables match the entities, so the open can continue.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Tracks writes by table name for the three tables only; with no FTS shadow tables and no views,
   * both maps stay empty.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "duplicate_photo", "duplicate_video", "duplicate_file")
  }

  /**
   * Deletes every row from the three tables but keeps the tables themselves; false tells
   * performClear that there are no foreign keys to account for.
   */
  public override fun clearAllTables() {
    super.performClear(false, "duplicate_photo", "duplicate_video", "duplicate_file")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * that each one was supplied when the database was built.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(DuplicateFileDao::class, DuplicateFileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DuplicatePhotoDao::class, DuplicatePhotoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DuplicateVideoDao::class, DuplicateVideoDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Declares no auto-migration specs, so a schema change past version 1 needs a migration supplied
   * another way.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, because no auto-migrations exist between schema versions.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = mutableListOf<Migration>()
    return _autoMigrations
  }

  /**
   * Reading this property builds the DAO on first use and afterwards returns that same stored
   * instance.
   */
  public override val duplicatePhotoDao: DuplicatePhotoDao
    get() = _duplicatePhotoDao.value

  public override val duplicateVideoDao: DuplicateVideoDao
    get() = _duplicateVideoDao.value

  public override val duplicateFileDao: DuplicateFileDao
    get() = _duplicateFileDao.value
}
