package app.soundlist

import androidx.recyclerview.widget.RecyclerView
import app.conversation.ConversationController
import com.google.android.material.card.MaterialCardView

/**
 * Row holder for sound cards. It keeps the adapter so that binding can read premium state and
 * attach the click dispatcher.
 */
class SoundCardViewHolder(val adapter: SoundAdapter, val binding: ConversationController) :
    RecyclerView.ViewHolder(binding.root as MaterialCardView)
