/*
 * Sums the byte sizes of MediaStore rows for APKs, documents, images and videos, and reads the
 * free space on the volume that holds the app's external files. Each size method returns a cold
 * flow that runs its query on the IO dispatcher and emits ScanState values. All four flows add
 * into one shared allSize, so totals build up across collections until resetSize sets it back to
 * zero. Only calculateApkSize catches exceptions and turns them into ScanState.Error. The other
 * three let failures reach the collector.
 */
package tr.com.sytavex.grooz.cleaner.features.main.data.util

import android.content.Context
import android.os.Build
import android.os.StatFs
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import kotlinx.coroutines.Dispatchers
import tr.com.sytavex.grooz.cleaner.core.utils.ExtensionList
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DiskStatsCalculator(
    val context: Context
) {
    /**
     * Running total shared by every calculate flow and cleared only by resetSize. For example,
     * collecting images worth 300 bytes and then videos worth 200 bytes emits 300 and then 500.
     */
    private var allSize: Long = 0
    private val mimeTypephoto = MediaProvider.getExtensionMimeTypes(ExtensionList.PHOTO_EXT_LIST)

    private val mimeTypeApk = MediaProvider.getExtensionMimeType("apk")

    /**
     * Single-placeholder filter paired with selectionArgs, so the APK query matches rows whose
     * mime_type equals mimeTypeApk.
     */
    private val selection = "mime_type=?"
    private var sortOrderStr = MediaStore.Files.FileColumns.DATE_ADDED + " DESC"
    private val selectionArgs = arrayOf(mimeTypeApk)

    /**
     * Unlike the other flows, it emits no Start state, only the final total, or Error with code 1
     * if anything throws.
     */
    fun calculateApkSize() = flow {
        try {
            val cursor = context.contentResolver.query(
                MediaProvider.filesUri, MediaProvider.documentProjection, selection, selectionArgs, sortOrderStr
            )
            if (cursor != null) {

                while (cursor.moveToNext()) {
                    // A null size counts as one byte, and a non-numeric string throws
                    // NumberFormatException from toLong.
                    val selectedFileSize = cursor.getString(
                        cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                    ) ?: "1"
                    allSize += selectedFileSize.toLong()
                }
                cursor.close()
            }
            emit(ScanState.CalculatedSize(allSize))
        } catch (e: Exception) {
            emit(ScanState.Error(1, e))
        }
    }.flowOn(Dispatchers.IO)

    fun calculateDocumentsSize() = flow {
        emit(ScanState.Start)

        // From API 29 the volume name constant is used, and earlier releases pass the literal
        // external volume name.
        val contentUri = if (android.os.Build.VERSION.SDK_INT >= 29) {
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Files.getContentUri("external")
        }

        val projection = arrayOf(MediaStore.Files.FileColumns.SIZE)
        // The eleven placeholders pair one-to-one with the eleven selectionArgs below, so the two
        // lists must stay the same length.
        val selection = "mime_type IN (?, ?, ?, ?, ?, ?, ?,?,?,?,?)"
        // An extension with no known mime type is passed through as the bare extension string.
        val selectionArgs = arrayOf(
            "pdf", "xlsx", "xps", "zip", "doc",
            "docx", "ppt", "pptx", "csv", "txt", "bin"
        ).map { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) ?: it }.toTypedArray()
        // use closes the cursor even if iteration throws, and a null cursor goes straight to
        // emitting the current total.
        context.contentResolver.query(
            contentUri, projection, selection, selectionArgs, sortOrderStr
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val selectedFileSize = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                    ?: "1"
                allSize += selectedFileSize.toLong()
            }
        }
        emit(ScanState.CalculatedSize(allSize))
    }.flowOn(Dispatchers.IO)

    fun calculateImagesSize() = flow {
        emit(ScanState.Start)

        val contentUri = if (android.os.Build.VERSION.SDK_INT >= 29) {
            // From API 29 only the primary external volume is queried.
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        
        val projection = arrayOf(MediaStore.Images.Media.SIZE)
        context.contentResolver.query(
            contentUri, projection, null, null, sortOrderStr
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val selectedFileSize = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                    ?: "1"
                allSize += selectedFileSize.toLong()
            }
        }
        emit(ScanState.CalculatedSize(allSize))
    }.flowOn(Dispatchers.IO)

    fun calculateVideosSize() = flow {
        emit(ScanState.Start)

        val contentUri = if (android.os.Build.VERSION.SDK_INT >= 29) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf(MediaStore.Video.Media.SIZE)
        context.contentResolver.query(
            contentUri, projection, null, null, sortOrderStr
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val selectedFileSize = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                    ?: "1"
                allSize += selectedFileSize.toLong()
            }
        }
        emit(ScanState.CalculatedSize(allSize))
    }.flowOn(Dispatchers.IO)


    /**
     * Free bytes are the block size times the available blocks, e.g. 4096 × 1,000,000 =
     * 4,096,000,000. The method returns 0 when no external files directory is available.
     */
    fun emptyDiskSize(): Long {
        val root = context.getExternalFilesDir(null) ?: return 0
        val stat = StatFs(root.absolutePath)
        return stat.blockSizeLong * stat.availableBlocksLong
    }

    /**
     * Call this before collecting a calculate flow to get a total for that category alone.
     */
    fun resetSize(){
        allSize = 0L
    }

}
