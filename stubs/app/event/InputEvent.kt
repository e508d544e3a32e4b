// Stand-in for an internal class of the support-chat SDK (not served): an input event holding
// its entries.
package app.event

class InputEvent(@JvmField val entries: ArrayList<Any?> = ArrayList())
