package tr.com.sytavex.grooz.cleaner.features.main.presentation.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tr.com.sytavex.grooz.cleaner.features.blurry.domain.entities.BlurryLocalModel

/**
 * Thumbnails of the blurry photos found so far, on the cleaner's main screen. setList replaces the
 * list; when totalCount is larger than the list, the last thumbnail shows how many more there are
 * ("+N").
 */
class ItemBlurryImagesMainAdapter : RecyclerView.Adapter<ItemBlurryImagesMainAdapter.ViewHolder>() {

    private var items: List<BlurryLocalModel> = emptyList()
    private var totalCount: Int = 0

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<BlurryLocalModel>, totalCount: Int) {
        items = list
        this.totalCount = totalCount
        notifyDataSetChanged()
    }

    class ViewHolder(root: FrameLayout, val image: ImageView, val more: TextView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val size = parent.resources.displayMetrics.widthPixels / 4
        val root = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
        }
        val image = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        val more = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(0x80000000.toInt())
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        root.addView(image)
        root.addView(more)
        return ViewHolder(root, image, more)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.image).load(items[position].path).into(holder.image)
        val remaining = totalCount - items.size
        if (position == items.size - 1 && remaining > 0) {
            holder.more.text = "+$remaining"
            holder.more.visibility = TextView.VISIBLE
        } else {
            holder.more.visibility = TextView.GONE
        }
    }
}
