/*
 * Scanned item's path, byte size and display name, compared on all three.
 */
package tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model

data class DuplicateModel(
    var path: String,
    var size: Long,
    var displayName: String,
)
