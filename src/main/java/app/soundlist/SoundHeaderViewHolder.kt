package app.soundlist

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.i0_2
import androidx.recyclerview.widget.RecyclerView

/**
 * Header row holder, created for viewType 2. Its title is set to "PREMIUM" when bound.
 */
class SoundHeaderViewHolder(val adapter: SoundAdapter, headerBinding: i0_2) :
    RecyclerView.ViewHolder(headerBinding.c as ConstraintLayout)
