/*
 * Stores and reads notification rows in NotificatonTable through a Room database. Inserts go
 * through insertAdapter, which binds each NotificationModel field to a fixed column position.
 * Deletes by package run a direct statement in a suspending write transaction. Reads for one
 * package are exposed as a Flow that reruns NotificationQuery kind 0 whenever the table changes.
 * loadNotificationsByPackage fills a caller-supplied map from package name to list with every
 * matching row, using a connection that is already open.
 */
package app.notifications.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.jallania.applockpro.features.apps.data.source.local.database.AppDatabase_Impl
import app.dispatch8.BranchingLambda
import app.notification.NotificationModel
import kotlinx.coroutines.flow.Flow

class NotificationDaoImpl(__db: AppDatabase_Impl) : NotificationDao {

    private val database: AppDatabase_Impl = __db

    /**
     * Bind positions 1 to 8 follow the column order in the INSERT text, isReaded is stored as 1 or
     * 0, and a null id is bound as SQL NULL. OR ABORT makes a constraint conflict fail the
     * statement rather than replace an existing row.
     */
    internal val insertAdapter = object : EntityInsertAdapter<NotificationModel>() {
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `NotificatonTable` (`title`,`desc`,`timestamp`,`appName`,`packageName`,`path`,`isReaded`,`id`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: NotificationModel) {
            statement.bindText(1, entity.title)
            statement.bindText(2, entity.desc)
            statement.bindLong(3, entity.timestamp)
            statement.bindText(4, entity.appName)
            statement.bindText(5, entity.packageName)
            statement.bindText(6, entity.path)
            statement.bindLong(7, if (entity.isReaded) 1L else 0L)
            val id = entity.id
            if (id == null) statement.bindNull(8) else statement.bindLong(8, id.toLong())
        }
    }

    init {
        object : EntityDeleteOrUpdateAdapter<NotificationModel>() {
            override fun createQuery(): String = "DELETE FROM `NotificatonTable` WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: NotificationModel) {
                val id = entity.id
                if (id == null) statement.bindNull(1) else statement.bindLong(1, id.toLong())
            }
        }
    }

    /**
     * The cast is unchecked because NotificationQuery returns Any, while kind 0 yields an
     * ArrayList of NotificationModel. The table name array tells the flow which table's changes
     * trigger a new query.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeNotificationsSince(since: Long, packageName: String): Flow<List<NotificationModel>> =
        createFlow(database, false, arrayOf("NotificatonTable"), NotificationQuery(0, since, packageName)) as Flow<List<NotificationModel>>

    override suspend fun insert(notification: NotificationModel) {
        performSuspending(database, false, true, BranchingLambda(16, this, notification))
    }

    /**
     * This matches packageName exactly, unlike the LIKE used by the observing query, and runs as a
     * writable transaction.
     */
    override suspend fun deleteByPackageName(packageName: String) = performSuspending(database, false, true) { c ->
        val stmt = c.prepare("DELETE FROM NotificatonTable WHERE packageName = ?")
        try { stmt.bindText(1, packageName); stmt.step() } finally { stmt.close() }
        Unit
    }

    fun loadNotificationsByPackage(
        connection: SQLiteConnection,
        relationMap: ArrayMap<String, MutableList<NotificationModel>>
    ) {
        val keySet = relationMap.keys
        if (keySet.isEmpty()) return

        // SQLite allows at most 999 bound parameters by default, so larger maps are split into
        // smaller chunks and each chunk recurses into this method.
        if (relationMap.size > 999) {
            recursiveFetchArrayMap(relationMap, true) { loadNotificationsByPackage(connection, it) }
            return
        }

        val builder = StringBuilder()
        builder.append("SELECT `title`,`desc`,`timestamp`,`appName`,`packageName`,`path`,`isReaded`,`id` FROM `NotificatonTable` WHERE `packageName` IN (")
        appendPlaceholders(builder, keySet.size)
        builder.append(")")

        val stmt = connection.prepare(builder.toString())
        var bindIndex = 1
        for (key in keySet) {
            stmt.bindText(bindIndex, key)
            bindIndex++
        }

        try {
            val colKeyIndex = getColumnIndex(stmt, "packageName")
            // Without a key column no row can be matched to the map, and the finally block still
            // closes the statement.
            if (colKeyIndex == -1) return

            while (stmt.step()) {
                val key = stmt.getText(colKeyIndex)
                // Rows whose package is not a key of the map are skipped, and each matching row is
                // appended to that key's existing list.
                val values = relationMap.get(key) ?: continue

                // Indexes 0 to 7 follow the explicit SELECT column order rather than a lookup by
                // name.
                val model = NotificationModel(
                    stmt.getText(0),
                    stmt.getText(1),
                    stmt.getLong(2),
                    stmt.getText(3),
                    stmt.getText(4),
                    stmt.getText(5),
                    stmt.getLong(6).toInt() != 0,
                    if (stmt.isNull(7)) null else stmt.getLong(7).toInt()
                )
                values.add(model)
            }
        } finally {
            stmt.close()
        }
    }
}
