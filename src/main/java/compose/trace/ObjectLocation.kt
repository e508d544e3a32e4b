/*
 * Pairs a group index with an optional offset into that group's data. Equality and hashing use
 * both fields, so instances work as map or set keys.
 */
package compose.trace

internal class ObjectLocation(
    // group index
    val group: Int,
    // offset in the data of a group
    val dataOffset: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectLocation) return false

        if (group != other.group) return false
        if (dataOffset != other.dataOffset) return false

        return true
    }

    override fun hashCode(): Int {
        var result = group.hashCode()
        // A null dataOffset hashes as 0, the same as offset 0, but equals still tells the two
        // apart.
        result = 31 * result + (dataOffset?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ObjectLocation(group=$group, dataOffset=$dataOffset)"
    }
}
