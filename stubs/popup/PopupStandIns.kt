// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// a queue of popups, its items and the scope it invalidates.
package popup

class PopupItem

fun interface ScopeOwner {
    fun invalidate(scope: PopupScope, instance: Any?)
}

class PopupScope(@JvmField val owner: ScopeOwner? = null)

class PopupQueue {
    @JvmField var current: Any? = null
    @JvmField val items: MutableList<Any?> = ArrayList()
    @JvmField var scope: PopupScope? = null
}

/** Matches the queued entries of [item] (kind 1). */
class ItemPredicate(private val item: Any?, private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(entry: Any?): Boolean = entry == item
}
