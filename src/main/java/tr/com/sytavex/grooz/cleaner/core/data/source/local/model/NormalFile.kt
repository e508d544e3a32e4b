/*
 * A plain file at a path; delete goes straight to java.io.File and ignores the context.
 */
package tr.com.sytavex.grooz.cleaner.core.data.source.local.model

import android.content.Context
import java.io.File

class NormalFile(val path: String, override var size: Long) : BaseFile(size) {
    override fun getFilePath(): String = path

    override fun delete(context: Context?): Boolean {
        return File(path).delete()
    }
}
