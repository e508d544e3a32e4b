/*
 * Concrete Room database behind AppDatabase. It builds the SQLite open helper, tracks changes to
 * the locked_app and theme_table tables, and wipes both tables on request. Each DAO is created
 * lazily on first access and then cached. Callers reach the inherited callback list and database
 * handle through the static accessors, so code outside the Room package can use them.
 */
package com.torlelix.applocker.features.apps.data.source.local.database;

import data.ImageCropBinding;

import schema.OpenHelperCallback;

import theme.ThemeDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adapter.DaoHelperInsert;
import adapter.DaoHelperUpdate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO written inside the synchronized block below is seen fully built by
  // threads that read it without taking the lock.
  public volatile ImageCropBinding _lockedAppDao;

  public volatile ThemeDao _themeDao;

  // Static accessors to the protected callback list and database.
  public static List getDropCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCreateCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static List getOpenCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper receives the two fixed hash strings as given and checks them against the
    // identity stored in an existing database file when it opens that file.
    final RoomOpenHelper _helper = new RoomOpenHelper(config, new OpenHelperCallback(this), "fdc9bda57947cbd22327c60bd4074aa5", "a00990bce58243808ade2bc7b2093fd1");
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _builder.name(config.name);
    _builder.callback(_helper);
    final SupportSQLiteOpenHelper.Configuration _configuration = _builder.build();
    // The factory from the configuration builds the actual helper, so the storage backend depends
    // on how the database was built.
    return config.sqliteOpenHelperFactory.create(_configuration);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are reported to observers, and there are no shadow or view tables to
    // map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "locked_app","theme_table");
  }

  @Override
  public final void clearAllTables() {
    // Throws if called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so a failure leaves both tables as they were, not
      // just one of them cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `locked_app`");
      _db.execSQL("DELETE FROM `theme_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even when a delete fails. The checkpoint flushes the
      // write-ahead log first, and VACUUM runs only outside a transaction because SQLite refuses
      // to VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs a type converter of its own, so each maps to an empty list.
    _typeConvertersMap.put(ImageCropBinding.class, Collections.emptyList());
    _typeConvertersMap.put(ThemeDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because this database declares no auto-migration specs. Schema upgrades rely on
    // MIGRATION_1_2.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public final ImageCropBinding lockedAppDao() {
    // Double-checked locking. The unlocked read covers the common case, and the second check under
    // the lock stops two threads that both saw null from creating two instances.
    if (_lockedAppDao != null) {
      return _lockedAppDao;
    } else {
      synchronized(this) {
        if(_lockedAppDao == null) {
          _lockedAppDao = new ImageCropBinding(this);
        }
        return _lockedAppDao;
      }
    }
  }

  @Override
  public final ThemeDao themeDao() {
    if (_themeDao != null) {
      return _themeDao;
    } else {
      synchronized(this) {
        if(_themeDao == null) {
          // The DAO gets its database and helpers after construction and is published to the field
          // only once fully wired, so readers never see one without helpers.
          final ThemeDao _dao = new ThemeDao(0, 0);
          _dao.database = this;
          _dao.insertHelper = new DaoHelperInsert(_dao, this, 4);
          _dao.updateHelper = new DaoHelperUpdate(_dao, this, 2);
          _themeDao = _dao;
        }
        return _themeDao;
      }
    }
  }
}
