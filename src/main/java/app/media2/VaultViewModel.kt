/*
 * Holds the vault screen's LiveData channels and runs the export of vault media to public storage.
 * exportImagesInBackground launches copyImagesToGallery on Dispatchers.IO. That function copies
 * each private file into the public Pictures or Movies directory, posts progress as it goes, and
 * then calls startExport. startExport launches updateImagesInDatabase for only the images whose
 * copy succeeded, which deletes their private files and rows and posts exportResult. Imports go
 * through saveImagesToDatabase, which inserts records and reports on albumResult.
 */
package app.media2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sytavex.evraria.core.data.Image
import com.sytavex.evraria.core.data.source.local.database.EvraRiaDatabase
import app.data2.DaoHolder
import app.dispatch7.DelegateHandler
import holder.DbHolder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.SubtitleExtractorFactory
import repository.DatabaseProvider
import repository.VaultRepository
import resource.LoadingState
import resource.ResourceSuccess
import tr.com.sytavex.common.analytics.model.AnalyticsEvent
import tr.com.sytavex.common.analytics.provider.AnalyticsFacade

class VaultViewModel(
    application: Application,
    val vaultRepository: VaultRepository,
    subtitleExtractorFactory: SubtitleExtractorFactory,
    val mediaRepository: DatabaseProvider,
    val dbHolder: DbHolder,
    val dbProvider: DelegateHandler,
    val analyticsFacade: AnalyticsFacade,
) : AndroidViewModel(application) {
    /**
     * Each result channel is typed Any and written with postValue, because its writers run on
     * Dispatchers.IO; moveResult is posted by moveImagesToAlbum.
     */
    val importState = MutableLiveData<Any>()
    val albumResult = MutableLiveData<Any>()
    val deleteResult = MutableLiveData<Any>()
    val moveResult = MutableLiveData<Any>()
    val exportResult = MutableLiveData<Any>()
    val progressState = MutableLiveData<Any>()
    val exportStarted = MutableLiveData<Any>()
    /**
     * Holds an integer percentage from 0 to 100 for the export under way.
     */
    val exportProgress = MutableLiveData<Int>()

    // Takes every exported image out of the vault (its private copy and its row), then reports
    // the export's end on exportResult, which closes the screens' progress dialog
    suspend fun updateImagesInDatabase(list: ArrayList<Image>) {
        for (image in list) {
            // The DAO is fetched again on each pass, and the file is deleted before its row.
            val dao = (dbHolder.source as DaoHolder).dao
            File(image.internalFilePath).delete()
            (dao.database as EvraRiaDatabase).getAlbumImageDao().deleteImages(listOfNotNull(image.id))
        }
        // Posts 1L whatever the list size, including an empty list.
        exportResult.postValue(ResourceSuccess(1L))
    }

    // Saves the imported records of one import in one call, then reports the move to the gallery
    // screen (GalleryEventHandler reads a non-null Long as a completed move).
    suspend fun saveImagesToDatabase(images: List<Image>) {
        ((dbHolder.source as DaoHolder).dao.database as EvraRiaDatabase).getAlbumImageDao().insertImages(images)
        // Reports how many records were inserted, as a Long.
        albumResult.postValue(ResourceSuccess(images.size.toLong()))
    }

    suspend fun copyImagesToGallery(context: Context, imagesList: List<Image>) {
        // Set export started state
        exportStarted.postValue(LoadingState())

        // Prepare for progress tracking
        val totalSize = imagesList.size.toFloat()
        // The count is a Float so that the division keeps its fraction: with 3 images, the second
        // gives 2 / 3 * 100 = 66. An empty list never runs the loop, so no division by zero
        // happens.
        var completedCount = 0f
        val exportedImages = ArrayList<Image>()

        // Copy the files on the IO dispatcher
        withContext(Dispatchers.IO) {
            imagesList.forEach { imageObj ->
                val imageFile = File(imageObj.internalFilePath)
                var savedFileUri: Uri? = null

                // Content URI for the media type (Android 10+)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val galleryUri: Uri = if (imageObj.fileType == 1)
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    else
                        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    // Content URI for the media type (older Android versions)
                    @Suppress("DEPRECATION")
                    val galleryUri: Uri = if (imageObj.fileType == 1)
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    else
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }

                // Get the public directory
                @Suppress("DEPRECATION")
                val publicDirPath =
                    if (imageObj.fileType == 1) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES
                val publicDir = Environment.getExternalStoragePublicDirectory(publicDirPath)
                // The copy keeps the original file name, and FileOutputStream overwrites any
                // existing file with that name in the public directory.
                val exportedFile = File(publicDir, imageObj.originalFileName)

                try {
                    FileInputStream(imageFile).use { inputStream ->
                        FileOutputStream(exportedFile).use { outputStream ->
                            val buffer = ByteArray(1024)
                            var bytesRead: Int

                            // read returns -1 at end of stream, which ends the loop.
                            while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                                outputStream.write(buffer, 0, bytesRead)
                            }
                        }
                    }
                    savedFileUri = Uri.fromFile(exportedFile)

                    // Notify media scanner about the new file
                    val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    // The scan broadcast uses the file URI of the new public copy.
                    scanIntent.data = savedFileUri
                    context.sendBroadcast(scanIntent)
                    // An image is queued for removal from the vault only after its copy finished
                    // without IOException. A failed image stays in the vault, but it still counts
                    // toward progress.
                    exportedImages.add(imageObj)
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }

                completedCount++
                val progress = ((completedCount / totalSize) * 100).toInt()
                exportProgress.postValue(progress)
            }
            // startExport launches a separate coroutine and returns at once, so the analytics
            // event can be tracked before the deletions finish.
            startExport(exportedImages)
        }
        analyticsFacade.trackEvent(AnalyticsEvent.MediaExportedFromVault)
    }


    /**
     * Returns the launched Job, which lets a caller wait for the deletions.
     */
    fun startExport(imageList: List<Image>): Job = viewModelScope.launch(
        Dispatchers.IO
    ) {
        updateImagesInDatabase(ArrayList(imageList))
    }

    fun exportImagesInBackground(context: Context, images: List<Image>) {
        // Launch a coroutine on the IO dispatcher
        viewModelScope.launch(Dispatchers.IO) {

            copyImagesToGallery(context, images)
        }
    }


}
