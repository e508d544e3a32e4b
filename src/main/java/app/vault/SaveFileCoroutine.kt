package app.vault

import android.content.Context

suspend fun VaultViewModel.saveFileCoroutine(
    folderName: String,
    albumId: Long,
    context: Context?
) {
    // Forwards straight to renameAlbum with the same folder name, id and context, when a context is given.
    renameAlbum(folderName, albumId, context ?: return)
}
