/*
 * A RecyclerView adapter that draws each gradient colour option as a top-to-bottom swatch with a
 * selection mark, and reports a tapped option's id through itemClicked. submitList swaps in a
 * whole list and redraws every row, while setSelected flags one entry and refreshes only that row.
 * The adapter does not change the selection when an item is clicked.
 */
package com.torlelix.applocker.presentation.design.features.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torlelix.applocker.databinding.ItemGradientColorBinding
import com.torlelix.applocker.presentation.design.features.model.CustomBackgroundColorModel

class GradientColorAdapter(
    val itemClicked: (colorId: Int) -> Unit
) : RecyclerView.Adapter<GradientColorAdapter.GradientViewHolder>() {
    var list = ArrayList<CustomBackgroundColorModel.GradientColor>()

    inner class GradientViewHolder(val binding: ItemGradientColorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = list.size

    fun setSelected(integer: Int?) {
        if (integer != null) {
            // A non-null id that matches no entry throws a NullPointerException here. Other
            // entries keep their isSelected flag, so earlier selections stay marked.
            val color = list.firstOrNull { it.id == integer }!!
            color.isSelected = true

            notifyItemChanged(list.indexOf(color))
        }
    }

    fun submitList(list: ArrayList<CustomBackgroundColorModel.GradientColor>) {
        // Keeps the caller's list object itself, so later edits to that list show up in the
        // adapter.
        this.list = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GradientViewHolder, position: Int) {
        val gradientModel = list[position]

        // Builds two or three colour stops: with midColor present the gradient runs start, mid,
        // end, and otherwise it runs from start straight to end.
        val colors = gradientModel.midColor?.let { midColor ->
            arrayOf(gradientModel.startColor, midColor, gradientModel.endColor).toIntArray()
        } ?: arrayOf(gradientModel.startColor, gradientModel.endColor).toIntArray()

        val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        holder.binding.imageGradient.setImageDrawable(drawable)

        holder.binding.imageSelected.visibility =
            if (gradientModel.isSelected) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            itemClicked(gradientModel.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GradientViewHolder {
        val binding = ItemGradientColorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GradientViewHolder(binding)
    }
}
