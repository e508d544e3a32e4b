/*
 * Waits for the load job, then saves the URIs as strings under RESTORED_URIS_KEY.
 */
package app.conversation2

import android.net.Uri
import zendesk.messaging.android.internal.conversationscreen.ConversationFragment

suspend fun saveUris(fragment: ConversationFragment, uriList: List<Uri>) {
    fragment.v?.join()
    fragment.j?.savedState?.put(
        uriList.map { it.toString() },
        "RESTORED_URIS_KEY"
    )
}
