package app.soundlist

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView

/**
 * Image slot of PreviewListAdapter's preview strip; its binding is set right after creation.
 */
class ShapeableImageHolder(view: ShapeableImageView) : RecyclerView.ViewHolder(view) {
    lateinit var binding: PreviewSlotBinding
}
