/*
 * Keeps a sound card binding and its SoundAdapter, which binding reads for premium state.
 */
package app.soundlist

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

class SoundCardViewHolder(val adapter: SoundAdapter, val binding: ItemSoundCardBinding) :
    RecyclerView.ViewHolder(binding.root)
