/*
 * Immutable list of at most 32 elements, as produced here, kept in one flat array; it is the leaf
 * form of a persistent vector. Every change copies the buffer and returns a new instance, so
 * existing holders keep seeing the old contents. Going past 32 turns the full buffer into the root
 * of a PersistentVector with a fresh tail, and larger bulk additions go through
 * PersistentVectorBuilder.
 */
package persistentlist

import app.executors2.Checks

class PersistentLeafList(val buffer: Array<Any?>) : PersistentList() {
    companion object {
        /**
         * Shared zero-length list returned whenever a removal or filter leaves nothing.
         */
        val EMPTY: PersistentLeafList =
            PersistentLeafList(arrayOf<Any?>())
    }

    override fun get(index: Int): Any? {
        Checks.checkElementIndex(index, size)
        return buffer[index]
    }

    override fun indexOf(element: Any?): Int = buffer.indexOf(element)

    override fun lastIndexOf(element: Any?): Int = buffer.lastIndexOf(element)

    override fun builder(): PersistentVectorBuilder = PersistentVectorBuilder(this, null, buffer, 0)

    override fun listIterator(index: Int): ListIterator<Any?> {
        Checks.checkPositionIndex(index, size)
        return BufferIterator(buffer, index, size)
    }

    override val size: Int get() = buffer.size

    override fun set(index: Int, element: Any?): PersistentList {
        Checks.checkElementIndex(index, size)
        // Copying keeps this instance unchanged for anyone still holding it.
        val newBuffer = buffer.copyOf()
        newBuffer[index] = element
        return PersistentLeafList(newBuffer)
    }

    override fun insert(index: Int, element: Any?): PersistentList {
        Checks.checkPositionIndex(index, size)
        if (index == size) {
            return append(element)
        }

        val oldSize = size
        val oldBuffer = buffer
        // Example: inserting x at 1 into [a, b] copies a, leaves slot 1 open, shifts b to slot 2,
        // giving [a, x, b].
        if (oldSize < 32) {
            val newBuffer = arrayOfNulls<Any>(oldSize + 1)
            oldBuffer.copyInto(newBuffer, destinationOffset = 0, startIndex = 0, endIndex = index)
            oldBuffer.copyInto(newBuffer, destinationOffset = index + 1, startIndex = index, endIndex = oldSize)
            newBuffer[index] = element
            return PersistentLeafList(newBuffer)
        }

        // Promote to 32-size tree with a tail containing a single element
        val newBuffer = oldBuffer.copyOf()
        // With a full buffer, elements index..30 shift up one and element 31 is pushed out;
        // inserting at 0 gives x plus the first 31 old elements.
        oldBuffer.copyInto(newBuffer, destinationOffset = index + 1, startIndex = index, endIndex = oldSize - 1)
        newBuffer[index] = element
        // Read from oldBuffer because the shift overwrote the last slot of newBuffer.
        val lastElement = oldBuffer[31]
        val newTail = arrayOfNulls<Any>(32)
        newTail[0] = lastElement
        // Size 33 with shift 0 means one full leaf as root plus a one-element tail.
        return PersistentVector(newBuffer, newTail, oldSize + 1, shift = 0)
    }

    override fun append(element: Any?): PersistentList {
        val oldSize = size
        val oldBuffer = buffer
        if (oldSize < 32) {
            val newBuffer = oldBuffer.copyOf(oldSize + 1)
            newBuffer[oldSize] = element
            return PersistentLeafList(newBuffer)
        }
        // A full leaf becomes the root unchanged and the new element starts a 32-slot tail.
        val newTail = arrayOfNulls<Any>(32)
        newTail[0] = element
        return PersistentVector(oldBuffer, newTail, oldSize + 1, shift = 0)
    }

    override fun addAll(elements: Collection<Any?>): PersistentList {
        val oldSize = size
        // Example: 20 elements plus 12 new exactly fills 32 and stays a leaf; 13 new would go
        // through the builder.
        if (elements.size + oldSize <= 32) {
            val newBuffer = buffer.copyOf(elements.size + oldSize)
            elements.forEachIndexed { index, element ->
                newBuffer[oldSize + index] = element
            }
            return PersistentLeafList(newBuffer)
        }
        val builder = builder()
        builder.addAll(elements)
        return builder.build()
    }

    // Removes the elements for which [predicate] returns true
    override fun filter(predicate: (Any?) -> Boolean): PersistentList {
        val oldBuffer = buffer
        val oldSize = size
        var newBuffer = oldBuffer
        var resultSize = oldSize
        var changed = false
        // The buffer is copied only at the first match; resultSize then becomes the write
        // position, packing kept elements left. Removing b from [a, b, c] copies at index 1,
        // writes c to slot 1, and trims to [a, c].
        oldBuffer.forEachIndexed { index, element ->
            if (predicate(element)) {
                if (!changed) {
                    newBuffer = oldBuffer.copyOf()
                    changed = true
                    resultSize = index
                }
            } else {
                if (changed) {
                    newBuffer[resultSize++] = element
                }
            }
        }
        // No match leaves resultSize at oldSize, so the same instance is returned without copying.
        if (resultSize == oldSize) {
            return this
        } else if (resultSize == 0) {
            return EMPTY
        } else {
            newBuffer = newBuffer.copyOfRange(0, resultSize)
            return PersistentLeafList(newBuffer)
        }
    }

    override fun removeAt(index: Int): PersistentList {
        Checks.checkElementIndex(index, size)
        if (size == 1) return EMPTY
        val newSize = size - 1
        val oldBuffer = buffer
        // copyOf keeps the elements before index; the following copy shifts the rest down one, so
        // removing 1 from [a, b, c] gives [a, c].
        val newBuffer = oldBuffer.copyOf(newSize)
        oldBuffer.copyInto(newBuffer, destinationOffset = index, startIndex = index + 1, endIndex = size)
        return PersistentLeafList(newBuffer)
    }
}
