/*
 * Fills a horizontal strip of date rows from items, copying each HorizontalDateModel's day,
 * weekday and month texts into an inflated row. onCreateViewHolder looks up the row's five child
 * views, wraps them in a binding and a DateViewHolder, and loads the two outline drawables.
 * onBindViewHolder then styles each row as selected or not by comparing selectedPosition with the
 * holder's layout position. The outlines are lateinit, so they exist only once a holder has been
 * created, which RecyclerView does before any bind.
 */
package app.adapter3

import androidx.viewbinding.ViewBindings
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jallania.applockpro.R
import app.ads.feed.ClickDispatcher
import app.databinding.ChangeRecoveryKeywordBinding
import app.model.HorizontalDateModel
import settings.AdapterSettings
import tr.com.sytavex.common.premium.PremiumManager

class DateStripAdapter(premiumManager: PremiumManager) : RecyclerView.Adapter<DateViewHolder>() {

    /**
     * Rows to show, typed Any, but onBindViewHolder casts each entry to HorizontalDateModel, so an
     * entry of any other type throws ClassCastException when it is bound.
     */
    val items: ArrayList<Any> = arrayListOf()
    /**
     * Layout position drawn as selected; it starts at 19, so row 19 gets the filled outline until
     * this changes, and null leaves every row unselected.
     */
    var selectedPosition: Int? = 19
    lateinit var emptyOutline: Drawable
    lateinit var filledOutline: Drawable
    var settings: AdapterSettings? = null
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val model = items[position] as HorizontalDateModel
        holder.binding.day.text = model.dayOfMonth
        holder.binding.dayName.text = model.dayOfWeek
        holder.binding.month.text = model.month
        val selector = holder.binding.selector
        selector.bringToFront()
        selector.invalidate()
        // Each bind leaves the selector invisible, so a recycled view does not carry a visible
        // selector over from the row it showed before.
        selector.visibility = View.INVISIBLE
        val adapter = holder.adapter
        holder.binding.layParent.setOnClickListener(
            ClickDispatcher(21, adapter, holder)
        )
        // The comparison uses the holder's layoutPosition rather than the position argument; with
        // selectedPosition 19, only the holder at layout position 19 reaches the else branch.
        if(adapter.selectedPosition == null || adapter.selectedPosition != holder.layoutPosition){
            holder.binding.layParent.background = adapter.emptyOutline
            holder.binding.month.setTextColor(holder.itemView.resources.getColor(R.color.clr_subtitle, null))
            holder.binding.day.setTextColor(holder.itemView.resources.getColor(R.color.clr_subtitle, null))
            holder.binding.dayName.setTextColor(holder.itemView.resources.getColor(R.color.clr_subtitle, null))
        }
        else{
            holder.binding.layParent.background = adapter.filledOutline
            holder.binding.month.setTextColor(holder.itemView.resources.getColor(R.color.clr_default_color, null))
            holder.binding.day.setTextColor(holder.itemView.resources.getColor(R.color.clr_default_color, null))
            holder.binding.dayName.setTextColor(holder.itemView.resources.getColor(R.color.clr_default_color, null))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558905, parent, false)
        // missingId is moved forward before each lookup, so when a lookup returns null the
        // exception names the resource of the first child that was not found.
        var missingId = 2131362446
        val dayView = ViewBindings.findChildViewById(view, 2131362446) as TextView?
        if (dayView != null) {
            missingId = 2131362474
            val selectorView = ViewBindings.findChildViewById(view, 2131362474) as ImageView?
            if (selectorView != null) {
                missingId = 2131363503
                val monthView = ViewBindings.findChildViewById(view, 2131363503) as TextView?
                if (monthView != null) {
                    missingId = 2131363664
                    val layParent = ViewBindings.findChildViewById(view, 2131363664) as ConstraintLayout?
                    if (layParent != null) {
                        missingId = 2131364348
                        val dayNameView = ViewBindings.findChildViewById(view, 2131364348) as TextView?
                        if (dayNameView != null) {
                            val recyclerViewItem = ChangeRecoveryKeywordBinding(
                                view as ConstraintLayout,
                                dayView,
                                selectorView,
                                monthView,
                                layParent,
                                dayNameView,
                                12,
                            )
                            val holder: DateViewHolder = DateViewHolder(this, recyclerViewItem)
                            // The drawables are loaded again on every holder creation, so both
                            // outlines are set before the first bind reads them.
                            emptyOutline = holder.itemView.resources.getDrawable(R.drawable.dash_outline, null )
                            filledOutline = holder.itemView.resources.getDrawable(R.drawable.filled_outline, null)
                            return holder
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
