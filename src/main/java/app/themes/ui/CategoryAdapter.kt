/*
 * Shows theme categories in a RecyclerView as cards with a cover image, a name and a theme count,
 * and reports card taps through a listener. onCreateViewHolder inflates the card and wraps its
 * required children in an AlertTypeListBinding held by CategoryViewHolder. onBindViewHolder reads
 * the category at the position from categories, which must be assigned before the list is shown.
 * The category's from field decides whether the cover comes from bundled assets or from a private
 * themes directory.
 */
package app.themes.ui

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.layouts.AlertTypeListBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.jallania.applockpro.R
import com.jallania.applockpro.features.themes.data.model.Category
import java.io.File

class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, so getItemCount
     * needs it set first.
     */
    lateinit var categories: ArrayList<Category>
    /**
     * Receives the tapped Category typed as Any?; while null, taps do nothing.
     */
    var listener: ((Any?) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558826, parent, false)
        val cardView = view as MaterialCardView
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = 2131363141
        val coverView = ViewBindings.findChildViewById<ImageView>(view, 2131363141)
        if (coverView != null) {
            missingId = 2131364199
            val nameView = ViewBindings.findChildViewById<TextView>(view, 2131364199)
            if (nameView != null) {
                missingId = 2131364200
                val countView = ViewBindings.findChildViewById<TextView>(view, 2131364200)
                if (countView != null) {
                    return CategoryViewHolder(
                        AlertTypeListBinding(cardView, cardView, coverView, nameView, countView, 25)
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as CategoryViewHolder
        val context = holder.itemView.context
        val category = categories[position]
        val binding = holder.binding

        binding.nameView.text = category.category_name
        // The count is the theme list size, a space, then the themes string, so three themes give
        // "3 " followed by that string.
        binding.countView.text = "${category.themes.size} ${context.getString(R.string.themes)}"

        val coverView = binding.coverView
        if (category.from == "LOCAL") {
            Glide.with(holder.itemView)
                .load(Uri.parse("file:///android_asset/${category.photo_cover_id}"))
                .into(coverView)
        } else {
            // Any other source looks in an assets folder inside the private themes directory that
            // getDir returns, creating the directory if needed.
            val assetDir = File(context.getDir("themes", Context.MODE_PRIVATE), "assets")
            val imageFile = File(assetDir, category.photo_cover_id)
            // When that file does not exist, any earlier load is cleared from the cover view.
            if (imageFile.exists()) {
                Glide.with(holder.itemView)
                    .load(imageFile)
                    .into(coverView)
            } else {
                Glide.with(holder.itemView).clear(coverView)
            }
        }

        // The listener is read at tap time, so one set after binding still gets taps.
        binding.cardView.setOnClickListener {
            listener?.invoke(category)
        }
    }

    override fun getItemCount(): Int = categories.size
}

class CategoryViewHolder(val binding: AlertTypeListBinding) : RecyclerView.ViewHolder(binding.root)
