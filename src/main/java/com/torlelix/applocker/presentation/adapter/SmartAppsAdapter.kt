/*
 * Shows a preview strip of at most five app icons. The first four positions load drawables from
 * list through Glide. Position four becomes a counter of the drawables not shown as icons.
 * setItems replaces the list and redraws every row.
 */
package com.torlelix.applocker.presentation.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torlelix.applocker.databinding.ItemSmartAppsBinding
import com.torlelix.applocker.databinding.ItemSmartAppsPlusBinding

class SmartAppsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var list: List<Drawable> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Drawable>) {
        this.list = items
        // No diffing here, so every row is rebound after each setItems call.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Caps the row count at 5, so 12 drawables still give 5 rows and 3 drawables give 3.
        return if (list.size <= 5) {
            list.size
        } else {
            5
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Positions 0–3 are icons and position 4 is the counter. With exactly five drawables,
            // the fifth slot shows "+ 1" instead of the fifth icon.
            position < 4 -> {
                TYPE_APPS
            }
            position > 4 -> {
                TYPE_NONE
            }
            else -> {
                TYPE_PLUS
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is AppsHolder ->{
                Glide.with(holder.itemView.context).load(list[position]).into(holder.b.icon)
            }
            is PlusHolder ->{
                // Counts the drawables beyond the four icons, so 9 items show "+ 5".
                holder.b.count.text = "+"+" "+(list.size-4)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any view type other than TYPE_APPS inflates the counter layout.
        return when(viewType){
            TYPE_APPS -> {
                AppsHolder(ItemSmartAppsBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            else -> {
                PlusHolder(ItemSmartAppsPlusBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
        }
    }

    inner class PlusHolder(var b: ItemSmartAppsPlusBinding) : RecyclerView.ViewHolder(b.root){
    }

    inner class AppsHolder(var b: ItemSmartAppsBinding) : RecyclerView.ViewHolder(b.root){
    }

    companion object{
        const val TYPE_PLUS = 10
        const val TYPE_APPS = 5
        const val TYPE_NONE = 15
    }
}
