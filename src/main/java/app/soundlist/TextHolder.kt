package app.soundlist

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Remaining-count slot of PreviewListAdapter's preview strip; its binding is set right after
 * creation.
 */
class TextHolder(view: TextView) : RecyclerView.ViewHolder(view) {
    lateinit var binding: PreviewSlotBinding
}
