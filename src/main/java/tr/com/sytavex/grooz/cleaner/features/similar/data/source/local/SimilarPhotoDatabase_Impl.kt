/*
 * Supplies the concrete SimilarPhotoDatabase that Room opens. Its open delegate creates, drops and
 * validates the single similar_photos table, and the other overrides give Room the invalidation
 * tracker, the list of tables to clear, the DAO's converters and an empty auto-migration set. Room
 * calls createAllTables for a new file, or the migrate hooks for an older version, then checks the
 * schema with onValidateSchema, and onOpen starts change tracking. The DAO is built lazily once
 * and then shared.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.data.source.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.SimilarPhotoDao
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.SimilarPhotoDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class SimilarPhotoDatabase_Impl : SimilarPhotoDatabase() {
  /**
   * SimilarPhotoDao_Impl is created on the first read of similarPhotoDao and reused after that.
   * lazy is synchronized by default, so concurrent first reads still get one instance.
   */
  private val _similarPhotoDao: Lazy<SimilarPhotoDao> = lazy {
    SimilarPhotoDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 2 matches the @Database version. The first string is also written into
    // room_master_table, so Room can detect a schema mismatch on later opens.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "84e0e61f7756accce26c14b64d464ca3", "d3ec0ec0c39419ccc5c894a71357f2c4") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // path is the primary key and hash is the only nullable column, which matches the expected
        // columns in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `similar_photos` (`path` TEXT NOT NULL, `displayName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `hash` INTEGER, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps exactly one row at id 42, so repeated creates overwrite that row
        // instead of adding another.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84e0e61f7756accce26c14b64d464ca3')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `similar_photos`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // This binds the tracker from createInvalidationTracker to this connection, so writes to
        // similar_photos can be reported to observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears any FTS sync triggers before migrations alter the tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSimilarPhotos: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The arguments are the column name, SQL type, not-null flag, position in the primary key
        // (1 only for path) and default value.
        _columnsSimilarPhotos.put("path", TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSimilarPhotos.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSimilarPhotos.put("fileSize", TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSimilarPhotos.put("hash", TableInfo.Column("hash", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSimilarPhotos.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSimilarPhotos.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSimilarPhotos: Set<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSimilarPhotos: Set<TableInfo.Index> = mutableSetOf()
        val _infoSimilarPhotos: TableInfo = TableInfo("similar_photos", _columnsSimilarPhotos, _foreignKeysSimilarPhotos, _indicesSimilarPhotos)
        val _existingSimilarPhotos: TableInfo = TableInfo.read(connection, "similar_photos")
        // Any difference in columns, types, nullability, keys or indices fails validation, and the
        // message shows the expected and found tables.
        if (!_infoSimilarPhotos.equals(_existingSimilarPhotos)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |similar_photos(tr.com.sytavex.grooz.cleaner.features.similar.domain.entities.SimilarPhotoModel).
              | Expected:
              |""".trimMargin() + _infoSimilarPhotos + """
              |
              | Found:
              |""".trimMargin() + _existingSimilarPhotos)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "similar_photos")
  }

  public override fun clearAllTables() {
    // The false flag means the table has no foreign keys to account for while clearing.
    super.performClear(false, "similar_photos")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Lists the converters that SimilarPhotoDao_Impl reports it needs, keyed by the DAO type.
    _typeConvertersMap.put(SimilarPhotoDao::class, SimilarPhotoDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations are defined, so any version change depends on what the database
   * builder is given.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override val similarPhotoDao: SimilarPhotoDao
    get() {
      return _similarPhotoDao.value
    }
}
