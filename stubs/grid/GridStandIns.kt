// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// lazy-grid internals: content, state and item provider.
package grid

import layout.ScrollPosition

class GridItemContent

class GridState(@JvmField val scrollPosition: ScrollPosition = ScrollPosition())

class GridItemProvider(@JvmField val state: GridState, @JvmField val content: GridItemContent?, @JvmField val keyMap: Any?)
