// Stand-in for LazyListScope.items' index-to-key adapter (the inline DSL's lambda): the key of the
// item at an index.
package listkeys

class IndexKeyFunction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val key: (Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
