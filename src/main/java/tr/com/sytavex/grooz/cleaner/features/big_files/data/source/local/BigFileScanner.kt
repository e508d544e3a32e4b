/*
 * Queries the MediaStore files table for files larger than a size threshold, narrowed by the
 * filter's extension list and sorted by its sort order, and streams the outcome as ScanState
 * values. The find method emits Start, then calls makeSQLQuery, which rebuilds the selection,
 * arguments and sort order in mutable fields that the query then reads. It then builds one
 * DocumentModelBO per row and emits the whole list once, or emits an Error if anything throws. The
 * filter is kept between calls, so a null filter reuses the last one stored.
 */
package tr.com.sytavex.grooz.cleaner.features.big_files.data.source.local

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tr.com.sytavex.common.extension.bytesToHuman
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.ScanFilter
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SizeFilter
import tr.com.sytavex.grooz.cleaner.core.utils.ExtensionList
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.core.utils.toSqlSortOrder
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes

class BigFileScanner(val context: Context) {
    /**
     * Separator used both to join clauses and to strip a trailing join when no extension clause
     * follows.
     */
    val AND = " AND "
    private val mimeTypes = MediaProvider.getExtensionMimeTypes(ExtensionList.TEMP_EXT_LIST)

    /**
     * These defaults are overwritten on every find call, because makeSQLQuery always runs before
     * the query.
     */
    private var selection: String = "_size >?"
    private var sortOrder: String = "date_added DESC"
    private var selectionArgs: Array<String> = arrayOf(SizeFilter.MB_20.byte.toString())

    /**
     * Holds the last filter passed in; a null filter leaves it unchanged, starting from a default
     * ScanFilter.
     */
    private var scanFilter = ScanFilter()

    /**
     * Builds the size clause, an extension clause sized to the total number of extensions across
     * all chosen filters, and the matching argument array.
     */
    private fun makeSQLQuery(filter: ScanFilter?) {
        filter?.apply {
            this@BigFileScanner.scanFilter = this
        }

        selection = StringBuilder("_size >?").apply {
            append(AND)
            append(MediaProvider.makeSelectionWithList(
              scanFilter.extFilter.sumOf { it.list.size })
            )
        }.toString().let {
            // When the extension clause is empty, the text ends in " AND ", and the five
            // characters of AND are dropped to leave "_size >?".
            if (it.endsWith(AND)) {
                it.dropLast(AND.length)
            } else {
                it
            }
        }

        // Flattens the extension lists of all chosen filters, maps them to mime types, and adds
        // the size threshold in bytes as a string.
        selectionArgs = (MediaProvider.getExtensionMimeTypes(
            scanFilter.extFilter.map { extFilter -> extFilter.list }.flatten().toMutableList()
        ) + scanFilter.sizeModel.sizeFilter.byte.toString()).apply { sort() }

        sortOrder = scanFilter.sortOrder.toSqlSortOrder()
    }


    fun find(filter: ScanFilter? = null): Flow<ScanState<DocumentModelBO>> {
        return flow {
            emit(ScanState.Start)
            makeSQLQuery(filter)
            val dataList: MutableList<DocumentModelBO> = mutableListOf()
            try {
                // A null cursor skips the loop, so an empty list is still emitted as a success.
                context.contentResolver.query(
                  MediaProvider.filesUri,
                  MediaProvider.bigFileProjection,
                  selection,
                  selectionArgs,
                  sortOrder
                )?.use { cursor ->

                    while (cursor.moveToNext()) {
                        cursor.run {
                            // getColumnIndexOrThrow throws if a column is missing; the outer catch
                            // turns this into an Error for the whole scan.
                            val path = getString(getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                            val size = getString(getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
                            val name = getString(getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
                            getString(getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
                            // var: a val assigned later here crashes the Kotlin compiler (FIR).
                            var date: Long

                            // java.nio.file is only used from API 26 on; older devices take the
                            // MediaStore date directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val file = Paths.get(path)
                                // Falls back to the MediaStore date if the file at that path is
                                // gone or unreadable.
                                date = try {
                                    Files.readAttributes(file, BasicFileAttributes::class.java).creationTime().toMillis()
                                } catch (e: Exception) {
                                    // DATE_ADDED is in seconds, so 5 becomes 5000 ms to match
                                    // creationTime().toMillis().
                                    getLong(getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)) * 1000L
                                }
                            } else {
                                date = getString(getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED)).toLong() * 1000L
                            }
                            println("Size : ${size.toLong().bytesToHuman()}")
                            // A non-numeric size throws here, which drops the rows already
                            // collected and emits Error instead.
                            DocumentModelBO(path = path, size = size.toLong(), name = name).apply {
                                this.date = date
                                dataList.add(this)
                            }
                        }
                    }

                }
                // The list is emitted only once, after the cursor has been closed by use.
                emit(ScanState.DoneWithList(dataList))

            } catch (e: Exception) {
                e.printStackTrace()
                emit(ScanState.Error(ScanState.QUERY_ERROR, e))

            }
        }.flowOn(Dispatchers.IO)
    }
}
