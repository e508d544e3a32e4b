package tr.com.sytavex.grooz.cleaner.features.tempfile.data.source.local

import android.content.Context
import android.os.Build
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SortOrder
import tr.com.sytavex.grooz.cleaner.core.utils.ExtensionList
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.core.utils.sortWithSortOrder

class TempFileScanner(val context: Context) {

    /**
     * This is null until a scan completes, and afterwards it holds the list from the latest
     * completed scan.
     */
    private var tempFiles: List<DocumentModelBO>? = null
    private val TAG = "TempFileScanner"


    fun scan(sortOrder: SortOrder): Flow<ScanState<DocumentModelBO>> {
        return flow {
            println("$TAG scan : tempFiles : $tempFiles sortOrder :$sortOrder")
            emit(ScanState.Start)
            val workingList = MediaProvider.getFileList()
                .filter { isTempFile(it) }
                .map { file ->
                    toDocumentModel(file)
                }
                .toList()
                .sortWithSortOrder(sortOrder)
            tempFiles = workingList
            emit(ScanState.DoneWithList(workingList))
        }.flowOn(Dispatchers.IO)
    }

    private fun isTempFile(file: File): Boolean {
        // file.extension is the text after the last dot, without the dot, and the match is
        // case-sensitive. For example, "a.TMP" matches only if TEMP_EXT_LIST holds "TMP" in that
        // exact case.
        return ExtensionList.TEMP_EXT_LIST.contains(file.extension)
    }

    private fun toDocumentModel(file: File): DocumentModelBO {
        // From API 26 the creation time is read through java.nio, while older versions use the
        // last-modified time. If readAttributes throws, the exception ends the scan flow before
        // DoneWithList is emitted.
        val date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val path = Paths.get(file.absolutePath)
            val attr = Files.readAttributes(path, BasicFileAttributes::class.java)
            attr.creationTime().toMillis()
        } else {
            file.lastModified()
        }

        return DocumentModelBO(
            file.absolutePath,
            size = file.length(),
            name = file.name,
        ).apply {
            this.date = date
        }
    }
}
