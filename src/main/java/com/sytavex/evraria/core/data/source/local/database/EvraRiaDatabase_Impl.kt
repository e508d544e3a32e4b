/*
 * Implements the abstract database for Room. Each DAO is created on first request and the same
 * instance is returned after that. The open delegate receives this database and reaches the
 * protected invalidation-tracker setup through initInvalidationTracker. The tracker and
 * clearAllTables cover only the Albums and AlbumImages tables. No type converters, auto-migration
 * specs or auto-migrations are registered.
 */
package com.sytavex.evraria.core.data.source.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.EvraRiaOpenDelegate
import dao.AlbumDao
import dao.AlbumDao_Impl
import dao.AlbumImageDao
import dao.AlbumImageDao_Impl
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class EvraRiaDatabase_Impl : EvraRiaDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to getAlbumDao still build
   * only one AlbumDao_Impl.
   */
  private val albumDaoLazy: Lazy<AlbumDao> = lazy { AlbumDao_Impl(this) }

  private val albumImageDaoLazy: Lazy<AlbumImageDao> = lazy { AlbumImageDao_Impl(this) }

  override fun createOpenDelegate(): RoomOpenDelegateMarker = EvraRiaOpenDelegate(this)

  // RoomDatabase's tracker setup is protected; the open delegate reaches it through this.
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  /**
   * Both maps stay empty because there are no shadow tables or views, so a write notifies
   * observers only of the named table it touched.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "Albums", "AlbumImages")
  }

  override fun clearAllTables() {
    // Deletes the rows of both tracked tables; the false argument is passed through to Room's
    // performClear unchanged.
    performClear(false, "Albums", "AlbumImages")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // Each DAO maps to an empty list, so Room requires no type converter instance for either one
    // when the database is built.
    _typeConvertersMap.put(AlbumDao::class, emptyList())
    _typeConvertersMap.put(AlbumImageDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * The set is empty because there are no auto-migration specs to supply.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * The list is empty because nothing is migrated automatically.
   */
  public override fun createAutoMigrations(autoMigrationSpecs:
      Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations = mutableListOf<Migration>()
    return _autoMigrations
  }

  public override fun getAlbumDao(): AlbumDao = albumDaoLazy.value

  public override fun getAlbumImageDao(): AlbumImageDao = albumImageDaoLazy.value
}
