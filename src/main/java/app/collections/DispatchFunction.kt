/*
 * Turns one Int argument into a one-parameter function whose behaviour is picked by kind, so one
 * class can serve as several callbacks. invoke casts its untyped parameter to whatever the chosen
 * branch needs (an Int, a SupportSQLiteDatabase or an SQLiteConnection), so a parameter of the
 * wrong type fails with ClassCastException. Branches 1 to 3 and the fallback pass argument to
 * static helpers, branch 4 runs its own query, and branch 0 always throws.
 */
package app.collections

import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.room.util.SQLiteStatementUtil
import app.events.data.EventEntity
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.BlurryDao_Impl

// Runs the operation selected by kind with the captured argument.
class DispatchFunction(
    val argument: Int,
    val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Any kind other than 0 to 4, negatives included, falls through to the last branch.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // The cast only checks that the parameter is an Int; its value is never used, and
                // the message reports argument instead.
                p1 as Int
                throw IndexOutOfBoundsException("Collection doesn't contain element at index ${argument}.")
            }
            1 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k(argument, p1 as SupportSQLiteDatabase)
            2 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.n(argument, p1 as SupportSQLiteDatabase)
            3 -> AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.o(argument, p1 as SupportSQLiteDatabase)
            4 -> {
                p1 as SQLiteConnection
                // Reads unsynced events oldest first, with argument bound as the row limit; for
                // example, argument 50 yields at most 50 events, and no matching rows yields an
                // empty list.
                val stmt = p1.prepare("SELECT * FROM ad_events WHERE synced = 0 ORDER BY timestamp ASC LIMIT ?")
                val result = try {
                    stmt.bindLong(1, argument.toLong())
                    // Column positions are looked up by name once before stepping, so a missing
                    // column throws before any row is read.
                    val _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfEventName = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "eventName")
                    val _cursorIndexOfIdentifier = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "identifier")
                    val _cursorIndexOfPropertiesJson = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "propertiesJson")
                    val _cursorIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "timestamp")
                    val _cursorIndexOfSynced = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "synced")
                    val _result = mutableListOf<EventEntity>()
                    while (stmt.step()) {
                        val _item: EventEntity
                        val _tmpId: String
                        _tmpId = stmt.getText(_cursorIndexOfId)
                        val _tmpEventName: String
                        _tmpEventName = stmt.getText(_cursorIndexOfEventName)
                        val _tmpIdentifier: String
                        _tmpIdentifier = stmt.getText(_cursorIndexOfIdentifier)
                        val _tmpPropertiesJson: String
                        _tmpPropertiesJson = stmt.getText(_cursorIndexOfPropertiesJson)
                        val _tmpTimestamp: Long
                        _tmpTimestamp = stmt.getLong(_cursorIndexOfTimestamp)
                        val _tmpSynced: Boolean
                        val _tmp: Int
                        _tmp = stmt.getLong(_cursorIndexOfSynced).toInt()
                        // synced is stored as an integer, so any nonzero value counts as true.
                        _tmpSynced = _tmp != 0
                        _item = EventEntity(_tmpId, _tmpEventName, _tmpIdentifier, _tmpPropertiesJson, _tmpTimestamp, _tmpSynced)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Runs whether reading succeeds or throws, so the statement is closed on both
                    // paths.
                    stmt.close()
                }
                result
            }
            else -> BlurryDao_Impl.readBlurryImagesWithLimit(argument, p1 as SQLiteConnection)
        }
}
