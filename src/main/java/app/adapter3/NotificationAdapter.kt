/*
 * Shows notifications mixed with header rows, choosing the row type from each model's count: 0
 * gives a notification card and 1 a header that shows the model's title. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on that value, and any other count makes
 * onCreateViewHolder throw. Search goes through getFilter, which hands this adapter to an
 * OptionFilter.
 */
package app.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.ads.feed.ClickDispatcher
import app.databinding.CardInfoBinding
import app.databinding.PairBinding
import app.form.OptionFilter
import app.model.AppNotificationModel
import com.bumptech.glide.Glide
import logging.LoggerHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    // The rows shown: the whole list, or the search's matches of it.
    var notifications: List<AppNotificationModel>? = null
    var callback: NotificationCallback? = null
    // The whole list; search (OptionFilter type 1) filters it into notifications.
    var payload: List<AppNotificationModel>? = null

    /**
     * The model's count is used as the view type, so a list mixing counts 0 and 1 yields cards and
     * headers.
     */
    override fun getItemViewType(position: Int): Int {
        val model = notifications!![position]
        return model.count
    }

    /**
     * notifications must be set before the list is shown; while it is null, this !! throws.
     */
    override fun getItemCount(): Int = notifications!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = notifications!![position]
        // Any count other than 0 is bound as a header; by this point, onCreateViewHolder has
        // already thrown for counts other than 0 and 1.
        if (model.count == 0) {
            val notificationHolder = holder as NotificationItemHolder
            val model = notifications!![position]
            val binding = notificationHolder.binding
            binding.root.setOnClickListener(
                ClickDispatcher(20, notificationHolder.adapter, model)
            )
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            sdf.timeZone = TimeZone.getDefault()
            // The footer shows only the hour and minute in the device's default zone, for example
            // 09:30.
            val time = sdf.format(Date(model.timestamp)).toString()
            binding.footerView.text = time
            Glide.with(notificationHolder.itemView)
                .load(model.icon)
                .into(binding.imageView)
            // The card's title shows the app name, its detail line the notification title, and its
            // subtitle the description.
            binding.titleView.text = model.appName
            binding.detailView.text = model.title
            binding.subtitleView.text = model.desc
        } else {
            val dateHeaderHolder = holder as DateHeaderHolder
            val model = notifications!![position]
            dateHeaderHolder.binding.labelView.text = model.title
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {

        val typeTitles = listOf(1, 1, 1, 2, 2, 2, 4, 4)
        var previousType: Int? = null
        var typeChanged = true
        typeTitles.forEach { currentType ->
            if (previousType == null) {
                previousType = currentType
            }
            if (currentType != previousType) typeChanged = true
            if (typeChanged) {
                previousType = currentType
                typeChanged = false
            }
            if (currentType == previousType)
                LoggerHolder.log(currentType.toString())
        }

        val recyclerViewItem =
            CardInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val header = PairBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return when (viewType) {
            0 -> {
                NotificationItemHolder(
                    adapter = this,
                    binding = recyclerViewItem
                )
            }

            1 -> {
                DateHeaderHolder(
                    binding = header
                )
            }

            else -> {
                throw IllegalArgumentException("Invalid ViewType Provided")
            }

        }
    }

    override fun getFilter(): Filter = OptionFilter(this, 1)
}
