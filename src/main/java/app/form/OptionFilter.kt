/*
 * Filters three kinds of adapter with one Filter subclass, chosen by type: 0 matches select
 * options by label, 1 matches notifications by description, and any other value matches app
 * network stats by app name. Matching is a case-insensitive substring search. performFiltering
 * builds the result list, and publishResults hands it back to the same adapter, either by
 * assigning the list and notifying or by submitting it.
 */
package app.form

import adapter.NetworkStatsAdapter as AppUsageAdapter
import android.widget.Filter
import android.widget.Filterable
import logging.LoggerHolder
import app.model.AppNotificationModel
import app.adapter3.NotificationAdapter
import app.usage.AppNetworkStatsModel
import java.util.Locale

class OptionFilter(val source: Filterable, val type:Int) : Filter() {
    /**
     * Android's Filter calls this on a worker thread and then calls publishResults on the main
     * thread with the returned results.
     */
    override fun performFiltering(query: CharSequence?): FilterResults {
        when(type) {
            0 -> {
                val filterPattern = query?.toString()?.lowercase(Locale.getDefault())
                val results = FilterResults()
                var list: List<*> = (source as SelectOptionAdapter).options
                // A null or empty query keeps the full options list. A query of "ab" keeps labels
                // such as "Tab" and "ABC".
                if (!filterPattern.isNullOrEmpty()) {
                    val filtered = ArrayList<SelectOption>()
                    for (o in list) {
                        if ((o as SelectOption).label.lowercase(Locale.getDefault()).contains(filterPattern)) {
                            filtered.add(o)
                        }
                    }
                    // No match: remember the query and fall back to allOptions
                    list = if (filtered.isEmpty()) {
                        source.query = filterPattern
                        listOf(source.allOptions)
                    } else {
                        filtered
                    }
                }
                results.values = list
                return results
            }

            1 -> {
                val charString = query.toString().lowercase(Locale.getDefault())
                val filterResults = FilterResults()
                // An empty query keeps the whole list, otherwise only the matching items
                filterResults.values = if (charString.isEmpty()) (source as NotificationAdapter).payload else (source as NotificationAdapter).payload?.filter {
                    it.desc.lowercase(Locale.getDefault()).contains(charString)
                }
                return filterResults
            }
        }

        val list: ArrayList<AppNetworkStatsModel> = ArrayList()
        if (query != null && query.isNotEmpty()) {
            for (item in (source as AppUsageAdapter).list) {
                // This branch lowercases with Locale.ROOT, while the other types use the default
                // locale.
                val nu = item.app.appName.lowercase(Locale.ROOT)
                if (nu.contains(query.toString().lowercase(Locale.ROOT))) {
                    list.add(item)
                }
            }
        } else {
            val original: List<AppNetworkStatsModel> = (source as AppUsageAdapter).list
            list.addAll(original)
            LoggerHolder.logger.log("NU: ${list.size}")
        }
        val fi = FilterResults()
        fi.values = list
        return fi
    }

    override fun publishResults(query: CharSequence?, results: FilterResults?) {
        when(type) {

            0-> {
                (source as SelectOptionAdapter).shown = results!!.values as List<SelectOption>
                source.notifyDataSetChanged()
            }

            1-> {
                // A null payload produces null values, and in that case the adapter's
                // notifications are left unchanged.
                val filteredData = results?.values
                if (filteredData != null) {
                    (source as NotificationAdapter).notifications = filteredData as List<AppNotificationModel>
                    source.notifyDataSetChanged()
                }
            }

            else-> {
                val filteredData: MutableList<AppNetworkStatsModel> = results?.values as MutableList<AppNetworkStatsModel>
                (source as AppUsageAdapter).submitList(filteredData) {
                    source.onListSubmitted()
                }
            }
        }
    }
}
