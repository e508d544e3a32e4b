package gallery.ui

import android.content.ContentUris
import android.provider.MediaStore
import com.sytavex.evraria.features.gallery.presentation.fragment.GalleryFragment
import gallery.model.GalleryItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import resource.ResourceSuccess

/**
 * Reads the device's images and videos (newest first) from MediaStore into the gallery view model's
 * pendingItems and posts the first page to galleryData; GalleryScrollListener posts the next pages.
 * One load per visit: isRunning stays set until GalleryFragment.onDestroy resets it.
 */
class GalleryLoader(private val fragment: GalleryFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.galleryViewModel
        if (viewModel.isRunning) return
        viewModel.isRunning = true
        viewModel.isStopped = false
        val resolver = fragment.requireContext().applicationContext.contentResolver
        withContext(Dispatchers.IO) {
            val found = ArrayList<Pair<Long, GalleryItem>>()
            for (collection in listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                resolver.query(collection, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATE_ADDED), null, null, null)?.use { cursor ->
                    while (cursor.moveToNext()) {
                        found.add(cursor.getLong(1) to GalleryItem(ContentUris.withAppendedId(collection, cursor.getLong(0))))
                    }
                }
            }
            viewModel.pendingItems.addAll(found.sortedByDescending { it.first }.map { it.second })
        }
        postNextPage(fragment)
    }

    companion object {
        const val PAGE_SIZE = 60

        /** Moves the next page from pendingItems to loadedItems and posts it; nothing once stopped. */
        fun postNextPage(fragment: GalleryFragment) {
            val viewModel = fragment.galleryViewModel
            if (viewModel.isStopped) return
            val page = ArrayList(viewModel.pendingItems.take(PAGE_SIZE))
            viewModel.pendingItems.subList(0, page.size).clear()
            viewModel.loadedItems.addAll(page)
            viewModel.galleryData.postValue(ResourceSuccess(page))
        }
    }
}
