// Stand-in for a library-internal item type (not served under this name): an item with a key.
package app.items

interface Item {
    fun key(): Any?
}
