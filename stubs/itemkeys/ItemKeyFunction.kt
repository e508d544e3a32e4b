// Stand-in for the key function of the list BranchingLambda kind 21 builds (no class of the program
// carries it): an item's key is its hash code.
package itemkeys

class ItemKeyFunction(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = item.hashCode()
}
