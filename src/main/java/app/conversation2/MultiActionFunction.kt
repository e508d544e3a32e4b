/*
 * Lets one function object stand for many small actions that share a single text argument: invoke
 * picks a branch by opcode, casts its input to the type that branch needs, and returns either a
 * value or Unit. An input of the wrong type makes the cast throw. Most database branches take an
 * androidx.sqlite SQLiteConnection and either run SQL directly or hand the argument to a generated
 * DAO helper.
 */
package app.conversation2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import app.lock.ui.StringUtils
import io.ktor.http.HeadersBuilder
import com.jallania.applockpro.features.apps.data.source.local.dao.LockedAppDao_Impl
import messaging.persistence.MessagingUIPersistence
import tr.com.sytavex.grooz.browser.core.data.source.local.dao.BookmarkDao_Impl
import tr.com.sytavex.grooz.browser.core.data.source.local.dao.HistoryDao_Impl
import tr.com.sytavex.grooz.cleaner.core.data.source.local.dao.SimilarPhotoDao_Impl

// Runs one of several single-argument actions, picked by opcode, with the stored text argument
class MultiActionFunction(
    val argument: String,
    val opcode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> {
                // Removes the entry stored under the argument key
                return (p1 as MessagingUIPersistence).copy(
                    forms = p1.forms.apply { remove(argument) })
            }

            1, 2 -> {
                // Applies the argument to the semantics receiver
                (p1 as SemanticsPropertyReceiver).contentDescription = argument
                // Opcodes 1 and 2 behave the same, so both map to this branch.
                return Unit
            }

            3 -> {
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.q(
                    argument, p1 as SupportSQLiteDatabase
                )
            }

            4 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = argument
                // Unlike opcodes 1 and 2, this also sets the test tag to the same text.
                receiver.testTag = argument
                return Unit
            }

            5 -> {
                (p1 as HeadersBuilder).append("Content-Encoding", argument)
                return Unit
            }

            6 -> {
                // Marks every notification of the matching package as read
                val _connection = p1 as SQLiteConnection
                val _stmt: SQLiteStatement =
                    _connection.prepare("UPDATE  NotificatonTable SET isReaded = ?  WHERE packageName LIKE ?")
                // Index 1 fills isReaded with 1 and index 2 binds the argument as a LIKE pattern,
                // so any % or _ in it matches as a wildcard. The finally block closes the
                // statement even when step throws.
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, 1L)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, argument)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }

            7 -> {
                // Opcodes 7 to 10 and 12 only pass the connection and argument to DAO helpers and
                // return their results.
                return BookmarkDao_Impl.execDeleteBookmarkByUrl(
                    p1 as SQLiteConnection,
                    argument
                )
            }

            8 -> {
                return BookmarkDao_Impl.queryBookmarkByUrl(
                    p1 as SQLiteConnection, argument
                )
            }

            9 -> {
                return HistoryDao_Impl.queryHistoryByUrl(
                    p1 as SQLiteConnection, argument
                )
            }

            10 -> {
                return HistoryDao_Impl.execDeleteHistoryByUrl(
                    p1 as SQLiteConnection, argument
                )
            }

            11 -> {
                val _connection = p1 as SQLiteConnection
                val _sql: String = "SELECT EXISTS(SELECT 1 FROM Albums WHERE name = ?)"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, argument)
                    val _result: Boolean
                    // EXISTS yields one row holding 0 or 1, so a name that is present gives 1 and
                    // true, and an absent one gives 0 and false. The else branch covers a step
                    // that returns no row.
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp != 0
                    } else {
                        _result = false
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            12 -> {
                return SimilarPhotoDao_Impl.queryByKey(
                    p1 as SQLiteConnection, argument
                )
            }

            13 -> {
                // Here p1 is the string that is compared with the argument, not a database handle.
                val m = p1 as String
                // When m is blank, the longer of m and argument is kept, with m winning a tie: m
                // "abc" and argument "ab" give "abc".
                return if (m.isBlank()) {
                    if (m.length >= argument.length) m else argument
                } else {
                    StringUtils.h(argument, m)
                }
            }

            else -> {
                // Any opcode not matched above, including negatives and values over 13, reads by
                // package name with the argument.
                return LockedAppDao_Impl.readAppByPackage(
                    p1 as SQLiteConnection,
                    argument
                )
            }
        }
    }
}
