// Stand-in for an internal class of the support-chat SDK (not served): one entry of an input
// event, with its id and whether it is selected.
package app.input

class InputEventEntry(@JvmField val id: Long, @JvmField val selected: Boolean)
