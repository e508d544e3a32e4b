/*
 * Base model for media items: path, size, selection flag and a video-preview flag, plus a nullable
 * date that is set later. The type comes from the lowercased text after the last dot, checked
 * against the ExtensionList sets in a fixed order.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.model

import tr.com.sytavex.grooz.cleaner.core.utils.ExtensionList
import java.util.Locale

open class MediaModelBO(
    override val path: String,
    override val size: Long,
    override var isSelected: Boolean = false,
    open val isVideoPreview: Boolean = false,
) : BaseFileModel() {

    var date: Long? = null

    /**
     * Prints as the bare path, so logs and string joins show only the path.
     */
    override fun toString(): String {
        return path
    }

    enum class ExtType {
        PHOTO, VIDEO, SOUND, DOCUMENT, APK, TEMP
    }

    fun getExt(): String {
        return path.substringAfterLast(".").lowercase(Locale.ROOT)
    }

    fun getFileType(): ExtType {
        val ext = getExt()
        return when {
            ext in ExtensionList.PHOTO_EXT_LIST -> ExtType.PHOTO
            ext in ExtensionList.VIDEO_EXT_LIST -> ExtType.VIDEO
            ext in ExtensionList.SOUND_EXT_LIST -> ExtType.SOUND
            ext in ExtensionList.DOCUMENT_EXT_LIST -> ExtType.DOCUMENT
            ext == "apk" -> ExtType.APK
            ext in ExtensionList.TEMP_EXT_LIST -> ExtType.TEMP
            else -> ExtType.DOCUMENT
        }
    }
}
