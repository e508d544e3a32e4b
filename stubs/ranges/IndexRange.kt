// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// an index range of lazy-layout items.
package ranges

class IndexRange(@JvmField val first: Int = 0, @JvmField val last: Int = -1)
