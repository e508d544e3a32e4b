/*
 * Fills one row on the main thread with the icon, the title, the limit in minutes, the minutes
 * remaining and a progress bar that shows how much of the limit is used.
 */
package app.list

import app.usage.getAppUsageSeconds
import com.jallania.applockpro.R

class ItemBindCoroutine(
    private val holder: ItemViewHolder,
    private val icon: android.graphics.drawable.Drawable?,
    private val title: String,
    private val item: app.blocker.model.ZalveTroLocalModel
) {
    fun bind() {
        holder.binding.icon.setImageDrawable(icon)
        holder.binding.title.text = title
        val limit = item.time
        holder.binding.usage.text = "$limit ${holder.binding.root.context.getString(R.string.min)}"

        val pkg = item.packageName
        val usedSeconds = getAppUsageSeconds(holder.itemView.context, pkg)
        // Division truncates, so 119 seconds counts as 1 minute.
        val usedMinutes = (usedSeconds / 60).toInt()
        // Clamped so that usage over the limit shows 0 rather than a negative number.
        val remaining = (limit - usedMinutes).coerceAtLeast(0)

        holder.binding.remaining.text =
            holder.binding.root.context.getString(R.string.remaining_time_minues, remaining)

        // Example: limit 30 and 12 minutes used gives remaining 18 and progressVal 60, so the bar
        // shows 40. A limit of 0 gives progressVal 0, so the bar is full at 100.
        val progressVal = if (limit > 0) ((remaining.toDouble() / limit) * 100).toInt() else 0
        holder.binding.progress.progress = 100 - progressVal
    }
}
