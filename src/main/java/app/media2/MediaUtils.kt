package app.media2

import android.content.Context
import android.net.Uri

/** MediaStore look-ups of the vault's import. */
object MediaUtils {
    /** The file path (the "_data" column) of the first row the query matches, or null. */
    fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        context.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
        }
        return null
    }
}
