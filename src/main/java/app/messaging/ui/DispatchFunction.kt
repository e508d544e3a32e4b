package app.messaging.ui

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import app.messaging.content.SenderType
import app.messaging.content.SourceType
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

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
        // The framework program wrapper of androidx.sqlite is internal: the same delegation here.
        val program = query!!
        supportQuery.bindTo(object : SupportSQLiteProgram {
            override fun bindNull(index: Int) = program.bindNull(index)
            override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)
            override fun bindDouble(index: Int, value: Double) = program.bindDouble(index, value)
            override fun bindString(index: Int, value: String) = program.bindString(index, value)
            override fun bindBlob(index: Int, value: ByteArray) = program.bindBlob(index, value)
            override fun clearBindings() = program.clearBindings()
            override fun close() = program.close()
        })
        SQLiteCursor(driver, editTable, query)
    }

/**
 * Resolves a typeface through a paragraph's font family [resolver] (the paragraph's own tracking
 * of fonts still loading is internal to the library).
 */
fun typefaceResolver(resolver: FontFamily.Resolver): (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface =
    { fontFamily, fontWeight, fontStyle, fontSynthesis ->
        resolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis).value as Typeface
    }
