/*
 * Caches the avatar, container, title and receipt views of a message row along with the
 * MessagingTheme used to style them.
 */
package app.messaging.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.messaging.model.MessagingTheme
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView
import com.jallania.applockpro.R

/**
 * Each view is found once when the holder is created, so the inflated layout must contain all four
 * ids.
 */
class MessageViewHolder2(
    view: View,
    val messagingTheme: MessagingTheme
) : RecyclerView.ViewHolder(view) {

    val avatarView: AvatarImageView = view.findViewById(R.id.avatar)
    /**
     * Row content goes into this container.
     */
    val container: LinearLayout = view.findViewById(R.id.container)
    val titleView: TextView = view.findViewById(R.id.title)
    val receiptView: MessageReceiptView = view.findViewById(R.id.receipt)
}
