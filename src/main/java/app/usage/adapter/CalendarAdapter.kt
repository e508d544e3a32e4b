package app.usage.adapter

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.usage.CalendarDateModel

/**
 * The day strip of the usage-stats screen: one column per day (weekday name over day number).
 * A tap reports the position to [listener]; the selected day is drawn bold and opaque once
 * [ready] is set.
 */
class CalendarAdapter : RecyclerView.Adapter<CalendarAdapter.DayViewHolder>() {

    var listener: ((Int) -> Unit)? = null

    var dates: List<CalendarDateModel> = ArrayList()

    var selectedPosition = 0

    /** Set once the screen's view exists; before that no day is shown as selected. */
    var ready = false

    class DayViewHolder(val root: LinearLayout, val dayName: TextView, val dayNumber: TextView) :
        RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val context = parent.context
        val dayName = TextView(context).apply { gravity = Gravity.CENTER }
        val dayNumber = TextView(context).apply { gravity = Gravity.CENTER }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(
                (80 * context.resources.displayMetrics.density).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            addView(dayName)
            addView(dayNumber)
        }
        return DayViewHolder(root, dayName, dayNumber)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = dates[position]
        holder.dayName.text = day.dayOfWeek
        holder.dayNumber.text = day.dayOfMonth
        val selected = ready && position == selectedPosition
        holder.dayNumber.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        holder.root.alpha = if (selected) 1f else 0.5f
        holder.root.setOnClickListener {
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) listener?.invoke(current)
        }
    }

    override fun getItemCount(): Int = dates.size
}
