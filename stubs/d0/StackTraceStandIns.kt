// Stand-in for a Compose runtime slot-table helper R8 copied into ActionDispatcher kind 21 under an
// obfuscated name: c gives a group's data start (its fifth field).
package d0

object A0_2 {
    @JvmStatic
    fun c(group: Int, groups: IntArray): Int = groups[group * 5 + 4]
}
