package com.solvelix.eventtrackersdk.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.events.data.AdEventDao
import app.events.data.AdEventDao_Impl
import app.events.data.EventDatabaseOpenDelegate
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog"])
public class EventDatabase_Impl : EventDatabase() {
  private val daoLazy: Lazy<AdEventDao> = lazy {
    AdEventDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker = EventDatabaseOpenDelegate(this)

  /** Lets the open delegate, which is not a subclass, start the invalidation tracker on open. */
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ad_events")
  }

  public override fun clearAllTables() {
    super.performClear(false, "ad_events")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap[AdEventDao::class] = emptyList()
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

  public override fun adEventDao(): AdEventDao = daoLazy.value
}
