package tr.com.sytavex.grooz.cleaner.core.data.source.local.model

import androidx.annotation.StringRes
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.utils.ExtensionList

/**
 * A file-type filter of the big files screen: the extensions it matches and its display name.
 */
enum class ExtFilter(val list: List<String>, @StringRes val displayNameResId: Int) {
    ALL(ExtensionList.ALL_FILE_EXT, R.string.all),
    PHOTOS(ExtensionList.PHOTO_EXT_LIST, R.string.ext_filter_photos),
    VIDEOS(ExtensionList.VIDEO_EXT_LIST, R.string.ext_filter_videos),
    SOUNDS(ExtensionList.SOUND_EXT_LIST, R.string.ext_filter_sounds),
    DOCUMENTS(ExtensionList.DOCUMENT_EXT_LIST, R.string.ext_filter_documents),
}
