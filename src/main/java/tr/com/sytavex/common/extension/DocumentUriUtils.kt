package tr.com.sytavex.common.extension

import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document

/**
 * Helpers for walking a document tree granted through the storage access framework.
 */
object DocumentUriUtils {
    /**
     * The children Uri of the tree's root document.
     */
    fun getChildUri(uriTree: Uri): Uri =
        DocumentsContract.buildChildDocumentsUriUsingTree(uriTree, DocumentsContract.getTreeDocumentId(uriTree))

    /**
     * Document id, MIME type and size, in this order (readers use the column positions).
     */
    fun getDocumentTreeFileProjection(): Array<String> =
        arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE, Document.COLUMN_SIZE)
}
