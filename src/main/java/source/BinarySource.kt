/*
 * Wraps in-memory bytes as an image source whose equality and hash follow the array contents, not
 * the array identity.
 */
package source

class BinarySource(val data: ByteArray) : ImageSource() {
    override fun toString() = "Binary(data=${data.contentToString()})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BinarySource) return false
        if (!data.contentEquals(other.data)) return false
        return true
    }

    override fun hashCode(): Int = data.contentHashCode()
}
