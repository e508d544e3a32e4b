/*
 * Pairs an album with its media count as a value whose equality, hash code and text form all
 * depend on both fields.
 */
package app.album

import entity.Album

class AlbumWithMediaCount(val album: Album, val mediaCount: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AlbumWithMediaCount) return false

        if (album != other.album) return false
        if (mediaCount != other.mediaCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = album.hashCode()

        // Combines both field hashes with the multiplier 31, so objects that are equal also hash
        // equally.
        result = 31 * result + mediaCount.hashCode()

        return result
    }

    override fun toString(): String {
        return "AlbumWithMediaCount(album=$album, mediaCount=$mediaCount)"
    }
}
