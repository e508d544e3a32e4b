/*
 * Identifies a file in the app's assets folder by its path; equality and hashing use only that
 * path, so equal paths are the same source.
 */
package source

/** A path relative to the `assets` folder. */
class AssetSource(val assetPath: String) : FileSource() {
    override fun toString() = "Asset(assetPath=$assetPath)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetSource) return false
        if (assetPath != other.assetPath) return false
        return true
    }

    override fun hashCode(): Int = assetPath.hashCode()
}
