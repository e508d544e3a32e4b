// Stand-in for an R8-merged hash helper (a library not served under this name) that the tree's
// hashCode methods call: folds one more int field into the running hash.
package util

object BooleanHashUtils {
    @JvmStatic
    fun combineHash(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
