package tr.com.sytavex.grooz.cleaner.features.duplicate.domain.provider

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.security.DigestInputStream
import java.security.MessageDigest
import tr.com.sytavex.grooz.cleaner.core.utils.ExtensionList
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model.DuplicateModel
import tr.com.sytavex.grooz.cleaner.features.duplicate.domain.model.DuplicateType
import util.HexDigits

/**
 * Lists the device's candidates for a duplicate scan from MediaStore, and hashes file contents.
 */
object DuplicateProvider {

    /**
     * Every photo, video, or document (the full document list, sounds and apks) on the device as
     * DuplicateModel, in MediaStore order. Rows without a path are skipped.
     */
    fun getDuplicateModel(type: DuplicateType, context: Context): List<DuplicateModel> {
        val result = ArrayList<DuplicateModel>()
        val (uri: Uri, selection: String?, args: Array<String>?) = when (type) {
            DuplicateType.PHOTO -> Triple(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null)
            DuplicateType.VIDEO -> Triple(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null)
            DuplicateType.FILE -> {
                val mimeTypes = MediaProvider.getExtensionMimeTypes(ExtensionList.DOCUMENT_EXT_LIST_FULL)
                Triple(MediaProvider.filesUri, MediaProvider.makeSelectionWithList(mimeTypes.size), mimeTypes)
            }
        }
        val projection = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DISPLAY_NAME,
        )
        context.contentResolver.query(uri, projection, selection, args, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) ?: continue
                result.add(
                    DuplicateModel(
                        path = path,
                        size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
                        displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
                            ?: File(path).name,
                    )
                )
            }
        }
        return result
    }

    /**
     * MD5 of the file's content as upper-case hex (32 characters), or "" when it cannot be read.
     */
    fun getHashOfFile(path: String): String {
        val file = File(path)
        if (!file.isFile) return ""
        return try {
            DigestInputStream(FileInputStream(file), MessageDigest.getInstance("MD5")).use { stream ->
                val buffer = ByteArray(262144)
                while (stream.read(buffer) > 0) {
                }
                val digest = stream.messageDigest.digest()
                val chars = CharArray(digest.size shl 1)
                var j = 0
                for (b in digest) {
                    chars[j++] = HexDigits.CHARS[(b.toInt() shr 4) and 0xf]
                    chars[j++] = HexDigits.CHARS[b.toInt() and 0xf]
                }
                String(chars)
            }
        } catch (e: Exception) {
            ""
        }
    }
}
