/*
 * Keeps the adapter for a header row; the binding only supplies the root view.
 */
package app.soundlist

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class SoundHeaderViewHolder(val adapter: SoundAdapter, headerBinding: ItemSoundHeaderBinding) :
    RecyclerView.ViewHolder(headerBinding.root)
