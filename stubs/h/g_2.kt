// Stand-in for an R8-merged holder of a library not served under this name (h.g_2): its static
// factory i, which the holder's owner sets before the dispatcher's kind 11 calls it.
package h

object g_2 {
    @JvmStatic
    lateinit var i: () -> Any?
}
