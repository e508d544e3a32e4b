// Stand-in for a library-internal wrapper (not served under this name): a channel to read from.
package Ak

class c_2(@JvmField val channel: Any?, @JvmField val kind: Int)
