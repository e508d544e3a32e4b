/*
 * Stores, edits, removes and reads rows of the bookmark_entity table through one RoomDatabase,
 * mapping each row to a BookmarkEntity of id, name and URL. Insert, update and delete by entity
 * are suspend calls that run through reusable statement adapters inside a write transaction. The
 * URL lookup, the full listing and delete by URL block the caller instead. Every query here
 * prepares a statement on the connection Room hands in, steps it, copies columns into entities
 * where it reads, and closes the statement in a finally block.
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
import tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity

public class BookmarkDao_Impl : BookmarkDao {
    /**
     * Single database handle, set once in the constructor; every method borrows a connection from
     * it rather than holding one.
     */
    private val __db: RoomDatabase

    public constructor(__db: RoomDatabase) {
        this.__db = __db
    }

    /**
     * Built once per DAO and reused for each insert; createQuery gives the SQL and bind fills its
     * three placeholders in order. OR IGNORE means a row that would break a constraint, such as an
     * id already present, is dropped without an exception, leaving the stored row untouched.
     * nullif turns an id of 0 into NULL, so when id is an integer primary key SQLite assigns the
     * next key itself.
     */
    private val __insertAdapterOfBookmarkEntity: EntityInsertAdapter<BookmarkEntity> =
        object : EntityInsertAdapter<BookmarkEntity>() {
            public override fun createQuery(): String =
                "INSERT OR IGNORE INTO `bookmark_entity` (`id`,`bookmarkName`,`bookmarkUrl`) VALUES (nullif(?, 0),?,?)"

            public override fun bind(statement: SQLiteStatement, entity: BookmarkEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.bookmarkName)
                statement.bindText(3, entity.bookmarkUrl)
            }
        }

    /**
     * Deletes by id only; the entity's name and URL play no part, and an id with no matching row
     * deletes nothing.
     */
    private val __deleteAdapterOfBookmarkEntity: EntityDeleteOrUpdateAdapter<BookmarkEntity> =
        object : EntityDeleteOrUpdateAdapter<BookmarkEntity>() {
            public override fun createQuery(): String =
                "DELETE FROM `bookmark_entity` WHERE `id` = ?"

            public override fun bind(statement: SQLiteStatement, entity: BookmarkEntity) {
                statement.bindLong(1, entity.id.toLong())
            }
        }

    /**
     * Both the SET id and the WHERE id receive entity.id, so the key never changes and the row is
     * found by id: a bookmark with id 5 rewrites the name and URL of row 5. OR ABORT makes a
     * constraint failure undo this statement and throw instead of skipping it.
     */
    private val __updateAdapterOfBookmarkEntity: EntityDeleteOrUpdateAdapter<BookmarkEntity> =
        object : EntityDeleteOrUpdateAdapter<BookmarkEntity>() {
            public override fun createQuery(): String =
                "UPDATE OR ABORT `bookmark_entity` SET `id` = ?,`bookmarkName` = ?,`bookmarkUrl` = ? WHERE `id` = ?"

            public override fun bind(statement: SQLiteStatement, entity: BookmarkEntity) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.bookmarkName)
                statement.bindText(3, entity.bookmarkUrl)
                statement.bindLong(4, entity.id.toLong())
            }
        }

    /**
     * Runs on a writable connection inside a transaction (read-only false, transaction true), so a
     * failing insert is rolled back.
     */
    public override suspend fun insertBookmark(bookmark: BookmarkEntity): Unit =
        performSuspending(__db, false, true) { connection ->
            __insertAdapterOfBookmarkEntity.insert(connection, bookmark)
        }

    /**
     * handle returns how many rows changed, but the count is dropped, so updating a bookmark whose
     * id is missing completes without error.
     */
    public override suspend fun updateBookmark(bookmark: BookmarkEntity): Unit =
        performSuspending(__db, false, true) { connection ->
            __updateAdapterOfBookmarkEntity.handle(connection, bookmark)
        }

    /**
     * Same write-transaction setup as update; deleting a bookmark that is already gone returns
     * normally.
     */
    public override suspend fun deleteBookmark(bookmark: BookmarkEntity): Unit =
        performSuspending(__db, false, true) { connection ->
            __deleteAdapterOfBookmarkEntity.handle(connection, bookmark)
        }

    /**
     * Read-only and outside a transaction; blocks the calling thread until queryAllBookmarks has
     * read every row.
     */
    public override fun getAllBookmark(): List<BookmarkEntity> {
        return performBlocking(__db, true, false) { connection -> queryAllBookmarks(connection) }
    }

    /**
     * Returns the first bookmark whose URL matches exactly, or null when none does. With no ORDER
     * BY, which row comes back when several share a URL is left to SQLite.
     */
    public override fun getBookmarkForUrl(url: String): BookmarkEntity? {
        val _sql: String = "SELECT * FROM bookmark_entity WHERE bookmarkUrl = ? LIMIT 1"
        return performBlocking(__db, true, false) { connection ->
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            // The finally closes the statement even when binding, the column lookup or stepping
            // throws.
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, url)
                // Indexes are resolved by name against SELECT *, so table column order does not
                // matter and a missing column throws instead of reading the wrong field.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfBookmarkName: Int = getColumnIndexOrThrow(_stmt, "bookmarkName")
                val _columnIndexOfBookmarkUrl: Int = getColumnIndexOrThrow(_stmt, "bookmarkUrl")
                val _result: BookmarkEntity?
                if (_stmt.step()) {
                    val _tmpId: Int
                    // The stored 64-bit value is narrowed with toInt to fit the entity's Int id.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpBookmarkName: String
                    _tmpBookmarkName = _stmt.getText(_columnIndexOfBookmarkName)
                    val _tmpBookmarkUrl: String
                    _tmpBookmarkUrl = _stmt.getText(_columnIndexOfBookmarkUrl)
                    _result = BookmarkEntity(_tmpId, _tmpBookmarkName, _tmpBookmarkUrl)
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
     * Removes every bookmark with this exact URL in one write transaction and blocks until done; a
     * URL with no match changes nothing.
     */
    public override fun deleteBookmarkByUrl(url: String) {
        val _sql: String = "DELETE FROM bookmark_entity WHERE bookmarkUrl = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, url)
                // A DELETE yields no rows, so a single step runs it to completion.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Empty because every column maps straight to Int or String, so no type converters are
         * needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        @JvmStatic
        public fun queryAllBookmarks(connection: SQLiteConnection): List<BookmarkEntity> {
            val _sql: String = "SELECT * FROM bookmark_entity"
            val _stmt: SQLiteStatement = connection.prepare(_sql)
            return try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfBookmarkName: Int = getColumnIndexOrThrow(_stmt, "bookmarkName")
                val _columnIndexOfBookmarkUrl: Int = getColumnIndexOrThrow(_stmt, "bookmarkUrl")
                val _result: MutableList<BookmarkEntity> = mutableListOf()
                // step returns false after the last row, ending the loop; each pass builds one
                // entity from the current row.
                while (_stmt.step()) {
                    val _item: BookmarkEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpBookmarkName: String
                    _tmpBookmarkName = _stmt.getText(_columnIndexOfBookmarkName)
                    val _tmpBookmarkUrl: String
                    _tmpBookmarkUrl = _stmt.getText(_columnIndexOfBookmarkUrl)
                    _item = BookmarkEntity(_tmpId, _tmpBookmarkName, _tmpBookmarkUrl)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
