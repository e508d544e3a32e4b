/*
 * Holds the URLs for a button's normal and pressed images, with equality, hashing and toString
 * over both nullable fields.
 */
package app.image

class ButtonImagePaths(
    val normalUrl : String?,
    val pressedUrl : String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonImagePaths) return false

        if (normalUrl != other.normalUrl) return false
        if (pressedUrl != other.pressedUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so two null URLs give 0.
        var result = normalUrl?.hashCode() ?: 0
        result = 31 * result + (pressedUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ButtonImagePaths(normalUrl=$normalUrl, pressedUrl=$pressedUrl)"
}
