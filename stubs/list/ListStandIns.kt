// Stand-in (library internal, no public class; named under an invented package by DispatchLambda2):
// lazy-list internals: content, state and item provider.
package list

import layout.ScrollPosition

class ListItemContent

class ListState(@JvmField val scrollPosition: ScrollPosition = ScrollPosition())

class ListItemProvider(@JvmField val state: ListState, @JvmField val content: ListItemContent?, @JvmField val keyMap: Any?)
