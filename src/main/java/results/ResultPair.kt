package results

import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.AlbumModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel

/**
 * What a media scan of the compress screen finds: the files, and the albums they sit in.
 */
data class ResultPair(
    val files: List<BaseFileModel>,
    val albums: List<AlbumModel>,
)
