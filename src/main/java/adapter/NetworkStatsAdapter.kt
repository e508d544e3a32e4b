package adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.feed.ClickDispatcher
import app.ads.feed.ItemDiffCallback
import app.form.OptionFilter
import app.ui.utils.formatMemorySize
import app.usage.AppNetworkStatsModel

/**
 * Rows of the network stats screen: each app with what it downloaded and uploaded. list holds
 * every row last set by the screen; the search filter (OptionFilter type 2) submits the matching
 * ones. A row click reports the app's name to onSelectedApp; after each filtered list is
 * committed, onSelectedAppOpenFirewall gets the shown rows (the screen shows its empty state or
 * footer and scrolls to the top).
 */
class NetworkStatsAdapter(
    val onSelectedAppOpenFirewall: (List<AppNetworkStatsModel>) -> Any?,
    val onSelectedApp: (String) -> Any?,
) : ListAdapter<AppNetworkStatsModel, NetworkStatsAdapter.RowHolder>(
    ItemDiffCallback(4) as DiffUtil.ItemCallback<AppNetworkStatsModel>,
), Filterable {

    var list: List<AppNetworkStatsModel> = emptyList()

    class RowHolder(val row: LinearLayout, val icon: ImageView, val name: TextView, val usage: TextView) :
        RecyclerView.ViewHolder(row)

    /** Shows all rows and keeps them for filtering. */
    fun setItems(items: List<AppNetworkStatsModel>) {
        list = items
        submitList(ArrayList(items))
    }

    fun onListSubmitted() {
        onSelectedAppOpenFirewall(currentList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = (12 * density).toInt()
        row.setPadding(padding, padding, padding, padding)
        val iconSize = (40 * density).toInt()
        val icon = ImageView(context)
        row.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
        val texts = LinearLayout(context)
        texts.orientation = LinearLayout.VERTICAL
        texts.setPadding(padding, 0, padding, 0)
        val name = TextView(context)
        val usage = TextView(context)
        texts.addView(name)
        texts.addView(usage)
        row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return RowHolder(row, icon, name, usage)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val model = getItem(position)
        holder.icon.setImageDrawable(model.app.iconDrawable)
        holder.name.text = model.app.appName
        holder.usage.text = "\u2193 ${formatMemorySize(model.downloaded)}  \u2191 ${formatMemorySize(model.uploaded)}"
        holder.row.setOnClickListener(ClickDispatcher(28, this, model))
    }

    override fun getFilter(): Filter = OptionFilter(this, 2)
}
