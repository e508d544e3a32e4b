// Stand-in for the case-insensitive map key of Ktor's utilities (internal to ktor-utils, so not
// reachable): a String key that equals and hashes ignoring case.
package util.collections

class CaseInsensitiveKey(val value: String) {
    private val hash = value.lowercase().hashCode()

    override fun equals(other: Any?): Boolean = (other as? CaseInsensitiveKey)?.value?.equals(value, ignoreCase = true) == true

    override fun hashCode(): Int = hash

    override fun toString(): String = value
}
