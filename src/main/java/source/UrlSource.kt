/*
 * Names an internet resource by its URL string, compared and hashed on the exact text, so
 * differently written URLs count as different sources.
 */
package source

/** A URL to an internet resource. */
class UrlSource(val urlString: String) : FileSource() {
    override fun toString() = "Url(urlString=$urlString)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlSource) return false
        if (urlString != other.urlString) return false
        return true
    }

    override fun hashCode(): Int = urlString.hashCode()
}
