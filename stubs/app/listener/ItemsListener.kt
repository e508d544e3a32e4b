// Stand-in for a library-internal listener (not served under this name): told of a new batch of
// items, and whether it is a full load.
package app.listener

interface ItemsListener {
    fun onItemsUpdated(newItems: ArrayList<*>, isTrueResLoad: Boolean)
}
