package app.collections

import adapter.NetworkStatsAdapter

/** Search filtering of the network-stats list. */
object AdapterFilters {

    /**
     * Keeps the rows just committed to [adapter] as the list its search filters, then applies
     * [key] to them (an empty key shows them all).
     */
    fun filterKey(adapter: NetworkStatsAdapter, key: String) {
        adapter.list = adapter.currentList
        adapter.filter.filter(key)
    }
}
