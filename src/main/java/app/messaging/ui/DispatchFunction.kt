package app.messaging.ui

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import app.messaging.content.SenderType
import app.messaging.content.SourceType
import e1.I_2
import e1.X
import e1.Y_2

/** Passes an upload request on to [callback]. */
fun forwardUpload(callback: MediaUploadCallback): (String, SourceType, String, SenderType) -> Unit =
    { url, size, source, sourceType ->
        callback(url, size, source, sourceType)
    }

/** Binds the arguments of [supportQuery] to the framework query before the cursor is created. */
fun sqliteCursorFactory(
    supportQuery: SupportSQLiteQuery
): (SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?) -> SQLiteCursor =
    { _, driver, editTable, query ->
        val program = FrameworkSQLiteProgram(query!!)
        supportQuery.bindTo(program)
        SQLiteCursor(driver, editTable, query)
    }

/**
 * Resolves a typeface for [paragraph]; a result that is not final is also put at the head of
 * the paragraph's list of resolved results.
 */
fun typefaceResolver(paragraph: j1.c_2): (e1.w_2?, I_2?, e1.C_2, e1.D_2) -> Typeface =
    { fontFamily, fontWeight, fontStyle, fontSynthesis ->
        val result: Y_2 = (paragraph.f as e1.x_2).b(fontFamily, fontWeight, fontStyle.a, fontSynthesis.a)
        if (result !is X) {
            // For a result that is not X, the value from a9.b_2 becomes paragraph.k, and the
            // Typeface is read from it rather than from result.
            val head = a9.b_2(result, paragraph.k)
            // Each such call replaces paragraph.k, so it accumulates across resolutions of this
            // paragraph.
            paragraph.k = head
            head.e as Typeface
        } else {
            // For an X result the Typeface is taken directly and paragraph is left untouched.
            result.b as Typeface
        }
    }
