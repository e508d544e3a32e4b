/*
 * Implements LockedAppDao on Room's connection API: each query method prepares a SQLite statement
 * on a connection Room hands in, binds arguments, steps through rows and closes the statement in a
 * finally block. Reads map the single packageName column into LockedApps objects. Writes go
 * through two entity adapters built once in init, or a raw DELETE, each run by performSuspending
 * as a write transaction. getLockedApps alone returns a Flow, which Room re-queries whenever
 * locked_app changes.
 */
package com.jallania.applockpro.features.apps.data.source.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.jallania.applockpro.features.apps.data.model.LockedApps
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("ktlint:standard:property-naming")
public class LockedAppDao_Impl(
    __db: RoomDatabase,
) : LockedAppDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfLockedApps: EntityInsertAdapter<LockedApps>

    private val __deleteAdapterOfLockedApps: EntityDeleteOrUpdateAdapter<LockedApps>

    init {
        this.__db = __db
        // Built once and shared by both insert methods; packageName is the only bound parameter,
        // and OR REPLACE overwrites an existing row with the same key.
        this.__insertAdapterOfLockedApps =
            object : EntityInsertAdapter<LockedApps>() {
                protected override fun createQuery(): String = "INSERT OR REPLACE INTO `locked_app` (`packageName`) VALUES (?)"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: LockedApps,
                ) {
                    statement.bindText(1, entity.packageName)
                }
            }
        // Binds only packageName, so deletion matches on the primary key.
        this.__deleteAdapterOfLockedApps =
            object : EntityDeleteOrUpdateAdapter<LockedApps>() {
                protected override fun createQuery(): String = "DELETE FROM `locked_app` WHERE `packageName` = ?"

                protected override fun bind(
                    statement: SQLiteStatement,
                    entity: LockedApps,
                ) {
                    statement.bindText(1, entity.packageName)
                }
            }
    }

    /**
     * Room reruns this block and emits a fresh list whenever a write invalidates locked_app; false
     * means the read runs without a transaction.
     */
    public override fun getLockedApps(): Flow<List<LockedApps>> =
        createFlow(__db, false, arrayOf<String>("locked_app"), { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM locked_app")
            try {
                // Resolved once before the loop; throws if the result has no packageName column.
                val _columnIndexOfPackageName = getColumnIndexOrThrow(_stmt, "packageName")
                val _result = mutableListOf<LockedApps>()
                // Each step() advances one row and returns false after the last, so an empty table
                // yields an empty list.
                while (_stmt.step()) {
                    val _item: LockedApps
                    val _tmpPackageName: String
                    _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
                    _item = LockedApps(_tmpPackageName)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closed in finally so the statement is released even if reading a row throws.
                _stmt.close()
            }
        })

    public override fun getLockedAppsSync(): List<LockedApps> {
        val _sql: String = "SELECT * FROM locked_app"
        // Runs on the calling thread; true marks it read-only, false skips a transaction.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                val _columnIndexOfPackageName = getColumnIndexOrThrow(_stmt, "packageName")
                val _result = mutableListOf<LockedApps>()
                while (_stmt.step()) {
                    val _item: LockedApps
                    val _tmpPackageName: String
                    _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
                    _item = LockedApps(_tmpPackageName)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun getAppByPackage(packageName: String): LockedApps? {
        val _sql: String = "SELECT * FROM locked_app WHERE packageName = ?"
        // Suspends instead of blocking; read-only, no transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, packageName)
                val _columnIndexOfPackageName = getColumnIndexOrThrow(_stmt, "packageName")
                val _result: LockedApps?
                if (_stmt.step()) {
                    val _tmpPackageName: String
                    _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
                    _result = LockedApps(_tmpPackageName)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * false, true: a write run inside a transaction, as for every mutating method below.
     */
    public override suspend fun insertLockedApp(app: LockedApps): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfLockedApps.insert(_connection, app)
        }

    /**
     * The whole list is inserted within one transaction, so an exception part way through rolls
     * back the batch.
     */
    public override suspend fun insertLockedApps(lockedApps: List<LockedApps>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfLockedApps.insert(_connection, lockedApps)
        }

    public override suspend fun deleteAll(): Unit =
        performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM locked_app"
            val _stmt = _connection.prepare(_sql)
            try {
                // One step executes the DELETE; it returns no rows, so the result is ignored.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

    /**
     * Removes the row whose packageName matches; an absent key deletes nothing.
     */
    public override suspend fun deleteLockedApp(lockedApps: LockedApps): Unit =
        performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfLockedApps.handle(_connection, lockedApps)
        }

    public companion object {
        /**
         * Reports that this DAO relies on no type converters.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
