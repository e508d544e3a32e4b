// Stand-in for a library-internal callback (not served under this name): told of a new batch of
// items, and whether it is a full load.
package app.items

interface ItemsCallback {
    fun onItemsUpdated(newItems: ArrayList<*>, isTrueResLoad: Boolean)
}
