package tr.com.sytavex.grooz.cleaner.core.data.source.local.model

import android.content.Context

/**
 * A file that can delete itself: NormalFile by path, UriFile through its document Uri.
 */
abstract class BaseFile(open var size: Long) {
    abstract fun getFilePath(): String

    abstract fun delete(context: Context?): Boolean
}
