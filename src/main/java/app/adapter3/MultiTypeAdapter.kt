/*
 * Serves three kinds of list from one adapter, and the constructor used fixes which one through
 * kind: app rows with notification counts, a fixed two-option image picker, or entries drawn from
 * an EntryList. getItemCount, onBindViewHolder and onCreateViewHolder each switch on kind. They
 * read items as an ArrayList for kinds 0 and 1 and data as an EntryList otherwise, so the
 * constructor decides what those untyped fields must hold. submitList swaps items for a Content
 * state's list and redraws every row.
 */
package app.adapter3

import androidx.viewbinding.ViewBindings
import accessibility.ActionLabelDelegate
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.feed.ClickDispatcher
import app.assets.DateUtils
import app.databinding.InfoBinding
import app.model.AppItemModel
import app.theme.callbacks.ImagePickerItem
import app.theme.callbacks.ThemeViewHolder
import bindings.IconLabelBinding
import callbacks.EntryClickCallback
import clicks.PositionClickListener
import colors.ColorMixer
import content.Content
import content.UiState
import com.bumptech.glide.Glide
import com.jallania.applockpro.features.themes.presentation.fragment.ImagePickerBottomSheetDialog
import entries.EntryItem
import entries.EntryList
import entries.EntryViewHolder
import listeners.ItemClickListener
import picker.ImagePickerListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: app items, 1: image picker options, 2: entry list
    val kind: Int
    /**
     * Holds the NotificationCallback for kind 0 or the ImagePickerListener for kind 1; for kind 2,
     * the count and the bind cast it to EntryList.
     */
    var data: Any? = null
    /**
     * The ArrayList of rows for kinds 0 and 1; submitList replaces it with a loaded list.
     */
    var items: Any? = null
    var loadListener: app.loading.listener.OnLoadListener? = null

    constructor() : super() {
        kind = 2
    }

    constructor(callback: NotificationCallback) : super() {
        kind = 0
        data = callback
        items = ArrayList<Any>()
    }

    constructor(dialog: ImagePickerBottomSheetDialog, listener: ImagePickerListener) : super() {
        kind = 1
        data = listener
        // The picker starts with these two options, so kind 1 shows two rows unless submitList
        // replaces items.
        items = arrayListOf(
            ImagePickerItem(2131231796, dialog.getString(2132018614), 0),
            ImagePickerItem(2131231794, dialog.getString(2132018612), 1),
        )
    }

    /**
     * On Content the items are replaced by the loaded list and every row is refreshed; other
     * states leave the list as it is.
     */
    fun submitList(state: UiState) {
        if (state is Content) {
            items = state.list
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = when (kind) {
        0 -> (items as ArrayList<*>).size
        1 -> (items as ArrayList<*>).size
        else -> (data as EntryList).entries.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                holder as AppItemViewHolder
                val model = (items as ArrayList<*>)[position] as AppItemModel
                holder.title.text = model.title
                // Counts above 99 are capped in the label: 150 shows as 99+, while 99 shows as 99.
                if(model.notificationCount > 99)
                    holder.count.text = "99+"
                else
                    holder.count.text = model.notificationCount.toString()
                val timeMillis = model.timestamp
                // A zero timestamp hides the date with INVISIBLE, which keeps the space the view
                // takes in the layout.
                if(timeMillis.toInt() != 0){
                    val date = DateUtils.formatDate(timeMillis)
                    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                    sdf.timeZone = TimeZone.getDefault()
                    val time = sdf.format(Date(timeMillis)).toString()
                    // The text joins DateUtils.formatDate's output with the local hour and minute
                    // in 24-hour form; for a time of 14:05 it is that formatted date, a space,
                    // then 14:05.
                    holder.date.text = "$date $time"
                    holder.date.visibility = View.VISIBLE
                }
                else{
                    holder.date.visibility = View.INVISIBLE
                }
                holder.itemView.setOnClickListener(ClickDispatcher(19, this, model))
                Glide.with(holder.itemView)
                    .load(model.icon)
                    .into(holder.icon)
            }

            1 -> {
                holder as ThemeViewHolder
                val binding = holder.binding
                val options = items as ArrayList<*>
                (binding.label as TextView).text = (options[position] as ImagePickerItem).text
                val resources = holder.itemView.context.resources
                // The !! throws if the option's icon resource yields no drawable.
                val drawable = resources.getDrawable((options[position] as ImagePickerItem).icon, null)!!
                (binding.icon as ImageView).setImageDrawable(drawable)
                holder.itemView.setOnClickListener(PositionClickListener(this, position, 5))
            }

            else -> {
                holder as EntryViewHolder
                val entry = (data as EntryList).entries[position] as EntryItem
                val accentColor = (data as EntryList).accentColor
                val onEntryClick = EntryClickCallback(this, 14)
                val card = holder.card
                val background = card.background as? GradientDrawable
                // mutate gives this card its own drawable state, so setting the stroke does not
                // change other views that share the same background resource.
                background?.mutate()
                // If the card background is not a GradientDrawable, the as? cast gives null and
                // the stroke is skipped.
                background?.setStroke(
                    card.resources.getDimension(2131166394).roundToInt(),
                    ColorMixer.mix(holder.strokeBase, accentColor),
                )
                val title = entry.title
                val titleView = holder.titleView
                titleView.text = title
                // Example: a detail of Meeting is shown as Meet..., while a four-character detail
                // such as abcd is shown unchanged.
                val detail = entry.detail
                // longer details are cut to their first four characters
                val shortDetail = if (detail.length > 4) detail.substring(0, 4) + "..." else detail
                val detailView = holder.detailView
                detailView.text = shortDetail
                val container = holder.container
                val timestamp = entry.timestamp
                val timeView = holder.timeView
                timeView.text = EntryViewHolder.formatTime(timestamp, container.context)
                val dotView = holder.dotView
                dotView.text = "\u2022"
                val iconView = holder.iconView
                iconView.setImageResource(2131232806)
                titleView.setTextColor(accentColor)
                detailView.setTextColor(accentColor)
                timeView.setTextColor(accentColor)
                dotView.setTextColor(accentColor)
                iconView.setColorFilter(accentColor)
                card.setOnClickListener(ItemClickListener(17, onEntryClick, entry))
                // The description and summary are formatted from the same string resource with the
                // title, the full detail and the time, so screen readers get the untruncated
                // detail.
                titleView.contentDescription = container.context.getString(
                    2132019419,
                    title,
                    detail,
                    EntryViewHolder.formatTime(timestamp, container.context),
                )
                val label = container.context.getString(2132019418)
                val summary = container.context.getString(
                    2132019419,
                    title,
                    detail,
                    EntryViewHolder.formatTime(timestamp, container.context),
                )
                val actionLabel = container.context.getString(2132019417)
                // The container is read as the label, then the summary, each followed by a period.
                container.contentDescription = "$label. $summary."
                ViewCompat.setAccessibilityDelegate(container, ActionLabelDelegate(actionLabel, 0))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        when (kind) {
            0 -> {
                val binding: InfoBinding = InfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // For kind 0, count is mapped to the binding's subtitleView and date to its
                // detailView.
                val holder:AppItemViewHolder = AppItemViewHolder(binding.root)
                holder.apply {
                    title = binding.titleView
                    icon = binding.iconView
                    count = binding.subtitleView
                    date = binding.detailView
                }
                return holder
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558777, parent, false)
                // missingId starts at the icon's id and moves to the label's only after the icon
                // is found, so the exception names whichever child lookup failed first.
                var missingId = 2131362800
                val icon = ViewBindings.findChildViewById(view, 2131362800) as ImageView?
                if (icon != null) {
                    val layout = view as LinearLayout
                    val label = ViewBindings.findChildViewById(view, 2131363984) as TextView?
                    if (label != null) {
                        return ThemeViewHolder(IconLabelBinding(layout, icon, label, 19))
                    }
                    missingId = 2131363984
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(2131559109, parent, false)
                return EntryViewHolder(view)
            }
        }
    }
}
