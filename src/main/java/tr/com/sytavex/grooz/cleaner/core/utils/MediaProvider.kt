/*
 * MediaProvider is a singleton of helpers that read files from MediaStore, the raw external
 * storage tree and Storage Access Framework document trees, turn the rows into file models, render
 * small previews for APK, audio and PDF files, and delete files through the ContentResolver. The
 * query helpers that take a selection expect a clause from makeSelectionWithList paired with MIME
 * types from getExtensionMimeTypes, so the number of placeholders must match the number of
 * arguments. Suspending functions switch to the IO dispatcher. Deletion first maps each model to a
 * MediaStore content URI with getContentUriId, then deletes it. If access is refused, it returns a
 * consent request for the caller to launch.
 */
package tr.com.sytavex.grooz.cleaner.core.utils

import timber.log.Timber

import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.MediaStore
import android.provider.MediaStore.createDeleteRequest
import android.webkit.MimeTypeMap

import androidx.activity.result.IntentSenderRequest
import androidx.core.content.res.ResourcesCompat

import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

import tr.com.sytavex.common.R
import tr.com.sytavex.common.extension.DocumentUriUtils
import tr.com.sytavex.common.extension.bytesToHuman
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFile
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.NormalFile
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.PathWithSize
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.UriFile

object MediaProvider {
    /**
     * Query targets: filesUri spans every MediaStore file row on the external volume, and
     * imagesUri spans only image rows.
     */
    val imagesUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    /**
     * Single-column projections that return just the file path column.
     */
    val imageProjection = arrayOf(MediaStore.Images.Media.DATA)
    val fileProjection = arrayOf(MediaStore.Files.FileColumns.DATA)
    val filesUri: Uri = MediaStore.Files.getContentUri("external")

    /**
     * Evaluated once, when the object is first touched; it is null whenever external storage is
     * not mounted read-write.
     */
    val externalDir: File? =
        if (isExternalStorageWritable()) {
            if (SDK_INT >= Build.VERSION_CODES.Q) {
                Environment.getExternalStorageDirectory()
            } else Environment.getExternalStorageDirectory()
        } else {
            null
        }

