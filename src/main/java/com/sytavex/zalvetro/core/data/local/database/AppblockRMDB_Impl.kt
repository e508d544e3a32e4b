package com.sytavex.zalvetro.core.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.room.schema.AppblockRMDBOpenDelegate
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

  // The schema (durationInSecond, as ZalveTroLocalModel has it) is AppblockRMDBOpenDelegate's.
  protected override fun createOpenDelegate(): RoomOpenDelegateMarker = AppblockRMDBOpenDelegate(this)

  // RoomDatabase's tracker setup is protected; the open delegate reaches it through this.
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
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
