/*
 * Supplies the concrete database behind AppDatabase: it tells Room how to create, drop, validate
 * and track the five tables, and hands out DAO instances. On open, Room takes the delegate from
 * createOpenDelegate and runs createAllTables for a new file or the migrations for an older
 * version. It then calls onValidateSchema and finally onOpen, which starts the invalidation
 * tracker. The table names in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables must stay in step, since each method repeats them
 * instead of sharing one list. Each DAO is built on first request, reused afterwards, and given
 * this database to run its queries.
 */
package com.jallania.applockpro.features.apps.data.source.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.notifications.dao.NotificationDao
import app.notifications.dao.NotificationDaoImpl
import app.theme3.EventDao
import app.theme3.ThemeDaoHolder
import com.jallania.applockpro.features.app_usage.data.source.local.dao.StatsDao
import com.jallania.applockpro.features.app_usage.data.source.local.dao.StatsDao_Impl
import com.jallania.applockpro.features.apps.data.source.local.dao.LockedAppDao
import com.jallania.applockpro.features.apps.data.source.local.dao.LockedAppDao_Impl
import com.jallania.applockpro.features.intruder.data.source.local.dao.IntruderDao
import com.jallania.applockpro.features.intruder.data.source.local.dao.IntruderDao_Impl
import kotlin.reflect.KClass

