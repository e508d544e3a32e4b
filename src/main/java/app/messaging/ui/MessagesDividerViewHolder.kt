/*
 * Caches a divider row's MessagesDividerView together with the context and theme that bind-time
 * styling needs.
 */
package app.messaging.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.messaging.model.MessagingTheme
import zendesk.ui.android.conversation.messagesdivider.MessagesDividerView
import com.jallania.applockpro.R

class MessagesDividerViewHolder(
    view: View,
    val context: Context,
    val messagingTheme: MessagingTheme
) : RecyclerView.ViewHolder(view) {

    /**
     * The inflated layout must contain R.id.divider_view.
     */
    val dividerView: MessagesDividerView = view.findViewById(R.id.divider_view)
}
