/*
 * Lists a fixed set of solid background colours as square swatches, with a check mark on the
 * selected one. Taps only pass the colour's id to the listener. The check mark moves only when
 * selectColor is called, which updates the isSelected flags in the adapter's own list and notifies
 * just the rows that changed.
 */
package app.themes.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.background.BackgroundDrawables
import app.theme.callbacks.SolidColorCallback
import com.jallania.applockpro.core.presentation.view.SquareLayout
import com.jallania.applockpro.features.themes.data.model.CustomBackgroundColorModel

class CustomColorAdapter(val listener: SolidColorCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once per adapter, and the selection state lives in these items' isSelected flags.
     */
    private val colors: ArrayList<CustomBackgroundColorModel.SolidColor> = BackgroundDrawables.createSolidColors()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558863, parent, false)
        val checkView = ViewBindings.findChildViewById<View>(view, 2131362767) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362767)
            )
        val layout = view as SquareLayout
        return CustomColorViewHolder(layout, checkView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CustomColorViewHolder
        val item = colors[position]
        holder.layout.setCardBackgroundColor(item.color)
        // Set both ways because a recycled holder keeps the previous row's visibility.
        holder.checkView.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            listener(item.id)
        }
    }

    /**
     * A null id changes nothing; an id not in the list throws NullPointerException from !!. Only
     * this item is flagged; any earlier selected item is cleared.
     */
    fun selectColor(colorId: Int?) {
        colorId?.let {
            val item = colors.find { it.id == colorId }!!
            // For example, with index 2 selected and the id at index 5 requested, row 2 is cleared
            // and notified, then row 5 is flagged and notified. Reselecting the current item
            // changes nothing in the loop and only re-notifies that row.
            colors.forEachIndexed { index, color ->
                if (color.isSelected && color !== item) {
                    color.isSelected = false
                    notifyItemChanged(index)
                }
            }
            item.isSelected = true
            notifyItemChanged(colors.indexOf(item))
        }
    }

    override fun getItemCount(): Int = colors.size
}

class CustomColorViewHolder(val layout: SquareLayout, val checkView: ImageView) : RecyclerView.ViewHolder(layout)
