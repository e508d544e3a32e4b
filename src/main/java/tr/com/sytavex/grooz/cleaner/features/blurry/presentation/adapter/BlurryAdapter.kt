/*
 * Shows a mixed list of media and document files in a RecyclerView and picks a media or document
 * row from each item's runtime type. Selection is stored on the items themselves in isSelected.
 * Row checkboxes, selectAll and the full-screen preview change that flag in place and then report
 * the selected items through listChangedCallback. Deletions build a new list without the chosen
 * items and submit it, so the FileCallback diff drives the removal. fragmentManager must be set
 * before a media row is tapped, or no preview opens.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import tr.com.sytavex.common.extension.bytesToHuman
import tr.com.sytavex.common.extension.bytesToHumanWithSpace
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.BaseFileModel
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.DocumentModelBO
import tr.com.sytavex.grooz.cleaner.core.data.source.local.model.MediaModelBO
import tr.com.sytavex.grooz.cleaner.core.presentation.fragment.CleanerFullScreenPreviewFragment
import tr.com.sytavex.grooz.cleaner.databinding.ItemDocumentFileBinding
import tr.com.sytavex.grooz.cleaner.databinding.ItemMediaFileBinding

/**
 * listChangedCallback receives the currently selected items after each selection change; when it
 * is null, changes are not reported.
 */
class BlurryAdapter(
    var listChangedCallback: ((List<BaseFileModel>) -> Unit)? = null
) : ListAdapter<BaseFileModel, RecyclerView.ViewHolder>(FileCallback()) {

    private val TAG = "BaseFileAdapter"

    /**
     * Holds only the last selectAll state. Checking rows one by one does not update it, so the
     * next selectAll toggles from this value.
     */
    var isAllSelected: Boolean = false
    var fragmentManager: FragmentManager? = null

    /**
     * MediaModelBO maps to 0, DocumentModelBO maps to 1, and any other BaseFileModel maps to -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is MediaModelBO -> FileAdapterViewType.MEDIA.type
            is DocumentModelBO -> FileAdapterViewType.DOCUMENT.type
            else -> -1
        }
    }

    /**
     * Every view type other than MEDIA, including -1, gets a document row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == FileAdapterViewType.MEDIA.type) {
            val binding = ItemMediaFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MediaViewHolder(binding)
        } else {
            val binding = ItemDocumentFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DocumentViewHolder(binding)
        }
    }

    /**
     * The casts depend on getItemViewType having paired each holder type with its model class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val file = getItem(position)
        if (holder is MediaViewHolder) {
            val media = file as MediaModelBO
            holder.bind(media)
            println("$TAG position : $position itemSelected : ${media.isSelected} ")
        } else if (holder is DocumentViewHolder) {
            holder.bind(file as DocumentModelBO)
        }
    }

    /**
     * Copying into a new ArrayList gives ListAdapter a distinct instance on each call, because it
     * ignores a submission of the list it already holds. This lets callers resubmit a list they
     * have changed.
     */
    override fun submitList(list: List<BaseFileModel>?) {
        super.submitList(list?.let { ArrayList(it) })
    }

    override fun submitList(list: List<BaseFileModel>?, commitCallback: Runnable?) {
        super.submitList(list?.let { ArrayList(it) }, commitCallback)
    }

    /**
     * Toggles selection: the first call selects every item and the next call clears them all. The
     * items are changed in place, so no diff can see it, and notifyDataSetChanged is needed to
     * rebind the rows.
     */
    fun selectAll() {
        isAllSelected = !isAllSelected
        currentList.forEach { it.isSelected = isAllSelected }
        notifyDataSetChanged()
        listChangedCallback?.invoke(currentList.filter { it.isSelected })
    }

    /**
     * removeAll matches items by equals. An empty list still submits an unchanged copy.
     */
    fun deleteSelectedItemsChunk(list: List<BaseFileModel>) {
        val newList = currentList.toMutableList().also { it.removeAll(list) }
        submitList(newList)
    }

    fun deleteSelectedItems(commitCallback: Runnable? = null) {
        val selectedList = getSelectedItems()
        // Only the first 25 selected items are removed per call
        val newList = currentList.toMutableList().also { it.removeAll(selectedList.take(25)) }
        submitList(newList, commitCallback)
    }

    fun getSelectedItems(): List<BaseFileModel> {
        return currentList.filter { it.isSelected }
    }

    inner class MediaViewHolder(val binding: ItemMediaFileBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(file: MediaModelBO) {
            binding.cleanerMediaView.apply {
                loadImageCustomSize(file.path, 50, 80)
                setSizeText(file.size.bytesToHumanWithSpace())
                setItemChecked(file.isSelected)
                // Checking a row sets the model's flag directly and reports the new selection
                // without rebinding the row.
                checkedCallback { onItemChecked(file, this@BlurryAdapter, this@MediaViewHolder, it) }
                clickCallback { openFullScreenPreview(this@BlurryAdapter, file) }
            }
        }

        private fun onItemChecked(file: MediaModelBO, adapter: BlurryAdapter, holder: MediaViewHolder, it: Boolean) {
            file.isSelected = it
            println("$TAG position : ${holder.position} itemSelected : ${adapter.currentList[holder.position].isSelected} ")
            adapter.listChangedCallback?.invoke(adapter.currentList.filter { item -> item.isSelected })
        }

        @Suppress("UNCHECKED_CAST")
        private fun openFullScreenPreview(adapter: BlurryAdapter, file: MediaModelBO) {
            // The preview gets the whole current list cast to media models. It calls back with the
            // positions whose items changed; those rows are rebound and the new selection is
            // reported.
            adapter.fragmentManager?.also { fragManager ->
                CleanerFullScreenPreviewFragment(adapter.currentList as List<MediaModelBO>, file) { list ->
                    list.forEach { adapter.notifyItemChanged(it) }
                    adapter.listChangedCallback?.invoke(adapter.currentList.filter { item -> item.isSelected })
                }.show(fragManager, null)
            }
        }
    }

    inner class DocumentViewHolder(val binding: ItemDocumentFileBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(file: DocumentModelBO) {
            binding.cleanerDocumentView.apply {
                setDisplayNameText(file.name)
                setSizeText(file.size.bytesToHuman())
                setDateText(file.date)
                setItemChecked(file.isSelected)

                checkedCallback { onItemChecked(file, this@BlurryAdapter, it) }

                // The file type picks the thumbnail loader, and any type not listed falls back to
                // the document loader.
                when (file.getFileType()) {
                    DocumentModelBO.ExtType.PHOTO -> loadImage(file.path)
                    DocumentModelBO.ExtType.VIDEO -> loadVideo(file.path)
                    DocumentModelBO.ExtType.DOCUMENT -> loadDocument(file)
                    DocumentModelBO.ExtType.SOUND -> loadSound(file)
                    DocumentModelBO.ExtType.APK -> loadApk(file)
                    else -> loadDocument(file)
                }
            }
        }
    }

    companion object {
        /**
         * Handles document rows: it stores the checkbox state on the model and then reports every
         * selected item in the adapter.
         */
        fun onItemChecked(file: DocumentModelBO, adapter: BlurryAdapter, it: Boolean) {
            file.isSelected = it
            adapter.listChangedCallback?.invoke(adapter.currentList.filter { item -> item.isSelected })
        }
    }
}
