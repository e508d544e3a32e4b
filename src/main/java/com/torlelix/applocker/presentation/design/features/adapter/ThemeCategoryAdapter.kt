/*
 * Displays theme categories in a RecyclerView, each row showing the name, a count of its themes
 * and a cover image, and passes a tapped category to the optional listener. submitList swaps in a
 * new list and redraws every row. updateList merges the previous categories into the incoming
 * list, sorts it by name and lets DiffUtil dispatch only the rows that changed. Cover images for
 * categories marked LOCAL load from the app assets, while all others load from a file in the
 * categories folder.
 */
package com.torlelix.applocker.presentation.design.features.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torlelix.applocker.R
import com.torlelix.applocker.common.AppFiles
import com.torlelix.applocker.databinding.ItemCategoryThemeBinding
import com.torlelix.applocker.presentation.design.features.model.Category
import java.io.File

class ThemeCategoryAdapter(var listener: ((Category) -> Unit)? = null) : RecyclerView.Adapter<ThemeCategoryAdapter.CardViewHolder>() {

    /**
     * Both getItemCount and onBindViewHolder read this list, and it is assigned by reference, so
     * the adapter holds the caller's list object itself.
     */
    var themeCategoryList = ArrayList<Category>()

    inner class CardViewHolder(val itemCategoryThemeBinding: ItemCategoryThemeBinding) : RecyclerView.ViewHolder(itemCategoryThemeBinding.root)

    open class ThemeCategoryDiffUtil(private val oldList: ArrayList<Category>, private val newList: ArrayList<Category>) :
        DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by category_id, so a category whose name changes is rebound in
            // place instead of being removed and inserted.
            return oldList[oldItemPosition].category_id == newList[newItemPosition].category_id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Compares the shown name and theme count, so a changed item is rebound.
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.category_name == newItem.category_name &&
                oldItem.themes.size == newItem.themes.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(
            ItemCategoryThemeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return themeCategoryList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: ArrayList<Category>) {
        themeCategoryList = list
        this.notifyDataSetChanged()
    }

    fun updateList(list: ArrayList<Category>) {
        // A snapshot is taken because the merge below changes lists in place, and the diff needs
        // the old contents as they stood.
        val oldList = ArrayList(themeCategoryList)
        // The merge mutates list itself and returns it, so updatedList and list are the same
        // object and the caller's list also gains the old categories.
        val updatedList = list.addOnlyNewCategoriesCategory(oldList = oldList)
        val diff = ThemeCategoryDiffUtil(oldList, updatedList)
        val result = DiffUtil.calculateDiff(diff)
        // This is the exact list the diff was computed against, since it is the same object as
        // updatedList.
        themeCategoryList = list
        // Dispatching after the assignment means any rebinds it triggers read the merged list.
        result.dispatchUpdatesTo(this)
    }

    // Adds the categories of oldList whose id is missing from this list
    fun ArrayList<Category>.addOnlyNewCategoriesCategory(oldList: ArrayList<Category>): ArrayList<Category> {
        for (item in oldList) {
            // set returns the element it replaced, which is non-null for a found match, so only
            // missing ids are appended; for example, ids 1,2 merged with old ids 2,3 gives 1,2,3
            // before sorting.
            if (this.find { it.category_id == item.category_id }
                    ?.let { this.set(this.indexOf(it), it) } == null) {
                this.add(item)
            }
        }
        if (this.size > 1) {
            // sort the list by category name
            this.sortBy { it.category_name }
        }
        return this
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val context = holder.itemView.context
        holder.itemCategoryThemeBinding.apply {
            val category = themeCategoryList[position]
            tvThemeCategoryName.text = category.category_name
            tvThemeCategorySize.text = category.themes.size.toString() + " " + context.getString(R.string.themes)
            if (category.from == "LOCAL") {
                // LOCAL covers are addressed as a path under the app's asset folder.
                Glide.with(holder.itemView).load(Uri.parse("file:///android_asset/" + category.photo_cover_id))
                    .into(holder.itemCategoryThemeBinding.ivThemeCategoryBackground)
            } else {
                val categoriesFolder = AppFiles.getCategoriesFolder(context)
                val image = File(categoriesFolder, category.photo_cover_id)
                if (image.exists()) {
                    Glide.with(holder.itemView).load(image)
                        .into(holder.itemCategoryThemeBinding.ivThemeCategoryBackground)
                } else {
                    // Clearing stops a recycled row from keeping the previous category's cover
                    // when no file exists.
                    Glide.with(holder.itemView).clear(holder.itemCategoryThemeBinding.ivThemeCategoryBackground)
                }
            }
            // The listener is read only at click time, so a listener set after binding is still
            // used.
            cvThemeItem.setOnClickListener {
                listener?.invoke(category)
            }
        }
    }
}
