package persistentlist

import app.binding.ViewBindings

/**
 * A [ListIterator] over the elements of a persistent vector.
 *
 * It stores the path from the root to the current leaf, computed on construction, and,
 * as it is requested to [next] or [previous], only refills the levels of the path
 * below the node in which the index crossed a node boundary.
 *
 * @property index The element to return upon the next call to [next].
 *
 * @property size The size of the collection to iterate over, so that the iterator
 * may choose to stay at the end of the vector instead of walking off the edge.
 *
 * @property depth The depth of the tree structure.
 * Same as [path].size
 *
 * @param root the root node of the tree from which to begin path lookup.
 */
class PersistentVectorIterator(root: Array<Any?>, index: Int, size: Int, depth: Int) : PersistentVectorIteratorBase(index, size, 0) {

    var depth = depth
    var path = arrayOfNulls<Any>(depth)
    var leafPending = index == size // When starting at the end, the path is built for the last element instead.

    /**
     * The low 5 bits of index pick the slot within the 32-wide leaf at the bottom of the path.
     */
    val currentValue get() = (path[depth - 1] as Array<Any?>)[index and 0x01f]

    init {
        path[0] = root
        // Starting at the end builds the path for the last element, so previous() can read it
        // without refilling.
        fillPathFrom(index - if (leafPending) 1 else 0, 1)
    }

    /** Fill path starting from index [level] using the path to [i] in the node at index [level - 1]. */
    fun fillPathFrom(i: Int, level: Int) {
        var shift = (depth - level) * 5
        for (depth in level..(depth - 1)) {
            path[depth] = (path[depth - 1] as Array<Any?>)[ViewBindings.indexSegment(i, shift)]
            shift -= 5
        }
    }

    /** Refill the path below the levels whose trailing index segments of [index] equal [segment]. */
    fun alignToLeaf(segment: Int) {
        var shift = 0
        // Each trailing index segment equal to segment marks one more level where a node boundary
        // was crossed.
        while (ViewBindings.indexSegment(index, shift) == segment) {
            shift += 5
        }
        if (shift > 0) {
            // Only the levels below the deepest unchanged node are refilled; upper levels keep
            // their nodes.
            val realDepth = depth - 1 - (shift / 5)
            fillPathFrom(index, level = realDepth + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        val result = currentValue
        index++
        if (index == size) { // Avoid walking the hypothetical node 1 past leaf bounds.
            leafPending = true
            return result
        }
        alignToLeaf(0)
        return result
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index--
        if (leafPending) {
            leafPending = false
            return currentValue
        }
        alignToLeaf(31)
        return currentValue
    }
}
