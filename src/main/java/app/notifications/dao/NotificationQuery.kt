/*
 * Runs one of four fixed statements on a Room connection, chosen by kind and fed by longArg and
 * stringArg. Kind 0 reads NotificatonTable rows for a package pattern within a timestamp window
 * and returns them as a list of NotificationModel. Kinds 1 and 2, and any other value, each update
 * one column of the Albums row whose id is longArg and return Unit. Every branch closes its
 * statement in a finally block, so a failing bind or step still releases it.
 */
package app.notifications.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.notification.NotificationModel

class NotificationQuery(
    private val kind: Int,
    private val longArg: Long,
    private val stringArg: String?
) : Function1<SQLiteConnection, Any> {

    override fun invoke(_connection: SQLiteConnection): Any = when (kind) {
        0 -> {
            // longArg is bound twice, so the window runs from since to since plus 86400000 with
            // both ends included; with longArg 1000 a row matches when its timestamp lies in
            // 1000..86401000. stringArg is a LIKE pattern, so % or _ inside it act as wildcards.
            val stmt = _connection.prepare("SELECT * FROM NotificatonTable WHERE packageName LIKE ?  AND  timestamp BETWEEN ? AND ?+86400000")
            try {
                // A null stringArg throws here, before the statement runs.
                stmt.bindText(1, stringArg!!)
                stmt.bindLong(2, longArg)
                stmt.bindLong(3, longArg)
                val cTitle = getColumnIndexOrThrow(stmt, "title")
                val cDesc = getColumnIndexOrThrow(stmt, "desc")
                val cTimestamp = getColumnIndexOrThrow(stmt, "timestamp")
                val cAppName = getColumnIndexOrThrow(stmt, "appName")
                val cPackageName = getColumnIndexOrThrow(stmt, "packageName")
                val cPath = getColumnIndexOrThrow(stmt, "path")
                val cIsReaded = getColumnIndexOrThrow(stmt, "isReaded")
                val cId = getColumnIndexOrThrow(stmt, "id")
                val result = ArrayList<NotificationModel>()
                while (stmt.step()) {
                    val tmpTitle = stmt.getText(cTitle)
                    val tmpDesc = stmt.getText(cDesc)
                    val tmpTimestamp = stmt.getLong(cTimestamp)
                    val tmpAppName = stmt.getText(cAppName)
                    val tmpPackageName = stmt.getText(cPackageName)
                    val tmpPath = stmt.getText(cPath)
                    val tmpIsReaded = stmt.getLong(cIsReaded).toInt() != 0
                    // A NULL id becomes a null Int rather than 0.
                    val tmpId: Int? = if (stmt.isNull(cId)) null else stmt.getLong(cId).toInt()
                    result.add(NotificationModel(tmpTitle, tmpDesc, tmpTimestamp, tmpAppName, tmpPackageName, tmpPath, tmpIsReaded, tmpId))
                }
                result
            } finally {
                stmt.close()
            }
        }
        1 -> {
            val stmt = _connection.prepare("UPDATE Albums SET coverInAlbum=? WHERE id=?")
            try {
                // A null stringArg clears coverInAlbum by binding SQL NULL, whereas kind 2
                // requires a non-null name.
                if (stringArg == null) stmt.bindNull(1) else stmt.bindText(1, stringArg)
                stmt.bindLong(2, longArg)
                stmt.step()
            } finally {
                stmt.close()
            }
            Unit
        }
        2 -> {
            val stmt = _connection.prepare("UPDATE Albums SET name=? WHERE id=?")
            try {
                stmt.bindText(1, stringArg!!)
                stmt.bindLong(2, longArg)
                stmt.step()
            } finally {
                stmt.close()
            }
            Unit
        }
        else -> {
            val stmt = _connection.prepare("UPDATE Albums SET defaultCover=? WHERE id=?")
            try {
                if (stringArg == null) stmt.bindNull(1) else stmt.bindText(1, stringArg)
                stmt.bindLong(2, longArg)
                stmt.step()
            } finally {
                stmt.close()
            }
            Unit
        }
    }
}
