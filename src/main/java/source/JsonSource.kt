/*
 * Carries a JSON string as an image source, equal to another source only when the string text
 * matches exactly.
 */
package source

/** A raw JSON string. */
class JsonSource(val jsonString: String) : ImageSource() {
    override fun toString() = "Json(jsonString=$jsonString)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonSource) return false
        if (jsonString != other.jsonString) return false
        return true
    }

    override fun hashCode(): Int = jsonString.hashCode()
}
