/*
 * Caches the name, avatar, container and receipt views of one message row, looked up by id once
 * when the holder is created, together with the theme that binding code uses to style them.
 */
package app.messaging.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.messaging.list.MessagingTheme
import zendesk.ui.android.conversation.avatar.AvatarImageView
import zendesk.ui.android.conversation.receipt.MessageReceiptView

class MessageViewHolder(view: View, val messagingTheme: MessagingTheme) :
    RecyclerView.ViewHolder(view) {

    val nameView: TextView = view.findViewById(2131364383)
    val avatarView: AvatarImageView = view.findViewById(2131364366)
    val containerView: LinearLayout = view.findViewById(2131364382)
    val receiptView: MessageReceiptView = view.findViewById(2131364388)
}
