/*
 * Holds a media bucket's id with a mutable, possibly null display name.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.model

data class AlbumModel(
    val bucketId: Long,
    var bucketName: String?
)
