/*
 * Holds a list row's avatar image view, looked up once by id when the holder is built; viewType is
 * 0.
 */
package app.ui.guide

import android.view.View
import zendesk.ui.android.conversation.avatar.AvatarImageView
import com.jallania.applockpro.R

class AvatarViewHolder(
    rootView: View
) : ListItemViewHolder(rootView) {
    val avatarView: AvatarImageView = rootView.findViewById(R.id.avatarView)

    companion object {
        const val viewType: Int = 0
    }
}
