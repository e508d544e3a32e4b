/*
 * Gives subclasses a startup hook. Android creates content providers before Application.onCreate,
 * so onCreate here calls preInitialize with the provider's context.
 */
package app.privacy

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

abstract class BaseInitProvider : ContentProvider() {

    abstract fun preInitialize(context: Context)

    override fun onCreate(): Boolean {
        // When context is null, preInitialize is skipped but onCreate still reports success.
        context?.let { preInitialize(it) }
        return true
    }

    /**
     * Every data operation does nothing: getType, insert and query return null, and update and
     * delete report zero rows.
     */
    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
}
