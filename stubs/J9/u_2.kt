// Stand-in for Play Billing's internal broadcast manager (not public in the served jar): one per
// kind of purchase broadcast; it registers nothing.
package J9

class u_2(@JvmField val owner: Any?, @JvmField val flag: Boolean)