    /**
     * Runs the query on IO and makes one DocumentModelBO per row, flagged as a duplicate and
     * stamped with a millisecond date; a null cursor yields an empty list.
     */
    suspend fun getDocumentModels(
        context: Context,
        selection: String,
        selectionArgs: Array<String>,
    ): ArrayList<DocumentModelBO> {
        return withContext(IO) {
            val documents = ArrayList<DocumentModelBO>()
            // The projection resolves to DATA, SIZE, DISPLAY_NAME, DATE_ADDED, so each column read
            // below is present and getColumnIndexOrThrow will not throw.
            val cursor =
                context.contentResolver.query(
                    filesUri,
                    documentProjection + MediaStore.Files.FileColumns.DATE_ADDED,
                    selection,
                    selectionArgs,
                    null,
                )
            cursor?.use { cur ->
                while (cur.moveToNext()) {
                    val filePath =
                        cur.getString(cur.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                    val sizeString =
                        cur.getString(cur.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                    val titlePath =
                        cur.getString(
                            cur.getColumnIndexOrThrow(
                                MediaStore.Files.FileColumns.DISPLAY_NAME,
                            ),
                        )
                    var timeMili: Long = 0
                    // On API 26+ the date is the file's creation time read from disk, so an
                    // IOException from a missing path propagates out of the coroutine. Older APIs
                    // use DATE_ADDED, which is in seconds: 1700000000 becomes 1700000000000 ms.
                    if (SDK_INT >= Build.VERSION_CODES.O) {
                        val path = Paths.get(filePath)
                        val attr =
                            Files.readAttributes(path, BasicFileAttributes::class.java)
                        timeMili = attr.creationTime().toMillis()
                    } else {
                        val dateAdded =
                            cur.getString(
                                cur.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED),
                            )
                        timeMili = dateAdded.toLong() * 1000
                    }
                    println("Size : ${sizeString.toLong().bytesToHuman()}")
                    val duplicateFileModel = DocumentModelBO(filePath, sizeString.toLong(), titlePath)
                    duplicateFileModel.isDuplicateFile = true
                    duplicateFileModel.date = timeMili
                    documents.add(duplicateFileModel)
                }
                cur.close()
            }
            documents
        }
    }

    /**
     * Uses the same query as getDocumentModels but projects only DATA and SIZE, and builds
     * MediaModelBO objects with no date and no duplicate flag.
     */
    suspend fun getMediaModels(
        context: Context,
        selection: String,
        selectionArgs: Array<String>,
    ): ArrayList<MediaModelBO> {
        return withContext(IO) {
            val documents = ArrayList<MediaModelBO>()
            val cursor =
                context.contentResolver.query(
                    filesUri,
                    mediaProjection,
                    selection,
                    selectionArgs,
                    null,
                )
            cursor?.let { cur ->
                while (cur.moveToNext()) {
                    val filePath =
                        cur.getString(cur.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                    val sizeString =
                        cur.getString(
                            cur.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE),
                        )

                    val duplicateFileModel = MediaModelBO(filePath, sizeString.toLong())
                    documents.add(duplicateFileModel)
                }
                cur.close()
            }
            documents
        }
    }

    /**
     * Builds a clause with one MIME placeholder per argument. For 3 it gives "(mime_type=? OR
     * mime_type=? OR mime_type=?)". For 0 it gives an empty string, which the caller must pair
     * with no arguments.
     */
    fun makeSelectionWithList(categoryList: Int): String {
        if (categoryList == 0) return ""
        val selectionStringBuilder = StringBuilder("(")
        for (i in 0 until categoryList) {
            selectionStringBuilder.append(MediaStore.Files.FileColumns.MIME_TYPE + "=?")
            if (i != categoryList - 1) {
                selectionStringBuilder.append(" OR ")
            }
        }
        selectionStringBuilder.append(")")
        return selectionStringBuilder.toString()
    }

    /**
     * Extensions are given without a dot. Any extension that MimeTypeMap doesn't know is dropped,
     * so the array can be shorter than the input. Pass this array's size, not the list's size, to
     * makeSelectionWithList.
     */
    fun getExtensionMimeTypes(list: List<String>): Array<String> {
        return list
            .map {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
            }.filterNotNull()
            .toTypedArray()
    }

    fun getExtensionMimeType(ext: String): String? {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }

    /**
     * Gathers rows into a set, so entries that PathWithSize treats as equal appear once. Any
     * exception is logged and ends the scan, and the rows collected so far are still returned.
     */
    fun getImagePathListFromSystem(context: Context): List<PathWithSize> {
        val listOfAllImages = mutableSetOf<PathWithSize>()
        try {
            val cursor =
                context.contentResolver.query(
                    imagesUri,
                    mediaProjection,
                    null,
                    null,
                    null,
                )
            cursor?.use { cursor ->
                while (cursor.moveToNext()) {
                    val absolutePathOfImage =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA),
                        )
                    val sizeString =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE),
                        )
                    listOfAllImages.add(
                        PathWithSize(
                            absolutePathOfImage,
                            sizeString.toLong(),
                        ),
                    )
                }
                cursor.close()
            }
        } catch (e: Exception) {
            Timber.apply {
                tag("Cleaner")
                d("getImagePathListFromSystem crash")
            }
        }
        return listOfAllImages.toList()
    }

    /**
     * Recursively lists every regular file under Android/data of externalDir and pairs each
     * absolute path with its byte length.
     */
    suspend fun getAndroidDataFiles(): List<NormalFile> {
        return withContext(IO) {
            val folderPath = "Android/data/"
            val androidDataPath = File(externalDir, folderPath)
            androidDataPath
                .walkTopDown()
                .filter { it.isFile }
                .map {
                    NormalFile(it.absolutePath, it.length())
                }.toList()
        }
    }

    /**
     * Only the lazy sequence is built on IO. The directory walk itself happens later, on whatever
     * thread iterates the result.
     */
    suspend fun getFileList(): Sequence<File> {
        return withContext(IO) {
            externalDir?.walkTopDown()?.filter { it.isFile } ?: emptySequence()
        }
    }

    /**
     * Walks a SAF tree breadth-first with a queue of child-document URIs. It keeps only non-empty
     * files, as UriFile objects. Column indexes 0, 1 and 2 depend on getDocumentTreeFileProjection
     * listing the document id, the MIME type and the size in that order.
     */
    suspend fun readFromDocumentTree(
        context: Context,
        uriTree: Uri,
    ): List<BaseFile> =
        withContext(IO) {
            val contentResolver = context.contentResolver
            val childUri = DocumentUriUtils.getChildUri(uriTree)
            val queue = mutableListOf<Uri>()
            val files = mutableListOf<BaseFile>()
            queue.add(childUri)
            while (queue.isNotEmpty()) {
                // Removing from the front makes the queue FIFO, so folders are visited one level
                // at a time.
                val childUri = queue.removeAt(0)
                val cursorBase =
                    contentResolver.query(
                        childUri,
                        DocumentUriUtils.getDocumentTreeFileProjection(),
                        null,
                        null,
                        null,
                    )
                cursorBase!!.use { cursor ->
                    while (cursor.moveToNext()) {
                        val documentId = cursor.getString(0)
                        val documentUri = DocumentsContract.buildDocumentUriUsingTree(uriTree, documentId)
                        // Folders are not returned as files; instead, the URI that lists their
                        // children is queued for a later pass.
                        if (Document.MIME_TYPE_DIR == cursor.getString(1)) {
                            queue.add(DocumentsContract.buildChildDocumentsUriUsingTree(uriTree, documentId))
                        } else {
                            // A null size counts as "0" and is skipped, along with true zero
                            // sizes. "512" becomes a 512-byte UriFile.
                            val size = cursor.getString(2) ?: "0"
                            if (size.toLong() > 0) {
                                files.add(
                                    UriFile(
                                        documentUri,
                                        size.toLong(),
                                    ),
                                )
                            }
                        }
                    }
                }
            }
            files
        }

    /**
     * Reads the icon from an APK file that need not be installed. Pointing sourceDir and
     * publicSourceDir at the archive lets loadIcon read resources from that file. A failed parse
     * or any exception falls back to the generic Android drawable.
     */
    fun getIconFromPackageManager(
        context: Context,
        path: String,
    ): Drawable =
        try {
            val pm = context.packageManager
            val info = pm.getPackageArchiveInfo(path, 0)

            val appInfo = info?.applicationInfo?.apply {
                sourceDir = path
                publicSourceDir = path
            }

            appInfo?.loadIcon(pm)
                ?: ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.baseline_android_24,
                    null,
                )!!
        } catch (e: Exception) {
            ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.baseline_android_24,
                null,
            )!!
        }

    // Public function for building icon drawable.
    fun getAPKThumbnail(
        context: Context,
        apkFile: File,
    ): Drawable? {
        val pm = context.packageManager
        // Returns null when the archive can't be parsed or has no application info; there is no
        // fallback drawable here.
        val info = pm.getPackageArchiveInfo(apkFile.path, PackageManager.GET_ACTIVITIES)
        return info?.applicationInfo?.loadIcon(pm)
    }

    /**
     * Returns the decoded embedded cover art. It returns null when there is no art or any
     * exception occurs, and the finally block releases the retriever on every path, including the
     * early return.
     */
    fun getMP3Thumbnail(mp3File: File): Bitmap? {
        val bitmap: Bitmap?
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(mp3File.path)
            val art = mmr.embeddedPicture
            bitmap =
                if (art != null) {
                    BitmapFactory.decodeByteArray(art, 0, art.size)
                } else {
                    null
                }
            return bitmap
        } catch (e: Exception) {
            Timber.apply {
                tag("DuplicateFile")
                d("Null")
            }
        } finally {
            mmr.release()
        }
        return null
    }

    /**
     * Renders page 0 at its size in points, so an A4 page gives a 595x842 bitmap. Any failure
     * returns a blank 48x48 ARGB_8888 bitmap.
     */
    fun getPdfThumbnail(pdfFile: File): Bitmap {
        var fileDescriptor: ParcelFileDescriptor? = null
        var pdfRenderer: PdfRenderer? = null
        var page: PdfRenderer.Page? = null
        try {
            fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfRenderer =
                PdfRenderer(fileDescriptor)
            page = pdfRenderer.openPage(0)
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // The page has to be closed before its renderer. Setting page to null prevents the
            // catch block from closing it a second time.
            page.close()
            page = null
            pdfRenderer.close()
            return bitmap
        } catch (e: Exception) {
            page?.close()
            pdfRenderer?.close()
            fileDescriptor?.close()
        }
        return Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
    }

    /**
     * Returns Success with the models whose URIs were deleted. On a SecurityException it returns
     * an IntentSender state, which the caller must launch to get user consent, or null when no
     * intent is available or the API is below 29. Exceptions other than SecurityException
     * propagate.
     */
    suspend fun deleteBaseFileList(
        context: Context,
        list: List<BaseFileModel>,
    ): DeleteState<BaseFileModel>? =
        withContext(IO) {
            Timber.apply {
                tag("DELETE_FILE")
                d("deleteBaseFileList start")
            }
            // Models with no matching MediaStore row are dropped here and never appear in the
            // Success result.
            val annotatedList =
                list
                    .mapNotNull { item ->
                        getContentUriId(context, item)?.let { uri -> item to uri }
                    }

            val contentResolver: ContentResolver =
                context.contentResolver
            var intentSender: IntentSender? = null
            try {
                // Deletion goes one URI at a time, so a throw partway leaves the earlier deletions
                // done.
                annotatedList.forEach { (_, uri) ->
                    contentResolver.delete(
                        uri,
                        null,
                        null,
                    )
                }
                Timber.apply {
                    tag("DELETE_FILE")
                    d("deleteBaseFileList end-1")
                }

                DeleteState.Success(annotatedList.map { it.first })
            } catch (securityException: SecurityException) {
                if (SDK_INT >= Build.VERSION_CODES.R) {
                    Timber.apply {
                        tag("DELETE_FILE")
                        d("deleteBaseFileList catch-1")
                    }
                    // On API 30+ a single bulk request covers every resolved URI, including any
                    // deleted before the failure.
                    val pi = createDeleteRequest(contentResolver, annotatedList.map { it.second })
                    intentSender = pi.intentSender
                } else if (SDK_INT >= Build.VERSION_CODES.Q) {
                    Timber.apply {
                        tag("DELETE_FILE")
                        d("deleteBaseFileList catch-2")
                    }
                    // The safe cast makes a plain SecurityException leave intentSender null, which
                    // yields a null result.
                    val recoverableSecurityException =
                        securityException as? RecoverableSecurityException
                    intentSender =
                        recoverableSecurityException?.userAction?.actionIntent?.intentSender
                }

                Timber.apply {
                    tag("DELETE_FILE")
                    d("deleteBaseFileList end-2")
                }
                intentSender
                    ?.let { DeleteState.IntentSender(IntentSenderRequest.Builder(it).build()) }
            }
        }

    /**
     * Finds the MediaStore row whose DATA column equals the path; a content URI is its own row.
     * If no row matches, it returns null.
     */
    private fun getContentUriId(context: Context, baseFileModel: BaseFileModel): Uri? {
        // A plain path such as "/storage/emulated/0/a.jpg" has no scheme, so uri.path is that same
        // string and is matched against the DATA column.
        val uri = Uri.parse(baseFileModel.path)
        if (baseFileModel.path.startsWith("content://")) return uri
        var id: Long? = null
        val projection = arrayOf(MediaStore.Files.FileColumns._ID)
        val contentResolver: ContentResolver = context.contentResolver
        val cursor: Cursor? = contentResolver.query(
            filesUri, projection,
            MediaStore.Files.FileColumns.DATA + "=?", arrayOf(uri.path), null
        )
        if (cursor != null) {
            if (cursor.count > 0) {
                // Only the first matching row is used. An _ID of 42 becomes filesUri followed by
                // "/42".
                cursor.moveToFirst()
                id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
            }
        }
        println("id $id")
        cursor!!.close()
        return id?.let { Uri.withAppendedPath(filesUri, it.toInt().toString()) }
    }


    /**
     * MEDIA_MOUNTED means read-write; a read-only mount counts as not writable.
     */
    private fun isExternalStorageWritable(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    // Important media attributes
    val mediaProjection =
        arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
        )
    /**
     * Resolves to DATA, SIZE, DISPLAY_NAME. These projections are initialized with the object,
     * before any of its functions can run.
     */
    val documentProjection =
        mediaProjection + MediaStore.Files.FileColumns.DISPLAY_NAME

    /**
     * Resolves to DATA, SIZE, DISPLAY_NAME, DATE_ADDED, _ID.
     */
    val bigFileProjection = documentProjection + MediaStore.Files.FileColumns.DATE_ADDED + MediaStore.Files.FileColumns._ID
}
