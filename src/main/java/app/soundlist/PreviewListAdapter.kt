/*
 * Feeds a RecyclerView in one of two modes chosen by type. Type 0 shows up to four image previews
 * loaded with Glide, plus a text slot that counts the rest. Any other type shows every item as an
 * icon and title row. getItemCount and getItemViewType decide the slots, onCreateViewHolder builds
 * a holder for each slot kind, and onBindViewHolder casts items to Drawable or TipItem to match.
 */
package app.soundlist

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.dialogs.AllowNotificationDialogBinding
import app.tipmodels.TipItem
import app.tipviews.ImageTextHolder
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

class PreviewListAdapter(private val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be assigned before the RecyclerView asks for a count, because reading it earlier throws
     * since it is lateinit.
     */
    lateinit var items: List<Any?>

    override fun getItemCount(): Int {
        return when (type) {
            0 -> {
                // Type 0 caps the list at five rows: eight items give 5, and three items give 3.
                if (items.size <= 5) items.size else 5
            }

            else -> {
                items.size
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (type) {
            0 -> {
                // The first four slots show previews, the fifth shows the remaining count
                when {
                    position < 4 -> {
                        5
                    }

                    position > 4 -> {
                        15
                    }

                    else -> {
                        10
                    }
                }
            }

            else -> {
                // Every other type uses the default view type 0, so onCreateViewHolder below
                // ignores viewType for them.
                super.getItemViewType(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (type == 0) {
            val holder: RecyclerView.ViewHolder
            // Only view type 5 gets an image holder; types 10 and 15 both fall to the text holder.
            if (viewType == 5) {
                val view = LayoutInflater.from(parent.context).inflate(2131558836, parent, false)
                    ?: throw NullPointerException("rootView")
                val image = view as ShapeableImageView
                val binding = PreviewSlotBinding(
                    4, image, image
                )
                val imageHolder = ShapeableImageHolder(image)
                holder = imageHolder
                imageHolder.binding = binding
            } else {
                val view = LayoutInflater.from(parent.context).inflate(2131558837, parent, false)
                    ?: throw NullPointerException("rootView")
                val text = view as TextView
                val binding = PreviewSlotBinding(7, text, text)
                val textHolder = TextHolder(text)
                holder = textHolder
                textHolder.binding = binding
            }
            return holder
        }
        val view = LayoutInflater.from(parent.context).inflate(2131558870, parent, false)
        // missingId tracks which lookup is in progress, so the exception below names the first
        // child that is absent.
        var missingId = 2131362826
        val icon = ViewBindings.findChildViewById<ImageView>(view, 2131362826)
        if (icon != null) {
            missingId = 2131364241
            val title = ViewBindings.findChildViewById<TextView>(view, 2131364241)
            if (title != null) {
                val layout = view as ConstraintLayout
                return ImageTextHolder(
                    AllowNotificationDialogBinding(layout, icon, title, 21)
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                // With eight items, positions 0 to 3 load the first four drawables and position 4
                // reads "+ 4", the count beyond the four previews.
                when (holder) {
                    is ShapeableImageHolder -> {
                        // Items at positions 0 to 3 must be Drawables, or the cast fails.
                        Glide.with(holder.itemView.context)
                            .load(items[position] as Drawable).into(holder.binding.d as ShapeableImageView)
                    }

                    is TextHolder -> {
                        (holder.binding.d as TextView).text = "+ " + (items.size - 4)
                    }

                    else -> {}
                }
            }

            else -> {
                // In the list mode every item must be a TipItem; its title and icon resource fill
                // the row.
                val item = holder as ImageTextHolder
                val currentItem = items[position] as TipItem
                (item.binding.title as TextView).text = currentItem.title
                (item.binding.icon as ImageView).setImageResource(currentItem.iconRes)
            }
        }
    }

}
