package app.vault

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repositoryholder.AlbumRepositoryHolder
import app.repositoryholder.QueryRepositoryHolder
import app.repositoryholder.UpdateRepositoryHolder
import app.repositoryholder.WriteRepositoryHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

class VaultViewModel(
    application: Application,
    private val preferencesRepository: VaultPreferences,
    private val mediaRepository: WriteRepositoryHolder,
    private val albumRepository: QueryRepositoryHolder,
    private val folderRepository: UpdateRepositoryHolder,
    private val albumDetailRepository: AlbumRepositoryHolder,
    private val backupRepository: WriteRepositoryHolder,
    private val albumNameRepository: QueryRepositoryHolder,
    private val thumbnailRepository: AlbumRepositoryHolder,
    private val renameRepository: UpdateRepositoryHolder,
    val trashRepository: WriteRepositoryHolder,
    private val analyticsFacade: AnalyticsFacade,
) : AndroidViewModel(application) {
    val mediaLiveData: MutableLiveData<ResourceState<List<AlbumWithMedia>>> = MutableLiveData()
    val albumLiveData = MutableLiveData<ResourceState<Album>>()
    private val selectedMedia = MutableLiveData<ResourceState<List<Media>>>()
    val deleteStatus = MutableLiveData<ResourceState<Pair<Int, Int>>>()
    val renameStatus = MutableLiveData<ResourceState<Unit>>()
    val moveStatus = MutableLiveData<ResourceState<List<Long>>>()
    val createStatus = MutableLiveData<ResourceState<Unit>>()
    val importStatus = MutableLiveData<ResourceState<List<Long>>>()
    val exportStatus = MutableLiveData<ResourceState<List<ImportedMedia>>>()

    /**
     * Reports Pair(total, deleted) on deleteStatus; ids are removed one at a time, so rows deleted
     * before a failure stay deleted.
     */
    suspend fun deleteMedia(context: Context, mediaIds: ArrayList<Long?>) {
        deleteStatus.postValue(LoadingState())
        try {
            var done = 0
            // Null ids count toward the total but are never deleted, e.g. ids [1, null, 3] with 3
            // skipped give Pair(3, 1).
            val totalCount = mediaIds.size
            for (mediaId in mediaIds) {
                if (mediaId != null) {
                    val media = albumRepository.getMediaById(mediaId)
                    // Entries that still report a count are skipped
                    if (media <= 0) {
                        mediaRepository.deleteMediaById(mediaId)
                        done++
                    }
                }
            }
            deleteStatus.postValue(
                Success(
                    Pair(totalCount, done),
                )
            )
            // Tracked whenever the loop finishes, even when nothing was deleted.
            analyticsFacade.trackEvent(AnalyticsEvent.VaultAlbumDeleted)
        } catch (e: Exception) {
            e.printStackTrace()
            deleteStatus.postValue(
                ErrorState(null, context.getString(tr.com.sytavex.common.R.string.something_went_wrong)))
        }
    }

    /**
     * Has no catch, so a failed lookup propagates and leaves albumLiveData in LoadingState.
     */
    suspend fun loadAlbum(albumId: Long) {
        albumLiveData.postValue(LoadingState())
        val album = albumDetailRepository.getAlbumById(albumId)
        albumLiveData.postValue(Success(album))
    }

    suspend fun renameAlbum(name: String, albumId: Long, context: Context) {
        renameStatus.postValue(LoadingState())
        try {
            // Checked before updating so a taken name posts an error and leaves the album
            // unchanged.
            val isDuplicate = albumNameRepository.checkIfAlbumNameExists(name)
            if (isDuplicate) {
                renameStatus.postValue(ErrorState(null, context.getString(com.jallania.applockpro.R.string.folder_name_already_taken)))
                return
            }
            renameRepository.updateAlbumName(albumId, name)
            renameStatus.postValue(Success(Unit))
        } catch (e: Exception) {
            // Falls back to a generic text when the exception has no message.
            val errorMessage = e.message ?: context.getString(com.jallania.applockpro.R.string.unknown_error)
            renameStatus.postValue(ErrorState(null, errorMessage))
        }
    }

    fun createAlbum(context: Context, albumName: String, isHidden: Boolean) {
        val album = Album(albumName = albumName, isHidden = isHidden)
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            // The id returned here keys the following call, so creation must finish first.
            val importedAlbumId = albumDetailRepository.createAlbum(album)
            backupRepository.updateAppName(importedAlbumId, album.albumName)
        }
    }

    /**
     * Writes the name directly, with no duplicate check and no status posted.
     */
    fun updateAlbumName(albumId: Long, name: String) {
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            renameRepository.updateAlbumName(albumId, name)
        }
    }

    companion object {
        /**
         * mkdir creates one level only, so the parent must exist before the media folder.
         */
        fun createVaultDirectories(context: Context) {
            val vaultDir = File(context.filesDir, "evraRia")
            if (!vaultDir.exists()) {
                vaultDir.mkdir()
            }
            // Resolves to the same evraRia folder created above.
            val mediaDir = File(
                context.filesDir.path + File.separator + "evraRia/",
                "media"
            )
            if (!mediaDir.exists()) {
                mediaDir.mkdir()
            }
        }
    }
}
