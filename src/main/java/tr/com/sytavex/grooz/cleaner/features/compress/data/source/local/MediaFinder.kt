package tr.com.sytavex.grooz.cleaner.features.compress.data.source.local

import android.content.Context
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import results.ResultPair
import tr.com.sytavex.grooz.cleaner.R
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.AlbumModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.CompressImageModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.SortOrder
import tr.com.sytavex.grooz.cleaner.core.utils.ScanState
import tr.com.sytavex.grooz.cleaner.core.utils.toSqlSortOrder

/**
 * Lists the device's photos and videos from MediaStore for the compress screens, in the given
 * sort order. Each flow emits Start, then its result; a failed query emits Error.
 */
class MediaFinder(private val context: Context) {

    /**
     * Photos as CompressImageModel (with their album and date), together with the distinct albums.
     * With an album name other than "All", only that album's photos are listed (all albums still are).
     */
    fun findImages(sortOrder: SortOrder, album: String? = null): Flow<ScanState<ResultPair>> = flow {
        emit(ScanState.Start)
        val albumName = album?.takeIf { it != context.getString(R.string.all) }
        try {
            val files = mutableListOf<CompressImageModel>()
            val albums = linkedSetOf<AlbumModel>()
            val projection = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            )
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder.toSqlSortOrder()
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) ?: continue
                    val album = AlbumModel(
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)),
                    )
                    albums.add(album)
                    if (albumName == null || albumName == album.bucketName) files.add(
                        CompressImageModel(
                            albumModel = album,
                            path = path,
                            size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)),
                        ).also {
                            it.date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED))
                        }
                    )
                }
            }
            emit(ScanState.SuccessPair(ResultPair(files, albums.toList())))
        } catch (e: Exception) {
            emit(ScanState.Error(ScanState.QUERY_ERROR, e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Videos as MediaModelBO with their date, emitted as DoneWithListCompletely.
     */
    fun findVideos(sortOrder: SortOrder): Flow<ScanState<MediaModelBO>> = flow {
        emit(ScanState.Start)
        try {
            val files = mutableListOf<MediaModelBO>()
            val projection = arrayOf(
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_ADDED,
            )
            context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, sortOrder.toSqlSortOrder()
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)) ?: continue
                    files.add(
                        MediaModelBO(
                            path = path,
                            size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)),
                            isVideoPreview = true,
                        ).also {
                            it.date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))
                        }
                    )
                }
            }
            emit(ScanState.DoneWithListCompletely(files))
        } catch (e: Exception) {
            emit(ScanState.Error(ScanState.QUERY_ERROR, e))
        }
    }.flowOn(Dispatchers.IO)
}
