// Stand-in for an internal callback interface of the BidMachine ads SDK (not served): told a
// string value (p).
package xj

interface g_2 {
    fun p(it: String)
}
