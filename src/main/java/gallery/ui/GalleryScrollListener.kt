package gallery.ui

import androidx.recyclerview.widget.RecyclerView
import com.sytavex.evraria.features.gallery.presentation.fragment.GalleryFragment

/** Posts the gallery's next page when the grid is scrolled to its end and items are still pending. */
class GalleryScrollListener(private val fragment: GalleryFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1) && fragment.galleryViewModel.pendingItems.isNotEmpty()) {
            GalleryLoader.postNextPage(fragment)
        }
    }
}
