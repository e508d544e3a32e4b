/*
 * Finds APK files in the MediaStore index by matching their MIME type. It returns them as a cold
 * Flow, so the query runs again on the IO dispatcher each time the Flow is collected. Each cursor
 * row becomes an ApkModelBO with its path, size, name, icon and a time in milliseconds. The full
 * list is emitted once as DoneWithList, or a single Error is emitted if any step throws.
 */
package tr.com.sytavex.grooz.cleaner.features.apk_scanner.data.source.local

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.attribute.BasicFileAttributes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SortOrder
import tr.com.sytavex.grooz.cleaner.core.utils.MediaProvider
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.core.utils.toSqlSortOrder
import tr.com.sytavex.grooz.cleaner.features.apk_scanner.domain.model.ApkModelBO

class ApkFileScanner(
    val context: Context
) {

    private val mimeTypes = MediaProvider.getExtensionMimeType("apk")
    /**
     * One placeholder, bound to the single APK MIME type in selectionArgs.
     */
    private val selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?"
    private val selectionArgs = arrayOf(mimeTypes)
    /**
     * Every find call overwrites this, so the value always comes from the latest call's SortOrder.
     */
    private var sortOrderStr = MediaStore.Files.FileColumns.DATE_ADDED + " DESC"

    /**
     * A null cursor from query skips the loop, so an empty list is still emitted as DoneWithList.
     */
    fun find(sortOrder: SortOrder): Flow<ScanState<ApkModelBO>> = flow {
        sortOrderStr = sortOrder.toSqlSortOrder()
        val list = mutableListOf<ApkModelBO>()

        try {
            // DATE_ADDED is added to the projection because both fallback branches read it, and
            // getColumnIndexOrThrow throws if a column is missing.
            context.contentResolver.query(
                MediaProvider.filesUri,
                MediaProvider.documentProjection + MediaStore.Files.FileColumns.DATE_ADDED,
                selection,
                selectionArgs,
                sortOrderStr
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Files.FileColumns.DATA
                        )
                    )
                    // Read as text and converted at construction, so a non-numeric size throws and
                    // fails the whole scan.
                    val size = cursor.getString(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Files.FileColumns.SIZE
                        )
                    )
                    val name = cursor.getString(
                        cursor.getColumnIndexOrThrow(
                            MediaStore.Files.FileColumns.DISPLAY_NAME
                        )
                    )
                    // File creation time where the file attributes API exists, else the MediaStore date
                    val addedTime: Long = if (Build.VERSION.SDK_INT >= 26) {
                        // Falls back to the MediaStore date if the indexed path is gone or
                        // unreadable.
                        try {
                            val attrs = Files.readAttributes(
                                Paths.get(path),
                                BasicFileAttributes::class.java
                            )
                            attrs.creationTime().toMillis()
                        } catch (e: Exception) {
                            // DATE_ADDED is in seconds, and multiplying by 1000 gives
                            // milliseconds. For example, 1700000000 becomes 1700000000000, which
                            // matches creationTime().toMillis().
                            cursor.getLong(
                                cursor.getColumnIndexOrThrow(
                                    MediaStore.Files.FileColumns.DATE_ADDED
                                )
                            ) * 1000
                        }
                    } else {
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                MediaStore.Files.FileColumns.DATE_ADDED
                            )
                        ).toLong() * 1000
                    }

                    // date is not a constructor parameter, so it is assigned afterwards through
                    // also.
                    val documentModel = ApkModelBO(
                        path = path,
                        size = size.toLong(),
                        name = name,
                        iconDrawable = MediaProvider.getIconFromPackageManager(context, path),
                    ).also {
                        it.date = addedTime
                    }
                    list.add(documentModel)
                }
            }
            // Emitted only after the cursor is closed, as one list rather than item by item.
            emit(ScanState.DoneWithList(list))
        } catch (e: Exception) {
            // Any exception, including one on a single row, discards the rows gathered so far and
            // emits only this error with code 1.
            emit(ScanState.Error(1, e))
        }
    }.flowOn(Dispatchers.IO)
}
