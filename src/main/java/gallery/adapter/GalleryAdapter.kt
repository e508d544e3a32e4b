package gallery.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import gallery.model.GalleryItem

/** Grid of the gallery's items on the vault's import screen; a tap toggles an item's selection. */
class GalleryAdapter(val type: Int) : RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {
    var items = ArrayList<GalleryItem>()

    class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(FrameLayout(imageView.context).apply { addView(imageView) })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val size = parent.resources.displayMetrics.widthPixels / 3
        return ViewHolder(ImageView(parent.context).apply {
            layoutParams = FrameLayout.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        Glide.with(holder.imageView).load(item.uri).into(holder.imageView)
        // A selected item is dimmed.
        holder.imageView.alpha = if (item.isSelected) 0.5f else 1f
        holder.itemView.setOnClickListener {
            item.isSelected = !item.isSelected
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size
}
