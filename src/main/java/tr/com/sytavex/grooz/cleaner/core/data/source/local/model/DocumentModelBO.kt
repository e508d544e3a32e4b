/*
 * Describes a scanned file by path, size and name, and sorts it into a type by its lowercased
 * extension. getFileType and isPdf both build on getExt. id, date and isDuplicateFile start as
 * null until a caller sets them.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.model

import tr.com.sytavex.grooz.cleaner.core.utils.ExtensionList
import java.util.Locale

open class DocumentModelBO(
    override val path: String,
    override val size: Long,
    open val name: String,
    override var isSelected: Boolean = false
) : BaseFileModel() {

    var id: Long? = null
    var date: Long? = null
    var isDuplicateFile: Boolean? = null
    init {
        println("Document Created : $path")
    }
    enum class ExtType {
        PHOTO, VIDEO, SOUND, DOCUMENT, APK, TEMP, DUPLICATE_FILE
    }

    fun getExt(): String {
        // Takes the text after the last dot, e.g. "/a/B.JPG" gives "jpg"; a path with no dot
        // returns the whole path, lowercased.
        return path.substringAfterLast(".").lowercase(Locale.ROOT)
    }

    fun getFileType(): ExtType {
        val ext = getExt()
        // The first matching branch wins, so an extension in both DOCUMENT_EXT_LIST and
        // DOCUMENT_EXT_LIST_FULL is DOCUMENT, and anything unmatched also ends as DOCUMENT.
        return when {
            ext in ExtensionList.PHOTO_EXT_LIST -> ExtType.PHOTO
            ext in ExtensionList.VIDEO_EXT_LIST -> ExtType.VIDEO
            ext in ExtensionList.SOUND_EXT_LIST -> ExtType.SOUND
            ext in ExtensionList.DOCUMENT_EXT_LIST -> ExtType.DOCUMENT
            ext in ExtensionList.DOCUMENT_EXT_LIST_FULL -> ExtType.DUPLICATE_FILE
            ext == "apk" -> ExtType.APK
            ext in ExtensionList.TEMP_EXT_LIST -> ExtType.TEMP
            else -> ExtType.DOCUMENT
        }
    }

    fun isPdf(): Boolean {
        return getExt() == "pdf"
    }
}
