/*
 * Turns the URI strings saved under RESTORED_URIS_KEY into restored-URI records, reading each
 * display name and size through the content resolver and the MIME type from the encoder. It hands
 * the records to the view model together with the event's conversation id, then empties the saved
 * list. A missing key yields an empty list, so storeRestoredUris is still called with no records.
 */
package app.conversation2

import android.net.Uri
import android.provider.OpenableColumns
import app.util2.BaseEncoder
import app.chat.util.AnalyticsConfigMapper
import kotlinx.coroutines.CoroutineScope

internal suspend fun restoreUris(
    scope: CoroutineScope,
    conversationViewModel: ConversationViewModel,
    eventData: AnalyticsConfigMapper,
) {
    val uris = conversationViewModel.savedStateHandle.get<List<String>>("RESTORED_URIS_KEY")
        ?: emptyList()

    val restoredUris = uris.map { uriString ->
        val uri = Uri.parse(uriString)
        val cursor = conversationViewModel.attachmentResolver.context.contentResolver.query(
            uri,
            null,
            null,
            null,
            null,
        )

        // A null or empty cursor falls back to a blank name and size 0L.
        var name = ""
        var size = 0L
        try {
            // moveToFirst returns false on an empty result, so at most the first row is read.
            if (cursor != null && cursor.moveToFirst()) {
                name =
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)) ?: ""
                size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
            }
        } finally {
            // Closing in finally releases the cursor even when a column read throws.
            cursor?.close()
        }

        val mimeType = BaseEncoder.getMimeType(uri)

        RestoredUri(
            uri.toString(),
            name,
            size,
            mimeType,
        )
    }

    conversationViewModel.storeRestoredUris(
        coroutineScope = scope,
        uris = restoredUris,
        conversationId = (eventData as ConversationIdEvent).conversationId,
    )

    // Clearing the key after storing means a later call reads an empty list instead of restoring
    // the same URIs again.
    conversationViewModel.savedStateHandle.set("RESTORED_URIS_KEY", emptyList<String>())
}
