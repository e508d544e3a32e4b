/*
 * Shows bookmarks in a RecyclerView, with each row binding the bookmark's name and url and passing
 * taps to optional callbacks. The host sets the callbacks and replaces the data through
 * submitList, which copies the entries into the adapter's own list and redraws every row.
 */
package tr.com.sytavex.grooz.browser.features.bookmark.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import tr.com.sytavex.grooz.browser.databinding.ItemAdapterBinding
import tr.com.sytavex.grooz.browser.features.bookmark.domain.entites.BookmarkEntity

class BookmarkAdapter(
    var onBookmarkClicked: ((String) -> Unit?)? = null,
    var onImgPopUpClicked: ((BookmarkEntity, AppCompatImageView) -> Unit?)? = null,
) : RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder>() {

    /**
     * Owned by the adapter; only submitList changes it.
     */
    private var bookmarkList: ArrayList<BookmarkEntity> = arrayListOf<BookmarkEntity>()


    override fun getItemCount(): Int {
        return bookmarkList.size
    }

    /**
     * Clears the list before adding, so the data is replaced rather than appended;
     * notifyDataSetChanged rebinds all rows without a per-item diff.
     */
    fun submitList(list: List<BookmarkEntity>) {
        bookmarkList.clear()
        bookmarkList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        val bookmarkEntity = bookmarkList[position]
        holder.itemAdapterBinding.txtTitle.text = bookmarkEntity.bookmarkName
        holder.itemAdapterBinding.txtUrl.text = bookmarkEntity.bookmarkUrl
        // Listeners are set again on every bind, so a recycled holder reports the entity at its
        // current position; a null callback makes the tap do nothing.
        holder.itemAdapterBinding.card.setOnClickListener {
            onBookmarkClicked?.invoke(bookmarkEntity.bookmarkUrl)
        }
        holder.itemAdapterBinding.imgPopUp.setOnClickListener {
            onImgPopUpClicked?.invoke(bookmarkEntity, holder.itemAdapterBinding.imgPopUp)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
        val itemBinding = ItemAdapterBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return BookmarkViewHolder(itemBinding)
    }

    inner class BookmarkViewHolder(val itemAdapterBinding: ItemAdapterBinding)
        : RecyclerView.ViewHolder(itemAdapterBinding.root)

}
