/*
 * Caches a row's QuickReplyView together with the reply count and spacing given when the holder is
 * created.
 */
package app.messaging.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zendesk.ui.android.conversation.quickreply.QuickReplyView
import com.jallania.applockpro.R

class QuickReplyViewHolder(
    view: View,
    val replyCount: Int,
    val replySpacing: Int
) : RecyclerView.ViewHolder(view) {

    /**
     * The inflated layout must contain R.id.quick_reply_view.
     */
    val quickReplyView: QuickReplyView = view.findViewById(R.id.quick_reply_view)
}
