/*
 * Forwards the given media id directly to loadAlbum without any other work.
 */
package app.vault

suspend fun VaultViewModel.removeAlbumCoroutine(mediaId: Long) {
    loadAlbum(mediaId)
}
