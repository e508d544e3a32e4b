/*
 * Represents a file reached through a content Uri, holding its byte size; it deletes itself
 * through the documents provider and reports the Uri string as its path.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.model

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract

data class UriFile(val uri: Uri,override var size : Long) : BaseFile(size) {
    /**
     * Returns false when context is null or deleteDocument throws, otherwise the provider's
     * result.
     */
    override fun delete(context: Context?): Boolean {
        return context?.let {
            try {
                DocumentsContract.deleteDocument(context.contentResolver, uri)
            } catch (e: IllegalArgumentException) {
                false
            } catch (e: Exception) {
                false
            }
        } ?: false
    }

    override fun getFilePath(): String {
        return uri.toString()
    }


}
