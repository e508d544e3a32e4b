package app.ads.feed

import androidx.lifecycle.i0_2
import androidx.recyclerview.widget.RecyclerView

/** Feed row showing one vault image: binding holds the root, the image and the play icon. */
class ImageViewHolder(val binding: i0_2) : RecyclerView.ViewHolder(binding.root)
