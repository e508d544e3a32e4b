package app.soundlist

import androidx.recyclerview.widget.RecyclerView
import app.conversation.ConversationController
import com.google.android.material.card.MaterialCardView

/**
 * Card holder with no adapter reference. It wraps the same card root as SoundCardViewHolder.
 */
class SimpleCardViewHolder(
    val binding: ConversationController,
) : RecyclerView.ViewHolder(binding.root as MaterialCardView)
