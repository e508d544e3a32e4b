package app.themes.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.i0_2
import androidx.recyclerview.widget.RecyclerView
import app.background.getSolidColors
import app.theme.callbacks.SolidColorCallback
import app.views.ViewLookup
import com.jallania.applockpro.core.presentation.view.SquareLayout
import com.jallania.applockpro.features.themes.data.model.CustomBackgroundColorModel

class CustomColorAdapter(private val listener: SolidColorCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once per adapter; selection state lives on these items.
     */
    private val colors: ArrayList<CustomBackgroundColorModel.SolidColor> = getSolidColors()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558863, parent, false)
        val checkView = ViewLookup.findChildViewById(2131362767, view) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362767)
            )
        val layout = view as SquareLayout
        return CustomColorViewHolder(
            i0_2(layout, checkView, layout, 21)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CustomColorViewHolder
        val item = colors[position]
        val binding = holder.binding
        (binding.e as SquareLayout).setCardBackgroundColor(item.color)
        (binding.d as ImageView).visibility = if (item.isSelected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            listener.onSolidColorClick(item)
        }
    }

    /**
     * A null id changes nothing; an id not in the list throws NullPointerException from !!. Only
     * this item is flagged, and any earlier selected item keeps isSelected.
     */
    fun selectColor(colorId: Int?) {
        colorId?.let {
            val item = colors.find { it.id == colorId }!!
            item.isSelected = true
            notifyItemChanged(colors.indexOf(item))
        }
    }

    override fun getItemCount(): Int = colors.size
}
