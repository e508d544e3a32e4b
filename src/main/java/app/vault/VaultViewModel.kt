/*
 * Holds the vault screen's album state and runs album queries and writes through the injected
 * repository holders' data access objects. The suspend methods post a LoadingState, do their work
 * in the caller's coroutine, then post a ResourceSuccess or ErrorState to their own LiveData.
 * Because postValue is used, those methods may run on a background dispatcher. createAlbum and
 * updateAlbumName instead launch on Dispatchers.IO in viewModelScope and post no status. The
 * companion sets up the on-disk vault folders.
 */
package app.vault

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.album.AlbumWithMediaCount
import app.repositoryholder.AlbumRepositoryHolder
import app.repositoryholder.QueryRepositoryHolder
import app.repositoryholder.UpdateRepositoryHolder
import app.repositoryholder.WriteRepositoryHolder
import com.sytavex.evraria.core.data.Image
import entity.Album
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resource.ErrorState
import resource.LoadingState
import resource.ResourceState
import resource.ResourceSuccess
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

class VaultViewModel(
    application: Application,
    val preferences: VaultPreferences,
    val mediaRepository: WriteRepositoryHolder,
    val albumRepository: QueryRepositoryHolder,
    val folderRepository: UpdateRepositoryHolder,
    val albumDetailRepository: AlbumRepositoryHolder,
    val backupRepository: WriteRepositoryHolder,
    val albumNameRepository: QueryRepositoryHolder,
    val thumbnailRepository: AlbumRepositoryHolder,
    val renameRepository: UpdateRepositoryHolder,
    val trashRepository: WriteRepositoryHolder,
    val analytics: AnalyticsFacade,
) : AndroidViewModel(application) {
    val mediaLiveData: MutableLiveData<ResourceState<Long>?> = MutableLiveData()
    val albumLiveData = MutableLiveData<ResourceState<Album>?>()
    private val selectedMedia = MutableLiveData<ResourceState<List<Image>>?>()
    /**
     * On success it holds Pair(number of ids passed in, including nulls, number of albums
     * deleted).
     */
    val deleteStatus = MutableLiveData<ResourceState<Pair<Int, Int>>?>()
    val renameStatus = MutableLiveData<ResourceState<Unit>?>()
    val moveStatus = MutableLiveData<ResourceState<Unit>?>()
    val createStatus = MutableLiveData<ResourceState<Unit>?>()
    val importStatus = MutableLiveData<ResourceState<List<AlbumWithMediaCount>>?>()
    val exportStatus = MutableLiveData<ResourceState<List<AlbumWithMediaCount>>?>()

    /**
     * The ids are matched against album ids, and only albums that report no media are deleted.
     */
    suspend fun deleteMedia(context: Context, mediaIds: ArrayList<Long?>) {
        deleteStatus.postValue(LoadingState())
        try {
            var done = 0
            val totalCount = mediaIds.size
            for (mediaId in mediaIds) {
                if (mediaId != null) {
                    // The full album list is queried again for each id. For example, with ids [3,
                    // null, 5], where album 3 has 2 media and 5 matches no album, 5 gets count 0
                    // and is deleted, giving Pair(3, 1).
                    val media = albumRepository.dataSource.dao.getAlbumsWithMediaCount(null)
                        .firstOrNull { it.album.id == mediaId }?.mediaCount ?: 0
                    // Entries that still report a count are skipped
                    if (media <= 0) {
                        mediaRepository.dataSource.dao.deleteAlbum(mediaId)
                        done++
                    }
                }
            }
            deleteStatus.postValue(
                ResourceSuccess(
                    Pair(totalCount, done),
                )
            )
            // The event is tracked after any completed pass, even when nothing was deleted.
            analytics.trackEvent(AnalyticsEvent.VaultAlbumDeleted)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure partway through leaves earlier deletions in place and reports only a
            // generic message.
            deleteStatus.postValue(
                ErrorState(null, context.getString(tr.com.sytavex.common.R.string.something_went_wrong)))
        }
    }

    suspend fun loadAlbum(albumId: Long) {
        albumLiveData.postValue(LoadingState())
        // There is no try here, so a failing lookup propagates to the caller and leaves
        // LoadingState as the last posted value.
        val album = albumDetailRepository.dataSource.dao.getAlbumById(albumId)
        albumLiveData.postValue(ResourceSuccess(album))
    }

    suspend fun renameAlbum(name: String, albumId: Long, context: Context) {
        renameStatus.postValue(LoadingState())
        try {
            // The name check runs before the update, and the return below skips the success post
            // when the name is taken.
            val isDuplicate = albumNameRepository.dataSource.dao.isAlbumNameExists(name)
            if (isDuplicate) {
                renameStatus.postValue(ErrorState(null, context.getString(com.jallania.applockpro.R.string.folder_name_already_taken)))
                return
            }
            renameRepository.dataSource.dao.updateAlbumName(name, albumId)
            renameStatus.postValue(ResourceSuccess(Unit))
        } catch (e: Exception) {
            // The exception's own message is shown when present, otherwise a generic fallback.
            val errorMessage = e.message ?: context.getString(com.jallania.applockpro.R.string.unknown_error)
            renameStatus.postValue(ErrorState(null, errorMessage))
        }
    }

    fun createAlbum(context: Context, albumName: String, isDefault: Boolean) {
        val album = Album(null, albumName, null, null, false, isDefault)
        // This runs as fire-and-forget: callers get no status, and the work is cancelled with the
        // ViewModel's scope.
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            // The id returned by the insert is the key that the following name update targets.
            val importedAlbumId = albumDetailRepository.dataSource.dao.insertAlbum(album)
            backupRepository.dataSource.dao.updateAlbumName(albumName, importedAlbumId)
        }
    }

    fun updateAlbumName(albumId: Long, name: String) {
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            renameRepository.dataSource.dao.updateAlbumName(name, albumId)
        }
    }

    companion object {
        /**
         * mkdir creates only one level, so the vault folder must exist before its media subfolder.
         * Its result is ignored, so a failed creation goes unreported.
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
