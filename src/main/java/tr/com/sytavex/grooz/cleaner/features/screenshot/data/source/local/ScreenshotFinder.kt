/*
 * Queries the media store for image files whose display name contains "screenshot" and whose MIME
 * type is one of the photo types, and streams the outcome as one scan state. find runs the query
 * on the IO dispatcher and checks each row against the file system. It emits DoneWithList with the
 * rows it keeps, or Error if any exception occurs. The selection string and its arguments are
 * built once per instance, while the sort order field is overwritten on every call.
 */
package tr.com.sytavex.grooz.cleaner.features.screenshot.data.source.local

import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SortOrder
import tr.com.sytavex.grooz.cleaner.core.utils.ExtensionList
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.core.utils.toSqlSortOrder
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes

class ScreenshotFinder(
    val context: Context
) {
    private val screenshotQuery = "%screenshot%"
    /**
     * Newest first by default; replaced by the caller's SortOrder at the start of each find.
     */
    private var sortOrderStr = "${MediaStore.MediaColumns.DATE_ADDED} DESC"
    private val mimeTypes = MediaProvider.getExtensionMimeTypes(ExtensionList.PHOTO_EXT_LIST)
    /**
     * One LIKE placeholder for the name comes first, then the placeholders built for the MIME type
     * list, so the argument array must hold the pattern first and then one entry per type.
     */
    private val selection =
        "${MediaColumns.DISPLAY_NAME} LIKE? AND ${MediaProvider.makeSelectionWithList(mimeTypes.size)}"

    // Reversed so that the screenshot pattern fills the first placeholder
    private val selectionArgs = (mimeTypes + screenshotQuery).also { it.reverse() }
    /**
     * Cold flow: the query runs only when the flow is collected, and emits DoneWithList, or Error
     * with code 1 if the query or the work on any row throws.
     */
    fun find(sortOrder: SortOrder): Flow<ScanState<MediaModelBO>> = flow {
        sortOrderStr = sortOrder.toSqlSortOrder()
        val result = mutableListOf<MediaModelBO>()

        try {

            context.contentResolver.query(
                MediaProvider.filesUri,
                MediaProvider.mediaProjection,
                selection,
                selectionArgs,
                sortOrderStr
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    val imageSizeValueStr =
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE))

                    val imgFile = File(path)
                    // A non-numeric size gives null here, so the row fails the exists check below
                    // instead of throwing.
                    val sizes = imageSizeValueStr.toLongOrNull()
                    // Holds the file extension, which is compared case-sensitively below; for
                    // example "Shot.JPG" gives "JPG" and that row is skipped.
                    val parentPath = File(path).extension
                    val isFile = imgFile.exists() && imgFile.isFile
                    val exists = sizes != null && sizes > 0
                    val isPhoto =
                        parentPath == "jpg" || parentPath == "png" || parentPath == "bmp"
                    // On API 26 and later the creation time comes from the file's attributes;
                    // older devices, and paths that are not regular files, fall back to
                    // lastModified, which returns 0 for a missing file.
                    val dateCreated = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isFile) {
                        val path: Path = Paths.get(imgFile.absolutePath)
                        val attrs: BasicFileAttributes =
                            Files.readAttributes(path, BasicFileAttributes::class.java)
                        attrs.creationTime().toMillis()
                    } else {
                        imgFile.lastModified()
                    }
                    // Any path containing the GroozCompress subfolder of the public Pictures
                    // directory is excluded by a substring match.
                    val savedFolder =
                        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "GroozCompress")

                    // A row is kept only if it is outside that folder, is an existing regular
                    // file, has a positive size and has a jpg, png or bmp extension.
                    if (!path.contains(savedFolder.path) && isFile && exists && isPhoto) {
                        result.add(MediaModelBO(path, imageSizeValueStr.toLong()).also { it.date = dateCreated })
                    }
                }
            }
            // Emitted after the cursor is closed; a null cursor from the resolver still yields an
            // empty list.
            emit(ScanState.DoneWithList(result))
        }

        catch (e: Exception) {
            emit(ScanState.Error(1,e))
        }

    }.flowOn(Dispatchers.IO)
}
