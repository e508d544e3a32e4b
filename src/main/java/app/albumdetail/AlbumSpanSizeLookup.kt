package app.albumdetail

import androidx.recyclerview.widget.GridLayoutManager
import com.sytavex.evraria.features.album_detail.presentation.fragment.AlbumDetailFragment

/**
 * Ad rows (view type 1 of ImageAdapter) take the whole width of the album grid; each image takes
 * one column.
 */
class AlbumSpanSizeLookup(private val fragment: AlbumDetailFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (fragment.adapter.getItemViewType(position) == 1) 3 else 1
}
