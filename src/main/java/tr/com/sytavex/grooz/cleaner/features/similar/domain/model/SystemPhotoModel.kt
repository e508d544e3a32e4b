/*
 * Mutable record of a photo's path, size and display name, whose toString shows only the name.
 */
package tr.com.sytavex.grooz.cleaner.features.similar.domain.model

data class SystemPhotoModel(
    var path: String,
    var size: Long,
    var displayName: String
) {
    override fun toString(): String {
        return displayName
    }
}
