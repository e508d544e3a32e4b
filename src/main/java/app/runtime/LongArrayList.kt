/*
 * A growable list of primitive longs, backed by a LongArray whose first size slots are the live
 * elements. The mode set by the constructors decides how add behaves: unique mode skips values
 * already present, and the other two modes append unconditionally. add doubles the capacity when
 * the array is full, addAll grows it to fit, and get and remove work only on the live range.
 */
package app.runtime

import kotlin.math.max

class LongArrayList private constructor() {

    var mode = MODE_DEFAULT

    /**
     * data may be longer than size, so slots at or past size hold stale or zero values. In unique
     * mode data stays unassigned until the owner sets it, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: LongArray
    var size = 0

    // In unique mode the backing array is left for the owner to assign.
    constructor(marker : Byte, mode: Int) : this() {
        this.mode = mode
        if (mode != MODE_UNIQUE) {
            data = LongArray(TYPICAL_SIZE)
        }
    }

    constructor(capacity: Int) : this() {
        mode = MODE_PRESIZED
        data = LongArray(capacity)
    }

    fun add(value: Long) {
        when (mode) {
            MODE_UNIQUE -> {
                when {
                    !contains(value) -> {

                        // index equals size here, so the value goes into the first free slot.
                        val index = size

                        data = when {
                            index >= data.size -> {
                                // The array grows to at least one slot even when it is empty:
                                // length 0 becomes 1, and length 4 becomes 8.
                                data.copyOf(max(index + 1, data.size * GROW))
                            }

                            else -> data
                        }

                        data[index] = value

                        if (index >= size) {
                            size = index + 1
                        }
                    }
                }
            }

            else -> {
                data = when {
                    // The array doubles when full, so 32 filled slots become 64; an empty array
                    // grows to 1.
                    size == data.size -> data.copyOf(max(size + 1, size * GROW))
                    else -> data
                }

                data[size++] = value
            }
        }
    }

    /**
     * Appends in every mode, with no duplicate check.
     */
    fun addAll(values: LongArray) {

        val newSize = size + values.size
        // The new capacity is the larger of double the old capacity and the exact need. With 30 of
        // 32 slots used, adding 10 values gives 64, and adding 50 values gives 80.
        if (newSize > data.size) {
            val newData = data.copyOf(max(data.size * GROW, newSize))
            data = newData
        }

        values.copyInto(destination = data, destinationOffset = size)

        size = newSize
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (data[i] == value) {
                return true
            }
        }
        return false
    }

    operator fun get(index: Int): Long {
        // Bounds are checked against size rather than capacity, so spare slots cannot be read.
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
        return data[index]
    }

    /**
     * Removes only the first matching element, shifting later elements one place left; an absent
     * value leaves the list unchanged.
     */
    fun remove(value: Long) {
        for (i in 0 until size) {
            if (value == data[i]) {
                for (j in i until size - 1) {
                    data[j] = data[j + 1]
                }
                size -= 1
                return
            }
        }
    }



    companion object {
        private const val MODE_DEFAULT = 0
        private const val MODE_UNIQUE = 1
        private const val MODE_PRESIZED = 2

        private const val TYPICAL_SIZE = 32
        private const val GROW = 2
    }
}
