/*
 * Builds the intent that starts ImageViewerActivity. It stores the credentials through the
 * Intent.credentials extension and adds the conversation id extra only when an id is given.
 */
package app.conversation2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity

internal class ImageViewerIntentBuilder(activity: FragmentActivity, credentials: String, conversationId: String?) {
    val intent = Intent(activity, ImageViewerActivity::class.java)
    
    init {
        intent.credentials = credentials
        // With a null id no extra is written, so the key is absent from the intent.
        conversationId?.let {
                intent.putExtra("ConversationFragment.ARG_CONVERSATION_ID", it)
        }
    }
    
}
