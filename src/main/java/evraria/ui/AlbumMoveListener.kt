package evraria.ui

/**
 * Implemented by the vault screens that move media: told the id of the album the user picked as
 * the move target, they move their selected media there.
 */
interface AlbumMoveListener {
    fun moveToAlbum(albumId: Long)
}
