// Stand-in for the Compose runtime's list of released node callbacks (internal to the runtime):
// b adds a callback being released.
package f0

class e_2 {
    @JvmField val items = ArrayList<Any?>()

    fun b(callback: Any?) {
        items.add(callback)
    }
}
