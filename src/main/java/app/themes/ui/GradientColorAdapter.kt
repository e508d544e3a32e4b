/*
 * Shows gradient swatches: each row paints its item's start, optional middle and end colors top to
 * bottom into an image, and shows a check mark when the item is selected. Rows are inflated with
 * two required image children looked up by id, and a missing one aborts creation with an exception
 * naming it. getItemCount and onBindViewHolder both read the colors list directly, and nothing
 * here notifies RecyclerView when that list changes.
 */
package app.themes.ui

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.feed.ClickDispatcher
import com.google.android.material.card.MaterialCardView
import com.jallania.applockpro.features.themes.data.model.CustomBackgroundColorModel
import androidx.viewbinding.ViewBindings

class GradientColorAdapter(val listener: (Any?) -> Any?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions passed to onBindViewHolder index straight into this list, so it must hold at least
     * as many items as RecyclerView was last told about.
     */
    var colors = ArrayList<CustomBackgroundColorModel.GradientColor>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558840, parent, false)
        // Id of the first required child view that could not be found
        var missingId = 2131362758
        // The children are checked in order, so missingId always names the first one that is
        // absent.
        val colorView = ViewBindings.findChildViewById<View>(view, 2131362758) as ImageView?
        if (colorView != null) {
            missingId = 2131362767
            val checkView = ViewBindings.findChildViewById<View>(view, 2131362767) as ImageView?
            if (checkView != null) {
                // The inflated root is cast to MaterialCardView, so a layout with a different root
                // type fails here with a ClassCastException.
                return GradientViewHolder(view as MaterialCardView, colorView, checkView)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val gradientViewHolder = holder as GradientViewHolder
        val item = colors[position]
        val colorKey: IntArray
        val itemMidColor = item.midColor

        // A null middle color gives a two-stop gradient. For example, start and end with no middle
        // give the array [start, end], and adding a middle gives [start, mid, end].
        if (itemMidColor != null) {
            val midColor = itemMidColor.toInt()
            colorKey = arrayOf(item.startColor, midColor, item.endColor).toIntArray()
        } else {
            colorKey = arrayOf(item.startColor, item.endColor).toIntArray()
        }
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, colorKey

        )
        gradientViewHolder.colorView.setImageDrawable(gradient)

        // Both branches set visibility because a recycled holder keeps the check state of whatever
        // item it showed before.
        if (item.isSelected) {
            gradientViewHolder.checkView.visibility = View.VISIBLE
        } else {
            gradientViewHolder.checkView.visibility = View.GONE
        }

        // The click handler is replaced on every bind so that a recycled row never keeps the
        // previous item.
        gradientViewHolder.itemView.setOnClickListener(
            ClickDispatcher(
                22,
                this, item
            )
        )

    }


}

class GradientViewHolder(val card: MaterialCardView, val colorView: ImageView, val checkView: ImageView) :
    RecyclerView.ViewHolder(card)
