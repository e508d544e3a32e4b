/*
 * Creates a vault album from the selected folder on the IO dispatcher and reports through
 * mediaLiveData: first a loading state, then either the new album id or an error message. An
 * existing name stops the insert, and a default album never produces an error state, whether its
 * name exists or the insert throws.
 */
package app.vault

import android.content.Context
import entity.Album
import resource.ErrorState
import resource.LoadingState
import resource.ResourceSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import com.jallania.applockpro.R

suspend fun VaultViewModel.importFilesCoroutine(
    selectedFolder: Album,
    context: Context
) {
    mediaLiveData.postValue(LoadingState())
    withContext(Dispatchers.IO) {
        try {
            // Check if album already exists
            val nameDao = albumNameRepository.dataSource.dao
            // A null folder name is checked as an empty string.
            val exists = nameDao.isAlbumNameExists(selectedFolder.name ?: "")
            if (exists) {
                if (!selectedFolder.isDefault) {
                    mediaLiveData.postValue(ErrorState(null, context.getString(R.string.album_already_exists)))
                }
                // Returns only from the withContext block; for a default album, mediaLiveData
                // stays on the loading state.
                return@withContext
            }

            // Create new album
            val albumDao = backupRepository.dataSource.dao
            val newAlbumId = albumDao.insertAlbum(selectedFolder)
            // The success payload is the id from insertAlbum, and the analytics event follows only
            // after that post.
            mediaLiveData.postValue(ResourceSuccess(newAlbumId))
            analytics.trackEvent(AnalyticsEvent.VaultAlbumCreated)

        } catch (e: Exception) {
            if (!selectedFolder.isDefault) {
                // Uses the exception's own message and falls back to the localized string only
                // when that message is null.
                val errorMessage = e.message ?: context.getString(R.string.failed_to_create_album)
                mediaLiveData.postValue(ErrorState(null, errorMessage))
            }
        }
    }
}
