/*
 * Room database implementation backing RMDatabase. createOpenDelegate supplies the SQL that
 * creates the single blurry_cash_table. On open, onValidateSchema checks that the table on disk
 * matches the expected columns. The invalidation tracker and clearAllTables both cover only that
 * table. The DAO is created lazily and shared through getBlurryDao.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.BlurryDao
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.BlurryDao_Impl
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class RMDatabase_Impl : RMDatabase() {
  /**
   * lazy builds one BlurryDao_Impl on the first getBlurryDao call and returns that same instance
   * afterwards.
   */
  private val _blurryDao: Lazy<BlurryDao> = lazy {
    BlurryDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database annotation; the two strings are the identity hashes Room
    // compares with the one stored in room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "78963a89e60bd5fb9424f8b4abc7c4e4", "50d68bc8e719b9d71d892ccd8ae4c47e") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // path is the primary key, so each path can have at most one row; the other two columns
        // are NOT NULL with no default.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `blurry_cash_table` (`path` TEXT NOT NULL, `isBlurry` INTEGER NOT NULL, `isProcessed` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single master row, and its hash must equal the first hash
        // passed to the delegate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78963a89e60bd5fb9424f8b4abc7c4e4')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only the data table; room_master_table is left alone.
        connection.execSQL("DROP TABLE IF EXISTS `blurry_cash_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open so table-change notifications start working for this connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Expected layout: every column is NOT NULL with no default; path is key position 1, and 0
        // marks the other columns as outside the key.
        val _columnsBlurryCashTable: MutableMap<String, TableInfo.Column> = mutableMapOf(
            "path" to TableInfo.Column(
            name = "path",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = 1),
            "isBlurry" to TableInfo.Column(
            name = "isBlurry",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1),
            "isProcessed" to TableInfo.Column(
            name = "isProcessed",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = 1)
        )
        val _foreignKeysBlurryCashTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBlurryCashTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBlurryCashTable: TableInfo = TableInfo("blurry_cash_table", _columnsBlurryCashTable,
            _foreignKeysBlurryCashTable, _indicesBlurryCashTable)
        // Reads the actual column, foreign-key and index information for the table from the live
        // connection.
        val _existingBlurryCashTable: TableInfo = read(connection, "blurry_cash_table")
        // Any difference fails, such as a changed type, different nullability, or an extra index
        // or foreign key, since none are expected.
        if (!_infoBlurryCashTable.equals(_existingBlurryCashTable)) {
          return ValidationResult(false, """
              |blurry_cash_table(tr.com.sytavex.grooz.cleaner.features.blurry.domain.entities.BlurryLocalModel).
              | Expected:
              |""".trimMargin() + _infoBlurryCashTable + """
              |
              | Found:
              |""".trimMargin() + _existingBlurryCashTable)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * No shadow tables or views, so only changes to blurry_cash_table notify observers.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "blurry_cash_table")
  }

  public override fun clearAllTables() {
    // false tells the clear that the schema has no foreign keys to handle.
    super.performClear(false, "blurry_cash_table")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Lists the type converters BlurryDao needs, keyed by the DAO class.
    _typeConvertersMap.put(BlurryDao::class, BlurryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty, because no auto-migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // No auto-migrations are supplied, so going past version 1 would need migrations added
    // elsewhere.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getBlurryDao(): BlurryDao = _blurryDao.value
}
