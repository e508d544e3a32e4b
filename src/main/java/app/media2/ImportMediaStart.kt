/*
 * Imports picked media into the vault by working through each URI in turn: it first resolves a
 * filesystem path for the URI according to its kind (storage document, downloads, media document,
 * Google Photos, other content or file URI), then derives a timestamp-prefixed vault file name and
 * the Image metadata from that resolved file. The bytes themselves are streamed from the URI
 * through the content resolver, not from the resolved path, so metadata and copied content come
 * from two different sources. Progress goes to deleteResult after every URI, and the collected
 * records are saved in a separate coroutine once the loop ends.
 */
package app.media2

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import com.sytavex.evraria.core.data.Image
import resource.LoadingState
import java.io.File
import java.io.File.separator
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Copies each picked URI into app-private evraRia/media, builds one Image record per URI, posts
 * progress, then saves the records to the database.
 */
class ImportMediaStart(
    private val viewModel: VaultViewModel,
    private val context: Context,
    private val albumId: Long,
    private val uris: ArrayList<Uri>
) {
    /**
     * Only albumResult gets the loading state here; because the save is launched rather than
     * awaited, run returns before the records reach the database.
     */
    suspend fun run() {
        viewModel.albumResult.postValue(LoadingState())
        val images = arrayListOf<Image>()
        var processed = 0f
        // Kept as a float so the progress division below yields a fraction; with no URIs the loop
        // body never runs, so nothing divides by zero.
        val fileCount = uris.size.toFloat()
        withContext(Dispatchers.IO) {
            uris.forEach { uri ->
                val time = "_${System.currentTimeMillis()}_"
                val tempPath: String? =
                    if (DocumentsContract.isDocumentUri(context, uri)) {
                        // External storage document IDs look like "primary:DCIM/a.jpg"; only the
                        // primary volume is mapped, giving the external storage directory plus
                        // "/DCIM/a.jpg", and any other volume yields null.
                        if ("com.android.externalstorage.documents" == uri.authority) {
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split =
                                docId!!.split(":").toTypedArray()
                            val type = split[0]
                            if ("primary" == type) {
                                Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                            } else {
                                null
                            }
                        } else if ("com.android.providers.downloads.documents" == uri.authority) {
                            // The downloads document ID must be numeric, because it is parsed as a
                            // long and appended to the public downloads URI before the data column
                            // is queried.
                            val id = DocumentsContract.getDocumentId(uri)
                            val contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"),
                                java.lang.Long.parseLong(id!!)
                            )
                            MediaUtils.getDataColumn(context, contentUri, null, null)
                        } else if ("com.android.providers.media.documents" == uri.authority) {
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split =
                                docId!!.split(":").toTypedArray()
                            // A media document ID such as "image:42" splits into the type "image",
                            // which picks the MediaStore table, and "42", which becomes the _id
                            // selection argument.
                            val type = split[0]
                            var contentUri: Uri? = null
                            if ("image" == type) {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            } else if ("video" == type) {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            } else if ("audio" == type) {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                            MediaUtils.getDataColumn(
                                context,
                                contentUri!!,
                                "_id=?",
                                arrayOf(
                                    split[1]
                                )
                            )
                        } else {
                            null
                        }
                    } else if ("content" == uri.scheme?.lowercase(Locale.ROOT)) {
                        // Google Photos content URIs take their last path segment as the path
                        // instead of querying a data column.
                        if ("com.google.android.apps.photos.content" == uri.authority) {
                            uri.lastPathSegment
                        } else {
                            MediaUtils.getDataColumn(context, uri, null, null)
                        }
                    } else if ("file" == uri.scheme?.lowercase(Locale.ROOT)) {
                        uri.path
                    } else {
                        null
                    }
                // An unresolved path still produces a record, built from an empty File; the copy
                // below does not depend on tempPath.
                val file = File(tempPath ?: "")
                val fileName = time + file.name
                // Names the same destination that the copy step builds from filesDir, evraRia,
                // media and fileName.
                val finalPath = context.filesDir.path + separator + "evraRia/media/" + fileName
                val tz = TimeZone.getTimeZone("UTC")
                val isoFormatter =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'").apply {
                        timeZone = tz
                    }
                val isoTime = isoFormatter.format(Date())
                val sizeInBytes = file.length()
                // Formats to at most two decimals: 500 bytes give "500 Byte", 1536 give 1536 /
                // 1024 = "1.5KB", and exactly 1048576 fails the KB test and gives "1MB".
                val df = DecimalFormat("#.##")
                val sizeFormatted: String =
                    when {
                        sizeInBytes < 1024L -> df.format(sizeInBytes.toDouble()) + " Byte"
                        sizeInBytes < 1048576L -> df.format(sizeInBytes.toDouble() / 1024L) + "KB"
                        sizeInBytes < 1073741824L -> df.format(sizeInBytes.toDouble() / 1048576L) + "MB"
                        sizeInBytes < 1099511627776L -> df.format(sizeInBytes.toDouble() / 1073741824L) + "GB"
                        sizeInBytes < 1125899906842624L -> df.format(sizeInBytes.toDouble() / 1099511627776L) + "TB"
                        else -> df.format(sizeInBytes.toDouble() / 1125899906842624L) + "PB"
                    }
                // With no dot in the path, substringAfterLast returns the whole path, so
                // "/x/photo" becomes the extension and maps to -99 below.
                val fileType = file.path.substringAfterLast(".")

                // Image extensions map to 1, video extensions to 2, anything else to -99
                val mType: Int =
                    when (fileType.lowercase()) {
                        "bmp", "gif", "jpg", "png", "jpeg", "webp" -> 1
                        "avi", "mkv", "mp4", "mov", "wmv" -> 2
                        else -> -99
                    }

                // The record is added here and removed again if the copy below throws.
                images.add(
                    Image(
                        id=null,
                        originalFilePath=tempPath ?: "",
                        albumId=albumId,
                        originalFileName=file.name,
                        internalFilePath=finalPath,
                        vaultFileName=fileName,
                        createdAt=isoTime,
                        fileType=mType,
                        sizeAsByte=sizeInBytes,
                        sizeAsString=sizeFormatted,
                        fileExtension=fileType,
                        isSelected=false,
                        timeStamp=time
                    )
                )
                // A failed copy is printed, its record is dropped, and the loop moves on to the next URI.
                try {
                    // The copy always reads from the picked URI itself; if the resolver returns
                    // null, no file is written, yet the record stays in the list.
                    val inputStream = context.contentResolver.openInputStream(uri)
                    if (inputStream != null) {
                        val file = File(
                            context.filesDir.path + separator + "evraRia" + separator + "media",
                            fileName
                        )
                        // Both streams are closed by use; each read returns up to 4 KB, and the
                        // loop stops when read returns -1 at end of stream.
                        inputStream.use { file.outputStream().use { outputStream ->
                            val buffer = ByteArray(4 * 1024)
                            var read: Int
                            while (inputStream.read(buffer).also { read = it } >= 0) {
                                outputStream.write(buffer, 0, read)
                            }
                            outputStream.flush()
                        } }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Removing the last element is correct because this URI's record was the most
                    // recent one added above.
                    images.removeAt(images.size - 1)
                }
                processed += 1f

                // With 3 URIs the first pass posts (1 / 3) * 100 = 33.33, truncated to 33, and the
                // last pass posts 100.
                val pnow = ((processed / fileCount) * 100).toInt()
                viewModel.deleteResult.postValue(pnow)
            }

            // The save runs in viewModelScope after the loop, so it receives the final list, with
            // failed copies already removed.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.saveImagesToDatabase(images)
            }
        }
    }
}
