package app.usage.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.usage.AppUsageStatsModel
import app.usage.UsageFormatter

/**
 * The per-app list of the usage-stats screen: icon, app name and the day's usage time of each
 * AppUsageStatsModel, most used first as the model lists them.
 */
class UsageStatsAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, UsageStatsAdapter.UsageViewHolder>(diffCallback) {

    class UsageViewHolder(
        root: LinearLayout,
        val icon: ImageView,
        val name: TextView,
        val time: TextView,
    ) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageViewHolder {
        val context = parent.context
        val size = (40 * context.resources.displayMetrics.density).toInt()
        val icon = ImageView(context).apply { layoutParams = LinearLayout.LayoutParams(size, size) }
        val name = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        val time = TextView(context)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            addView(icon)
            addView(name)
            addView(time)
        }
        return UsageViewHolder(root, icon, name, time)
    }

    override fun onBindViewHolder(holder: UsageViewHolder, position: Int) {
        val item = getItem(position) as AppUsageStatsModel
        holder.icon.setImageDrawable(item.app.iconDrawable)
        holder.name.text = item.app.appName
        holder.time.text = UsageFormatter.formatDuration(item.totalTime, holder.itemView.context)
    }
}
