// Stand-in for an internal helper of the support-chat SDK (not served): compares two entry ids.
package app.input

object EntryIds {
    @JvmStatic
    fun sameId(first: Long, second: Long): Boolean = first == second
}
