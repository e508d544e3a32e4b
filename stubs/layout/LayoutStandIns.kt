// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// lazy-layout internals: the nearest-range state, the scroll position and the item state holder.
package layout

class RangeState(@JvmField val value: Any? = null)

class ScrollPosition(@JvmField val nearestRange: RangeState = RangeState())

class ItemStateHolder(@JvmField val holder: Any?, @JvmField val restored: Any?, @JvmField val owner: Any?)
