/*
 * Binds each IndicatorItem to an image view, showing its empty or filled drawable according to its
 * isEmpty flag. PinIndicator hands in its own list and later replaces single entries through
 * pushIndicator, and every change rebinds the whole list.
 */
package tr.com.sytavex.pinview.pinindicator

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tr.com.sytavex.pinview.databinding.IndicatorItemPinBinding

class PinIndicatorAdapter(private var listDrawables: MutableList<IndicatorItem> = mutableListOf()) : RecyclerView.Adapter<PinIndicatorAdapter.ViewHolder>() {

    override fun getItemCount() = listDrawables.size

    fun pushIndicator(position: Int, thesisdrawable: Drawable, emptyIndicator: Drawable, attime: Boolean) {
        // Ignores the call when there are no slots or when the position is one past the last slot,
        // for example a ninth digit with eight slots.
        if (listDrawables.size < 1 || listDrawables.size == position) return
        listDrawables[position] = IndicatorItem(attime, thesisdrawable, emptyIndicator)
        notifyDataSetChanged()
    }

    fun setList(list: MutableList<IndicatorItem>) {
        this.listDrawables = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.b.imageViewIndicator.setImageDrawable(if (listDrawables[position].isEmpty) listDrawables[position].emptyDrawable else listDrawables[position].filledDrawable)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(IndicatorItemPinBinding.inflate(LayoutInflater.from(parent.context)))

    inner class ViewHolder(var b: IndicatorItemPinBinding) : RecyclerView.ViewHolder(b.root)
}
