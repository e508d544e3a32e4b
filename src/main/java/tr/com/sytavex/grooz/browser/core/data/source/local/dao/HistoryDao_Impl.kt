/*
 * Records, removes and reads rows of the history_entity table through one RoomDatabase, mapping
 * each row to a HistoryEntity of id, name and URL. Insert and delete by entity are suspend calls
 * that go through statement adapters inside a write transaction. Clearing the table, deleting by
 * URL and both reads block the caller. Each hand-written query prepares a statement on the
 * connection Room supplies, binds the URL where needed, steps it and closes it in a finally block.
 * This class offers no update, so a history row is only ever added or removed here.
 */
package tr.com.sytavex.grooz.browser.core.data.source.local.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import tr.com.sytavex.grooz.browser.features.history.domain.entities.HistoryEntity

public class HistoryDao_Impl : HistoryDao {
    /**
     * Set once in the constructor and used by every method to obtain a connection.
     */
    private val __db: RoomDatabase

    public constructor(__db: RoomDatabase) {
        this.__db = __db
    }

    /**
     * Reused for each insert. OR IGNORE drops a row that would break a constraint, such as a taken
     * id, without an exception; nullif maps id 0 to NULL so SQLite can assign the key when id is
     * an integer primary key.
     */
    private val __insertAdapterOfHistoryEntity: EntityInsertAdapter<HistoryEntity> =
        object : EntityInsertAdapter<HistoryEntity>() {
            public override fun createQuery(): String =
                "INSERT OR IGNORE INTO `history_entity` (`id`,`historyName`,`historyUrl`) VALUES (nullif(?, 0),?,?)"

            public override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.historyName)
                statement.bindText(3, entity.historyUrl)
            }
        }

    /**
     * Matches on id alone; the entity's name and URL play no part, and a missing id deletes
     * nothing.
     */
    private val __deleteAdapterOfHistoryEntity: EntityDeleteOrUpdateAdapter<HistoryEntity> =
        object : EntityDeleteOrUpdateAdapter<HistoryEntity>() {
            public override fun createQuery(): String =
                "DELETE FROM `history_entity` WHERE `id` = ?"

            public override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
                statement.bindLong(1, entity.id.toLong())
            }
        }

    /**
     * Writable connection inside a transaction (read-only false, transaction true), so a failing
     * insert is rolled back.
     */
    public override suspend fun insertHistory(history: HistoryEntity): Unit =
        performSuspending(__db, false, true) { connection ->
            __insertAdapterOfHistoryEntity.insert(connection, history)
        }

    /**
     * The removed-row count from handle is discarded, so deleting an entry that is already gone
     * returns normally.
     */
    public override suspend fun deleteHistory(history: HistoryEntity): Unit =
        performSuspending(__db, false, true) { connection ->
            __deleteAdapterOfHistoryEntity.handle(connection, history)
        }

    /**
     * Clears the whole table in one write transaction and blocks until the statement has run.
     */
    public override fun deleteAllHistory() {
        return performBlocking(__db, false, true) { _connection -> deleteAllHistoryStatement(_connection) }
    }

    /**
     * Read-only, no transaction; blocks until queryAllHistory has collected every row.
     */
    public override fun getAllHistory(): List<HistoryEntity> {
        return performBlocking(__db, true, false) { connection -> queryAllHistory(connection) }
    }

    /**
     * Returns the first row whose URL matches exactly, or null when none does; with no ORDER BY,
     * which of several matching rows is picked is left to SQLite.
     */
    public override fun getHistoryForUrl(url: String): HistoryEntity? {
        val _sql: String = "SELECT * FROM history_entity WHERE historyUrl = ? LIMIT 1"
        return performBlocking(__db, true, false) { connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            // The finally closes the statement whether binding, lookup or stepping succeeds or
            // throws.
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, url)
                // Column indexes come from names, so the table's column order does not matter and
                // a missing column throws.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfHistoryName: Int = getColumnIndexOrThrow(_stmt, "historyName")
                val _columnIndexOfHistoryUrl: Int = getColumnIndexOrThrow(_stmt, "historyUrl")
                val _result: HistoryEntity?
                if (_stmt.step()) {
                    val _tmpId: Int
                    // The stored 64-bit value is narrowed with toInt for the entity's Int id.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpHistoryName: String
                    _tmpHistoryName = _stmt.getText(_columnIndexOfHistoryName)
                    val _tmpHistoryUrl: String
                    _tmpHistoryUrl = _stmt.getText(_columnIndexOfHistoryUrl)
                    _result = HistoryEntity(_tmpId, _tmpHistoryName, _tmpHistoryUrl)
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
     * Deletes every history row with this exact URL in a write transaction, blocking until done;
     * an unmatched URL changes nothing.
     */
    public override fun deleteHistoryByUrl(url: String) {
        val _sql: String = "DELETE FROM history_entity WHERE historyUrl = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, url)
                // One step finishes a DELETE since it returns no rows.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No converters are listed because the entity's fields are plain Int and String.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        @JvmStatic
        public fun deleteAllHistoryStatement(_connection: SQLiteConnection): Unit {
            val _sql: String = "DELETE  FROM history_entity"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        @JvmStatic
        public fun queryAllHistory(connection: SQLiteConnection): List<HistoryEntity> {
            val _sql: String = "SELECT * FROM history_entity"
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            return try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfHistoryName: Int = getColumnIndexOrThrow(_stmt, "historyName")
                val _columnIndexOfHistoryUrl: Int = getColumnIndexOrThrow(_stmt, "historyUrl")
                val _result: MutableList<HistoryEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: HistoryEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpHistoryName: String
                    _tmpHistoryName = _stmt.getText(_columnIndexOfHistoryName)
                    val _tmpHistoryUrl: String
                    _tmpHistoryUrl = _stmt.getText(_columnIndexOfHistoryUrl)
                    _item = HistoryEntity(_tmpId, _tmpHistoryName, _tmpHistoryUrl)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
