/*
 * Runs one of eleven database operations, chosen by kind, using the single Long captured as value,
 * with the handle passed to invoke as the target. Kinds 0 to 4 hand value and the handle to other
 * code or to SupportSQLiteDatabase setters. Kinds 5 to 9 and the fallback each do the same steps
 * on a SQLiteConnection: prepare a statement, bind value, step, map the rows, and close the
 * statement in finally. The result type depends on kind: a list, an Album, a changed-row count, an
 * image count, or whatever the delegated call returns. Callers must pass the handle type the kind
 * casts to. A null or mismatched handle fails the cast before any SQL runs.
 */
package app.dispatch6

import androidx.room.util.getTotalChangedRows
import androidx.room.util.getColumnIndexOrThrow
import entity.Album
import app.notification.NotificationListItem
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sytavex.evraria.core.data.Image
import com.jallania.applockpro.features.intruder.data.source.local.dao.IntruderDao_Impl
import com.inmobi.media.N2_2

class DaoQueryFunction(
    val value: Long,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {

        0 -> {
            val db = p1 as N2_2?
            com.inmobi.media.q_2.a(value, db)
        }

        1 -> {
            val connection = p1 as SQLiteConnection
            IntruderDao_Impl.queryById(value, connection)
        }

        2 -> {
            val connection = p1 as SQLiteConnection
            IntruderDao_Impl.updateById(value, connection)
        }

        3 -> {
            // The cast allows null, but the !! below throws NullPointerException on a null handle.
            // The branch returns whatever setMaximumSize returns.
            val helper = p1 as SupportSQLiteDatabase?
            // Room's auto-closing database lambda (not public): the call it makes.
            helper!!.setMaximumSize(value)
        }

        4 -> {
            val helper = p1 as SupportSQLiteDatabase?
            // Room's auto-closing database lambda (not public): the call it makes.
            helper!!.pageSize = value
            // Assigning the property yields no value, so the branch returns null explicitly.
            null
        }

        // Notification counts per package for one day starting at the given timestamp
        5 -> {
            val connection = p1 as SQLiteConnection
            // (isReaded = 0 or null) gives 1 for an unread row and NULL otherwise, because 0 OR
            // NULL is NULL in SQLite, so sum counts the unread rows per package. A group with no
            // unread rows sums to NULL. appName and timestamp are not aggregated, so SQLite takes
            // them from one row of each group.
            val sql =
                "SELECT packageName, appName, timestamp, sum(isReaded = 0 or null) sum" +
                " FROM notificatontable" +
                " WHERE timestamp BETWEEN ? AND ?+86400000 " +
                " GROUP BY packageName"
            val stmt = connection.prepare(sql)
            try {
                // Both placeholders get the same start time, and the SQL adds 86400000 ms (24
                // hours) to the second one. BETWEEN includes both ends, so a start of 1000 covers
                // 1000 through 86401000.
                stmt.bindLong(1, value)
                stmt.bindLong(2, value)
                val result = mutableListOf<NotificationListItem>()
                while (stmt.step()) {
                    val packageName: String = stmt.getText(0)
                    val appName: String = stmt.getText(1)
                    val timestamp: Long = stmt.getLong(2)
                    val sum: Int = stmt.getLong(3).toInt()
                    result.add(NotificationListItem(packageName, appName, timestamp, sum))
                }
                result
            } finally {
                // Closing in finally releases the statement even when binding, stepping or row
                // mapping throws.
                stmt.close()
            }
        }

        6 -> {
            val connection = p1 as SQLiteConnection
            val sql = "DELETE FROM ad_events WHERE timestamp < ?"
            val stmt = connection.prepare(sql)
            try {
                stmt.bindLong(1, value)
                // One step runs the DELETE. getTotalChangedRows then returns how many rows it
                // removed, for example 0 when no event is older than value.
                stmt.step()
                getTotalChangedRows(connection)
            } finally {
                stmt.close()
            }
        }

        7 -> {
            val connection = p1 as SQLiteConnection
            val sql = "DELETE FROM Albums WHERE id =?"
            val stmt = connection.prepare(sql)
            try {
                stmt.bindLong(1, value)
                stmt.step()
                // Returns 0 when no Albums row has this id.
                getTotalChangedRows(connection)
            } finally {
                stmt.close()
            }
        }

        // Query Albums row by id, map to Album entity
        8 -> {
            val connection = p1 as SQLiteConnection
            val sql = "SELECT * FROM Albums WHERE id=?"
            val stmt = connection.prepare(sql)
            try {
                stmt.bindLong(1, value)
                // Column indices are resolved once, before stepping. A column missing from the
                // result throws here instead of a wrong index being read later.
                val idCol           = getColumnIndexOrThrow(stmt, "id")
                val nameCol         = getColumnIndexOrThrow(stmt, "name")
                val defaultCoverCol = getColumnIndexOrThrow(stmt, "defaultCover")
                val coverInAlbumCol = getColumnIndexOrThrow(stmt, "coverInAlbum")
                val isSelectedCol   = getColumnIndexOrThrow(stmt, "isSelected")
                val isDefaultCol    = getColumnIndexOrThrow(stmt, "isDefault")
                // Only the first row is mapped. An empty result throws the exception below instead
                // of returning null.
                if (stmt.step()) {
                    val id           = if (stmt.isNull(idCol)) null else stmt.getLong(idCol)
                    val name         = if (stmt.isNull(nameCol)) null else stmt.getText(nameCol)
                    val defaultCover = if (stmt.isNull(defaultCoverCol)) null else stmt.getText(defaultCoverCol)
                    val coverInAlbum = if (stmt.isNull(coverInAlbumCol)) null else stmt.getText(coverInAlbumCol)
                    // Booleans are stored as integers, so any nonzero value maps to true. Unlike
                    // the four columns above, these two are read without a null check.
                    val isSelected   = stmt.getLong(isSelectedCol).toInt() != 0
                    val isDefault    = stmt.getLong(isDefaultCol).toInt() != 0
                    Album(id, name, defaultCover, coverInAlbum, isSelected, isDefault)
                } else {
                    throw IllegalStateException(
                        "The query result was empty, but expected a single row to return a NON-NULL object of type <com.sytavex.evraria.features.album.domain.entities.Album>."
                    )
                }
            } finally {
                stmt.close()
            }
        }

        9 -> {
            val connection = p1 as SQLiteConnection
            val sql = "SELECT COUNT(*) FROM AlbumImages WHERE albumId =?"
            val stmt = connection.prepare(sql)
            try {
                stmt.bindLong(1, value)
                // COUNT(*) always yields exactly one row, so the 0 fallback covers only a step
                // that produces nothing.
                if (stmt.step()) stmt.getLong(0).toInt() else 0
            } finally {
                stmt.close()
            }
        }

        // Query AlbumImages for a given albumId
        else -> {
            // Any kind other than 0 to 9 ends up here. An album with no images gives an empty
            // list.
            val connection = p1 as SQLiteConnection
            val sql = "SELECT * FROM AlbumImages WHERE albumId =?"
            val stmt = connection.prepare(sql)
            try {
                stmt.bindLong(1, value)
                val idCol                 = getColumnIndexOrThrow(stmt, "id")
                val albumIdCol            = getColumnIndexOrThrow(stmt, "albumId")
                val originalFilePathCol   = getColumnIndexOrThrow(stmt, "originalFilePath")
                val originalFileNameCol   = getColumnIndexOrThrow(stmt, "originalFileName")
                val internalFilePathCol   = getColumnIndexOrThrow(stmt, "internalFilePath")
                val vaultFileNameCol      = getColumnIndexOrThrow(stmt, "vaultFileName")
                val createdAtCol          = getColumnIndexOrThrow(stmt, "createdAt")
                val fileTypeCol           = getColumnIndexOrThrow(stmt, "fileType")
                val sizeAsByteCol         = getColumnIndexOrThrow(stmt, "sizeAsByte")
                val sizeAsStringCol       = getColumnIndexOrThrow(stmt, "sizeAsString")
                val fileExtensionCol      = getColumnIndexOrThrow(stmt, "fileExtension")
                val isSelectedCol         = getColumnIndexOrThrow(stmt, "isSelected")
                val timeStampCol          = getColumnIndexOrThrow(stmt, "timeStamp")
                val result = mutableListOf<Image>()
                while (stmt.step()) {
                    // Only id is null-checked. It is read as a Long and narrowed with toInt, so
                    // values outside Int range wrap.
                    val id                 = if (stmt.isNull(idCol)) null else stmt.getLong(idCol).toInt()
                    val albumId            = stmt.getLong(albumIdCol)
                    val originalFilePath   = stmt.getText(originalFilePathCol)
                    val originalFileName   = stmt.getText(originalFileNameCol)
                    val internalFilePath   = stmt.getText(internalFilePathCol)
                    val vaultFileName      = stmt.getText(vaultFileNameCol)
                    val createdAt          = stmt.getText(createdAtCol)
                    // fileType is narrowed from Long to Int. isSelected below treats any nonzero
                    // value as true.
                    val fileType           = stmt.getLong(fileTypeCol).toInt()
                    val sizeAsByte         = stmt.getLong(sizeAsByteCol)
                    val sizeAsString       = stmt.getText(sizeAsStringCol)
                    val fileExtension      = stmt.getText(fileExtensionCol)
                    val isSelected         = stmt.getLong(isSelectedCol).toInt() != 0
                    val timeStamp          = stmt.getText(timeStampCol)
                    result.add(Image(id, albumId, originalFilePath, originalFileName, internalFilePath, vaultFileName, createdAt, fileType, sizeAsByte, sizeAsString, fileExtension, isSelected, timeStamp))
                }
                result
            } finally {
                stmt.close()
            }
        }
    }
}