@Suppress("ktlint:standard:property-naming", "ktlint:standard:class-naming")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is wrapped in lazy, so it is constructed on the first getter call and then reused.
   * Kotlin's default lazy is synchronized, so concurrent first calls still produce a single
   * instance.
   */
  private val _lockedAppDao: Lazy<LockedAppDao> = lazy {
    LockedAppDao_Impl(this)
  }

  private val _notificationDao: Lazy<NotificationDaoImpl> = lazy {
    NotificationDaoImpl(this)
  }

  private val _themeDao: Lazy<ThemeDaoHolder> = lazy {
    ThemeDaoHolder(this)
  }

  private val _intruderDao: Lazy<IntruderDao_Impl> = lazy {
    IntruderDao_Impl(this)
  }

  private val _statsDao: Lazy<StatsDao_Impl> = lazy {
    StatsDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version and must equal the version in the @Database
    // annotation. Room compares the hash stored in the file with the two hash strings on open, so
    // a schema change without a version bump is caught.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3, "5d603d269231ab6f1e863be7dd5cbc6b", "903bbef4363f202182153349e1242789") {
      // Runs only when the file is created fresh, so it builds every table at the current version
      // directly instead of replaying the migrations.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `locked_app` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NotificatonTable` (`title` TEXT NOT NULL, `desc` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `appName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `path` TEXT NOT NULL, `isReaded` INTEGER NOT NULL, `id` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `theme_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `passCodeType` TEXT, `backgroundType` TEXT, `backgroundImageUri` TEXT, `backgroundSolidColorId` INTEGER, `backgroundGradientColorId` INTEGER, `foregroundPrimaryColorId` INTEGER, `foregroundSecondaryColorId` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `intruder_data` (`time` TEXT NOT NULL, `packageName` TEXT, `filePath` TEXT, `isSeen` INTEGER, PRIMARY KEY(`time`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `day_usage_stats_table` (`packageName` TEXT NOT NULL, `totalTime` INTEGER NOT NULL, `dayId` INTEGER NOT NULL, PRIMARY KEY(`packageName`, `dayId`))")
        // room_master_table keeps a single row with id 42 holding the first hash above; INSERT OR
        // REPLACE overwrites that row, so running this again still leaves exactly one row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d603d269231ab6f1e863be7dd5cbc6b')")
      }

      // Drops the five entity tables but not room_master_table. When Room falls back to recreating
      // the database, it calls this and then createAllTables, which rewrites the master row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `locked_app`")
        connection.execSQL("DROP TABLE IF EXISTS `NotificatonTable`")
        connection.execSQL("DROP TABLE IF EXISTS `theme_table`")
        connection.execSQL("DROP TABLE IF EXISTS `intruder_data`")
        connection.execSQL("DROP TABLE IF EXISTS `day_usage_stats_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Sets up the invalidation tracker on this connection at each open, so queries that observe
      // tables can be told about later changes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step, removing Room's FTS sync triggers so a migration can alter
      // the tables they refer to.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Runs after creation or migration and compares each table, read from the file, with the
      // shape the entities expect. It returns on the first mismatch with a message holding both
      // shapes, and Room then refuses to open the database.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsLockedApp: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, SQL type, not-null flag, primary key position, default value
        // and origin. The position is 0 outside the key and counts from 1 inside it, so
        // packageName, the sole key column, gets 1.
        _columnsLockedApp.put("packageName", TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLockedApp: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLockedApp: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLockedApp: TableInfo = TableInfo("locked_app", _columnsLockedApp, _foreignKeysLockedApp, _indicesLockedApp)
        val _existingLockedApp: TableInfo = read(connection, "locked_app")
        if (!_infoLockedApp.equals(_existingLockedApp)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |locked_app(com.jallania.applockpro.features.apps.data.model.LockedApps).
              | Expected:
              |""".trimMargin() + _infoLockedApp + """
              |
              | Found:
              |""".trimMargin() + _existingLockedApp)
        }
        // Every column except id is NOT NULL in the CREATE statement, so each of them carries true
        // and position 0.
        val _columnsNotificatonTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNotificatonTable.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificatonTable.put("desc", TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificatonTable.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificatonTable.put("appName", TableInfo.Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificatonTable.put("packageName", TableInfo.Column("packageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificatonTable.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificatonTable.put("isReaded", TableInfo.Column("isReaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // id is a plain INTEGER PRIMARY KEY without NOT NULL, so its flag is false. In SQLite such
        // a column aliases the rowid, so inserting null makes the database assign the next value.
        _columnsNotificatonTable.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotificatonTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotificatonTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotificatonTable: TableInfo = TableInfo("NotificatonTable", _columnsNotificatonTable, _foreignKeysNotificatonTable, _indicesNotificatonTable)
        val _existingNotificatonTable: TableInfo = read(connection, "NotificatonTable")
        if (!_infoNotificatonTable.equals(_existingNotificatonTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |NotificatonTable(com.jallania.applockpro.features.notification_security.domain.entities.NotificationModel).
              | Expected:
              |""".trimMargin() + _infoNotificatonTable + """
              |
              | Found:
              |""".trimMargin() + _existingNotificatonTable)
        }
        val _columnsThemeTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Unlike id in NotificatonTable, theme_table's id is declared AUTOINCREMENT NOT NULL, so
        // its flag is true; AUTOINCREMENT also stops SQLite from reusing the ids of deleted rows.
        _columnsThemeTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeTable.put("passCodeType", TableInfo.Column("passCodeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeTable.put("backgroundType", TableInfo.Column("backgroundType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeTable.put("backgroundImageUri", TableInfo.Column("backgroundImageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeTable.put("backgroundSolidColorId", TableInfo.Column("backgroundSolidColorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeTable.put("backgroundGradientColorId", TableInfo.Column("backgroundGradientColorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeTable.put("foregroundPrimaryColorId", TableInfo.Column("foregroundPrimaryColorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThemeTable.put("foregroundSecondaryColorId", TableInfo.Column("foregroundSecondaryColorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysThemeTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesThemeTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoThemeTable: TableInfo = TableInfo("theme_table", _columnsThemeTable, _foreignKeysThemeTable, _indicesThemeTable)
        val _existingThemeTable: TableInfo = read(connection, "theme_table")
        if (!_infoThemeTable.equals(_existingThemeTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |theme_table(com.jallania.applockpro.features.themes.domain.model.entities.ThemeModel).
              | Expected:
              |""".trimMargin() + _infoThemeTable + """
              |
              | Found:
              |""".trimMargin() + _existingThemeTable)
        }
        val _columnsIntruderData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // time is the text primary key and the only not-null column; packageName, filePath and
        // isSeen accept null, as in the tables both migrations create.
        _columnsIntruderData.put("time", TableInfo.Column("time", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIntruderData.put("packageName", TableInfo.Column("packageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIntruderData.put("filePath", TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIntruderData.put("isSeen", TableInfo.Column("isSeen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIntruderData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesIntruderData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoIntruderData: TableInfo = TableInfo("intruder_data", _columnsIntruderData, _foreignKeysIntruderData, _indicesIntruderData)
        val _existingIntruderData: TableInfo = read(connection, "intruder_data")
        if (!_infoIntruderData.equals(_existingIntruderData)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |intruder_data(com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity).
              | Expected:
              |""".trimMargin() + _infoIntruderData + """
              |
              | Found:
              |""".trimMargin() + _existingIntruderData)
        }
        val _columnsDayUsageStatsTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDayUsageStatsTable.put("packageName", TableInfo.Column("packageName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDayUsageStatsTable.put("totalTime", TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // PRIMARY KEY(packageName, dayId) gives packageName position 1 and dayId position 2,
        // allowing one row per package per day. Changing the positions here or the key order in
        // the CREATE statement would fail validation on files already created.
        _columnsDayUsageStatsTable.put("dayId", TableInfo.Column("dayId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDayUsageStatsTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDayUsageStatsTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDayUsageStatsTable: TableInfo = TableInfo("day_usage_stats_table", _columnsDayUsageStatsTable, _foreignKeysDayUsageStatsTable, _indicesDayUsageStatsTable)
        val _existingDayUsageStatsTable: TableInfo = read(connection, "day_usage_stats_table")
        if (!_infoDayUsageStatsTable.equals(_existingDayUsageStatsTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |day_usage_stats_table(com.jallania.applockpro.features.app_usage.domain.entity.DayUsageStatsModel).
              | Expected:
              |""".trimMargin() + _infoDayUsageStatsTable + """
              |
              | Found:
              |""".trimMargin() + _existingDayUsageStatsTable)
        }
        // Reached only when all five tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Observable queries re-run when any of these five tables changes. The empty maps mean there are
   * no FTS shadow tables and no views to map back to base tables.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "locked_app", "NotificatonTable", "theme_table", "intruder_data", "day_usage_stats_table")
  }

  /**
   * Deletes the rows of all five tables but keeps the tables and their schema. The false argument
   * tells Room not to switch off foreign key checks while deleting, which fits with no table
   * declaring a foreign key.
   */
  public override fun clearAllTables() {
    super.performClear(false, "locked_app", "NotificatonTable", "theme_table", "intruder_data", "day_usage_stats_table")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so Room can check
   * that those converters are present. NotificationDao and EventDao list none, while the other
   * three take the list from their implementation.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(LockedAppDao::class, LockedAppDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationDao::class, emptyList())
    _typeConvertersMap.put(EventDao::class, emptyList())
    _typeConvertersMap.put(IntruderDao::class, IntruderDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StatsDao::class, StatsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No automatic migrations or specs are declared, so moving between versions depends only on
   * Migration objects passed to the builder, like those AppDatabase's companion defines.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter returns its shared lazy instance; getThemeDao hands out a ThemeDaoHolder typed as
   * EventDao.
   */
  public override fun getLockedAppDao(): LockedAppDao = _lockedAppDao.value

  public override fun getNotificationDao(): NotificationDao = _notificationDao.value

  public override fun getThemeDao(): EventDao = _themeDao.value

  public override fun getIntruderDao(): IntruderDao = _intruderDao.value

  public override fun getStatsDao(): StatsDao = _statsDao.value
}
