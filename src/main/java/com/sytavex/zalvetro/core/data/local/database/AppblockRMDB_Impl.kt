package com.sytavex.zalvetro.core.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import dao.BlockedAppDao
import dao.BlockedAppDao_Impl
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog"])
public class AppblockRMDB_Impl : AppblockRMDB() {
  private val daoLazy: Lazy<BlockedAppDao> = lazy {
    BlockedAppDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    val _openDelegate: RoomOpenDelegateMarker = object : RoomOpenDelegate(1,
        "c015071891728d91f38db455f0b5a02f", "0e5ee26755c1b486d7985df997e8ed57") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `zalvetro_table` (`packageName` TEXT NOT NULL, `time` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`packageName`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id, identity_hash) VALUES(42, 'c015071891728d91f38db455f0b5a02f')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `zalvetro_table`")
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
        val _columnsZalvetroTable: MutableMap<String, TableInfo.Column> = mutableMapOf(Pair("packageName", TableInfo.Column("packageName", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY)), Pair("time", TableInfo.Column("time", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY)), Pair("createdAt", TableInfo.Column("createdAt",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)))
        val _foreignKeysZalvetroTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesZalvetroTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoZalvetroTable: TableInfo = TableInfo("zalvetro_table", _columnsZalvetroTable,
            _foreignKeysZalvetroTable, _indicesZalvetroTable)
        val _existingZalvetroTable: TableInfo = read(connection, "zalvetro_table")
        if (!_infoZalvetroTable.equals(_existingZalvetroTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |zalvetro_table(app.blocker.model.ZalveTroLocalModel).
              | Expected:
              |""".trimMargin() + _infoZalvetroTable + """
              |
              | Found:
              |""".trimMargin() + _existingZalvetroTable)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "zalvetro_table")
  }

  public override fun clearAllTables() {
    super.performClear(false, "zalvetro_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap[BlockedAppDao::class] = emptyList()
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

  public override fun getBlockedAppDao(): BlockedAppDao = daoLazy.value

  private companion object {
    public const val defaultFlag: Int = 0
  }
}
