/*
 * Moves the album to trash, then posts success on createStatus.
 */
package app.vault

suspend fun VaultViewModel.DeleteAlbumLambda(albumName: String, albumId: Long) {
    trashRepository.moveAlbumToTrash(albumName, albumId)
    createStatus.postValue(Success(Unit))
}
